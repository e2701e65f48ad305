/*
 * Shows a scrollable feed of recommended posts, and handles the actions on each row: the more
 * menu, location, topic, avatar, like, video and detail. DynamicListPresenter fetches the pages
 * and calls back into showDynamicList for the first page and moreDynamicList for later ones, while
 * the adapter raises row clicks. mCityId holds the city filter, so paging keeps the filter chosen
 * by initData or showLocalData. mRepoetBean, mRepoerPosition and mDetailPosition hold the row last
 * acted on. The reused bottom-sheet dialogs and onActivityResult read that row back later. The
 * three map dialog buttons lead into openMap, which builds a navigation intent for the chosen map
 * app.
 */
package com.selvitec.project.mmy.module.home.square;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.MainActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.module.home.topic.TopicDetailActivity;
import com.selvitec.project.mmy.module.user.ReportListActivity;
import com.selvitec.project.mmy.module.user.UserCenterActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.tim.TIMHelper;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.video.LoadVideoActivity;
import com.selvitec.project.mmy.view.LoadingLayout;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.util.Iterator;
import java.util.List;

/**
 * 功能：推荐动态
 */
public class FragmentCommendDynamic extends BaseFragment implements IDynamicView {
    /**
     * Filled by FragmentCommendDynamic_ViewBinding and set back to null by its unbind, so code
     * that may run after unbind checks these for null, as scrollTop does.
     */
    @BindView(R.id.rv_dynamic)
    RecyclerView mRvDynamic;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    private MainActivity mActivity;
    private int mCityId = 0;
    private DynamicListPresenter mPresenter;
    private CommendDynamicAdapter mAdapter;
    /**
     * The first page's list, kept so that moreDynamicList can drop later items whose ids it
     * already holds.
     */
    private List<DynamicListBean.ResultBean> mResult;
    private int mTotalCount;
    private int mLastState;
    private BottomSheetDialog mDeleteDialog;
    /**
     * Set only by the more button, and read later by the reused report and delete dialogs when one
     * of their buttons is tapped.
     */
    private int mRepoerPosition;
    /**
     * Set when a detail screen is opened, so onActivityResult knows which row to update or remove.
     */
    private int mDetailPosition;
    private DynamicListBean.ResultBean mRepoetBean;
    private BottomSheetDialog mReportDialog;
    private AlertDialog mLoginDialog;
    private BottomSheetDialog mMapDialog;
    private double mLongitude;
    private double mLatitude;
    public static final int REQUEST_DETAIL = 16;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment_dynamic;
    }

    @Override
    protected void init() {
        // The presenter takes this fragment as its IDynamicView, so its results come back through
        // showDynamicList and moreDynamicList.
        mPresenter = new DynamicListPresenter(this);
        // The cast needs a MainActivity host, because later code calls setLoginType on it and uses
        // it to start activities for results.
        mActivity = (MainActivity) getActivity();
        mLoadlayout.setEmptyImage(R.drawable.data_none_ic);
        mLoadlayout.setEmptyText("还没有人发布动态哦~");
        mLoadlayout.setEmptyReloadBtnVisible(true);
        mLoadlayout.setReloadButtonText("刷新");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //设置加载中状态
        mLoadlayout.setStatus(4);
        // initRecycler must run before initListener, because initListener registers a listener on
        // mAdapter, which initRecycler creates.
        initRecycler();
        initListener();
        initData();
    }

    private void initRecycler() {
        mRvDynamic.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CommendDynamicAdapter(R.layout.item_commend_dynamic);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRvDynamic.setAdapter(mAdapter);
        ((DefaultItemAnimator) mRvDynamic.getItemAnimator()).setSupportsChangeAnimations(false);
        // Later pages use the current mCityId, so a feed opened by showLocalData keeps paging
        // within the saved city.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.moreDynamicList(getActivity(), mCityId), mRvDynamic);
        mAdapter.setOnCommentListener(new CommendDynamicAdapter.onItemClickListener() {
            @Override
            public void onItemClickUser(int position, DynamicListBean.ResultBean bean) {
                TopicDetailActivity.startActivity(getActivity(), bean.topicId);
            }
        });
    }

    private void initListener() {
        mLoadlayout.setOnReloadListener(v -> initData());
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_more://更多操作
                    mRepoetBean = (DynamicListBean.ResultBean) mAdapter.getData().get(position);
                    mRepoerPosition = position;
                    // The row's memberId is compared with the parsed current user. A match offers
                    // deletion, and any other poster offers report or block. Both dialogs act on
                    // the bean and position saved just above.
                    if (mRepoetBean.getMemberId() == DensityUtil.parseInt(NetUtil.getUser())) {
                        showDeleteDialog();
                    } else {
                        showRepoetDialog();
                    }
                    break;
                case R.id.tv_location://定位
                    DynamicListBean.ResultBean bean = (DynamicListBean.ResultBean) mAdapter.getData().get(position);
                    mLongitude = bean.getLongitude();
                    mLatitude = bean.getLatitude();
                    // A point with either coordinate exactly 0 counts as having no location, so no
                    // map dialog opens.
                    if (mLongitude != 0 && mLatitude != 0) {
                        showMapDialog();
                    }
                    break;
                case R.id.iv_topic_image://话题详情
                    // When isNullLogin reports true, the user gets a login prompt instead of the
                    // topic screen.
                    if (getActivity() != null && isNullLogin()) {
                        ifShowLoginDialog("使用此功能，请先登录哦");
                    } else {
                        DynamicListBean.ResultBean bean1 = (DynamicListBean.ResultBean) mAdapter.getData().get(position);
                        Intent intent1 = new Intent(mActivity, TopicDetailActivity.class);
                        // The post's id and title go out under the "shop_id" and "shop_name" keys.
                        // The activity is started through the host with request code 31.
                        intent1.putExtra("shop_id", bean1.getId());
                        intent1.putExtra("shop_name", bean1.getTitle());
                        mActivity.startActivityForResult(intent1, 31);
                    }
                    break;
                case R.id.iv_icon://用户信息
                    if (getActivity() != null) {
                        DynamicListBean.ResultBean bean2 = (DynamicListBean.ResultBean) mAdapter.getData().get(position);
                        // The comparison is done on strings: a user value of "42" and a memberId
                        // of 42 lead to the user's own center, and any other value opens that
                        // member's info page.
                        if (TextUtils.equals(NetUtil.getUser(), String.valueOf(bean2.getMemberId()))) {
                            Intent intent2 = new Intent(getActivity(), UserCenterActivity.class);
                            startActivity(intent2);
                        } else {
                            Intent intent2 = new Intent(getActivity(), UserInfoActivity.class);
                            intent2.putExtra("/auth/getAuthInfoByMemberId", bean2.getMemberId());
                            intent2.putExtra("AVATAR", bean2.getAvatar());
                            startActivity(intent2);
                        }
                    }
                    break;
                case R.id.rl_zan://点赞
                    if (getActivity() != null && isNullLogin()) {
                        ifShowLoginDialog("使用此功能，请先登录哦");
                    } else {
                        DynamicListBean.ResultBean resultBean = (DynamicListBean.ResultBean) mAdapter.getData().get(position);
                        // A like starts at once: the presenter call, the frame animation on the
                        // heart icon and the local flag all happen before any server reply. A
                        // second tap on the same row only shows a toast.
                        if (!resultBean.isLike()) {//未赞
                            mPresenter.likeDynamic(getActivity(), resultBean.getId());
                            ImageView zan = view.findViewById(R.id.iv_zan);
                            AnimationDrawable animationDrawable = (AnimationDrawable) zan.getDrawable();
                            animationDrawable.start();
                            resultBean.setLike(true);
                            // The adapter's setPraise for this row waits 1320 ms instead of
                            // running now, so the frame animation started above runs first.
                            UiUtil.postDelay(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.setPraise(position);
                                }
                            }, 1320);
                        } else {
                            getShortToastByString("已经点过赞啦~");
                        }
                    }
                    break;
                case R.id.fl_video://视频
                    Intent intent1 = new Intent(mActivity, LoadVideoActivity.class);
                    // The whole row bean goes to the video screen as a Serializable extra.
                    // overridePendingTransition(0, 0) turns off the window transition animation.
                    intent1.putExtra("data", (Serializable) mAdapter.getData().get(position));
                    mActivity.startActivity(intent1);
                    mActivity.overridePendingTransition(0, 0);
                    break;
                case R.id.ll_dynamic://帖子详情
                    if (getActivity() != null) {
                        // The position is saved before launch so the result can be matched back to
                        // this row. Results come with request code REQUEST_DETAIL.
                        mDetailPosition = position;
                        Intent intent2 = new Intent(mActivity, DynamicDetailActivity.class);
                        intent2.putExtra("session_id", ((DynamicListBean.ResultBean) mAdapter.getData().get(position)).getId());
                        intent2.putExtra("type", 0);
                        mActivity.startActivityForResult(intent2, REQUEST_DETAIL);
                    }
                    break;
            }

        });
    }

    /**
     * 举报
     */
    private void showRepoetDialog() {
        // The dialog and its listener are built on the first call and reused. The listener reads
        // mRepoetBean and mRepoerPosition at click time, so it acts on the row tapped most
        // recently.
        if (mReportDialog == null) {
            mReportDialog = new BottomSheetDialog(mActivity);
            View view = getLayoutInflater().inflate(R.layout.dialog_user_dynamic_report, null);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_report://举报
                            Intent intent2 = new Intent(mActivity, ReportListActivity.class);
                            // The report screen gets the post id, not the member id, under this
                            // key, along with type 1.
                            intent2.putExtra("/auth/getAuthInfoByMemberId", mRepoetBean.getId());
                            intent2.putExtra("type", 1);
                            startActivity(intent2);
                            mReportDialog.dismiss();
                            break;
                        case R.id.tv_block:
                            // Block removes the row locally first and then tells the presenter to
                            // dislike the post. No server reply is awaited.
                            mAdapter.remove(mRepoerPosition);
                            mPresenter.dislikeDynamic(mActivity, mRepoetBean.getId());
                            mReportDialog.dismiss();
                            break;
                        case R.id.tv_cancel:
                            mReportDialog.dismiss();
                            break;
                    }
                }
            };
            view.findViewById(R.id.tv_report).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_block).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
            mReportDialog.setContentView(view);
            mReportDialog.show();
        } else {
            mReportDialog.show();
        }
    }

    /**
     * 删除
     */
    private void showDeleteDialog() {
        // Built once and reused, just like the report dialog. The delete button acts on the saved
        // bean and position.
        if (mDeleteDialog == null) {
            mDeleteDialog = new BottomSheetDialog(mActivity);
            View view = getLayoutInflater().inflate(R.layout.dialog_user_dynamic_delete, null);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_block:
                            // The delete request goes out before the row is removed from the
                            // adapter. The removal does not depend on the request's outcome.
                            mPresenter.deleteDynamic(mActivity, mRepoetBean.getId());
                            mAdapter.remove(mRepoerPosition);
                            mDeleteDialog.dismiss();
                            break;
                        case R.id.tv_cancel:
                            mDeleteDialog.dismiss();
                            break;
                    }
                }
            };
            view.findViewById(R.id.tv_block).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
            mDeleteDialog.setContentView(view);
            mDeleteDialog.show();
        } else {
            mDeleteDialog.show();
        }
    }


    /**
     * A new dialog is built on every call. It cannot be cancelled, so the user has to choose one
     * of the two buttons.
     */
    private void ifShowLoginDialog(String message) {
        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(message);
            builder.setCancelable(false);
            builder.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Going to login first calls the host's setLoginType and then
                    // TIMHelper.doLoginType with the same activity.
                    mActivity.setLoginType();
                    TIMHelper.doLoginType(getActivity());
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog mLoginDialog = builder.create();
            mLoginDialog.show();
        }
    }

    /**
     * Resets the city filter to 0 and reloads the first page. It does nothing while the fragment
     * is detached.
     */
    public void initData() {
        if (getActivity() != null) {
            mCityId = 0;
            mPresenter.loadDynamicList(getActivity(), 0);
        }
    }

    public void showLocalData() {
        if (getActivity() != null) {
            // Reads the saved city id from preferences under KEY_USER_CITY_ID. That id then
            // filters both this load and later pages.
            mCityId = SPUtil.getInt(UiUtil.getContext(), "KEY_USER_CITY_ID");
            mPresenter.loadDynamicList(getActivity(), mCityId);
        }
    }

    @Override
    public void showDynamicList(DynamicListBean response) {
        // mResult is replaced on every first-page load, and moreDynamicList checks duplicates
        // against this list.
        mResult = response.getResult();
        mTotalCount = response.getTotalCount();
        if (mResult != null && mResult.size() > 0) {
            mLoadlayout.setStatus(0);
            mAdapter.setNewData(mResult);
            mRvDynamic.smoothScrollToPosition(0);
            // When one page already holds every item, paging is closed at once. For example, a
            // total count of 8 with 8 rows returned calls loadMoreEnd.
            if (mAdapter.getData().size() >= mTotalCount) {
                mAdapter.loadMoreEnd();
            }
        } else {
            // An empty or null result sets status 1 rather than showing rows.
            mLoadlayout.setStatus(1);
        }
    }

    @Override
    public void moreDynamicList(DynamicListBean response) {
        List<DynamicListBean.ResultBean> result = response.getResult();
        mTotalCount = response.getTotalCount();
        if (result != null && result.size() > 0) {
            // Any new item whose id is already in mResult is removed, so items that shifted
            // between pages are not shown twice. For example, if mResult holds ids 1 to 10 and the
            // page brings ids 10 to 19, id 10 is dropped. If every item is dropped, an empty list
            // is added and paging stays open.
            Iterator<DynamicListBean.ResultBean> iterator = result.iterator();
            while (iterator.hasNext()) {
                DynamicListBean.ResultBean next = iterator.next();
                for (DynamicListBean.ResultBean bean : mResult) {
                    if (next.getId() == bean.getId()) {
                        iterator.remove();
                    }
                }
            }
            // Appends to the list the adapter already holds. addData notifies the adapter of
            // the inserted rows.
            mAdapter.addData(result);
            mAdapter.loadMoreComplete();
        } else {
            // An empty or null page ends paging, and the adapter stops asking for more.
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This switch branches on the result code, not the request code. Both branches act on
        // mDetailPosition only while it still falls inside the adapter's data.
        switch (resultCode) {
            case 269:
                if (mAdapter != null && mAdapter.getData().size() > mDetailPosition) {
                    // The row is removed and the position goes back to 0.
                    mAdapter.remove(mDetailPosition);
                    mDetailPosition = 0;
                }
                break;
            case 19:
                if (data != null) {
                    Bundle bundle = data.getBundleExtra("data");
                    if (bundle != null) {
                        // The detail screen sends its updated post back as a serialized bean named
                        // "result" inside a "data" bundle.
                        DynamicDetailBean.ResultBean serializable = (DynamicDetailBean.ResultBean) bundle.getSerializable("result");
                        if (serializable != null && mAdapter.getData().size() > mDetailPosition) {
                            DynamicListBean.ResultBean voiceBean = (DynamicListBean.ResultBean) mAdapter.getData().get(mDetailPosition);
                            // The like and comment flags and the like, comment and visit counts
                            // are copied onto the list bean. The row is then redrawn in place.
                            voiceBean.setLike(serializable.isIsLike());
                            voiceBean.setComment(serializable.isIsComment());
                            voiceBean.setLikeNumber(serializable.getLikeNumber());
                            voiceBean.setCommentNumber(serializable.getCommentNumber());
                            voiceBean.setVisitNumber(serializable.getVisitNumber());
                            mAdapter.notifyItemChanged(mDetailPosition);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 地图选择
     */
    private void showMapDialog() {
        // Built once and reused. Each app button calls openMap, and openMap dismisses this dialog
        // when it finishes.
        if (mMapDialog == null) {
            mMapDialog = new BottomSheetDialog(mActivity);
            View view = getLayoutInflater().inflate(R.layout.dialog_map_navi, null);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_gaode:
                            openMap(1);
                            break;
                        case R.id.tv_baidu:
                            openMap(2);
                            break;
                        case R.id.tv_tencent:
                            openMap(3);
                            break;
                        case R.id.tv_cancel:
                            mMapDialog.dismiss();
                            break;
                    }
                }
            };
            view.findViewById(R.id.tv_gaode).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_baidu).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_tencent).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
            mMapDialog.setContentView(view);
            mMapDialog.show();
        } else {
            mMapDialog.show();
        }
    }

    /**
     * 地图导航
     *
     * @param type 1：高德；2、百度；3、腾讯
     */
    private void openMap(int type) {
        // Gaode and Baidu check whether their packages are installed before they navigate. Tencent
        // instead checks whether any activity resolves its URI.
        if (type == 1) {
            if (NetUtil.isAvilible(mActivity, "com.autonavi.minimap")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The coordinates are joined as decimal text, so a latitude of 39.9 and a
                // longitude of 116.4 give "lat=39.9&lon=116.4".
                Uri uri = Uri.parse("androidamap://navi?sourceApplication=appname&poiname=sampleplace&lat=" + mLatitude + "&lon=" + mLongitude + "&dev=1&style=2");
                intent.setData(uri);
                startActivity(intent);
            } else {
                getShortToastByString("您尚未安装高德地图");
                Uri uri = Uri
                        .parse("market://details?id=com.autonavi.minimap");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        } else if (type == 2) {
            if (NetUtil.isAvilible(mActivity, "com.baidu.BaiduMap")) {
                try {
                    // Intent.getIntent parses the intent: URI into an intent for the Baidu
                    // package. The destination is given as "latlng:latitude,longitude". If parsing
                    // throws URISyntaxException, nothing is started.
                    Intent intent = Intent.getIntent("intent://map/direction?" +
                            "destination=latlng:" + mLatitude + "," + mLongitude + "|name:我的目的地" +        //终点
                            "&mode=driving&" +          //导航路线方式
                            "&src=appname#Intent;" +
                            "scheme=bdapp;package=com.baidu.BaiduMap;end");
                    startActivity(intent);

                } catch (URISyntaxException e) {

                }
            } else {
                getShortToastByString("您尚未安装百度地图");
                Uri uri = Uri
                        .parse("market://details?id=com.baidu.BaiduMap");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        } else if (type == 3) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Coordinates go into tocoord as "latitude,longitude", the same order the Baidu intent
            // uses.
            Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&to=我的目的地&tocoord=" + mLatitude + "," + mLongitude);
            intent.setData(uri);
            if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                startActivity(intent);
            } else {
                getShortToastByString("您尚未安装腾讯地图");
            }
        }
        // This runs for every type value, including values other than 1 to 3, so the map dialog
        // closes even when no app was launched.
        if (mMapDialog != null) {

            mMapDialog.dismiss();
        }

    }

    //回到顶部
    public void scrollTop() {
        // The view is null once the bindings have been cleared, so this call is ignored then.
        if (mRvDynamic != null) {
            mRvDynamic.smoothScrollToPosition(0);
        }
    }

}
