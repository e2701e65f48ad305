/*
 * Launched through startActivity, it shows the my-gifts screen. init titles the toolbar and places
 * the sent and received gift fragments into their two containers in a single transaction. init
 * relies on mToolbar and mTvToolTitle already being set by GiftActivity_ViewBinding.
 */
package com.selvitec.project.mmy.module.burse;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;

/**
 * My gifts: hosts FragmentMinePresent, the gifts I have sent, above FragmentMineReceive, the
 * gifts I have received.
 */
public class GiftActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_tool_title)
    TextView mTvToolTitle;

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, GiftActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mTvToolTitle.setText("我的礼物");
        // Both adds commit together. commitAllowingStateLoss does not throw if the activity's
        // state was already saved, but in that case the adds may be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.flame_layout, new FragmentMinePresent())
                .add(R.id.flame_receive, new FragmentMineReceive())
                .commitAllowingStateLoss();
    }
}
