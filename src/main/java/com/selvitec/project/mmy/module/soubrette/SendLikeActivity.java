/*
 * Lets the user pick one person from a list and send that person's card into a chat session, then
 * closes itself once sending succeeds. startActivity passes the two genders and the session id as
 * extras. init reads them and uses the matchmaker flag stored in SPUtil to choose the labels and
 * the first list. SendLikePresenter fetches pages and reports back through the ISendLikeView
 * methods here. mPagingLikes and mSearch record whether the liked list or a member search is
 * shown, and SendLikeAdapter holds the selected row that sendCart reads.
 */
package com.selvitec.project.mmy.module.soubrette;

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
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.data.DataListBean;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.ClearEditText;

import java.util.List;

public class SendLikeActivity extends BaseActivity implements ISendLikeView {
    /**
     * Request code passed to startActivityForResult, so the caller can recognise this screen's
     * result.
     */
    public static final int SEND_CART = 110;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.edt_search)
    ClearEditText mEdtSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.rv_user)
    RecyclerView mRvUser;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    private int mGender;
    private int mFromMemberGender;
    private SendLikeAdapter mAdapter;
    private SendLikePresenter mPresenter;
    private InputMethodManager mInputManager;
    private String mSessionId;

    /**
     * Takes an Activity rather than any Context because it starts for a result with SEND_CART.
     */
    public static void startActivity(Activity context, int gender, int fromMemberGender, String sessionId) {
        Intent intent = new Intent(context, SendLikeActivity.class);
        intent.putExtra("gender_key", gender);
        intent.putExtra("gender_member", fromMemberGender);
        intent.putExtra("session_id", sessionId);
        context.startActivityForResult(intent, SEND_CART);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_like;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);

        // Created before initData runs, since initData calls the presenter straight away.
        mPresenter = new SendLikePresenter(this);

        //性别需要调转一下
        mGender = getIntent().getIntExtra("gender_key", 0);
        //私信的那个人的性别
        mFromMemberGender = getIntent().getIntExtra("gender_member", 0);
        // Example: 1 becomes 2, and any other value, including the default 0 when the extra is
        // missing, becomes 1.
        mGender = mGender == 1 ? 2 : 1;
        mFromMemberGender = mFromMemberGender == 1 ? 2 : 1;
        // Sent later by sendCart together with the selected member's id.
        mSessionId = getIntent().getStringExtra("session_id");
        //判断是否是红娘
        if (SPUtil.getBoolean(this, "key_isMatchmaker", false)) {
            mToolbarSubtitle.setText("推荐的人");
            mTvSend.setText("发送给用户");
        } else {
            mToolbarSubtitle.setText("我心动的人");
            mTvSend.setText("发送给红娘");
        }

        mLoadlayout.setEmptyText("哎哟.暂时没有数据哦~");
        mLoadlayout.setEmptyReloadBtnVisible(false);
        mLoadlayout.setEmptyImage(R.drawable.data_none_ic);
        // Status 0 is also what showUserList and showLikeList set whenever a reply has rows.
        mLoadlayout.setStatus(0);

        // Must run before initData, which calls setSearchType on the adapter created here.
        initRecycler();

        initData();
    }

    private void initData() {
        //初次进来需要先清空搜索名称
        mSearch = "";
        // A matchmaker starts with a search for an empty query and other users start on the liked
        // list; load-more follows this flag.
        mPagingLikes = !SPUtil.getBoolean(this, "key_isMatchmaker");

        if (SPUtil.getBoolean(this, "key_isMatchmaker")) {
            mAdapter.setSearchType(2);
            mPresenter.search(this, mFromMemberGender, mSearch);
        } else {
            mAdapter.setSearchType(1);
            mPresenter.loadLikeList(this);
        }

    }

    private void initRecycler() {
        mRvUser.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SendLikeAdapter(R.layout.item_match_search_list);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        ((DefaultItemAnimator) mRvUser.getItemAnimator()).setSupportsChangeAnimations(false);
        mRvUser.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Which list is paged depends on which list was last loaded, so a matchmaker's
                // initial search with "" keeps paging that search.
                if (mPagingLikes) {
                    mAdapter.setSearchType(1);
                    mPresenter.loadMoreDataList(SendLikeActivity.this);

                } else {
                    mAdapter.setSearchType(2);
                    if (SPUtil.getBoolean(SendLikeActivity.this, "key_isMatchmaker")) {
                        mPresenter.moreSearch(SendLikeActivity.this, mFromMemberGender, mSearch);
                    } else {
                        // Non-matchmakers search with their own flipped gender and matchmakers
                        // with the chat partner's flipped gender; search() makes the same split.
                        mPresenter.moreSearch(SendLikeActivity.this, mGender, mSearch);
                    }

                }

            }
        }, mRvUser);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selects the tapped row. Tapping the same row again keeps it selected rather than
                // clearing it.
                mAdapter.checkPosi(position);
            }
        });
        mRvUser.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //用户拖动列表时收起软键盘
                        hideSoft();
                        break;
                }
            }
        });
    }

    private void hideSoft() {
        // The service is looked up on each call and skipped if it is null.
        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mInputManager != null)
            mInputManager.hideSoftInputFromWindow(mEdtSearch.getWindowToken(), 0);
    }

    @OnClick({R.id.tv_search, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                search();
                hideSoft();
                break;
            case R.id.tv_send:
                sendCart();
                break;
        }
    }

    private void sendCart() {
        if (mAdapter != null) {
            List<DataListBean.ResultBean> list = mAdapter.getData();
            // Nothing is sent when the list is empty or no row is selected. The selection returns
            // to -1 each time a new list arrives.
            if (list.size() > 0) {
                if (mAdapter.getSelectPosi() != -1) {
                    DataListBean.ResultBean bean = list.get(mAdapter.getSelectPosi());
                    // The id is sent as a string, and the reply comes back in showSendResult.
                    mPresenter.sendMemberCard(this, mSessionId, String.valueOf(bean.getId()));
                }

            }
        }
    }

    /**
     * Holds the last submitted query, trimmed. initData resets it to empty, and load-more reuses
     * it for further search pages.
     */
    private String mSearch;

    /**
     * True while the liked list is shown and false while a search result is shown; it decides
     * which presenter call load-more makes.
     */
    private boolean mPagingLikes;

    private void search() {
        mSearch = mEdtSearch.getText().toString().trim();
        // An empty query falls back to the liked list for every user, matchmakers included,
        // whereas initData starts a matchmaker on an empty search.
        mPagingLikes = TextUtils.isEmpty(mSearch);
        if (TextUtils.isEmpty(mSearch)) {
            mAdapter.setSearchType(1);
            mPresenter.loadLikeList(this);
        } else {
            mAdapter.setSearchType(2);
            if (SPUtil.getBoolean(this, "key_isMatchmaker")) {
                mPresenter.search(this, mFromMemberGender, mSearch);
            } else {
                mPresenter.search(this, mGender, mSearch);
            }

        }

    }

    @Override
    public void showUserList(DataListBean response) {
        // A new list starts with no row selected.
        mAdapter.checkPosi(-1);
        List<DataListBean.ResultBean> result = response.getResult();
        if (result != null && result.size() > 0) {
            mLoadlayout.setStatus(0);
            mAdapter.setNewData(result);

            // Example: 15 rows against a total of 15 ends load-more at once, while a total of 40
            // leaves it open for page 2.
            if (mAdapter.getData().size() >= response.getTotalCount()) {
                mAdapter.loadMoreEnd();
            }

        } else {
            // An empty reply sets status 1 only when the page counter is 1; otherwise the rows
            // already shown stay as they are.
            if (mPresenter.getPage() == 1) {
                mLoadlayout.setStatus(1);
            }

        }
    }

    @Override
    public void moreUserList(DataListBean response) {
        List<DataListBean.ResultBean> result = response.getResult();
        if (result != null && result.size() > 0) {
            mAdapter.loadMoreComplete();
            mAdapter.addData(result);
        } else {
            mAdapter.loadMoreEnd();
        }

    }

    @Override
    public void showSendResult(BooleanBean response) {
        if (response.isResult()) {
            getShortToastByString("发送成功");
            // Closes right after the toast on success. On failure it stays open and shows the
            // server's message.
            finish();
        } else {
            getShortToastByString(response.getMessage());
        }
    }

    @Override
    public void showLikeList(DataListBean response) {
        mAdapter.checkPosi(-1);
        List<DataListBean.ResultBean> result = response.getResult();
        if (result != null && result.size() > 0) {
            mLoadlayout.setStatus(0);
            mAdapter.setNewData(result);

            if (mAdapter.getData().size() >= response.getTotalCount()) {
                mAdapter.loadMoreEnd();
            }

        } else {
            // Checks the liked-list counter rather than the search counter.
            if (mPresenter.getLikePage() == 1) {
                mLoadlayout.setStatus(1);
            }

        }
    }

    @Override
    public void moreLikeList(DataListBean response) {
        List<DataListBean.ResultBean> result = response.getResult();
        if (result != null && result.size() > 0) {
            // Marks the current load-more as done before appending. An empty later page ends
            // load-more instead.
            mAdapter.loadMoreComplete();
            mAdapter.addData(result);
        } else {
            mAdapter.loadMoreEnd();
        }

    }
}
