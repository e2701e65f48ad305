/*
 * Shows a paged list of member search results for a filter map passed in through the intent. init
 * reads the extras, puts the LoadingLayout into its loading state, asks NearbyPresenter for the
 * first page, and then builds the RecyclerView. The INearbyView callbacks take the replies:
 * showNext handles the first page and showMoreNext handles each later page requested by the
 * adapter's load-more hook. Tapping a row's avatar or content area opens that member's profile.
 * showVipDialog builds one VIP prompt dialog on first use and reuses it after that.
 */
package com.selvitec.project.mmy.module.find;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ListDeviderDecoration;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.module.date.RecommendMemBean;
import com.selvitec.project.mmy.module.home.like.INearbyView;
import com.selvitec.project.mmy.module.home.like.NearbyPresenter;
import com.selvitec.project.mmy.module.home.like.SearchListBean;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.module.vip.VipDredgeActivity;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;

import java.util.HashMap;
import java.util.List;

public class FindResultActivity extends BaseActivity implements INearbyView {
    @BindView(R.id.tv_tool_title)
    TextView mTvToolTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_user)
    RecyclerView mRvUser;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    private FindResultAdapter mAdapter;
    private int mPosition;
    /**
     * Search filters from the intent's "data" extra. The same map is sent for the first page, for
     * every load-more and for every reload.
     */
    private HashMap<String, String> mMap;
    private NearbyPresenter mPresenter;
    /**
     * List from the latest first-page response. After setNewData it is the adapter's own list.
     */
    private List<SearchListBean.ResultBean> mResult;
    /**
     * Total number of matches as reported in each response. showNext compares it with the
     * adapter's row count to decide whether paging can stop.
     */
    private int mTotalCount;
    /**
     * Created on the first showVipDialog call and kept for reuse.
     */
    private Dialog mVipDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_result;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        // Defaults to 0 when the extra is absent. It is only handed on to the adapter.
        mPosition = getIntent().getIntExtra("position", 0);
        // Unchecked cast: the caller must store a HashMap<String, String> under "data". If the
        // extra is missing, mMap is null and that null is passed to the presenter.
        mMap = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        mTvToolTitle.setText("搜索结果");
        mPresenter = new NearbyPresenter(this);
        // loading state
        mLoadlayout.setStatus(4);
        initData();
        initRecyclerView();

    }

    private void initData() {
        mPresenter.findList(this, mMap);
    }

    private void initRecyclerView() {
        mRvUser.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FindResultAdapter(R.layout.item_nearby_list, mPosition);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRvUser.setAdapter(mAdapter);
        // Only child views registered with addOnClickListener in the adapter reach this listener.
        // The avatar and the content area both open the same profile screen.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_icon:
                    case R.id.rl_content:
                        // position is the adapter position supplied by the library, so it indexes
                        // getData directly.
                        SearchListBean.ResultBean resultBean = mAdapter.getData().get(position);
                        Intent intent = new Intent(FindResultActivity.this, UserInfoActivity.class);
                        intent.putExtra("/auth/getAuthInfoByMemberId", resultBean.getId());  //传入用户id
                        intent.putExtra("AVATAR", resultBean.getAvatar()); // 用于个人主页处理用户头像
                        startActivity(intent);
                        break;
                }
            }
        });
        // Fires when the list is scrolled to its end while load-more is open. The next page is
        // requested with the same filter map as the first.
        mAdapter.setOnLoadMoreListener(() ->
                mPresenter.findMoreList(FindResultActivity.this,mMap), mRvUser);
        mRvUser.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));

        // Reloading from the status view repeats the first-page request with the same filters, not
        // a load-more request.
        mLoadlayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.findList(FindResultActivity.this, mMap);
            }
        });
    }

    @Override
    public void showNext(SearchListBean response) {
        mResult = response.getResult();
        mTotalCount = response.getTotalCount();
        if (mResult == null || mResult.size() <= 0) {
            // empty state
            mLoadlayout.setStatus(1);
        } else {
            // success state
            mLoadlayout.setStatus(0);
            // mResult becomes the adapter's own list here, so appends in showMoreNext grow it too.
            mAdapter.setNewData(mResult);
            // If the first page already holds every match, paging closes at once; for example, 8
            // rows with a total of 8 makes no further request. With 10 rows and a total of 25,
            // load-more stays open.
            if (mAdapter.getData().size() >= mTotalCount) {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showMoreNext(SearchListBean response) {
        List<SearchListBean.ResultBean> result = response.getResult();
        mTotalCount = response.getTotalCount();
        // A null or empty page ends load-more. Otherwise loadMoreComplete resets the footer so the
        // next scroll to the end can request again.
        if (result != null && result.size() > 0) {
            // addData appends to the adapter's list, which is mResult since setNewData handed the
            // same list over, and notifies the inserted rows.
            mAdapter.addData(result);
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * This screen does not use immediate-search replies, so both of these callbacks are empty.
     */
    @Override
    public void showNextImmediate(RecommendMemBean response) {

    }

    @Override
    public void showMoreNextImmediate(RecommendMemBean response) {

    }

    /**
     * The first call inflates the layout, wires the three clickable views to one shared listener
     * and shows the dialog. Later calls only show the stored instance, so its views and listener
     * are built once.
     */
    public void showVipDialog() {
        if (mVipDialog == null) {
            mVipDialog = new Dialog(this, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_vip_over, null);
            // Commit and know-VIP both open VipDredgeActivity, one through an explicit intent and
            // one through its static helper. All three actions dismiss the dialog.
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
        // Rebinds every row from the current item data when the screen returns to the front. This
        // is skipped before the adapter exists or while the list is empty.
        if (mAdapter != null && mAdapter.getData().size() > 0) {
            mAdapter.notifyDataSetChanged();
        }
    }

}
