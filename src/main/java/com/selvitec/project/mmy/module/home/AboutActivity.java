/*
 * Shows the about screen: sets up the toolbar, the fixed title and the app version read through
 * NetUtil, prefixed with a label.
 */
package com.selvitec.project.mmy.module.home;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.utils.NetUtil;

/**
 * About screen from Settings: the app's name and installed version.
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_tool_title)
    TextView mTvToolTitle;
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void init() {
        // Toolbar setup comes from BaseActivity and runs before the texts are filled in.
        initSetToolBar(mToolbar);
        mTvToolTitle.setText("关于我们");
        // The version text is fixed once here; it does not refresh while the screen is open.
        mTvVersion.setText("版本 " + NetUtil.getVersion());
    }
}
