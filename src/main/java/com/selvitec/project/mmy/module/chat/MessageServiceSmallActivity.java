/*
 * Shows a read-only chat screen for one C2C conversation, whose peer id arrives as an int
 * "session_id" extra. A ChatPresenter loads history and pushes new messages through the ChatView
 * callbacks. The activity keeps them in messageList, oldest at index 0, and shares that list with
 * ChatServiceSmallAdapter, so every change to the list must be followed by an adapter notify. Taps
 * on list items parse the JSON carried in a custom message element and open a matching screen. A
 * pull-to-refresh loads older history in front of what is already shown.
 */
package com.selvitec.project.mmy.module.chat;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.selvitec.project.mmy.HHActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ChatServiceSmallAdapter;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.info.BasicInfoActivity;
import com.selvitec.project.mmy.module.appoint.AppointmentDetailBean;
import com.selvitec.project.mmy.module.auth.EduAuthActivity;
import com.selvitec.project.mmy.module.auth.HouseAuthActivity;
import com.selvitec.project.mmy.module.auth.RealNameAuthActivity;
import com.selvitec.project.mmy.module.home.activi.ActiviDetailActivity;
import com.selvitec.project.mmy.module.home.topic.TopicDetailActivity;
import com.selvitec.project.mmy.module.login.bind.LikeTypeActivity;
import com.selvitec.project.mmy.module.user.BigPicActivity;
import com.selvitec.project.mmy.module.user.CaseDiffActivity;
import com.selvitec.project.mmy.module.user.ClaimDiffActivity;
import com.selvitec.project.mmy.module.user.HobbiesListActivity;
import com.selvitec.project.mmy.module.user.UserCenterActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.tim.GsonUtil;
import com.selvitec.project.mmy.tim.model.ImageMessageElem;
import com.selvitec.project.mmy.tim.model.Message;
import com.selvitec.project.mmy.tim.model.MessageFactory;
import com.selvitec.project.mmy.tim.presenter.ChatPresenter;
import com.selvitec.project.mmy.tim.presenter.ChatView;
import com.selvitec.project.mmy.tim.presenter.MsgRelInfoBean;
import com.selvitec.project.mmy.utils.LogUtils;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.hwangjr.rxbus.RxBus;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.util.ArrayList;
import java.util.List;


public class MessageServiceSmallActivity extends BaseActivity implements ChatView {

    /**
     * Given to the adapter in initWidget as its backing data, so additions here are the adapter's
     * data. History batches are inserted at index 0 and live messages are appended at the end,
     * which keeps the list ordered oldest to newest.
     */
    private List<Message> messageList = new ArrayList<>();
    /**
     * Set to true just before presenter.start() so that the first history batch gets a full redraw
     * and a jump to the bottom. Later batches only insert a range at the top.
     */
    private boolean firstLoadComplete;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private ChatServiceSmallAdapter chatAdapter;
    /**
     * The largest timestamp seen on any message not sent by this user. It only ever grows, and it
     * is handed to the adapter after each update.
     */
    private long mLongTimestamp;
    @BindView(R.id.chat_list)
    RecyclerView mChatList;

