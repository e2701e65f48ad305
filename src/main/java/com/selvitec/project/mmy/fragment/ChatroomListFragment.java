/*
 * Shows a paged list of chat rooms for one room type, which it reads from the fragment arguments.
 * ChatRoomListPresenter answers first-page requests through showList and later pages through
 * showMore. Pull-to-refresh reloads the first page, and the adapter's load-more hook asks for the
 * next one. A tapped row is kept in mResultBean. If a different room id is saved under
 * CHATROOM_ID, a room-change dialog comes first. Then come a ban check and a RECORD_AUDIO check
 * before ChatRoomActivity starts. The permission callback reads mResultBean again, so that field
 * has to stay set until the request returns.
 */
package com.selvitec.project.mmy.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.activity.ChatRoomActivity;
import com.selvitec.project.mmy.adapter.ChatRoomListAdapter;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.bean.RoomListBean;
import com.selvitec.project.mmy.bean.RoomTypeBean;
import com.selvitec.project.mmy.dialog.RoomChangeDialog;
import com.selvitec.project.mmy.event.FinishChatRoomEvent;
import com.selvitec.project.mmy.iview.ChatRoomListView;
import com.selvitec.project.mmy.presenter.ChatRoomListPresenter;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.hwangjr.rxbus.RxBus;

import java.util.List;

/**
 * 聊天室房间列表
 */

public class ChatroomListFragment extends BaseFragment implements ChatRoomListView {

    @BindView(R.id.rv_room)
    RecyclerView mRvRoom;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;

    private ChatRoomListAdapter mAdapter;
    private int mType;
    private List<RoomListBean.ResultBean> mResult;
    private int mTotalCount;
    private ChatRoomListPresenter mPresenter;

    /**
     * Puts the room type under "type", and init reads it back from the arguments under that same
     * key.
     */
    public static ChatroomListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ChatroomListFragment relationFra = new ChatroomListFragment();
        relationFra.setArguments(bundle);
        return relationFra;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chatroom_list;
    }

    @Override
    protected void init() {
        // The presenter is created before initData, which skips the request while mPresenter is
        // still null.
        mPresenter = new ChatRoomListPresenter(this);
        mType = getArguments().getInt("type");
        mLoadlayout.setStatus(4);
        mLoadlayout.setEmptyImage(R.drawable.ic_chatroom_none);
        mLoadlayout.setEmptyText("你暂时没有房间聊天\n点下方立即创建");
        mLoadlayout.setEmptyReloadBtnVisible(false);
        initData();
        initRecycler();
    }

    /**
     * Asks for the first page of mType, and the result arrives in showList; the refresh listener
     * calls this again, and it is public so other callers can reload too.
     */
    public void initData() {
        if (mPresenter != null) {
            mPresenter.getRoomList(getActivity(), mType);
        }
    }

    private void initRecycler() {
        mRvRoom.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ChatRoomListAdapter(R.layout.item_chatroom_list, getActivity());
        mRvRoom.setAdapter(mAdapter);
        //上拉加载
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page of the same type, and the answer arrives in showMore.
                mPresenter.moreRoomList(getActivity(), mType);
            }
        }, mRvRoom);

        //Item点击
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept in a field because enterRoom, the dialog's delayed callback and
                // onRequestPermissionsResult all read it later.
                mResultBean = mAdapter.getData().get(position);

                // 0 is returned when no id is saved. For example, saved 7 and tapped 9 opens the
                // change dialog, while saved 0 or tapped 7 enters directly.
                int chatroomId = SPUtil.getInt(UiUtil.getContext(), "CHATROOM_ID", 0);
                if (chatroomId != 0 && chatroomId != mResultBean.id) {
                    showChangeRoomDialog();
                } else {
                    enterRoom();
                }
            }
        });
        //下拉刷新
        mSrlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

    }

    /**
     * The ban check comes first: a permissionForbidDay of 101 gives the permanent-ban message, and
     * 3 gives the message naming 3 days. Only an allowed room with audio granted starts the
     * activity; if permission still has to be requested, the launch moves to
     * onRequestPermissionsResult.
     */
    private void enterRoom() {
        if (!mResultBean.isHasPermission) {
            if (mResultBean.permissionForbidDay > 100) {
                getShortToastByString("您进入聊天室权限被永久封禁");
            } else {
                getShortToastByString("您进入聊天室权限被封禁" + mResultBean.permissionForbidDay + "天" );
            }
        } else if (checkSelfPermission(Manifest.permission.RECORD_AUDIO, PERMISSION_REQ_ID_RECORD_AUDIO)) {
            ChatRoomActivity.startActivity(getActivity(), mResultBean.id, mResultBean.channelName, mResultBean.roomTopicName, false);
        }
    }

    @Override
    public void showList(RoomListBean response) {
        // Stops the pull-to-refresh spinner, because this callback also answers a refresh.
        mSrlRefresh.setRefreshing(false);
        mResult = response.result;
        mTotalCount = response.totalCount;
        // Replaces all adapter data with the first page, dropping rows added by earlier load-more
        // calls.
        mAdapter.setNewData(mResult);
        if (mResult == null || mResult.size() <= 0) {//没有房间
            mLoadlayout.setStatus(1);
        } else {
            mLoadlayout.setStatus(0);
            // If the first page already covers the total, for example 8 rows of totalCount 8,
            // load-more is ended so the listener asks for no further page.
            if (mAdapter.getData().size() >= mTotalCount) {
                mAdapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    public void showMore(RoomListBean response) {
        List<RoomListBean.ResultBean> result = response.result;
        mTotalCount = response.totalCount;
        // An empty or null page ends loading; otherwise the rows are appended.
        if (null == result || result.size() <= 0) {
            mAdapter.loadMoreEnd();
        } else {
            // Added to the list the adapter shares, with insert notification; loadMoreComplete lets
            // it accept the next load request.
            mAdapter.addData(result);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showCreateResult(BooleanBean response) {

    }

    @Override
    public void showRoomTopicList(RoomTypeBean response) {

    }

    @Override
    public void showTypeList(RoomTypeBean response) {

    }

    /**
     * Request code that onRequestPermissionsResult matches to tell that the answer belongs to the
     * audio request.
     */
    private static final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;

    private RoomListBean.ResultBean mResultBean;

    /**
     * Returns true when the permission is granted or no activity is attached. Otherwise it starts
     * the fragment's own permission request and returns false, so the caller does not launch the
     * room yet.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        if (null != getActivity() && ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{permission},
                    requestCode);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQ_ID_RECORD_AUDIO: {
                // Only the first result is checked, because exactly one permission is requested.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ChatRoomActivity.startActivity(getActivity(), mResultBean.id, mResultBean.channelName, mResultBean.roomTopicName, false);
                } else {
                    getShortToastByString("请允许录音权限才可使用聊天室功能");
                }
                break;
            }
        }
    }


    /**
     * 不是当前房间提示弹窗
     */
    private void showChangeRoomDialog() {
        // Confirm posts FinishChatRoomEvent on RxBus and runs enterRoom 500 ms later, so entry
        // still goes through the ban and permission checks; cancel does nothing.
        RoomChangeDialog dialog = new RoomChangeDialog(getActivity()).builder();
        dialog.show();
        dialog.setDialogClickListener(new RoomChangeDialog.DialogClickListener() {
            @Override
            public void onConfirm() {
                RxBus.get().post(new FinishChatRoomEvent());
                UiUtil.postDelay(new Runnable() {
                    @Override
                    public void run() {
                        enterRoom();
                    }
                }, 500);

            }

            @Override
            public void onCancel() {

            }
        });
    }

}
