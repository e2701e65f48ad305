/*
 * Lets the user pick one person, from recent contacts or from a member search, and share a video
 * or article with them. init reads the type and shop_id extras, builds the presenter and the list,
 * then loads recent contacts. The presenter answers through the ILatelyContactView methods, which
 * fill the adapter. The adapter keeps one selected row, and the send button shares with that row's
 * member id. The search text and target gender are kept in fields so that load-more requests
 * repeat the same query.
 */
package com.selvitec.project.mmy.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.data.DataListBean;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.ClearEditText;

import java.util.Iterator;
import java.util.List;

public class LatelyContactActivity extends BaseActivity implements ILatelyContactView {
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.edt_search)
    ClearEditText mEdtSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.rv_user)
    RecyclerView mRvUser;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;

    private LatelyContactPresenter mPresenter;
    private LatelyContactAdapter mAdapter;
    /**
     * Gender sent with every search: the opposite of the user's stored gender, worked out in init.
     */
    private int mGender;
    /**
     * Last trimmed search text, reused by load-more so later pages match the first one.
     */
    private String mSearch;
    /**
     * Id of the item being shared, read from the shop_id extra.
     */
    private int mId;
    /**
     * 0 selects video sharing; any other value selects article sharing.
     */
    private int mType;
    private InputMethodManager mInputManager;

    /**
     * 启动另一个 Activity
     *
     * @param context 上下文
     */
    public static void startActivity(Activity context, int type, int id) {
        // The type extra chooses video (0) or article. The id travels under the key shop_id and is
        // the item to share.
        Intent intent = new Intent(context, LatelyContactActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("shop_id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lately_contact;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        // Missing extras default to 0, so a launch without them behaves as a video share of item
        // 0.
        mId = getIntent().getIntExtra("shop_id", 0);
        mType = getIntent().getIntExtra("type", 0);
        mPresenter = new LatelyContactPresenter(this);
        mGender = SPUtil.getInt(this, "gender_key", 0);
        // A stored 1 maps to 2 and anything else maps to 1, including the default 0. For example,
        // stored 2 gives 1, so searches look for the other gender.
        mGender = mGender == 1 ? 2 : 1;
        mLoadlayout.setEmptyText("哎哟.暂时没有数据哦~");
        mLoadlayout.setEmptyReloadBtnVisible(false);
        mLoadlayout.setEmptyImage(R.drawable.data_none_ic);
        // Status 0 is the one set whenever rows are shown below, and 1 is set when a list comes
        // back empty.
        mLoadlayout.setStatus(0);
        initRecycler();
        // initRecycler must run before initData, so the adapter exists when the first callback
        // arrives.
        initData();
    }

    private void initData() {
        mPresenter.getRecentlyMsgMember(this);
    }

    private void initRecycler() {
        mRvUser.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new LatelyContactAdapter(R.layout.item_match_search_list);
        // The next line turns off change animations, so rows rebound by checkPosi redraw without a
        // cross-fade. The cast assumes the default item animator is still installed.
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        ((DefaultItemAnimator) mRvUser.getItemAnimator()).setSupportsChangeAnimations(false);
        mRvUser.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more always continues the saved search. showMemberList ends load-more at
                // once, so in practice this fires only after a search.
                mPresenter.moreSearch(LatelyContactActivity.this, mGender, mSearch);
            }
        }, mRvUser);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap only moves the single selection; sharing waits for the send button.
                mAdapter.checkPosi(position);
            }
        });

        mRvUser.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // Starting a drag hides the keyboard from the search field.
                        hideSoft();
                        break;

                    case RecyclerView.SCROLL_STATE_IDLE:
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void hideSoft() {
        // The service is looked up again on each call; if none is returned, nothing is hidden.
        mInputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != mInputManager) {
            mInputManager.hideSoftInputFromWindow(mEdtSearch.getWindowToken(), 0);
        }
    }

    @OnClick({R.id.tv_search, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                search();
                break;

            case R.id.tv_send:
                sendShare();
                break;
        }
    }

    private void sendShare() {
        if (null != mAdapter) {

            List<DataListBean.ResultBean> data = mAdapter.getData();

            // Sends nothing unless the list is non-empty and the selection is a valid index. For
            // example, 3 rows with selectPosi 3 fail the last test.
            if (data.size() > 0 && mAdapter.getSelectPosi() != -1 && mAdapter.getSelectPosi() < data.size()) {
                DataListBean.ResultBean resultBean = data.get(mAdapter.getSelectPosi());

                // The selected row's id is sent as the recipient, and mId as the shared item.
                if (mType == 0) {
                    mPresenter.shareVideo(this, mId, resultBean.getId());
                } else {
                    mPresenter.shareArticle(this, mId, resultBean.getId());
                }
            }
        }
    }

    private void search() {
        mSearch = mEdtSearch.getText().toString().trim();
        // Empty or blank text reloads recent contacts instead of searching, and leaves mSearch
        // empty.
        if (TextUtils.isEmpty(mSearch)) {
            initData();
        } else {
            mPresenter.search(this, mGender, mSearch);
        }
    }

    @Override
    public void showMemberList(DataListBean response) {
        List<DataListBean.ResultBean> result = response.getResult();
        if (null != result && result.size() > 0) {

            // Rows whose id is 0 are dropped before display. Removing through the iterator avoids
            // a concurrent-modification error, but the list must be mutable.
            Iterator<DataListBean.ResultBean> iterator = result.iterator();

            while (iterator.hasNext()) {
                DataListBean.ResultBean next = iterator.next();
                if (next.getId() == 0) {
                    iterator.remove();
                }
            }
            mLoadlayout.setStatus(0);
            mAdapter.setNewData(result);
            // The first remaining row starts selected, so send works without a tap.
            mAdapter.checkPosi(0);
            // The recent list comes in one call with no paging, so load-more is closed right away.
            mAdapter.loadMoreEnd();

        } else {
            mLoadlayout.setStatus(1);
        }

    }

    @Override
    public void showUserList(DataListBean response) {
        List<DataListBean.ResultBean> result = response.getResult();
        if (null != result && result.size() > 0) {
            mLoadlayout.setStatus(0);
            mAdapter.setNewData(result);
            mAdapter.checkPosi(0);
            // Load-more stays open until the shown rows reach totalCount. For example, 15 rows of
            // 40 keep it open, while 12 rows of 12 end it.
            if (mAdapter.getData().size() >= response.getTotalCount()) {
                mAdapter.loadMoreEnd();
            }
        } else {
            // An empty first page shows the empty state; an empty result on any other page leaves
            // the list as it is.
            if (mPresenter.getPage() == 1) {
                mLoadlayout.setStatus(1);
            }
        }
    }

    @Override
    public void moreUserList(DataListBean response) {
        List<DataListBean.ResultBean> result = response.getResult();
        if (null != result && result.size() > 0) {
            // A non-empty page is appended after completing the current load; an empty page ends
            // paging.
            mAdapter.loadMoreComplete();
            mAdapter.addData(result);
        } else {
            mAdapter.loadMoreEnd();
        }

    }

    @Override
    public void showShareResult(BasisBean<BooleanBean> response) {
        // On success the screen toasts and closes. On failure it only toasts, so the user can send
        // again.
        if (response.getResponse().isResult()) {
            getShortToastByString("分享成功");
            finish();
        } else {

            getShortToastByString("分享失败");
        }
    }
}
