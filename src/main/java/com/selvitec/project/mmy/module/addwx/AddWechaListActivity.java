package com.selvitec.project.mmy.module.addwx;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.module.data.DataAdapter;
import com.selvitec.project.mmy.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：加微信
 */

public class AddWechaListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.tv_wechat_number)
    TextView mTvWechatNumber;
    @BindView(R.id.ll_modify_wechat)
    LinearLayout mLlModifyWechat;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tv_wechat_state)
    TextView mTvWechatState;

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, AddWechaListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_wechat_list;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        initView();
        // The fragment and title lists are matched by index, so the first tab is FragmentAddMe and
        // the second FragmentMeAdd; reordering one list without the other mislabels the tabs.
        List<Fragment> list = new ArrayList<>();
        list.add(new FragmentAddMe());
        list.add(new FragmentMeAdd());
        List<String> tabTitle = new ArrayList<>();
        tabTitle.add("加我的人");
        tabTitle.add("我加的人");
        DataAdapter adapter = new DataAdapter(getSupportFragmentManager(), list, tabTitle);
        mViewpager.setAdapter(adapter);
        mTablayout.setupWithViewPager(mViewpager);

    }

    private void initView() {
        String wx = SPUtil.getString(this, "key_user_wechat");
        // With no stored ID, or an empty one, the header shows a prompt to fill in a WeChat ID and
        // the state text is cleared. Otherwise it shows the ID with a "tap to modify" hint.
        if (TextUtils.isEmpty(wx)) {
            mTvWechatNumber.setText("填写微信，爱情也许就开始啦~");
            mTvWechatState.setText("");
        } else {
            mTvWechatState.setText("点击修改");
            mTvWechatNumber.setText(wx);
        }
    }

    @OnClick({R.id.ll_modify_wechat})
    public void onViewClicked() {
        WriteWechatActivity.startActivity(this, 0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }
}
