/*
 * Shows the VIP benefits page under a toolbar, and its commit button opens VipDredgeActivity so
 * the user can buy a package.
 */
package com.selvitec.project.mmy.module.vip;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;

public class VipRightActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, VipRightActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_right;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        // Only tv_commit is bound to this handler, so it is the only case.
        switch (view.getId()) {
            case R.id.tv_commit:
                VipDredgeActivity.startActivity(this);
                break;
        }
    }
}
