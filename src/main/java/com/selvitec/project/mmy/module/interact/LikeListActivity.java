/*
 * Hosts three like-list fragments in a ViewPager tied to a TabLayout, and opens on the tab index
 * passed as the type extra. The fragment list and the tab titles line up by index, so the two
 * lists must change together. The activity also owns the VIP prompt that the fragments call when a
 * member accepts only VIP messages.
 */
package com.selvitec.project.mmy.module.interact;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.module.data.DataAdapter;
import com.selvitec.project.mmy.module.vip.VipDredgeActivity;

import java.util.ArrayList;
import java.util.List;

public class LikeListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    /**
     * Created on the first showVipDialog call and reused afterwards.
     */
    private Dialog mVipDialog;

    /**
     * type is the tab index: 0 opens the first page, 1 opens the second (FragmentFeelToget) and 2
     * opens the third.
     */
    public static void startActivity(Activity context,int type) {
        Intent intent = new Intent(context,LikeListActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_like_list;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);

        // The order here fixes the tab index that the type extra selects, and it matches the names
        // list below.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FragmentHeartBeat());
        fragments.add(new FragmentFeelToget());
        fragments.add(new FragmentFeelMyself());

        List<String> names = new ArrayList<>();
        names.add("我心动的");
        names.add("相互好感");
        names.add("对我好感");
        DataAdapter adapter = new DataAdapter(getSupportFragmentManager(), fragments, names);
        mViewpager.setAdapter(adapter);
        mTablayout.setupWithViewPager(mViewpager);
        // A limit of 3 with three pages keeps every page within the retained range, so swiping
        // does not destroy them.
        mViewpager.setOffscreenPageLimit(3);
        // An absent type or 0 starts on the first tab. Out-of-range values are left to ViewPager's
        // own clamping.
        int intExtra = getIntent().getIntExtra("type", 0);
        mViewpager.setCurrentItem(intExtra);
    }

    /**
     * 显示提示开通VIP的对话框
     */
    public void showVipDialog() {
        // Only the first call inflates the layout and wires the listeners; later calls just show
        // the cached dialog.
        if (mVipDialog == null) {
            mVipDialog = new Dialog(this, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_vip_over, null);
            // Both upgrade buttons open VipDredgeActivity, one by an explicit Intent and one
            // through its static starter. Every handled button dismisses the dialog.
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.tv_commit:
                        Intent intent = new Intent(this, VipDredgeActivity.class);
                        startActivity(intent);
                        mVipDialog.dismiss();
                        break;
                    case R.id.iv_cancel:
                        mVipDialog.dismiss();
                        break;
                    case R.id.tv_knowvip:
                        VipDredgeActivity.startActivity(this);
                        mVipDialog.dismiss();
                        break;
                }
            };
            view.findViewById(R.id.tv_commit).setOnClickListener(listener);
            view.findViewById(R.id.iv_cancel).setOnClickListener(listener);
            TextView tv_knowvip = (TextView) view.findViewById(R.id.tv_knowvip);
            // Underlines the text by setting the paint flags to UNDERLINE_TEXT_FLAG.
            tv_knowvip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_knowvip.setOnClickListener(listener);
            TextView mTv_vip_title = (TextView) view.findViewById(R.id.tv_vip_title);
            TextView mVipDialogHint = (TextView) view.findViewById(R.id.tv_hint);
            mTv_vip_title.setText("该用户设置了仅接收VIP会员消息");
            mVipDialogHint.setText("开启VIP无障碍聊天");
            mVipDialog.setContentView(view);
            mVipDialog.show();
        } else {
            mVipDialog.show();
        }
    }
}
