/*
 * Shows paged search results for a filter map passed in the "data" extra, and lets the user mark
 * rows. The first request goes through NearbyPresenter.findListImmediate, and its page arrives in
 * showNextImmediate, which replaces the list. Scrolling to the end calls findMoreListImmediate,
 * whose page arrives in showMoreNextImmediate and is appended. Tapping a row flips its isSelect
 * flag. Leaving through the toolbar arrow or the back key posts the adapter's whole list on the
 * default EventBus before finishing, so subscribers receive the rows with their selection state.
 */
package com.selvitec.project.mmy.module.date;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ListDeviderDecoration;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.module.find.FindImmediateResultAdapter;
import com.selvitec.project.mmy.module.home.like.INearbyView;
import com.selvitec.project.mmy.module.home.like.NearbyPresenter;
import com.selvitec.project.mmy.module.home.like.SearchListBean;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.module.vip.VipDredgeActivity;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FindImmediateResultActivity extends BaseActivity implements INearbyView {

    @BindView(R.id.tv_tool_title)
    TextView mTvToolTitle;
    private NearbyPresenter mPresenter;
    /**
     * Filter parameters from the launching intent; the same map is reused for the first load,
     * every further page and reloads.
     */
    private HashMap<String, String> mMap;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    @BindView(R.id.rv_user)
    RecyclerView mRvUser;
    private FindImmediateResultAdapter mAdapter;
    /**
     * Server-reported total, used to stop paging once the list holds that many rows.
     */
    private int mTotalCount;
    private List<RecommendMemBean.ResultBean> mResult;
    private Dialog mVipDialog;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Read from the "position" extra, 0 by default, and passed unchanged to the adapter.
     */
    private int mPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_result;
    }

    @Override
    protected void init() {
        mToolbar.setNavigationIcon(R.drawable.left_ic);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the list before finishing, the same as the back-key path in onKeyDown.
                EventBus.getDefault().post(mAdapter.getData());
                finish();
            }
        });
        mPosition = getIntent().getIntExtra("position", 0);
        mMap = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        mTvToolTitle.setText("搜索结果");
        mPresenter = new NearbyPresenter(this);
        // Loading-layout state until the first page arrives; showNextImmediate then sets 0 for
        // data or 1 for an empty result.
        mLoadlayout.setStatus(4);

        initData();
        initRecyclerView();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //设置返回键
            EventBus.getDefault().post(mAdapter.getData());
            finish();
            // Returning true consumes the back key so the default handling does not also run;
            // other keys go to the superclass.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initData() {
        mPresenter.findListImmediate(this, mMap);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvUser.setLayoutManager(layoutManager);
        mAdapter = new FindImmediateResultAdapter(R.layout.item_nearby_list_immediate, mPosition);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRvUser.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RecommendMemBean.ResultBean resultBean = mAdapter.getData().get(position);
                Intent intent;
                switch (view.getId()) {
                    case R.id.iv_icon:
                        intent = new Intent(FindImmediateResultActivity.this, UserInfoActivity.class);
                        // The member id goes under the key "/auth/getAuthInfoByMemberId" and the
                        // avatar under "AVATAR"; the receiving screen must read the same keys.
                        intent.putExtra("/auth/getAuthInfoByMemberId", resultBean.id);
                        intent.putExtra("AVATAR", resultBean.avatar);
                        startActivity(intent);
                        break;
                    case R.id.rl_content:
                        // The flag is flipped on the row object itself, so the change is part of
                        // the list posted on EventBus when the screen closes.
                        resultBean.isSelect = !resultBean.isSelect;
                        mAdapter.onClike(position);

                        break;
                }
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            mPresenter.findMoreListImmediate(FindImmediateResultActivity.this, mMap);
        }, mRvUser);
        mRvUser.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));
        mLoadlayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // A reload calls findListImmediate, so its results go to showNextImmediate.
                mPresenter.findListImmediate(FindImmediateResultActivity.this, mMap);
            }
        });
    }

    /**
     * Results of this screen's requests arrive through the immediate callbacks below; showNext and
     * showMoreNext have no body.
     */
    @Override
    public void showNext(SearchListBean response) {

    }

    @Override
    public void showMoreNext(SearchListBean response) {

    }

    @Override
    public void showNextImmediate(RecommendMemBean response) {
        mResult = response.result;
        mTotalCount = response.totalCount;
        if (mResult != null && mResult.size() > 0) {
            mLoadlayout.setStatus(0);
            mAdapter.setNewData(mResult);
            // Paging stops at once when the first page already covers the total: with totalCount 8
            // and 8 rows, loadMoreEnd is called, while 10 rows of 25 leave loading more enabled.
            if (mAdapter.getData().size() >= mTotalCount)
                mAdapter.loadMoreEnd();
        } else {
            mLoadlayout.setStatus(1);
        }
    }

    @Override
    public void showMoreNextImmediate(RecommendMemBean response) {
        List<RecommendMemBean.ResultBean> result = response.result;
        mTotalCount = response.totalCount;
        // Any non-empty page is appended and another load may follow; a null or empty page ends
        // paging.
        if (result != null && result.size() > 0) {
            mAdapter.addData(result);
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    public void showVipDialog() {
        // Created on first call and reused afterwards; both tv_commit and tv_knowvip open
        // VipDredgeActivity before dismissing.
        if (mVipDialog == null) {
            mVipDialog = new Dialog(this, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_vip_over, null);
            View.OnClickListener listener = v -> {
                Intent intent;
                switch (v.getId()) {
                    case R.id.tv_commit:
                        intent = new Intent(this, VipDredgeActivity.class);
                        startActivity(intent);
                        mVipDialog.dismiss();
                        break;
                    case R.id.tv_knowvip:
                        VipDredgeActivity.startActivity(this);
                        mVipDialog.dismiss();
                        break;
                    case R.id.iv_cancel:
                        mVipDialog.dismiss();
                        break;
                }
            };
            view.findViewById(R.id.tv_commit).setOnClickListener(listener);
            view.findViewById(R.id.iv_cancel).setOnClickListener(listener);
            TextView tv_knowvip = (TextView) view.findViewById(R.id.tv_knowvip);
            // setFlags replaces the paint's flags with the underline flag alone.
            tv_knowvip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_knowvip.setOnClickListener(listener);
            mVipDialog.setContentView(view);
            mVipDialog.show();
        } else {
            mVipDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the existing rows when the screen comes back to the front; skipped before the
        // adapter exists or while it is empty.
        if (mAdapter != null && mAdapter.getData().size() > 0){
            mAdapter.notifyDataSetChanged();
        }
    }
}
