/*
 * Fills the messages tab from the IM SDK's private (C2C) conversations and opens the right screen
 * for each peer id. A pull, a resume or showing the tab runs refresh, which reloads the list at
 * once and asks MessagePresenter for unlock and gift data that comes back through the IMessageView
 * callbacks. MessageEvent and RefreshEvent observers and an RxBus token event keep the list and IM
 * login current; all three are registered in init and removed in onDestroy. The unlock result is
 * shared: the adapter draws with it and openConversation reads its matchmaker list.
 */
package com.selvitec.project.mmy.module.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvitec.project.mmy.MainActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.module.chat.ChatActivity;
import com.selvitec.project.mmy.module.chat.GiftUnreceivedBean;
import com.selvitec.project.mmy.module.chat.MessageActivity;
import com.selvitec.project.mmy.module.chat.MessageAppointActivity;
import com.selvitec.project.mmy.module.chat.MessageServiceActivity;
import com.selvitec.project.mmy.module.chat.MessageServiceSmallActivity;
import com.selvitec.project.mmy.module.chat.MessageSquareActivity;
import com.selvitec.project.mmy.module.home.msg.ChatListAdapter;
import com.selvitec.project.mmy.module.home.msg.TimTokenBean;
import com.selvitec.project.mmy.module.interact.WatchListActivity;
import com.selvitec.project.mmy.module.soubrette.MessageMatchActivity;
import com.selvitec.project.mmy.module.user.UserCenterActivity;
import com.selvitec.project.mmy.module.vip.VipDredgeActivity;
import com.selvitec.project.mmy.tim.TIMHelper;
import com.selvitec.project.mmy.tim.event.MessageEvent;
import com.selvitec.project.mmy.tim.event.RefreshEvent;
import com.selvitec.project.mmy.tim.model.NomalConversation;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Messages tab: the IM conversations, newest first. System peers open their notice screens,
 * matchmakers the matchmaker chat and every other member the private chat.
 */
public class FragmentMsg extends BaseFragment implements IMessageView, Observer {

    @BindView(R.id.customTextView)
    TextView mCustomTextView;
    @BindView(R.id.rv_msg)
    RecyclerView mRvMsg;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;