    private ChatPresenter presenter;
    private String mFaceUrl;
    private String mAvatar;
    private String mSessionId;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_message_small;
    }

    @Override
    protected void init() {
        RxBus.get().register(this);
        initSetToolBar(mToolbar);
        // The int extra is stored as a string, and it is "0" when missing. Because it always comes
        // from an int, the Integer.parseInt in the header-click branch cannot hit a non-numeric
        // value.
        mSessionId = String.valueOf(getIntent().getIntExtra("session_id", 0));
        mFaceUrl = getIntent().getStringExtra("AVATAR");
        mAvatar = SPUtil.getString(this, "acatar_user_key");
        // Created after the intent extras are read and before initWidget, because the refresh
        // listener and getContactUserInfo both call it.
        presenter = new ChatPresenter(this, mSessionId, TIMConversationType.C2C);
        // The adapter has to exist before getContactUserInfo starts the presenter, because the
        // showMessage callbacks dereference chatAdapter.
        initWidget();
        getContactUserInfo();
        presenter.readMessages();
        mToolbarSubtitle.setText("面面小秘书");
    }

    private void initWidget() {
        // The adapter receives messageList itself, so there is a single copy of the messages.
        chatAdapter = new ChatServiceSmallAdapter(R.layout.item_message_service_small, messageList, mAvatar, mFaceUrl);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mChatList.setLayoutManager(layoutManager);
        mChatList.setAdapter(chatAdapter);

        // Uses the oldest loaded message (index 0) as the anchor for fetching an earlier page. It
        // passes null when nothing is loaded yet, and the result arrives in showMessage(List).
        mSrlRefresh.setOnRefreshListener(() -> presenter.getMessage(messageList.size() > 0 ? messageList.get(0).getMessage() : null));
        chatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.chat_send_header:
                        Intent intent = new Intent(MessageServiceSmallActivity.this, UserCenterActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.chat_send_content_image:
                        showBitPhoto(position);
                        break;
                    case R.id.ll_push_action:
                        // Only malformed JSON is caught here. The element at index 0 is read and
                        // cast to TIMCustomElem, and its ext bytes are decoded as JSON into
                        // ImageMessageElem.
                        try {
                            Message data = (Message) chatAdapter.getData().get(position);
                            TIMElem elem = data.getMessage().getElement(0);
                            TIMCustomElem customElem = (TIMCustomElem) elem;
                            String extStr = new String(customElem.getExt());
                            ImageMessageElem imageMessageElem = GsonUtil.getGsonInstance().fromJson(extStr, new TypeToken<ImageMessageElem>() {
                            }.getType());
                            // Code "0" does not open a screen: it sets result code 17 and closes
                            // this activity, leaving the caller to act on it. Each of the other
                            // listed codes opens its own screen and keeps this one on the back
                            // stack.
                            if (TextUtils.equals(imageMessageElem.code, "0")) {//升级会员:成为会员
                                setResult(17);
                                finish();
                            } else if (TextUtils.equals(imageMessageElem.code, "1")) {//完善主页
                                UserCenterActivity.startActivity(MessageServiceSmallActivity.this);
                            } else if (TextUtils.equals(imageMessageElem.code, "2")) {//基本信息认证
                                BasicInfoActivity.startActivity(MessageServiceSmallActivity.this);
                            } else if (TextUtils.equals(imageMessageElem.code, "3")) {//实名认证
                                RealNameAuthActivity.startActivity(MessageServiceSmallActivity.this);
                            } else if (TextUtils.equals(imageMessageElem.code, "4")) {//学历认证
                                EduAuthActivity.startActivity(MessageServiceSmallActivity.this);
                            } else if (TextUtils.equals(imageMessageElem.code, "5")) {//房产认证
                                HouseAuthActivity.startActivity(MessageServiceSmallActivity.this);
                            } else if (TextUtils.equals(imageMessageElem.code, "6")) {//债务认证
                                ClaimDiffActivity.startActivity(MessageServiceSmallActivity.this); //债务
                            } else if (TextUtils.equals(imageMessageElem.code, "7")) {//案底认证
                                CaseDiffActivity.startActivity(MessageServiceSmallActivity.this); //案件
                            } else if (TextUtils.equals(imageMessageElem.code, "8")) {//有更类型
                                LikeTypeActivity.startActivity(MessageServiceSmallActivity.this, 1); // 修改感兴趣的类型
                            } else if (TextUtils.equals(imageMessageElem.code, "9")) {//完善兴趣爱好
                                HobbiesListActivity.startActivity(MessageServiceSmallActivity.this);
                            } else if (TextUtils.equals(imageMessageElem.code, "10")) {
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }


                        break;
                    case R.id.ll_activi_web:
                        // Picks the target in order of priority. A non-empty link opens the web
                        // screen. Otherwise a non-zero topicId opens the topic detail, and
                        // otherwise a non-zero activityId opens the activity detail. If none is
                        // set, nothing happens. Both ids are passed under the same "shop_id" extra
                        // key.
                        try {
                            Message data = (Message) chatAdapter.getData().get(position);
                            TIMElem elem = data.getMessage().getElement(0);
                            TIMCustomElem customElem = (TIMCustomElem) elem;
                            String extStr = new String(customElem.getExt());
                            ImageMessageElem imageMessageElem = GsonUtil.getGsonInstance().fromJson(extStr, new TypeToken<ImageMessageElem>() {
                            }.getType());
                            if (!TextUtils.isEmpty(imageMessageElem.link)) {
                                Intent webIntent = new Intent(MessageServiceSmallActivity.this, HHActivity.class);
                                webIntent.putExtra("h5_url", imageMessageElem.link);
                                startActivity(webIntent);
                            } else {
                                if (imageMessageElem.topicId != 0) { // 话题
                                    Intent topWebIntent = new Intent(MessageServiceSmallActivity.this, TopicDetailActivity.class);
                                    topWebIntent.putExtra("shop_id", imageMessageElem.topicId);
                                    startActivity(topWebIntent);
                                } else {
                                    if (imageMessageElem.activityId != 0) { // 活动
                                        Intent actiWebIntent = new Intent(MessageServiceSmallActivity.this, ActiviDetailActivity.class);
                                        actiWebIntent.putExtra("shop_id", imageMessageElem.activityId);
                                        startActivity(actiWebIntent);
                                    }
                                }

                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.chat_item_header:
                        Intent intentHeader = new Intent(MessageServiceSmallActivity.this, UserInfoActivity.class);
                        // The peer id goes back to an int under the key as written, together with
                        // the peer avatar URL that was passed in at launch.
                        intentHeader.putExtra("/auth/getAuthInfoByMemberId", Integer.parseInt(mSessionId));
                        intentHeader.putExtra("AVATAR", mFaceUrl);
                        startActivity(intentHeader);
                        break;
                    case R.id.chat_item_content_image:
                        showBitPhoto(position);
                        break;
                    case R.id.chat_item_layout_web:
                        // Uses the same link, then topicId, then activityId priority as the
                        // ll_activi_web branch, applied to the item-side web card.
                        try {
                            Message data = (Message) chatAdapter.getData().get(position);
                            TIMElem elem = data.getMessage().getElement(0);
                            TIMCustomElem customElem = (TIMCustomElem) elem;
                            String extStr = new String(customElem.getExt());
                            ImageMessageElem imageMessageElem = GsonUtil.getGsonInstance().fromJson(extStr, new TypeToken<ImageMessageElem>() {
                            }.getType());
                            if (!TextUtils.isEmpty(imageMessageElem.link)) {
                                Intent webIntent = new Intent(MessageServiceSmallActivity.this, HHActivity.class);
                                webIntent.putExtra("h5_url", imageMessageElem.link);
                                startActivity(webIntent);
                            } else {
                                if (imageMessageElem.topicId != 0) { // 话题
                                    Intent topWebIntent = new Intent(MessageServiceSmallActivity.this, TopicDetailActivity.class);
                                    topWebIntent.putExtra("shop_id", imageMessageElem.topicId);
                                    startActivity(topWebIntent);
                                } else {
                                    if (imageMessageElem.activityId != 0) { // 活动
                                        Intent actiWebIntent = new Intent(MessageServiceSmallActivity.this, ActiviDetailActivity.class);
                                        actiWebIntent.putExtra("shop_id", imageMessageElem.activityId);
                                        startActivity(actiWebIntent);
                                    }
                                }

                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }


                        break;
                }
            }
        });
    }

    private void getContactUserInfo() {
        // Asks the presenter for the peer's profile, though showMessageName ignores the reply
        // here. The flag is then set before start() so that the first history batch delivered by
        // start() takes the first-load path.
        presenter.showMessageName(mSessionId);
        firstLoadComplete = true;
        presenter.start();

    }

    // 查看消息中的大图
    private void showBitPhoto(int position) {
        Intent intent = new Intent(MessageServiceSmallActivity.this, BigPicActivity.class);
        Message data = (Message) chatAdapter.getData().get(position);
        TIMCustomElem elem = (TIMCustomElem) data.getMessage().getElement(0);
        String extStr = new String(elem.getExt());
        ImageMessageElem imageMessageElem = GsonUtil.getGsonInstance().fromJson(extStr, new TypeToken<ImageMessageElem>() {
        }.getType());
        LogUtils.e(imageMessageElem.url);
        intent.putExtra("banner_img", imageMessageElem.url);
        startActivity(intent);
    }

    /**
     * Re-issues readMessages after new traffic. The chatAdapter check skips the call if the
     * adapter was never built.
     */
    Runnable readRun = new Runnable() {
        @Override
        public void run() {
            if (chatAdapter != null) {
                presenter.readMessages();
            }
        }
    };

    @Override
    public void showMessage(TIMMessage message) {
        // Runs on every delivery, whether or not a message is passed, so incoming traffic leads to
        // a delayed read call 500 ms later.
        UiUtil.postDelay(readRun, 500);
        // A null message means only that the state of existing items changed, so the whole list is
        // redrawn without adding anything.
        if (message == null) {
            chatAdapter.notifyDataSetChanged();
        } else {
            Message mMessage = MessageFactory.getMessage(message);
            if (mMessage != null) {
                // The time header of a live message is judged against the message currently at the
                // end of the list. The first message in an empty list gets null instead.
                if (messageList.size() == 0) {
                    mMessage.setHasTime(null);
                } else {
                    mMessage.setHasTime(messageList.get(messageList.size() - 1).getMessage());
                }
                messageList.add(mMessage);
                //只显示对方的已读状态
                if (!mMessage.isSelf()) {
                    //修改之前的已读消息
                    long timestamp = mMessage.getMessage().timestamp();
                    if (timestamp > mLongTimestamp) {
                        mLongTimestamp = timestamp;
                    }
                }
                // The adapter is updated with the read timestamp even when the new message is this
                // user's own, in which case the value is unchanged.
                chatAdapter.setLongTimeStamp(mLongTimestamp);
                chatAdapter.notifyDataSetChanged();
                // Jumps to the last item at once. A smooth scroll 500 ms later catches any growth
                // in layout after binding, and the try guards against the view being gone by then.
                mChatList.scrollToPosition(chatAdapter.getData().size() - 1);
                UiUtil.postDelay(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mChatList.smoothScrollToPosition(chatAdapter.getData().size() - 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 500);
            }
        }
    }

    @Override
    public void showMessage(final List<TIMMessage> messages) {
        // Ends the pull-to-refresh spinner whether this is the first load or a refresh.
        mSrlRefresh.setRefreshing(false);
        //收到新消息时，不需要清除之前的数据
        final int oldSize = messageList.size();
        // The batch arrives newest first, and each element is inserted at index 0, so the final
        // order is reversed. For example, with [C, B, A] the list becomes [A, B, C, ...old]. Each
        // item's time header is compared with the element after it in the batch, which is the one
        // shown just above it, so C uses B and B uses A. The last element gets null. Null
        // conversions and deleted messages are skipped, so they add nothing.
        for (int i = 0; i < messages.size(); i++) {
            Message mMessage = MessageFactory.getMessage(messages.get(i));
            if (mMessage == null ||
                    messages.get(i).status() == TIMMessageStatus.HasDeleted) continue;
            if (i != messages.size() - 1) {
                mMessage.setHasTime(messages.get(i + 1));
                messageList.add(0, mMessage);
            } else {
                mMessage.setHasTime(null);
                messageList.add(0, mMessage);
            }
            //只显示对方的已读状态
            if (!mMessage.isSelf()) {
                //修改之前的已读消息
                long timestamp = mMessage.getMessage().timestamp();
                if (timestamp > mLongTimestamp) {
                    mLongTimestamp = timestamp;
                }
            }
        }
        chatAdapter.setLongTimeStamp(mLongTimestamp);
        // On the first load everything is redrawn and the list jumps to the newest message. The
        // jump is repeated after 700 ms so that it lands once the item heights are known.
        if (firstLoadComplete) {
            chatAdapter.notifyDataSetChanged();
            firstLoadComplete = false;
            mChatList.scrollToPosition(chatAdapter.getData().size() - 1);
            UiUtil.postDelay(new Runnable() {
                @Override
                public void run() {
                    try {
                        mChatList.scrollToPosition(chatAdapter.getData().size() - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 700);
        } else {
            // On a refresh only the new range at the top is announced, and the view scrolls to the
            // newest of the added items, just above where the old top was. With added = 15, it
            // inserts 0..14 and scrolls to 14.
            final int added = messageList.size() - oldSize;
            chatAdapter.notifyItemRangeInserted(0, added);
            mChatList.scrollToPosition(added - 1);
            UiUtil.postDelay(new Runnable() {
                @Override
                public void run() {
                    try {
                        mChatList.scrollToPosition(added - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 700);
        }
    }

    /**
     * For this screen, revokes, clearing, send results, drafts, toasts, profiles, related info,
     * gifts, appointments and the other ChatView hooks have no effect. Their bodies are left empty
     * on purpose.
     */
    @Override
    public void showRevokeMessage() {

    }

    @Override
    public void clearAllMessage() {

    }

    @Override
    public void onSendMessageSuccess(TIMMessage message) {

    }

    @Override
    public void onSendMessageFail(int code, String desc, TIMMessage message) {

    }

    @Override
    public void showDraft(TIMMessageDraft draft) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showMessageName(List<TIMUserProfile> result) {

    }

    @Override
    public void showRelatedInfo(MsgRelInfoBean response) {

    }

    @Override
    public void showUseResult(BooleanBean response) {

    }

    @Override
    public void getChatCard(BooleanBean response) {

    }

    /**
     * Redraws every item so that views which depend on the read state are refreshed after the
     * server confirms.
     */
    @Override
    public void showReadSuccess() {
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGiftList(GiftListBean response) {

    }

    @Override
    public void showSendGiftResult(GiftPresentBean response) {

    }

    @Override
    public void showAppointmentInfo(AppointmentDetailBean response) {

    }

    @Override
    public void showSendMobileResult() {

    }

    @Override
    public void addWxResult() {

    }

    @Override
    protected void onDestroy() {
        // Unregisters from RxBus to match the register call in init, and stops the presenter so
        // that it no longer delivers ChatView callbacks to this destroyed activity.
        super.onDestroy();
        RxBus.get().unregister(this);
        presenter.stop();
        readRun = null;
    }

    @OnClick(R.id.tv_see_other)
    public void onViewClicked() {
        Intent  intent = new Intent(this,MessageServiceActivity.class);
        intent.putExtra("session_id", 1002);
        startActivity(intent);
    }
}
