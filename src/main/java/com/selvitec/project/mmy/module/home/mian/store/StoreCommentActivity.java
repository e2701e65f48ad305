/*
 * Shows the comments posted for one shop in a paged list. From it the user can open a commenter's
 * profile, delete their own comment or report someone else's. A floating publish button slides
 * away while the list is dragged. The shop id arrives through the "shopid" extra and goes to
 * StoreCommentPresenter, whose results come back through the IStoreCommentView callbacks. A tapped
 * row's position and bean are kept in fields so that the dialogs and the delete result can act on
 * that row later.
 */
package com.selvitec.project.mmy.module.home.mian.store;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.home.square.PublishDynamicActivity;
import com.selvitec.project.mmy.module.user.ReportListActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.view.LoadingLayout;

import java.util.List;

public class StoreCommentActivity extends BaseActivity implements IStoreCommentView {

    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    @BindView(R.id.iv_publish)
    ImageView mIvPublish;
    private StoreCommentAdapter mAdapter;
    private Animation mAnimation;
    private Animation mAnimationIn;
    /**
     * True while the slide-out runs, so a second slide-out does not restart it.
     */
    private boolean mIsAnimationStart;
    /**
     * Same guard for the slide-in animation.
     */
    private boolean mIsInAnimationStart;
    private StoreCommentPresenter mPresenter;
    private int mShopId;
    private int mTotalCount;
    private BottomSheetDialog mDeleteDialog;
    /**
     * Adapter position of the last row whose child view was tapped; showDeleteResult removes this
     * position.
     */
    private int mClickPosition;
    private StoreCommentBean.ResultBean mResultBean;
    private BottomSheetDialog mReportDialog;
    /**
     * Last scroll state that started an animation. It starts at 0, so the first idle state after
     * opening does not trigger a slide-in.
     */
    private int mLastState;

    public static void startActivity(Activity activity, int shopid) {
        Intent intent = new Intent(activity, StoreCommentActivity.class);
        intent.putExtra("shopid", shopid);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_comment;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);

