/*
 * Runs a one-to-one chat screen that also offers a recommend-member card, with ChatMatchPresenter
 * doing the IM work and calling back through the ChatMatchView methods. init builds the list,
 * emoji panel and click handlers, then starts the presenter. The first history batch is drawn in
 * full and triggers the card and related-info requests. Later pull-to-refresh batches are put at
 * the top. messageList is the shared model behind chatAdapter: a null entry in it stands for the
 * recommend card, and mLongTimestamp carries the newest peer timestamp to the adapter.
 */
package com.selvitec.project.mmy.module.soubrette;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.enity.ChatEmotionFragment;
import com.selvitec.project.mmy.enity.CommonFragmentPagerAdapter;
import com.selvitec.project.mmy.fragment.ChatMatchFunctionFragment;
import com.selvitec.project.mmy.module.agent.MakerDetailsActivity;
import com.selvitec.project.mmy.module.home.article.ArticleDetailActivity;
import com.selvitec.project.mmy.module.home.mine.MemberEasyBean;
import com.selvitec.project.mmy.module.home.nsvideo.VideoDetailActivity;
import com.selvitec.project.mmy.module.user.BigPicActivity;
import com.selvitec.project.mmy.module.user.UserCenterActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.tim.GsonUtil;
import com.selvitec.project.mmy.tim.model.ImageMessageElem;
import com.selvitec.project.mmy.tim.model.Message;
import com.selvitec.project.mmy.tim.model.MessageFactory;
import com.selvitec.project.mmy.tim.presenter.MsgRelInfoBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.GlobalOnItemClickManagerUtils;
import com.selvitec.project.mmy.utils.LogUtils;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.NoScrollViewPager;
import com.selvitec.project.mmy.wight.EmotionMatchDetector;
import com.selvitec.project.mmy.wight.StateButton;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMUserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes presenter callbacks as ChatMatchView and takes MatchMessage events from RxBus between init
 * and onDestroy.
 */
public class MessageMatchActivity extends BaseActivity implements ChatMatchView {

    @BindView(R.id.tv_match_title)
    TextView mTvMatchTitle;
    @BindView(R.id.iv_user_icon)
    AppCompatImageView mIvUserIcon;
    /**
     * Own avatar, read from SharedPreferences in init and handed to chatAdapter at construction.
     */
    private String mAvatar;

    @BindView(R.id.emotion_layout)
    RelativeLayout mEmotionLayout;
    @BindView(R.id.add_button)
    ImageView mEmotionAdd;
    @BindView(R.id.emotion_button)
    ImageView mEmotionButton;
    @BindView(R.id.edit_text)
    EditText mEditText;
    @BindView(R.id.emotion_send)
    StateButton mEmotionSend;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    @BindView(R.id.chat_list)
    RecyclerView mChatList;

    /**
     * Created in initWidget over messageList; every change to that list here is followed by a
     * notify call on this adapter.
     */
    private ChatMatchAdapter chatAdapter;

    private ChatMatchPresenter presenter;

    /**
     * Oldest history at index 0 and newest at the end; may hold one null entry, added by
     * showMemberEasy and removed by the tv_cancel click or showSendResult.
     */
    private List<Message> messageList = new ArrayList<>();

    private String mCommendId;//要将你推荐给他的人的 id
    private String mSessionId;//和你聊天人的 id

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private TIMMessage mLastMessage;
    /**
     * Largest timestamp seen among messages not sent by this user, only ever raised, and pushed to
     * chatAdapter after each load.
     */
    private long mLongTimestamp;
    /**
     * Set true just before presenter.start, so the next history batch counts as the initial load;
     * showMessage(List) clears it after that batch.
     */
    private boolean firstLoadComplete;

    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;

    private String mTitleStr;
    private String mFaceUrl;

    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;

    /**
     * Stays empty until showRelatedInfo adds the emoji and function pages and builds the pager
     * adapter.
     */
    private ArrayList<Fragment> fragments;
    private ChatEmotionFragment chatEmotionFragment;
    private ChatMatchFunctionFragment matchFunctionFragment;

    private EmotionMatchDetector mDetector;

    private CommonFragmentPagerAdapter pagerAdapter;

