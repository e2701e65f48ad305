/*
 * Shows one shop's appointments as a paged list and lets the user open a poster's profile or
 * answer an appointment. The shop id from the launching intent goes into every
 * ShopAppointPresenter request. The presenter calls back into showAppoint, showMoreAppoint and
 * showApplyResult on the main thread. The first page is loaded at start-up, on reload and after a
 * successful answer. Scrolling to the end asks for the next page through the adapter's load-more
 * hook.
 */
package com.selvitec.project.mmy.module.home.shop;

import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.appoint.PublishAppointActivity;
import com.selvitec.project.mmy.module.user.UserCenterActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.tim.TIMHelper;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.view.LoadingLayout;

import java.util.List;

public class MoreAppointActivity extends BaseActivity implements IShopAppointView {


    @BindView(R.id.toolbar_title)
    AppCompatTextView mToolbarTitle;
    @BindView(R.id.toolbar_publish)
    AppCompatTextView mToolbarPublish;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_appoint)
    RecyclerView mRvAppoint;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    private MoreAppointAdapter mAdapter;
    private ShopAppointPresenter mPresenter;
    private int mShopId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_appoint;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        // Read once here; it is 0 when the intent has no "shop_id" extra, and that 0 is still sent
        // with every request.
        mShopId = getIntent().getIntExtra("shop_id", 0);
        mPresenter = new ShopAppointPresenter(this);
        // The request starts before initRecycler creates mAdapter. Results are delivered through
        // observeOn(mainThread), so they arrive only after init has returned, when the adapter
        // exists.
        initData();
        initRecycler();
        // Must follow initRecycler, because the load-more and child-click listeners are set on
        // mAdapter.
        initListener();
    }

    private void initListener() {
        mLoadlayout.setOnReloadListener(v -> initData());
        mAdapter.setOnLoadMoreListener(() -> mPresenter.loadMoreAppointList(mShopId, this), mRvAppoint);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.iv_icon:
                        //头像
                        int memberId = mAdapter.getData().get(position).getMemberId();
                        // The row's member id is compared as a string with NetUtil.getUser(). A
                        // match opens the signed-in user's own center; any other member opens
                        // UserInfoActivity with the id and avatar as extras.
                        if (TextUtils.equals(NetUtil.getUser(), String.valueOf(memberId))) {
                            Intent intent = new Intent(MoreAppointActivity.this, UserCenterActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(MoreAppointActivity.this, UserInfoActivity.class);
                            intent.putExtra("/auth/getAuthInfoByMemberId", memberId);
                            intent.putExtra("AVATAR", mAdapter.getData().get(position).getAvatar());
                            startActivity(intent);
                        }
                        break;
                    // Answering needs a signed-in user. Without one, a toast is shown and the
                    // login flow starts; otherwise the row's appointment id goes to applyJoin,
                    // whose result lands in showApplyResult.
                    case R.id.tv_ying:
                        //应约，判断登陆
                        if (isNullLogin()) {
                            getShortToastByString("请先登录");
                            TIMHelper.doLoginType(MoreAppointActivity.this);
                        } else {
                            mPresenter.applyJoin(mAdapter.getData().get(position).getId(), MoreAppointActivity.this);
                        }
                        break;
                }
            }
        });
    }

    private void initData() {
        // Status 4 is set before every full load, and showAppoint later replaces it with 0 when
        // rows arrive or 1 for an empty first page.
        mLoadlayout.setStatus(4);
        mPresenter.loadAppointList(mShopId, this);
    }

    private void initRecycler() {
        mRvAppoint.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MoreAppointAdapter(R.layout.item_shop_appoint);
        mAdapter.openLoadAnimation(1);
        mRvAppoint.setAdapter(mAdapter);
    }

    @OnClick(R.id.toolbar_publish)
    public void onViewClicked() {
        //启动发布应约
        Intent intent = new Intent(this, PublishAppointActivity.class);
        startActivity(intent);
    }


    @Override
    public void showAppoint(AppointListBean response) {
        List<AppointListBean.ResultBean> result = response.getResult();
        if (result != null && result.size() > 0) {
            mLoadlayout.setStatus(0);
            mAdapter.setNewData(result);
            // A first page can already be the whole list: with a total count of 15 and 15 rows
            // returned, 15 >= 15 and load-more is closed at once.
            if (mAdapter.getData().size() >= response.getTotalCount()) {
                mAdapter.loadMoreEnd();
            }
        } else {
            // An empty result switches to status 1 only when the presenter's page is 1; otherwise
            // the status and the rows already shown stay as they were.
            if (mPresenter.getPage() == 1) {
                mLoadlayout.setStatus(1);
            }
        }
    }

    @Override
    public void showMoreAppoint(AppointListBean response) {
        List<AppointListBean.ResultBean> result = response.getResult();
        // Later pages are appended after the adapter's loading state is cleared. An empty page
        // closes load-more, and the total count is not checked here.
        if (result != null && result.size() > 0) {
            mAdapter.loadMoreComplete();
            mAdapter.addData(result);
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showApplyResult(BooleanBean response) {
        //加入后,刷新数据
        if (response.isResult()) {
            getShortToastByString("应约成功");
            // A successful answer reloads from page 1 so the answered row's new state is fetched.
            initData();
        } else {
            getShortToastByString(response.getMessage());
        }
    }
}