        // Falls back to 0 when the extra is missing.
        mShopId = getIntent().getIntExtra("shopid", 0);
        // The presenter must exist before initData, which calls it at the end of init.
        mPresenter = new StoreCommentPresenter(this);
        mLoadlayout.setStatus(4);
        initRecycler();
        initAnim();
        initData();
    }

    private void initData() {
        mPresenter.getShopTrendList(this, mShopId);
    }

    private void initRecycler() {

        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StoreCommentAdapter(R.layout.item_store_comment);
        mRvContent.setAdapter(mAdapter);
        // Requests the next page on scroll; whether loading stops is decided in showShopComment
        // and moreShopComment.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.moreShopTrendList(StoreCommentActivity.this, mShopId);
            }
        }, mRvContent);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog listeners read these fields when a button is tapped, not when the
                // dialog is built.
                mClickPosition = position;
                mResultBean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_icon:
                        UserInfoActivity.startActivity(StoreCommentActivity.this, mResultBean.memberId, mResultBean.avatar);
                        break;
                    case R.id.iv_more:
                        // Compares the commenter's member id as text with the user from NetUtil:
                        // an own comment offers delete, any other offers report.
                        if (TextUtils.equals(String.valueOf(mResultBean.memberId), NetUtil.getUser())) {
                            showDeleteDialog();
                        } else {
                            showRepoetDialog();
                        }
                        break;
                }
            }
        });
    }

    private void initAnim() {
        mAnimation = AnimationUtils.loadAnimation(this, R.anim.out_to_right);
        mAnimationIn = AnimationUtils.loadAnimation(this, R.anim.right_to_in);
        // fillAfter keeps the button where each animation ends, so after sliding out it stays
        // hidden until the slide-in runs.
        mAnimation.setFillAfter(true);
        mAnimationIn.setFillAfter(true);

        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsAnimationStart = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsAnimationStart = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mAnimationIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsInAnimationStart = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsInAnimationStart = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mRvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only idle (0) and dragging (1) act; settling (2) after a fling is ignored, so
                // the button stays hidden until the list rests. For example, drag, fling and stop
                // give states 1, 2, 0: slide out on 1, nothing on 2, slide in on 0.
                switch (newState) {
                    //滚动停止时
                    case 0:
                        // mLastState makes each transition fire once, and the flag skips a restart
                        // while the slide-in still plays.
                        if (!mIsInAnimationStart && mLastState != 0) {
                            mLastState = newState;
                            // Clearing first detaches whichever animation is still on the button
                            // before the new one starts.
                            mIvPublish.clearAnimation();
                            mIvPublish.startAnimation(mAnimationIn);
                        }
                        break;
                    //开始滚动
                    case 1:
                        if (!mIsAnimationStart && mLastState != 1) {
                            mLastState = newState;
                            mIvPublish.clearAnimation();
                            mIvPublish.startAnimation(mAnimation);
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void showShopComment(StoreCommentBean response) {
        // Any first-page reply switches the loading layout to status 0, whether or not the list is
        // empty.
        mLoadlayout.setStatus(0);
        List<StoreCommentBean.ResultBean> list = response.result;
        // A non-empty first page replaces the list, and if it already holds totalCount items, say
        // 6 of 6, load-more ends at once. An empty page ends load-more and leaves the previous
        // data in place.
        if (list != null && list.size() > 0) {
            mAdapter.setNewData(list);
            mTotalCount = response.totalCount;
            if (mAdapter.getData().size() >= mTotalCount) {
                mAdapter.loadMoreEnd();
            }
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void moreShopComment(StoreCommentBean response) {
        // Further pages are appended and load-more is reset for the next request; only an empty
        // page ends loading, since totalCount is not checked here.
        List<StoreCommentBean.ResultBean> list = response.result;
        if (list != null && list.size() > 0) {
            mAdapter.loadMoreComplete();
            mAdapter.addData(list);
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * Built once and reused; the report button reads mResultBean when tapped, so it reports the
     * last tapped comment.
     */
    private void showRepoetDialog() {
        if (mReportDialog == null) {
            mReportDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_user_dynamic_report, null);
            View.OnClickListener l = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_cancel:
                            mReportDialog.dismiss();
                            break;
                        case R.id.tv_report:
                            Intent intent = new Intent(StoreCommentActivity.this, ReportListActivity.class);
                            // Sends the comment's id under this key, with type 1, to the report
                            // screen.
                            intent.putExtra("/auth/getAuthInfoByMemberId", mResultBean.id);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                            mReportDialog.dismiss();
                            break;
                    }
                }
            };
            view.findViewById(R.id.tv_report).setOnClickListener(l);
            // The block option in this layout is hidden in the report sheet.
            view.findViewById(R.id.tv_block).setVisibility(View.GONE);
            view.findViewById(R.id.tv_cancel).setOnClickListener(l);
            mReportDialog.setContentView(view);
            mReportDialog.show();
        } else {
            mReportDialog.show();
        }
    }

    /**
     * Built once and reused; its tv_block button confirms the deletion.
     */
    private void showDeleteDialog() {
        if (mDeleteDialog == null) {
            mDeleteDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_user_dynamic_delete, null);

            View.OnClickListener l = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_block:
                            // Deletes by comment id; the row is removed later, in
                            // showDeleteResult.
                            mPresenter.deleteDynamic(StoreCommentActivity.this, mResultBean.id);
                            mDeleteDialog.dismiss();
                            break;
                        case R.id.tv_cancel:
                            mDeleteDialog.dismiss();
                            break;

                    }
                }
            };
            view.findViewById(R.id.tv_block).setOnClickListener(l);
            view.findViewById(R.id.tv_cancel).setOnClickListener(l);
            mDeleteDialog.setContentView(view);
            mDeleteDialog.show();
        } else {
            mDeleteDialog.show();
        }
    }

    @Override
    public void showDeleteResult(BooleanBean response) {
        // Removes the row only on a true result, using mClickPosition, so the list must not shift
        // between the tap and the reply.
        if (response.isResult()) {
            mAdapter.remove(mClickPosition);
            getShortToastByString("删除成功");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page each time the screen returns to the front, for example coming
        // back from the publish screen.
        initData();
    }

    @OnClick(R.id.iv_publish)
    public void onViewClicked() {
        PublishDynamicActivity.startActivity(StoreCommentActivity.this, mShopId);
    }
}