    /**
     * The notice screens answer 15 (upload an avatar), 16 (back to home) or 17 (become VIP).
     */
    private static final int REQUEST_NOTICE = 0x31;
    /**
     * Created in init; every call into it passes the host activity, which the casts require to be
     * a BaseActivity.
     */
    private MessagePresenter mPresenter;
    private ChatListAdapter mAdapter;
    /**
     * Null until the first showMsgUnlock; until then only the saved matchmaker flag can send a
     * peer to the matchmaker chat.
     */
    private MsgUnlockBean.ResultBean mUnlock;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void init() {
        // Registered so onTimToken receives bus events; the matching unregister is in onDestroy.
        RxBus.get().register(this);
        mPresenter = new MessagePresenter(this);
        mCustomTextView.setText("消息");
        mLoadlayout.setEmptyImage(R.drawable.ic_appointment_none);
        mLoadlayout.setEmptyText("暂无消息~");
        mLoadlayout.setEmptyReloadBtnVisible(false);

        mRvMsg.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ChatListAdapter(R.layout.item_msg_conversation, new ArrayList<>());
        mRvMsg.setAdapter(mAdapter);
        // The row is read before any removal, so position refers to the current data. A tap on the
        // right view deletes the conversation in the SDK and drops the row; any other child tap
        // opens it.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            NomalConversation conversation = mAdapter.getData().get(position);
            if (view.getId() == R.id.right) {
                TIMManager.getInstance().deleteConversation(TIMConversationType.C2C, conversation.getIdentify());
                mAdapter.remove(position);
            } else {
                openConversation(conversation.getIdentify());
            }
        });
        // Pull-to-refresh reuses refresh; loadConversations ends the pull animation itself.
        mRefreshlayout.setOnRefreshListener(refreshLayout -> refresh());

        // Added after the adapter exists, so update can always reload.
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
    }

    /**
     * The list comes back synchronously from the SDK, while the unlock and gift requests answer
     * later through showMsgUnlock, showGiftUnreceivedResult or showError.
     */
    private void refresh() {
        loadConversations();
        mPresenter.getMessageUnlockInfo(getActivity());
        mPresenter.getUnreceivedGiftInfo((BaseActivity) getActivity());
    }

    /**
     * Rebuilds the whole list each time; non-C2C conversations are skipped. Each wrapper gets
     * notifyDataSetChanged as its callback so later changes it reports redraw the list. Status is
     * 1 for an empty list and 0 otherwise, and finishRefresh runs even when no pull is in
     * progress.
     */
    private void loadConversations() {
        List<NomalConversation> list = new ArrayList<>();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getType() == TIMConversationType.C2C) {
                list.add(new NomalConversation(conversation, mAdapter::notifyDataSetChanged));
            }
        }
        mAdapter.setNewData(list);
        mLoadlayout.setStatus(list.isEmpty() ? 1 : 0);
        mRefreshlayout.finishRefresh();
    }

    /**
     * Fixed system ids pick a notice screen; any other peer is a member. Example: "1002" falls
     * into MessageServiceActivity and is sent as session_id 1002 with REQUEST_NOTICE; "1003" and
     * "1005" start their screens directly and return before the extra is added.
     */
    private void openConversation(String peer) {
        Intent intent;
        switch (peer) {
            case "1000":
            case "1004":
            case "1006":
                intent = new Intent(mContext, MessageActivity.class);
                break;
            case "1001":
                intent = new Intent(mContext, MessageServiceSmallActivity.class);
                break;
            case "1002":
            case "1007":
                intent = new Intent(mContext, MessageServiceActivity.class);
                break;
            case "1003":
                MessageSquareActivity.startActivity(mContext, 1003);
                return;
            case "1005":
                startActivityForResult(new Intent(mContext, WatchListActivity.class), REQUEST_NOTICE);
                return;
            case "1008":
                intent = new Intent(mContext, MessageAppointActivity.class);
                break;
            default:
                // A member goes to the matchmaker chat if the unlock data lists its parsed id as a
                // matchmaker or the user's saved key_isMatchmaker flag is set; otherwise it opens
                // the private chat.
                if ((mUnlock != null && mUnlock.getMatchmakerList() != null
                        && mUnlock.getMatchmakerList().contains(DensityUtil.parseInt(peer)))
                        || SPUtil.getBoolean(UiUtil.getContext(), "key_isMatchmaker")) {
                    MessageMatchActivity.startActivity(mContext, "", peer);
                } else {
                    ChatActivity.navToChat(mContext, peer, TIMConversationType.C2C);
                }
                return;
        }
        // Reached only from the numeric cases above, so the parse cannot fail here.
        intent.putExtra("session_id", Integer.parseInt(peer));
        startActivityForResult(intent, REQUEST_NOTICE);
    }

    /**
     * Only screens started from this fragment with REQUEST_NOTICE answer here; the 1003 screen and
     * the chats are started without it, and unknown result codes do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_NOTICE) {
            return;
        }
        if (resultCode == 15) {
            UserCenterActivity.startActivity(mContext);
        } else if (resultCode == 16) {
            Intent intent = new Intent(mContext, MainActivity.class);
            // result 2 is passed to MainActivity as an extra.
            intent.putExtra("result", 2);
            startActivity(intent);
        } else if (resultCode == 17) {
            VipDredgeActivity.startActivity(mContext);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab does not reload on resume; onHiddenChanged loads it when it is shown.
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown while the screen starts (a notification's tab), it has no views yet: onResume loads.
        if (!hidden && isResumed()) {
            refresh();
        }
    }

    /**
     * New messages and IM refreshes redraw the list; a null message is a send confirmation.
     */
    @Override
    public void update(Observable observable, Object data) {
        // Ignores which observable fired and the data it sent; any notification reloads the full
        // list.
        if (mAdapter != null) {
            loadConversations();
        }
    }

    /**
     * TIMHelper posts this when the IM login failed for an expired signature.
     */
    @Subscribe
    public void onTimToken(TimTokenBean bean) {
        // Only asks for a new token; the answer arrives in showTimToken, which stores it and logs
        // in again.
        mPresenter.ReTimToken((BaseActivity) getActivity());
    }

    @Override
    public void showMsgUnlock(MsgUnlockBean response) {
        // Stored both for routing in openConversation and for the adapter's drawing.
        mUnlock = response.getResult();
        mAdapter.setUnlock(mUnlock);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGiftUnreceivedResult(GiftUnreceivedBean response) {
        // The response is not read here; the adapter is just redrawn.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTimToken(TimTokenBean response) {
        // A missing result or empty token is ignored, so no new login is tried; otherwise the
        // token is saved under TIM_token before the login that reads it.
        if (response.result != null && !TextUtils.isEmpty(response.result.timToken)) {
            SPUtil.putString(UiUtil.getContext(), "TIM_token", response.result.timToken);
            TIMHelper.doTimLogin();
        }
    }

    @Override
    public void showError() {
        // Clears the adapter's unlock data; mUnlock itself keeps its last value.
        mAdapter.setUnlock(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the observers and bus registration from init; the event singletons would
        // otherwise keep calling this fragment after it is destroyed.
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
        RxBus.get().unregister(this);
    }
}
