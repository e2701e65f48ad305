/*
 * Screen that shows a paged list of members for one category, picked by an int "type" extra;
 * values 1 to 4 set the toolbar title, and any other value leaves it unset. init builds the
 * presenter, then the list, then asks for page 1 while the loading layout shows its Loading state.
 * The presenter answers through showNext for the first page and through showMore for each page
 * fetched when the adapter asks for more. The first response's totalCount decides whether
 * load-more ends at once, and after that an empty page ends it. Tapping a row opens that member's
 * profile with their id and avatar.
 */
package com.selvitec.project.mmy.module.home.lockmember;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.view.LoadingLayout;

import java.util.List;

public class LockMemberActivity extends BaseActivity implements ILockMemberView {

    @BindView(R.id.tv_tool_title)
    TextView mTvToolTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_user)
    RecyclerView mRvUser;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    private LockMemberPresenter mPresenter;
    private int mType;
    private LockMemberAdapter mAdapter;
    private int mTotalCount;
    private List<LockMemberBean.ResultBean> mResult;

    /**
     * The type goes in the "type" extra that init reads; a value outside 1 to 4 still loads
     * members, just with no title.
     */
    public static void startActivity(Activity context, int type) {
        Intent intent = new Intent(context, LockMemberActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_member;
    }

    @Override
    protected void init() {

        initSetToolBar(mToolbar);
        // Defaults to 0 when the extra is absent, which sets no title but is still sent to the
        // server as the type.
        mType = getIntent().getIntExtra("type", 0);
        switch (mType) {
            case 1:
                mTvToolTitle.setText("颜值专区");
                break;
            case 2:
                mTvToolTitle.setText("优质专区");
                break;
            case 3:
                mTvToolTitle.setText("实名专区");
                break;
            case 4:
                mTvToolTitle.setText("离异专区");
                break;
            default:
                break;
        }
        // The presenter must exist before initData uses it, and the adapter must be built before
        // the first response reaches showNext, so these three calls stay in this order.
        mPresenter = new LockMemberPresenter(this);
        initRecycler();
        initData();
    }

    private void initData() {

        mLoadlayout.setStatus(LoadingLayout.Loading);
        mPresenter.getDivisionalMember(this,mType);
    }

    private void initRecycler() {

        mRvUser.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LockMemberAdapter(R.layout.item_lock_member_list);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRvUser.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LockMemberBean.ResultBean listBean = mAdapter.getData().get(position);
                UserInfoActivity.startActivity(LockMemberActivity.this,listBean.id,listBean.avatar);
            }
        });
        // The adapter calls this when the list reaches its end and load-more has not been ended;
        // the presenter fetches the next page and answers through showMore.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                mPresenter.moreDivisionalMember(LockMemberActivity.this, mType);
            }
        },mRvUser);
    }

    @Override
    public void showNext(LockMemberBean response) {
        // mResult is the list the adapter holds after setNewData; showMore appends to it through
        // the adapter.
        mResult = response.result;
        mTotalCount = response.totalCount;
        // A null or empty first page shows the Empty state and leaves the adapter untouched.
        if (mResult != null && mResult.size() > 0) {
            mLoadlayout.setStatus(LoadingLayout.Success);
            mAdapter.setNewData(mResult);
            // Example: with totalCount 12 and 12 rows returned, load-more ends at once and no
            // second request is made; with totalCount 40 and 15 rows, reaching the end asks for
            // page 2.
            if (mAdapter.getData().size() >= mTotalCount) {
                mAdapter.loadMoreEnd();
            }
        } else {
            mLoadlayout.setStatus(LoadingLayout.Empty);
        }
    }

    @Override
    public void showMore(LockMemberBean response) {
        List<LockMemberBean.ResultBean> result = response.result;
        mTotalCount = response.totalCount;
        // A page with rows is appended and load-more is re-armed, while a null or empty page ends
        // it. mTotalCount is not checked here, so for 40 members in pages of 15, 15 and 10, the
        // end is found only when page 4 comes back empty.
        if (result != null && result.size() > 0) {
            mAdapter.addData(result);
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }
}
