/*
 * Shows the recommended members from a RecommendMemBean passed in the start intent and lets the
 * user toggle which ones are selected. A tap on a row flips that member's isSelect flag, and a tap
 * on the avatar opens that member's profile. Leaving by the toolbar arrow or the back key goes
 * through back, which writes the adapter's list into the bean and returns it as the result, so the
 * caller receives the flags as the user left them.
 */
package com.selvitec.project.mmy.module.date;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ListDeviderDecoration;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.utils.UiUtil;

import java.util.List;

public class SelectImmediateActivity extends BaseActivity {
    /**
     * Returned as the result code, not the request code; the caller's onActivityResult must
     * compare resultCode with this value, while requestCode is the code passed to startActivity.
     */
    private static final int RESULT_SELECT = 728;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_commend)
    RecyclerView mRvCommend;
    private RecommendMemBean mBean;
    private MoreMemberAdapter mAdapter;

    /**
     * Uses startActivityForResult with the caller's code, so the caller gets the selection back in
     * its onActivityResult.
     */
    public static void startActivity(Activity context, RecommendMemBean bean, int code) {
        Intent intent = new Intent(context, SelectImmediateActivity.class);
        intent.putExtra("bean", bean);
        context.startActivityForResult(intent,code);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_immediate;
    }

    @Override
    protected void init() {
        mToolbar.setNavigationIcon(R.drawable.left_ic);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbarSubtitle.setText("主动邀请");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // Null when the extra is absent; initRecycler then builds nothing and mAdapter stays null.
        mBean = (RecommendMemBean) getIntent().getSerializableExtra("bean");
        initRecycler();
    }

    private void initRecycler() {
        if (mBean != null) {
            mRvCommend.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new MoreMemberAdapter(R.layout.item_more_immediate_select);
            mRvCommend.setAdapter(mAdapter);
            mRvCommend.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    RecommendMemBean.ResultBean resultBean = mAdapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.rl_content:
                            // The flag is flipped on the bean item itself before the adapter's
                            // onClike is given the position.
                            resultBean.isSelect = !resultBean.isSelect;
                            mAdapter.onClike(position);
                            break;
                        case R.id.iv_icon:
                            Intent intent = new Intent(SelectImmediateActivity.this,UserInfoActivity.class);
                            // The profile screen gets the member id under this path-like key and
                            // the avatar under "AVATAR".
                            intent.putExtra("/auth/getAuthInfoByMemberId", resultBean.id);
                            intent.putExtra("AVATAR",resultBean.avatar);
                            startActivity(intent);
                            break;
                    }
                }
            });
            // The adapter shows mBean.result; back later stores the adapter's list into the same
            // field.
            mAdapter.setNewData(mBean.result);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted so the selection is returned instead of a plain finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back(){
        // Depends on mAdapter and mBean from a non-null bean; with no bean the screen closes
        // with no result.
        if (mAdapter == null) {
            finish();
            return;
        }
        List<RecommendMemBean.ResultBean> data = mAdapter.getData();
        // Replaces result with the adapter's current list so the returned bean carries every
        // toggle.
        mBean.result = data;
        Intent intent = new Intent();
        intent.putExtra("bean",mBean);
        setResult(RESULT_SELECT,intent);
        finish();
    }
}
