/*
 * Screen with a toolbar, a list and a save button, opened by startActivity with no extras. init
 * only sets up the toolbar through initSetToolBar, and clicks on the save button are routed to
 * onViewClicked.
 */
package com.selvitec.project.mmy.module.date;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;

public class ImmediateCommendActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_commend)
    RecyclerView mRvCommend;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar_save)
    AppCompatTextView mToolbarSave;

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, ImmediateCommendActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_immediate_commend;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
    }

    @OnClick(R.id.toolbar_save)
    public void onViewClicked() {
    }
}
