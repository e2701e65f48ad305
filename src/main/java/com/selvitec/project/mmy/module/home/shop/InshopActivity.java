/*
 * Lists users linked to a shop, in one of two groups chosen by the "type" extra, with
 * pull-to-refresh, reload and paged loading through InshopPresenter. The shop id, type and shop
 * name arrive in the starting Intent, and the name is used only when an invite is forwarded. Taps
 * on the invite, avatar and message views are checked against the logged-in user id. This stops
 * users from inviting or messaging themselves. Tapping one's own avatar opens the own profile
 * screen instead of another user's.
 */
package com.selvitec.project.mmy.module.home.shop;

import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.appoint.PublishAppointActivity;
import com.selvitec.project.mmy.module.chat.ChatActivity;
import com.selvitec.project.mmy.module.user.UserCenterActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.GifView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class InshopActivity extends BaseActivity implements IShopAppointView {
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.gifView)
    GifView mGifView;
    @BindView(R.id.rv_complete)
    RecyclerView mRvComplete;
    @BindView(R.id.load_complete)
    LoadingLayout mLoadlayout;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    private String mShopName;
    private int mInshopId;
    private InShopAdapter mAdapter;
    private InshopPresenter mPresenter;
    /**
     * Read once in init; the avatar branch below reads NetUtil.getUser() afresh on each tap
     * instead.
     */
    private String mUserId;
    /**
     * Type 1 selects one subtitle and any other value selects the other; the same value is sent
     * with every request.
     */
    private int mType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mLlBack.setBackgroundColor(DensityUtil.getColor(R.color.colorChat));
        // Missing extras leave the shop id and type at 0, so the second subtitle is shown and 0 is
        // sent as the shop id.
        mInshopId = getIntent().getIntExtra("shop_id", 0);
        mType = getIntent().getIntExtra("type", 0);
        mShopName = getIntent().getStringExtra("shop_name");
        mUserId = NetUtil.getUser();
        mPresenter = new InshopPresenter(this);
        if (mType == 1) {
            mToolbarSubtitle.setText("正在店的Ta");
        } else {
            mToolbarSubtitle.setText("常在店出没的Ta");
        }
        initRecycler();
        // initData runs before initListener and before status 4 is set. This is safe because the
        // response is delivered on the main thread only after init returns, so the adapter and
        // listeners exist by then.
        initData();
        initListener();
        mLoadlayout.setStatus(4);
    }

    private void initListener() {
        mRefreshlayout.setOnRefreshListener(refreshLayout -> initData());
        // Load-more asks the presenter for the next page with the same shop and type; refresh and
        // reload go back to page 1.
        mAdapter.setOnLoadMoreListener(() -> {
            mPresenter.loadMoreShopUserList(InshopActivity.this, mInshopId, mType);
        }, mRvComplete);
        mLoadlayout.setOnReloadListener(v -> initData());

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = mAdapter.getData().get(position).getId();
                switch (view.getId()) {
                    case R.id.tv_ying://邀约
                        // Ids are compared as strings. With a logged-in id of "42", a row with id
                        // 42 shows the toast, and a null user id never matches.
                        if (TextUtils.equals(mUserId, String.valueOf(id))) {
                            getShortToastByString("不能邀约自己哦");
                        } else {
                            Intent puIntent = new Intent(InshopActivity.this, PublishAppointActivity.class);
                            // The id goes in as an int here but as a String for ChatActivity, so
                            // each receiver must read it with the matching getter.
                            puIntent.putExtra("session_id", id);
                            puIntent.putExtra("gender_key", mAdapter.getData().get(position).getGender());
                            puIntent.putExtra("nickname", mAdapter.getData().get(position).getNickname());
                            puIntent.putExtra("shop_id", mInshopId);
                            puIntent.putExtra("shop_name", mShopName);
                            puIntent.putExtra("type", 1);
                            startActivity(puIntent);
                        }

                        break;
                    case R.id.iv_icon:
                        if (TextUtils.equals(NetUtil.getUser(), String.valueOf(id))) {
                            Intent intent = new Intent(InshopActivity.this, UserCenterActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(InshopActivity.this, UserInfoActivity.class);
                            intent.putExtra("/auth/getAuthInfoByMemberId", id);
                            intent.putExtra("AVATAR", mAdapter.getData().get(position).getAvatar());
                            startActivity(intent);
                        }

                        break;
                    case R.id.tv_send://发消息
                        if (TextUtils.equals(mUserId, String.valueOf(id))) {
                            getShortToastByString("不能跟自己聊天哦");
                        } else {
                            Intent chatIntent = new Intent(InshopActivity.this, ChatActivity.class);
                            chatIntent.putExtra("session_id", String.valueOf(id));
                            startActivity(chatIntent);
                        }

                        break;
                }
            }
        });
    }

    private void initData() {
        mPresenter.loadShopUserList(this, mInshopId, mType);
    }

    private void initRecycler() {
        mRvComplete.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new InShopAdapter(R.layout.item_in_shop);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRvComplete.setAdapter(mAdapter);
    }

    @Override
    public void showAppoint(AppointListBean response) {
        // The refresh indicator is stopped on every first-page response, whether it is empty or
        // not.
        mRefreshlayout.finishRefresh();
        List<AppointListBean.ResultBean> result = response.getResult();
        if (result != null && result.size() > 0) {
            mLoadlayout.setStatus(0);
            mAdapter.setNewData(result);
            // With 15 rows per page, a total of 12 ends load-more after the first page, while a
            // total of 40 leaves it open.
            if (mAdapter.getData().size() >= response.getTotalCount()) {
                mAdapter.loadMoreEnd();
            }
        } else {
            // A fresh load always resets the presenter to page 1, so an empty first page switches
            // the layout to status 1.
            if (mPresenter.getPage() == 1) {
                mLoadlayout.setStatus(1);
            }
        }
    }

    @Override
    public void showMoreAppoint(AppointListBean response) {
        List<AppointListBean.ResultBean> result = response.getResult();
        if (result != null && result.size() > 0) {
            // loadMoreComplete re-arms load-more for the next page; an empty page ends it, so
            // further scrolling stops sending requests.
            mAdapter.loadMoreComplete();
            mAdapter.addData(result);
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showApplyResult(BooleanBean response) {

    }
}
