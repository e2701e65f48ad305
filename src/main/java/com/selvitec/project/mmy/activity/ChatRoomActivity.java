/*
 * Runs a voice chat room screen on top of ChatRoomPresenter, which makes the server and IM calls
 * and answers through the ChatRoomView methods. init reads the room from the intent and builds
 * eight empty seats, the chat list with its notice row and the gift list. It then only asks to
 * enter. A successful entrance stores the room id, loads the details, starts the presenter and
 * announces the arrival. Each details reply rebuilds the seats and the owner and mic flags.
 * handleMessage sorts IM messages into mic requests, gifts, seat refreshes or chat rows, and RxBus
 * events deliver chosen gifts and close requests.
 */
package com.selvitec.project.mmy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.RoomGiftAdapter;
import com.selvitec.project.mmy.adapter.RoomMessageAdapter;
import com.selvitec.project.mmy.adapter.RoomUserAdapter;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.base.ListBean;
import com.selvitec.project.mmy.bean.ImageGroupElem;
import com.selvitec.project.mmy.bean.RoomDetailBean;
import com.selvitec.project.mmy.bean.RoomSendGiftBean;
import com.selvitec.project.mmy.bean.RoomUserBean;
import com.selvitec.project.mmy.bean.RoomUserDialogBean;
import com.selvitec.project.mmy.dialog.ChatRoomGiftDialog;
import com.selvitec.project.mmy.dialog.ChatRoomUserDialog;
import com.selvitec.project.mmy.dialog.RoomApplyOnmicDialog;
import com.selvitec.project.mmy.enity.CommonFragmentPagerAdapter;
import com.selvitec.project.mmy.event.FinishChatRoomEvent;
import com.selvitec.project.mmy.fragment.RoomEmotionFragment;
import com.selvitec.project.mmy.fragment.RoomGiftFragment;
import com.selvitec.project.mmy.iview.ChatRoomView;
import com.selvitec.project.mmy.module.chat.GiftListBean;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.presenter.ChatRoomPresenter;
import com.selvitec.project.mmy.tim.GsonUtil;
import com.selvitec.project.mmy.tim.model.Message;
import com.selvitec.project.mmy.tim.model.MessageFactory;
import com.selvitec.project.mmy.tim.model.MyMessage;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.GlobalOnItemClickManagerUtils;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.NoScrollViewPager;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Voice chat room: eight mic seats (the owner's first), the room's IM group chat with its notice,
 * the gifts given here, quick replies, emoji and gift panels, and the owner's mic requests.
 * Back leaves the screen but stays in the room; the exit button leaves the room.
 */
public class ChatRoomActivity extends BaseActivity implements ChatRoomView {

    @BindView(R.id.tv_tool_title)
    TextView mTvToolTitle;
    @BindView(R.id.rv_user)
    RecyclerView mRvUser;
    @BindView(R.id.rv_talk)
    RecyclerView mRvTalk;
    @BindView(R.id.rv_have_gift)
    RecyclerView mRvHaveGift;
    @BindView(R.id.iv_mute_self)
    ImageView mIvMuteSelf;
    @BindView(R.id.tv_reply)
    EditText mTvReply;
    @BindView(R.id.ll_reply)
    LinearLayout mLlReply;
    @BindView(R.id.ll_pop)
    LinearLayout mLlPop;
    @BindView(R.id.tv_chatroom_hot)
    TextView mTvChatroomHot;
    @BindView(R.id.iv_emotion)
    ImageView mIvEmotion;
    @BindView(R.id.rl_emotion)
    RelativeLayout mRlEmotion;
    @BindView(R.id.rl_gift)
    RelativeLayout mRlGift;
    @BindView(R.id.iv_gift)
    ImageView mIvGift;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.emotion_layout)
    RelativeLayout mEmotionLayout;
    @BindView(R.id.ll_control)
    LinearLayout mLlControl;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.rl_mute_self)
    RelativeLayout mRlMuteSelf;

    /**
     * The seat grid is four columns by two rows, and seat 0 always holds the owner.
     */
    private static final int SEATS = 8;
    private ChatRoomPresenter mPresenter;
    /**
     * Room id from the intent, 0 if the extra is absent, and sent with every presenter call.
     */
    private int mRoomId;
    /**
     * The IM group id. The presenter opens this conversation, and live messages from any other
     * peer are dropped.
     */
    private String mChannelName;
    /**
     * The signed-in member's id, compared with the owner and the mic members to set mIsOwner and
     * mIsOnMicro.
     */
    private int mMyId;
    private RoomDetailBean.ResultBean mDetail;
    /**
     * Starts from the is_create extra. The first details reply replaces it with whether the owner
     * id equals mMyId.
     */
    private boolean mIsOwner;
    private boolean mIsOnMicro;
    private boolean mMuteSelf;

    /**
     * Always exactly SEATS entries, replaced in place so the adapter keeps the same list object.
     */
    private final List<RoomUserBean> mSeats = new ArrayList<>();
    private RoomUserAdapter mUserAdapter;
    /**
     * Index 0 is always the notice row, and chat rows follow from index 1.
     */
    private final List<Message> mMessages = new ArrayList<>();
    private RoomMessageAdapter mMessageAdapter;
    private RoomGiftAdapter mGiftAdapter;
    /**
     * Pending mic requests. Rows are added from IM messages only while this user is the owner, and
     * removed as the owner answers each one.
     */
    private final List<ImageGroupElem> mApplyList = new ArrayList<>();
    private RoomApplyOnmicDialog mApplyDialog;

    /**
     * Null until the first gift list arrives. After that it marks the gift page as built, and
     * later gift taps reuse it without loading again.
     */
    private GiftListBean mGiftListBean;
    private RoomGiftFragment mRoomGiftFragment;
    /**
     * 0 means no recipient, and onSendGift refuses to send until one is set.
     */
    private int mGiftToMemberId;
    private String mGiftToMemberName;
    /**
     * False until the first quick-reply list arrives. After that, tapping the input only toggles
     * the popup.
     */
    private boolean mRepliesLoaded;

    /**
     * @param isCreate true when the user has just created the room and enters it as its owner
     */
    public static void startActivity(FragmentActivity context, int roomId, String channelName, String roomTopicName, boolean isCreate) {
        Intent intent = new Intent(context, ChatRoomActivity.class);
        intent.putExtra("room_id", roomId);
        intent.putExtra("channel_name", channelName);
        intent.putExtra("room_topic_name", roomTopicName);
        intent.putExtra("is_create", isCreate);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_room;
    }

    @Override
    protected void init() {
        // Registered first so gift and close events arrive from the start; onDestroy unregisters.
        RxBus.get().register(this);
        mRoomId = getIntent().getIntExtra("room_id", 0);
        mChannelName = getIntent().getStringExtra("channel_name");
        mIsOwner = getIntent().getBooleanExtra("is_create", false);
        mMyId = DensityUtil.parseInt(NetUtil.getUser());
        mTvToolTitle.setText(getIntent().getStringExtra("room_topic_name"));
        // The presenter is built here but not started; start waits for a successful entrance in
        // showEntranceResult.
        mPresenter = new ChatRoomPresenter(this, mChannelName, TIMConversationType.Group);

        initSeats();
        initTalk();
        mRvHaveGift.setLayoutManager(new LinearLayoutManager(this));
        mGiftAdapter = new RoomGiftAdapter(R.layout.item_room_have_gift, new ArrayList<>());
        mRvHaveGift.setAdapter(mGiftAdapter);

        // Only the emoji page exists until the gift list loads. showGiftList then replaces the
        // adapter with an emoji page and a gift page, so page 1 exists only after that.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new RoomEmotionFragment());
        mViewpager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        mIvEmotion.setOnClickListener(v -> showPanel(0));
        GlobalOnItemClickManagerUtils.getInstance(this).attachToEditText(mTvReply);

        // Everything that needs the room (details, messages, the arrival text) waits for
        // showEntranceResult.
        mPresenter.entranceRoom(this, mRoomId);
    }

    private void initSeats() {
        for (int i = 0; i < SEATS; i++) {
            mSeats.add(new RoomUserBean());
        }
        mRvUser.setLayoutManager(new GridLayoutManager(this, 4));
        mUserAdapter = new RoomUserAdapter(R.layout.item_room_seat, mSeats, false);
        mRvUser.setAdapter(mUserAdapter);
        // A taken seat opens that member's card. An empty seat asks to go on the mic, unless the
        // user is already on it.
        mUserAdapter.setOnItemClickListener((adapter, view, position) -> {
            RoomUserBean seat = mSeats.get(position);
            // id 0 marks an empty seat.
            if (seat.id != 0) {
                mPresenter.getRoomMemberInfo(this, seat.id, mRoomId);
            } else if (!mIsOnMicro) {
                mPresenter.applyOnmicro(this, mRoomId);
            }
        });
    }

    private void initTalk() {
        // Row 0 is the room notice (type 4) that RoomMessageAdapter draws from setNotice.
        Message notice = new MyMessage();
        notice.messageType = 4;
        mMessages.add(notice);
        mRvTalk.setLayoutManager(new LinearLayoutManager(this));
        mMessageAdapter = new RoomMessageAdapter(R.layout.item_room_message, mMessages);
        mRvTalk.setAdapter(mMessageAdapter);
        mMessageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Rows whose getMessage is null are ignored. The sender string is parsed into the
            // member id that the card is fetched for.
            TIMMessage message = mMessages.get(position).getMessage();
            if (view.getId() == R.id.rv_avatar && message != null) {
                mPresenter.getRoomMemberInfo(this, DensityUtil.parseInt(message.getSender()), mRoomId);
            }
        });
    }

    @OnClick({R.id.tv_reply, R.id.iv_gift, R.id.ll_control, R.id.rl_content, R.id.rl_mute_self,
            R.id.iv_finish, R.id.iv_back, R.id.rl_send, R.id.rl_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reply:
                // Tapping the input offers the quick replies above it.
                mEmotionLayout.setVisibility(View.GONE);
                // The first tap loads the list, and showReplyList opens the popup; later taps only
                // toggle it.
                if (!mRepliesLoaded) {
                    mPresenter.getFastReplyWordsList(this);
                } else {
                    mLlPop.setVisibility(mLlPop.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                break;
            case R.id.iv_gift:
                // The panel's gifts go to the owner; a member's card picks another recipient.
                setGiftMember(mDetail == null ? 0 : mDetail.ownerMemberId, mDetail == null ? "" : mDetail.ownerMemberNickname);
                // The first tap loads the list and showGiftList opens the panel there. Later taps
                // open the gift page that was already built.
                if (mGiftListBean == null) {
                    mPresenter.loadGiftList(this);
                } else {
                    showPanel(1);
                }
                break;
            case R.id.ll_control:
                // The owner's button opens the request list. Anyone else goes off or on the mic
                // depending on mIsOnMicro.
                if (mIsOwner) {
                    showApplyDialog();
                } else if (mIsOnMicro) {
                    mPresenter.breakOffmicro(this, mRoomId);
                } else {
                    mPresenter.applyOnmicro(this, mRoomId);
                }
                break;
            case R.id.rl_content:
                hideBottom();
                mLlPop.setVisibility(View.GONE);
                break;
            case R.id.rl_mute_self:
                // The microphone is the audio SDK's; the room keeps only the user's choice.
                mMuteSelf = !mMuteSelf;
                mIvMuteSelf.setSelected(mMuteSelf);
                getShortToastByString(mMuteSelf ? "已关闭麦克风" : "已打开麦克风");
                break;
            case R.id.iv_finish:
                // leaveRoom runs before finish, so the stored room ids are reset even as the
                // screen closes.
                leaveRoom();
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_send:
                // Input made only of whitespace counts as empty.
                String text = mTvReply.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    getShortToastByString("请输入内容");
                } else {
                    sendText(text);
                    mTvReply.setText("");
                    hideBottom();
                }
                break;
            case R.id.rl_share:
                share();
                break;
        }
    }

    private void showPanel(int page) {
        // The quick-reply popup and the bottom panel are never shown together.
        mLlPop.setVisibility(View.GONE);
        mEmotionLayout.setVisibility(View.VISIBLE);
        // Page 1 exists only after showGiftList has installed the gift page.
        mViewpager.setCurrentItem(page);
    }

    private void sendText(String text) {
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        mPresenter.sendMessage(message);
    }

    private void leaveRoom() {
        // Both stored keys are reset to 0 right after the leave call.
        mPresenter.leaveRoom(this, mRoomId);
        SPUtil.putInt(UiUtil.getContext(), "CHATROOM_ID", 0);
        SPUtil.putInt(UiUtil.getContext(), "room_id", 0);
    }

    private void share() {
        // Nothing happens until room details that carry share data have arrived.
        if (mDetail == null || mDetail.shareInfo == null) {
            return;
        }
        UMWeb web = new UMWeb(mDetail.shareInfo.h5Path);
        web.setTitle(mDetail.shareInfo.title);
        web.setDescription(mDetail.shareInfo.description);
        // Shares the room's page as a web link through ShareAction to SHARE_MEDIA.WEIXIN. Only
        // success and failure show a toast; start and cancel are silent.
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        getShortToastByString("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        getShortToastByString("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                })
                .share();
    }

    private void showApplyDialog() {
        // The dialog is built once and shown again after that. setData at the end gives it the
        // current requests either way.
        if (mApplyDialog == null) {
            // the dialog hands its list only the listener set before builder()
            mApplyDialog = new RoomApplyOnmicDialog(this, mApplyList);
            mApplyDialog.setOnItemChildClickListener((adapter, view, position) -> {
                ImageGroupElem apply = mApplyList.get(position);
                // The tapped child's id decides the answer: tv_accept accepts, and any other child
                // rejects.
                mPresenter.replyOnmicro(this, mRoomId, apply.applyMemberId, view.getId() == R.id.tv_accept);
                // The request leaves the list right after the reply call, and the seats are
                // fetched again so an accepted member appears.
                mApplyList.remove(position);
                mApplyDialog.setData(mApplyList);
                mPresenter.getRoomDetailList(this, mRoomId);
            });
            mApplyDialog.builder();
        } else {
            mApplyDialog.show();
        }
        mApplyDialog.setData(mApplyList);
    }

    private void setGiftMember(int memberId, String name) {
        mGiftToMemberId = memberId;
        mGiftToMemberName = name;
        // The gift page exists only after the first gift list arrives. Until then only the two
        // fields change.
        if (mRoomGiftFragment != null) {
            mRoomGiftFragment.setGiftMember(name);
        }
    }

    /**
     * The gift panel and the gift dialog post the chosen gift.
     */
    @Subscribe
    public void onSendGift(RoomSendGiftBean bean) {
        // The id stays 0 until room details set the owner, or the gift button or a member's card
        // picks someone.
        if (mGiftToMemberId == 0) {
            getShortToastByString("请选择赠送对象");
            return;
        }
        mPresenter.presentGift(this, mRoomId, bean.giftId, mGiftToMemberId);
    }

    /**
     * Entering another room asks this one to close first.
     */
    @Subscribe
    public void onFinishRoom(FinishChatRoomEvent event) {
        leaveRoom();
        finish();
    }

    @Override
    public void showEntranceResult(BasisBean<BooleanBean> basisBean) {
        // The entrance counts only when the code is 0 and the response says true. Any other reply
        // shows the response's message, or the outer one if there is no response, and closes the
        // screen.
        if (basisBean.getCode() == 0 && basisBean.getResponse() != null && basisBean.getResponse().isResult()) {
            // MmyApp leaves the stored room when the main screen goes away.
            SPUtil.putInt(UiUtil.getContext(), "CHATROOM_ID", mRoomId);
            SPUtil.putInt(UiUtil.getContext(), "room_id", mRoomId);
            mPresenter.getRoomDetail(this, mRoomId);
            // start is called only here, after a successful entrance.
            mPresenter.start();
            // The arrival is sent to the group as an ordinary text message, so it also shows in
            // this chat.
            sendText("进入聊天室");
        } else {
            getShortToastByString(basisBean.getResponse() != null ? basisBean.getResponse().getMessage() : basisBean.getMessage());
            finish();
        }
    }

    @Override
    public void showRoomDetail(RoomDetailBean roomDetailBean) {
        // The seats are rebuilt first, which also sets mDetail. With no result, nothing else
        // changes.
        showRoomDetailList(roomDetailBean);
        if (mDetail == null) {
            return;
        }
        mTvToolTitle.setText(mDetail.name);
        // hot is shown when it is not empty; otherwise the member count is shown.
        mTvChatroomHot.setText(TextUtils.isEmpty(mDetail.hot) ? String.valueOf(mDetail.memberCount) : mDetail.hot);
        mMessageAdapter.setOwnerMemberId(mDetail.ownerMemberId);
        mMessageAdapter.setNotice(mDetail.notice);
        // The owner becomes the default recipient only when no one was chosen before.
        if (mGiftToMemberId == 0) {
            mGiftToMemberId = mDetail.ownerMemberId;
        }
    }

    /**
     * Seat 0 is the owner's, then the members on the mic; the rest stay empty.
     */
    @Override
    public void showRoomDetailList(RoomDetailBean roomDetailBean) {
        mDetail = roomDetailBean.result;
        if (mDetail == null) {
            return;
        }
        // From the first reply on, ownership follows the details, not the is_create extra.
        mIsOwner = mDetail.ownerMemberId == mMyId;
        // The owner always counts as on the mic; anyone else counts only if listed below.
        mIsOnMicro = mIsOwner;
        // Fresh beans each time, so seats vacated since the last reply come out empty.
        for (int i = 0; i < SEATS; i++) {
            mSeats.set(i, new RoomUserBean());
        }
        RoomUserBean owner = mSeats.get(0);
        owner.id = mDetail.ownerMemberId;
        owner.name = mDetail.ownerMemberNickname;
        owner.avatar = mDetail.ownerMemberAvatar;
        // Example: if the list holds A (the owner), B and C, then seat 0 is A with A's silence
        // flag, B sits in seat 1, C in seat 2, and seats 3 to 7 stay empty. Non-owners beyond the
        // seventh are skipped.
        int seat = 1;
        if (mDetail.onMicrophoneMembers != null) {
            for (RoomDetailBean.ResultBean.OnMicroBean member : mDetail.onMicrophoneMembers) {
                if (member.id == mMyId) {
                    mIsOnMicro = true;
                }
                if (member.id == mDetail.ownerMemberId) {
                    owner.isSilence = member.isSilence;
                } else if (seat < SEATS) {
                    RoomUserBean user = mSeats.get(seat++);
                    user.id = member.id;
                    user.name = member.nickname;
                    user.avatar = member.avatar;
                    user.isSilence = member.isSilence;
                }
            }
        }
        // Only users on the mic see the mute button. The control label becomes the request list
        // for the owner, and going off or on the mic for others.
        mUserAdapter.setOnMic(mIsOnMicro);
        mRlMuteSelf.setVisibility(mIsOnMicro ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_control)).setText(mIsOwner ? "上麦申请" : (mIsOnMicro ? "下麦" : "申请上麦"));
    }

    @Override
    public void showUserDialog(RoomUserDialogBean bean) {
        RoomUserDialogBean.ResultBean member = bean.result;
        if (member == null) {
            return;
        }
        // A new dialog is built on each tap from the viewer's owner flag and the member's mic
        // state. Its callbacks call the presenter for this room.
        ChatRoomUserDialog dialog = new ChatRoomUserDialog(this, mIsOwner, member.isOnMicrophone, member).builder();
        dialog.setDialogClickListener(new ChatRoomUserDialog.DialogClickListener() {
            @Override
            public void clickSilence(boolean isSilence, boolean isOwnerMemberSilence) {
                // isSilence is the member's current state, so a silenced member is unsilenced and
                // the other way round. The seats are fetched again right after.
                if (isSilence) {
                    mPresenter.cancelSilence(ChatRoomActivity.this, mRoomId, member.id, mIsOwner);
                } else {
                    mPresenter.silence(ChatRoomActivity.this, mRoomId, member.id, mIsOwner);
                }
                mPresenter.getRoomDetailList(ChatRoomActivity.this, mRoomId);
            }

            @Override
            public void clickRoomout() {
                mPresenter.kickout(ChatRoomActivity.this, mRoomId, member.id);
            }

            @Override
            public void clickGivegift() {
                // Set without setGiftMember, so the gift dialog, not the panel, carries this
                // member's name.
                mGiftToMemberId = member.id;
                mGiftToMemberName = member.nickname;
                // Without a list, showGiftList opens the dialog when the list arrives, as long as
                // this member is not the owner.
                if (mGiftListBean == null) {
                    mPresenter.loadGiftList(ChatRoomActivity.this);
                } else {
                    new ChatRoomGiftDialog(ChatRoomActivity.this, mGiftListBean, member.id, member.nickname).builder();
                }
            }

            @Override
            public void clickOffmicro() {
                // Taking oneself off the mic uses breakOffmicro, whose reply refreshes the seats.
                // Another member is kicked off and the seats are refreshed here.
                if (member.id == mMyId) {
                    mPresenter.breakOffmicro(ChatRoomActivity.this, mRoomId);
                } else {
                    mPresenter.kickOffmicro(ChatRoomActivity.this, mRoomId, member.id);
                    mPresenter.getRoomDetailList(ChatRoomActivity.this, mRoomId);
                }
            }

            @Override
            public void clickReport() {
                ReportRoomActivity.startActivity(ChatRoomActivity.this, mRoomId, member.id);
            }

            @Override
            public void clickCare(boolean isCare) {
                // isCare is the dialog's current follow state, so this call toggles it.
                if (isCare) {
                    mPresenter.dumpMember(ChatRoomActivity.this, member.id);
                } else {
                    mPresenter.careMember(ChatRoomActivity.this, member.id);
                }
            }

            @Override
            public void clickAvatar() {
                UserInfoActivity.startActivity(ChatRoomActivity.this, member.id, member.avatar);
            }
        });
    }

    @Override
    public void showGiftList(GiftListBean item) {
        // first is read before the assignment. The pages are built only for the first list; later
        // lists only reopen the panel or the dialog.
        boolean first = mGiftListBean == null;
        mGiftListBean = item;
        if (first) {
            String ownerName = mDetail == null ? "" : mDetail.ownerMemberNickname;
            mRoomGiftFragment = new RoomGiftFragment();
            Bundle bundle = new Bundle();
            bundle.putString("sendGiftName", ownerName);
            // The whole list is passed under the key fromMemberGender, cast to Serializable for
            // the bundle.
            bundle.putSerializable("fromMemberGender", (Serializable) item);
            mRoomGiftFragment.setArguments(bundle);
            List<Fragment> fragments = new ArrayList<>();
            fragments.add(new RoomEmotionFragment());
            fragments.add(mRoomGiftFragment);
            // Replacing the adapter rebuilds both pages: emoji as page 0 and gifts as page 1.
            mViewpager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        }
        // Example: with owner 7 and member 9 picked from a card, the dialog opens for 9. A
        // recipient of 7 or 0, or no details yet, opens panel page 1 instead.
        if (mGiftToMemberId != 0 && mDetail != null && mGiftToMemberId != mDetail.ownerMemberId) {
            // Asked for from a member's card: the gift dialog names that member.
            new ChatRoomGiftDialog(this, item, mGiftToMemberId, mGiftToMemberName).builder();
        } else {
            showPanel(1);
        }
    }

    @Override
    public void breakOffmicro(BooleanBean booleanBean) {
        // The seats are fetched again, and showRoomDetailList then resets mIsOnMicro from the new
        // list.
        if (booleanBean.isResult()) {
            getShortToastByString("已下麦");
            mPresenter.getRoomDetailList(this, mRoomId);
        } else {
            getShortToastByString(booleanBean.getMessage());
        }
    }

    @Override
    public void showReplyList(ListBean listBean) {
        // Rows are rebuilt from each reply. A null result leaves the popup empty but still shown.
        mRepliesLoaded = true;
        mLlReply.removeAllViews();
        if (listBean.getResult() != null) {
            for (String word : listBean.getResult()) {
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_room_reply, mLlReply, false);
                textView.setText(word);
                // A tapped reply is sent at once and does not pass through the input box.
                textView.setOnClickListener(v -> {
                    sendText(word);
                    mLlPop.setVisibility(View.GONE);
                });
                mLlReply.addView(textView);
            }
        }
        mLlPop.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(List<TIMMessage> list) {
        if (list == null) {
            return;
        }
        // Copied so that reversing it leaves the presenter's list untouched.
        List<TIMMessage> history = new ArrayList<>(list);
        // History comes newest first; the room shows oldest first.
        Collections.reverse(history);
        for (TIMMessage message : history) {
            handleMessage(message);
        }
    }

    @Override
    public void showMessage(TIMMessage timMessage) {
        // Live messages that have no conversation or come from another conversation are dropped.
        // History in the overload above is not filtered this way.
        if (timMessage == null || timMessage.getConversation() == null
                || !TextUtils.equals(timMessage.getConversation().getPeer(), mChannelName)) {
            return;
        }
        handleMessage(timMessage);
    }

    /**
     * Custom elements carry an ImageGroupElem: a mic request (applyMemberId), a gift (giftId) or
     * a change of the seats (anything else); texts go to the chat.
     */
    private void handleMessage(TIMMessage message) {
        // Only the first element decides the kind; the other elements are not inspected.
        if (message.getElementCount() == 0) {
            return;
        }
        if (message.getElement(0).getType() == TIMElemType.Custom) {
            // The bytes become a string in the platform's default charset, and Gson then parses
            // it. Malformed JSON throws from fromJson.
            String ext = new String(((TIMCustomElem) message.getElement(0)).getExt());
            ImageGroupElem elem = GsonUtil.getGsonInstance().fromJson(ext, new TypeToken<ImageGroupElem>() {
            }.getType());
            if (elem == null) {
                return;
            }
            // Mic requests never become chat rows, and users who are not the owner drop them.
            if (elem.applyMemberId != 0) {
                if (mIsOwner) {
                    mApplyList.add(elem);
                    getShortToastByString(elem.nickname + " 申请上麦");
                    // An open dialog updates at once; a closed one gets the list when
                    // showApplyDialog next runs.
                    if (mApplyDialog != null && mApplyDialog.isShown()) {
                        mApplyDialog.setData(mApplyList);
                    }
                }
                return;
            }
            // Gifts go to the top of the gift list and also into the chat. Other custom messages
            // only trigger a seat refresh.
            if (elem.giftId != 0) {
                mGiftAdapter.addData(0, elem);
            } else {
                mPresenter.getRoomDetailList(this, mRoomId);
                return;
            }
        }
        // Appended at the end and scrolled to, so the newest row is visible.
        mMessages.add(MessageFactory.getMessage(message));
        mMessageAdapter.notifyItemInserted(mMessages.size() - 1);
        mRvTalk.scrollToPosition(mMessages.size() - 1);
    }

    @Override
    public void clearAllMessage() {
        // Keeps the notice row at index 0 and drops every chat row.
        Message notice = mMessages.get(0);
        mMessages.clear();
        mMessages.add(notice);
        mMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideBottom() {
        mEmotionLayout.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String msg) {
        getShortToastByString(msg);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open panel first. Only a second back leaves the screen, and it does not
        // leave the room.
        if (mEmotionLayout.getVisibility() == View.VISIBLE) {
            hideBottom();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is stopped and the bus unregistered after the base class's teardown.
        mPresenter.stop();
        RxBus.get().unregister(this);
    }
}
