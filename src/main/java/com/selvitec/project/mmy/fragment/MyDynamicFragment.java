/*
 * Lists the signed-in member's own dynamics inside UserSquareActivity and handles opening, liking
 * and deleting them. init prepares the loading layout and the recycler, while onResume requests
 * the first page every time the fragment resumes. DynamicUserPresenter answers through
 * showDynamicList, moreDynamicList and deleteDynamic. The topic and activity callbacks of
 * IUserDynamicView do nothing here. mDeletePosition links the row menu to the later delete reply.
 */
package com.selvitec.project.mmy.fragment;

import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.activity.UserSquareActivity;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.module.home.activi.ActivityListBean;
import com.selvitec.project.mmy.module.home.square.DynamicDetailActivity;
import com.selvitec.project.mmy.module.home.square.DynamicUserPresenter;
import com.selvitec.project.mmy.module.home.square.IUserDynamicView;
import com.selvitec.project.mmy.module.home.square.MemberDynamicBean;
import com.selvitec.project.mmy.module.home.square.UserDynamicListAdapter;
import com.selvitec.project.mmy.module.home.topic.TopicListBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.view.LoadingLayout;

import java.util.List;

/**
 * My square, dynamics page: my own dynamics as a dated timeline (adapter type 0), paged by 15;
 * a row opens its detail, the heart likes or unlikes it, the menu deletes it.
 */
public class MyDynamicFragment extends BaseFragment implements IUserDynamicView {
    @BindView(R.id.rv_dynamic)
    RecyclerView mRvDynamic;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    private UserSquareActivity mActivity;
    private DynamicUserPresenter mPresenter;
    private UserDynamicListAdapter mAdapter;
    /**
     * Rows of the last first-page answer, handed as-is to setNewData.
     */
    private List<MemberDynamicBean.ResultBean> mResult;
    /**
     * Total reported by the server; compared with the adapter size to decide whether paging can
     * continue.
     */
    private int mTotalCount;
    private BottomSheetDialog mDeleteDialog;
    private int mDeletePosition;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_dynamic;
    }

    @Override
    protected void init() {
        mActivity = (UserSquareActivity) getActivity();
        mPresenter = new DynamicUserPresenter(this);
        mLoadlayout.setStatus(4);
        mLoadlayout.setEmptyImage(R.drawable.ic_appointment_none);
        mLoadlayout.setEmptyText("暂无数据~");
        mLoadlayout.setEmptyReloadBtnVisible(false);
        initRecycler();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on first show and again on return, so a dynamic published from this screen's
        // release button shows.
        initData();
    }

    /**
     * The member id is parsed from NetUtil.getUser() on every call rather than stored, both here
     * and in the load-more request.
     */
    private void initData() {
        mPresenter.loadUserDynamicList(mActivity, DensityUtil.parseInt(NetUtil.getUser()));
    }

    private void initRecycler() {
        mRvDynamic.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new UserDynamicListAdapter(R.layout.item_my_dynamic, 0);
        mRvDynamic.setAdapter(mAdapter);
        // Reload on the loading layout repeats the first-page request.
        mLoadlayout.setOnReloadListener(v -> initData());
        mAdapter.setOnLoadMoreListener(() -> mPresenter.moreUserDynamicList(mActivity, DensityUtil.parseInt(NetUtil.getUser())), mRvDynamic);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MemberDynamicBean.ResultBean bean = mAdapter.getData().get(position);
            switch (view.getId()) {
                // Text, photos, video and the comment area all open DynamicDetailActivity, passing
                // the dynamic's id under the session_id key.
                case R.id.tv_text:
                case R.id.ll_photos:
                case R.id.ll_video:
                case R.id.rl_user_comment:
                    Intent intent = new Intent(mActivity, DynamicDetailActivity.class);
                    intent.putExtra("session_id", bean.getId());
                    startActivity(intent);
                    break;
                case R.id.ll_user_zan:
                    // The request sent follows the current isIsLike value. The adapter flips the
                    // like state at once, without waiting for the presenter's reply, and
                    // notifyItemChanged redraws only that row.
                    if (bean.isIsLike()) {
                        mPresenter.dislikeDynamic(mActivity, bean.getId());
                        mAdapter.setDisLike(position);
                    } else {
                        mPresenter.likeDynamic(mActivity, bean.getId());
                        mAdapter.setPraise(position);
                    }
                    mAdapter.notifyItemChanged(position);
                    break;
                case R.id.iv_more:
                    mDeletePosition = position;
                    showDeleteDialog();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Unlike the dates page, tv_block deletes at once with no second confirmation. The sheet is
     * built once and reads mDeletePosition when clicked.
     */
    private void showDeleteDialog() {
        if (mDeleteDialog == null) {
            mDeleteDialog = new BottomSheetDialog(mActivity);
            View view = getLayoutInflater().inflate(R.layout.dialog_user_dynamic_delete, null);
            View.OnClickListener onClickListener = v -> {
                if (v.getId() == R.id.tv_block) {
                    mPresenter.deleteDynamic(mActivity, mAdapter.getData().get(mDeletePosition).getId());
                }
                mDeleteDialog.dismiss();
            };
            view.findViewById(R.id.tv_block).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
            mDeleteDialog.setContentView(view);
        }
        mDeleteDialog.show();
    }

    @Override
    public void showDynamicList(MemberDynamicBean response) {
        // The new page replaces the adapter's data. For example, a totalCount of 3 with 3 rows
        // ends load-more at once, while 15 of 40 leaves it on.
        mResult = response.getResult();
        mTotalCount = response.getTotalCount();
        if (mResult != null && mResult.size() > 0) {
            mLoadlayout.setStatus(0);
            mAdapter.setNewData(mResult);
            if (mAdapter.getData().size() >= mTotalCount) {
                mAdapter.loadMoreEnd();
            }
        } else {
            mLoadlayout.setStatus(1);
        }
    }

    @Override
    public void moreDynamicList(MemberDynamicBean response) {
        List<MemberDynamicBean.ResultBean> result = response.getResult();
        // Rows are appended before the load is marked complete; a missing or empty page ends
        // paging instead.
        if (result != null && result.size() > 0) {
            mAdapter.addData(result);
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void deleteDynamic() {
        // The reply carries no result, so every callback removes the row at mDeletePosition. An
        // emptied list gets status 1, like an empty first load.
        mAdapter.remove(mDeletePosition);
        if (mAdapter.getData().size() == 0) {
            mLoadlayout.setStatus(1);
        }
    }

    /**
     * Topic and activity lists do not appear on this page, so these four callbacks are left empty.
     */
    @Override
    public void showTopicList(TopicListBean response) {
    }

    @Override
    public void moreTopicList(TopicListBean response) {
    }

    @Override
    public void showActivityList(ActivityListBean response) {
    }

    @Override
    public void moreActivityList(ActivityListBean response) {
    }
}