    /**
     * Both genders stay 0 until showRelatedInfo fills them; gotoSendLike forwards them as they
     * are.
     */
    private int mMemberGender;
    private int mFromMemberGender;
    // 存放对方的agent ID
    private int otherAgentId;


    /**
     * Both values travel as Intent extras and init reads them back under the same keys.
     */
    public static void startActivity(Activity context, String id, String sessionId) {
        Intent intent = new Intent(context, MessageMatchActivity.class);
        intent.putExtra("identifier", id);
        intent.putExtra("session_id", sessionId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_match;
    }

    @Override
    protected void init() {
        // Paired with unregister in onDestroy; while registered, MatchMessage posts reach
        // MessageEventBus.
        RxBus.get().register(this);
        initSetToolBar(mToolbar);
        mCommendId = getIntent().getStringExtra("identifier");
        mSessionId = getIntent().getStringExtra("session_id");
        mAvatar = SPUtil.getString(this, "acatar_user_key");
        // All loading, reading and sending goes through this presenter on the C2C conversation
        // with the peer in mSessionId.
        presenter = new ChatMatchPresenter(this, mSessionId, TIMConversationType.C2C);

        // The title stays hidden when the stored matchmaker flag is true.
        mTvMatchTitle.setVisibility(SPUtil.getBoolean(this, "key_isMatchmaker") ? View.GONE : View.VISIBLE);

        // The progress indicator is hidden in showMessage(List) when there is no recommend id,
        // otherwise in showMemberEasy.
        showProgress();
        // initWidget must run first: the presenter callbacks started by getContactUserInfo use
        // chatAdapter, fragments and mDetector.
        initWidget();
        getContactUserInfo();

    }

    private void initWidget() {
        chatAdapter = new ChatMatchAdapter(R.layout.item_message_match, messageList, mAvatar);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mChatList.setLayoutManager(layoutManager);
        mChatList.setAdapter(chatAdapter);

        fragments = new ArrayList<>();
        // Created now but only attached to the pager in showRelatedInfo.
        chatEmotionFragment = new ChatEmotionFragment();

        GlobalOnItemClickManagerUtils.getInstance(this).attachToEditText(mEditText);
        // mDetector is built further down in this method; the listener only runs on a later user
        // drag, by which time it is set.
        mChatList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //滚动时隐藏键盘
                        mDetector.hideEmotionLayout(false);
                        mDetector.hideSoftInput();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        // Pulling to refresh loads older history anchored on the top message, or with no anchor
        // when the list holds no message; the recommend card's null entry is no anchor.
        mSrlRefresh.setOnRefreshListener(() -> {
            // 请求更多数据
            TIMMessage oldest = null;
            // History is put at index 0, so the first non-null entry is the oldest message shown.
            for (Message message : messageList) {
                if (message != null) {
                    oldest = message.getMessage();
                    break;
                }
            }
            presenter.getMessage(oldest);
        });

        // The detector switches between keyboard, emoji panel and pager for the bound views;
        // onBackPressed asks it first.
        mDetector = EmotionMatchDetector.with(this)
                .setEmotionView(mEmotionLayout)
                .setViewPager(mViewpager)
                .bindToContent(mSrlRefresh)
                .bindToEditText(mEditText)
                .bindToEmotionButton(mEmotionButton)
                .bindToAddButton(mEmotionAdd)
                .bindToSendButton(mEmotionSend)
                .build();

        // Custom cards read element 0 as a TIMCustomElem whose ext bytes are JSON for
        // ImageMessageElem, decoded with the platform default charset.
        chatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.chat_item_content_image:
                        showBitPhoto(position);
                        break;
                    case R.id.chat_item_header:
                        Intent intent = new Intent(MessageMatchActivity.this, UserInfoActivity.class);
                        // The peer id is turned to an int by DensityUtil.parseInt and put under
                        // the path-like key the profile screen reads.
                        intent.putExtra("/auth/getAuthInfoByMemberId", DensityUtil.parseInt(mSessionId));
                        startActivity(intent);
                        break;
                    case R.id.chat_send_header:
                        startActivity(new Intent(MessageMatchActivity.this, UserCenterActivity.class));
                        break;
                    case R.id.chat_send_content_image:
                        showBitPhoto(position);
                        break;

                    case R.id.layout_chat_left_article:
                    case R.id.layout_chat_right_article:
                        // Same decoding as showBitPhoto; only articleId is used.
                        TIMCustomElem article_elem = (TIMCustomElem) chatAdapter.getData().get(position).getMessage().getElement(0);
                        String article_string = new String(article_elem.getExt());
                        ImageMessageElem article_bean = GsonUtil.getGsonInstance()
                                .fromJson(article_string, new TypeToken<ImageMessageElem>() {
                                }.getType());
                        ArticleDetailActivity.startActivity(MessageMatchActivity.this, article_bean.articleId);
                        break;
                    case R.id.layout_chat_left_video:
                    case R.id.layout_chat_right_video:
                        TIMCustomElem video_elem = (TIMCustomElem) chatAdapter.getData().get(position).getMessage().getElement(0);
                        String video_string = new String(video_elem.getExt());
                        ImageMessageElem video_bean = GsonUtil.getGsonInstance()
                                .fromJson(video_string, new TypeToken<ImageMessageElem>() {
                                }.getType());
                        // Only videoId is used; the trailing 0 is passed as is.
                        VideoDetailActivity.startActivity(MessageMatchActivity.this, video_bean.videoId, 0);
                        break;

                    case R.id.left_cardview:
                        start2UserInfo(position);
                        break;
                    case R.id.right_cardview:
                        start2UserInfo(position);
                        break;
                    case R.id.tv_cancel:
                        // Removes just the first null entry, the recommend card. The break stops
                        // the loop right after the removal, so the index shift does not matter.
                        for (int i = 0; i < messageList.size(); i++) {
                            Message message = messageList.get(i);
                            if (message == null) {
                                messageList.remove(i);
                                chatAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                        break;
                    case R.id.tv_send:
                        // Sends the card only when a recommend id was passed in; showSendResult
                        // then drops the card entry the same way as cancel.
                        if (!TextUtils.isEmpty(mCommendId)) {
                            presenter.sendMemberCard(MessageMatchActivity.this, mSessionId, mCommendId);
                        }
                        break;
                }
            }
        });
    }

    private void start2UserInfo(int position) {
        // Any failure in lookup, cast or JSON parse is printed and ignored, so a bad card click
        // does nothing.
        try {
            Message message = chatAdapter.getData().get(position);
            TIMCustomElem element = (TIMCustomElem) message.getMessage().getElement(0);
            String json = new String(element.getExt());
            ImageMessageElem imageMessageElem = GsonUtil.getGsonInstance()
                    .fromJson(json, new TypeToken<ImageMessageElem>() {
                    }.getType());
            // Only cards whose decoded type is 93 open the profile, with the card's memberId and
            // avatar.
            if (imageMessageElem.type == 93) {
                Intent intent = new Intent(this, UserInfoActivity.class);
                intent.putExtra("/auth/getAuthInfoByMemberId", imageMessageElem.memberId);
                intent.putExtra("AVATAR", imageMessageElem.avatar);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag must be true before presenter.start, since the first history batch reads it to
     * choose a full refresh over a partial one.
     */
    private void getContactUserInfo() {
        presenter.showMessageName(mSessionId);
        firstLoadComplete = true;
        presenter.start();
        presenter.readMessages();
    }

    /**
     * Expects the clicked entry's element 0 to be a custom element whose JSON carries the picture
     * url. Unlike start2UserInfo, there is no try block here.
     */
    private void showBitPhoto(int position) {
        Intent intent = new Intent(this, BigPicActivity.class);
        Message message = chatAdapter.getData().get(position);
        TIMCustomElem element = (TIMCustomElem) message.getMessage().getElement(0);
        String json = new String(element.getExt());
        ImageMessageElem imageMessageElem = GsonUtil.getGsonInstance()
                .fromJson(json, new TypeToken<ImageMessageElem>() {
                }.getType());
        LogUtils.e(imageMessageElem.url);
        intent.putExtra("banner_img", imageMessageElem.url);
        startActivity(intent);
    }

    @OnClick({R.id.iv_user_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user_icon:
                Intent intent = new Intent(this, MakerDetailsActivity.class);
                intent.putExtra("/auth/getAuthInfoByMemberId", DensityUtil.parseInt(mSessionId));
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Stops the presenter once the activity is gone; RxBus is unregistered just before it, so
        // no more sends come from the bus.
        presenter.stop();
    }

    @Subscribe
    public void MessageEventBus(MatchMessage timMessage) {
        // Every MatchMessage posted on RxBus while this screen is registered is sent into this
        // conversation.
        presenter.sendMessage(timMessage.mTIMMessage);
    }

    @Override
    public void showMessage(TIMMessage message) {
        // Each single message arrives at the bottom of the list. A null message only refreshes the
        // adapter; a message MessageFactory cannot map is dropped.
        presenter.readMessages();
        mLastMessage = message;
        if (message == null) {
            chatAdapter.notifyDataSetChanged();
        } else {
            Message mMessage = MessageFactory.getMessage(message);
            if (mMessage != null) {
                // setHasTime gets the previous message, or null when the list is empty or ends
                // with the card. Example: list [m1, m2] gives the new entry m2's TIMMessage.
                if (messageList.size() == 0) {
                    mMessage.setHasTime(null);
                } else if (messageList.get(messageList.size() - 1) == null) {
                    mMessage.setHasTime(null);
                } else {
                    mMessage.setHasTime(messageList.get(messageList.size() - 1).getMessage());
                }
                messageList.add(mMessage);
                //这里如果是好友消息 重新赋值最后的时间戳;
                if (!mMessage.isSelf()) {
                    // Only peer messages move the mark. Example: mark 100, peer message at 120
                    // raises it to 120; an own message at 150 leaves it at 120.
                    long timestamp = mMessage.getMessage().timestamp();
                    if (timestamp > mLongTimestamp) {
                        mLongTimestamp = timestamp;
                    }
                }
                chatAdapter.setLongTimeStamp(mLongTimestamp);
                chatAdapter.notifyDataSetChanged();
                // Jumps to the bottom at once, then smooth-scrolls again after 500 ms; an
                // exception from that late scroll is printed.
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

    /*
    *
    * 消息列表
    *
    * */
    @Override
    public void showMessage(List<TIMMessage> messages) {

        // Ends the pull-to-refresh spinner for both the initial load and later pages.
        mSrlRefresh.setRefreshing(false);
        //这里记录最后一条消息
        if (messages != null && messages.size() > 0) {
            mLastMessage = messages.get(messages.size() - 1);
        }

        // Used after the loop to count only the entries really added.
        int oldSize = messageList.size();
        for (int i = 0; i < messages.size(); i++) {
            Message mMessage = MessageFactory.getMessage(messages.get(i));

            // Messages marked HasDeleted, and messages that MessageFactory cannot map, are
            // skipped, and the count used for the partial refresh below leaves them out.
            if (mMessage != null && messages.get(i).status() != TIMMessageStatus.HasDeleted) {
                // The batch is newest first, and each entry goes to index 0, so it ends in
                // reverse. Example: [c, b, a] becomes a, b, c at the top. Each one compares with
                // the next batch entry, which lands right above it; the last, now topmost, gets
                // null.
                if (i != messages.size() - 1) {
                    mMessage.setHasTime(messages.get(i + 1));
                    messageList.add(0, mMessage);

                } else {
                    mMessage.setHasTime(null);
                    messageList.add(0, mMessage);
                }
                //这里如果是好友消息 重新赋值最后的时间戳;
                if (!mMessage.isSelf()) {
                    long timestamp = mMessage.getMessage().timestamp();
                    if (timestamp > mLongTimestamp) {
                        mLongTimestamp = timestamp;
                    }
                }
            }
        }

        chatAdapter.setLongTimeStamp(mLongTimestamp);
        // With no recommend id the load ends here. Otherwise the first load asks for the member
        // card, and showMemberEasy hides the progress and appends the card.
        if (TextUtils.isEmpty(mCommendId))
            hideProgess();
        else if (firstLoadComplete) presenter.loadEasyMember(this, mCommendId);
        // Related info, which builds the bottom pager, is asked for once, on the initial load.
        if (firstLoadComplete) presenter.getMessageRelatedInfo(mSessionId, this);
        if (firstLoadComplete) {
            // The initial load redraws everything and clears the flag, so pull-to-refresh pages
            // take the partial path below.
            chatAdapter.notifyDataSetChanged();
            firstLoadComplete = false;
            mChatList.scrollToPosition(chatAdapter.getData().size() - 1);

            UiUtil.postDelay(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Smooth-scrolls only when more than one entry is shown.
                        if (chatAdapter.getData().size() > 1) {
                            mChatList.smoothScrollToPosition(chatAdapter.getData().size() - 1);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        } else {
            // 局部刷新
            int added = messageList.size() - oldSize;
            // Example: 20 entries shown, a page of 15 with 2 deleted gives added = 13. Rows 0 to
            // 12 are marked as inserted, and the jump to 12 leaves the last new row showing, just
            // above the old top.
            chatAdapter.notifyItemRangeInserted(0, added);
            mChatList.scrollToPosition(added - 1);
            UiUtil.postDelay(new Runnable() {
                @Override
                public void run() {
                    try {
                        mChatList.smoothScrollToPosition(messages.size() - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        }
    }

    @Override
    public void onSendMessageFail(int code, String desc, TIMMessage message) {
    }

    @Override
    public void clearAllMessage() {

    }

    @Override
    public void showMessageName(List<TIMUserProfile> result) {

        // A null result shows the default label. Otherwise the first profile's remark is used,
        // then its nickname, and the default label when both are empty.
        if (result == null) {
            mToolbarSubtitle.setText("好友");
        } else {
            TIMUserProfile timUserProfile = result.get(0);

            if (!timUserProfile.getRemark().equals("")) {
                mTitleStr = timUserProfile.getRemark();
                mToolbarSubtitle.setText(mTitleStr);
            } else if (!timUserProfile.getNickName().equals("")) {
                mTitleStr = timUserProfile.getNickName();
                mToolbarSubtitle.setText(mTitleStr);
            } else {
                mToolbarSubtitle.setText("好友");
            }

            // The face url goes to the adapter even when the remark and nickname are empty.
            mFaceUrl = timUserProfile.getFaceUrl();
            chatAdapter.setFaceUrl(mFaceUrl);
        }
    }

    @Override
    public void showRelatedInfo(MsgRelInfoBean response) {
        if (response != null) {
            // Nothing changes unless both the response and its result are present.
            MsgRelInfoBean.ResultBean result = response.getResult();
            if (result != null) {
                mFromMemberGender = result.getFromMemberGender();
                mMemberGender = result.getGender();
                otherAgentId = result.otherAgentId;
                // 底部功能页
                matchFunctionFragment = new ChatMatchFunctionFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("/agent/memberArriveShop", otherAgentId);
                matchFunctionFragment.setArguments(bundle);
                // Page 0 is the emoji fragment and page 1 the function fragment, and the pager
                // opens on page 0.
                fragments.add(chatEmotionFragment);
                fragments.add(matchFunctionFragment);
                pagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
                mViewpager.setAdapter(pagerAdapter);
                mViewpager.setCurrentItem(0);

                // The adapter also gets the whole result.
                chatAdapter.setRelatedInfo(result);
            }
        }
    }

    @Override
    public void showMemberEasy(MemberEasyBean response) {
        // Closes the loading started in init on the recommend-id path.
        hideProgess();
        if (messageList == null) messageList = new ArrayList<>();
        chatAdapter.setCommendMember(response.getResult());
        // Appends the null card entry at the end, after the newest message, once setCommendMember
        // has given the adapter its data.
        messageList.add(messageList.size(), null);
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSendResult() {

        // Drops the first null entry, the recommend card, the same way the tv_cancel click does.
        for (int i = 0; i < messageList.size(); i++) {
            Message message = messageList.get(i);
            if (message == null) {
                messageList.remove(i);
                chatAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The detector gets the first chance to take the back press; the activity closes only when
        // it does not.
        if (!mDetector.interceptBackPress()) {
            super.onBackPressed();
        }
    }

    // 选择照片后需要进行上传
    public void uploadPhoto(String path) {
        // Passes the chosen file path and this activity to the presenter, which does the upload.
        presenter.uploadFile(path, this);
    }

    public void sendTrue(){

    }
    public void gotoSendLike() {
        // Passes the genders as showRelatedInfo left them, 0 if that callback has not run, with
        // the peer id.
        SendLikeActivity.startActivity(this, mMemberGender, mFromMemberGender, mSessionId);
    }
}
