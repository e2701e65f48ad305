/*
 * Runs a one-to-one chat screen with a service account. ChatPresenter loads, sends and marks
 * messages as read, and reports back through the ChatView callbacks here, chiefly the single and
 * list forms of showMessage. Those callbacks fill messageList, which ChatServiceAdapter shares by
 * reference: history pages go in at the front on pull-to-refresh, and live messages are appended.
 * Taps on message parts parse the JSON extension of the custom element and open the matching
 * detail screen. VIP users can pick or capture an image through TakePhoto, whose lifecycle and
 * permission callbacks are forwarded here, and the presenter uploads the result. TIMMessages
 * posted on RxBus are sent while the screen is registered, from init until onDestroy.
 */
package com.selvitec.project.mmy.module.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.selvitec.project.mmy.HHActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.enity.ChatEmotionFragment;
import com.selvitec.project.mmy.enity.CommonFragmentPagerAdapter;
import com.selvitec.project.mmy.module.appoint.AppointmentDetailBean;
import com.selvitec.project.mmy.module.home.activi.ActiviDetailActivity;
import com.selvitec.project.mmy.module.home.article.ArticleDetailActivity;
import com.selvitec.project.mmy.module.home.nsvideo.VideoDetailActivity;
import com.selvitec.project.mmy.module.home.topic.TopicDetailActivity;
import com.selvitec.project.mmy.module.user.BigPicActivity;
import com.selvitec.project.mmy.module.user.UserCenterActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.tim.GsonUtil;
import com.selvitec.project.mmy.tim.model.ImageMessageElem;
import com.selvitec.project.mmy.tim.model.Message;
import com.selvitec.project.mmy.tim.model.MessageFactory;
import com.selvitec.project.mmy.tim.model.TextMessage;
import com.selvitec.project.mmy.tim.presenter.ChatPresenter;
import com.selvitec.project.mmy.tim.presenter.ChatView;
import com.selvitec.project.mmy.tim.presenter.MsgRelInfoBean;
import com.selvitec.project.mmy.utils.GlobalOnItemClickManagerUtils;
import com.selvitec.project.mmy.utils.LogUtils;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.NoScrollViewPager;
import com.selvitec.project.mmy.wight.EmotionInputDetector;
import com.selvitec.project.mmy.wight.StateButton;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements three interfaces: TakeResultListener receives image results, InvokeListener answers
 * TakePhoto's permission checks, and ChatView receives presenter results.
 */
public class MessageServiceActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener, ChatView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_xxm)
    AppCompatTextView mTvXxm;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.emotion_layout)
    RelativeLayout mEmotionLayout;
    @BindView(R.id.chat_list)
    RecyclerView mChatList;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    @BindView(R.id.edit_text)
    EditText mEditText;
    @BindView(R.id.emotion_button)
    ImageView mEmotionButton;
    @BindView(R.id.gift_button)
    ImageView mGiftButton;
    @BindView(R.id.emotion_send)
    StateButton mEmotionSend;
    @BindView(R.id.include_layout)
    View includeLayout;

    @BindView(R.id.ll_vip_dredge)
    LinearLayout mLlVipDredge;
    @BindView(R.id.tv_vip_dredge)
    TextView mTvVipDredge;

    /**
     * Peer id kept as a string. It is built from the int extra "session_id", so a missing extra
     * gives "0". It is parsed back to an int when a profile screen is opened.
     */
    private String mSessionId;
    private EmotionInputDetector mDetector;//表情布局
    private ChatPresenter presenter;
    private ChatServiceAdapter chatAdapter;

    /**
     * Ordered oldest first, and the adapter holds this same list. Changes made here become visible
     * after a notify call.
     */
    private List<Message> messageList = new ArrayList<>();
    /**
     * Set to true just before presenter.start(). The next list callback treats its page as the
     * initial one, which may send the question prompt, refreshes everything and scrolls to the
     * bottom, and then clears the flag.
     */
    private boolean firstLoadComplete;
    /**
     * Largest timestamp among messages not sent by self. For example, peer messages at 100 and 250
     * give 250, and an own message at 300 leaves it at 250. It is passed to the adapter after
     * every change.
     */
    private long mLongTimestamp;

    private BottomSheetDialog mIconDialog;
    private TakePhoto takePhoto;
    /**
     * Stored only when a permission check answers WAIT, so the pending TakePhoto call can resume
     * in onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;
    private CompressConfig mConfig;
    private String mFaceUrl;
    private String mAvatar;
    private String mTitleStr;
    private boolean mIsVip;
    private String mVipExpiredTime;

    @BindView(R.id.iv_user_icon)
    AppCompatImageView mIvUserIcon;
    ImageView mEmotionImage;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_message;
    }

    @Override
    protected void init() {
        // Registering here lets MessageEventBus receive TIMMessages posted on the bus. onDestroy
        // unregisters.
        RxBus.get().register(this);
        initSetToolBar(mToolbar);

        // The same extra is read again as an int so the subtitle branch below can compare it
        // numerically.
        int chatId = getIntent().getIntExtra("session_id", 0);

        mSessionId = String.valueOf(getIntent().getIntExtra("session_id", 0));
        mFaceUrl = getIntent().getStringExtra("AVATAR");
        mAvatar = SPUtil.getString(this, "acatar_user_key");//图像
        // The presenter has to exist before initWidget and getContactUserInfo, because both of
        // them use it.
        presenter = new ChatPresenter(this, mSessionId, TIMConversationType.C2C);

        mGiftButton.setVisibility(View.GONE);
        // Creates chatAdapter and mDetector, which the showMessage callbacks and the click
        // listener below rely on.
        initWidget();
        getContactUserInfo();

        mIsVip = SPUtil.getBoolean(this,"key_vip_info");
        mVipExpiredTime = SPUtil.getString(this,"key_vip_expired_time");

        includeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branch uses the id of the clicked view's parent, not of the view itself. A
                // click does something only when that parent is emotion_image and the user is a
                // VIP, so for other users it does nothing.
                ViewGroup parent = (ViewGroup) view.getParent();
                int id = parent.getId();
                switch (id){
                    case R.id.emotion_image:
                        //显示底部弹窗
                        if (mIsVip){
                            mLlVipDredge.setVisibility(View.GONE);
                            mDetector.hideSoftInput();
                            showIconDialog();
                        }
                        break;
                }
            }
        });

        presenter.readMessages();

        // Only the session id 1007 gets the alternative subtitle, tag text and tag background.
        // Every other id gets the default subtitle.
        if (chatId == 1007){
            mToolbarSubtitle.setText("奈斯情感");
            mTvXxm.setText("教学");
            mTvXxm.setBackgroundResource(R.drawable.shape_shop_blue_bg);
        }else {
            mToolbarSubtitle.setText("小小面");
        }

    }




    private void initWidget() {

        // The adapter receives messageList itself, so adding to the list and then notifying is
        // enough to update the rows.
        chatAdapter = new ChatServiceAdapter(R.layout.item_message_service, messageList, mAvatar, mFaceUrl, this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mChatList.setLayoutManager(manager);
        mChatList.setAdapter(chatAdapter);

        // The pager holds a single emotion fragment at index 0.
        ArrayList<Fragment> fragments = new ArrayList<>();

        final ChatEmotionFragment emotionFragment = new ChatEmotionFragment();
        fragments.add(emotionFragment);

        CommonFragmentPagerAdapter commonFragmentPagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewpager.setAdapter(commonFragmentPagerAdapter);
        mViewpager.setCurrentItem(0);

        // The shared manager forwards emoji item clicks into mEditText.
        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(this);
        globalOnItemClickManager.attachToEditText(mEditText);

        // When the user starts dragging the list, the emoji panel and the soft keyboard are
        // hidden.
        mChatList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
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
        // Pull-to-refresh asks for the page before the oldest loaded message at index 0, or passes
        // null when the list is empty. The page arrives in the list form of showMessage.
        mSrlRefresh.setOnRefreshListener(() -> presenter.getMessage(messageList.size() > 0 ? messageList.get(0).getMessage() : null));
        // The scroll listener above only reads mDetector when it fires, and by then this
        // assignment has run. The detector binds the panel, pager, content, edit text, emoji
        // button and send button.
        mDetector = EmotionInputDetector
                .with(this)
                .setEmotionView(mEmotionLayout)
                .setViewPager(mViewpager)
                .bindToContent(mSrlRefresh)
                .bindToEditText(mEditText)
                .bindToEmotionButton(mEmotionButton)
                .bindToSendButton(mEmotionSend)
                .build();
        // Dispatches by the id of the tapped child view. The message is always taken from the
        // adapter data at the tapped position.
        chatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    /*对方的头像*/
                    case R.id.chat_item_header:
                        Intent intent = new Intent(MessageServiceActivity.this, UserInfoActivity.class);
                        // The peer id is parsed back to an int for the profile screen, and the
                        // peer avatar URL goes with it.
                        intent.putExtra("/auth/getAuthInfoByMemberId", Integer.parseInt(mSessionId));
                        intent.putExtra("AVATAR", mFaceUrl);
                        startActivity(intent);
                        break;
                    /*自己的头像*/
                    case R.id.chat_send_header:
                        Intent intent1 = new Intent(MessageServiceActivity.this, UserCenterActivity.class);
                        startActivity(intent1);
                        break;
                    /*对方的图片*/
                    case R.id.chat_item_content_image:
                        // Images from the peer and from self open the same enlarged viewer.
                        showBitPhoto(position);
                        break;
                    /*自己的图片*/
                    case R.id.chat_send_content_image:
                        showBitPhoto(position);
                        break;
                    /*自己与对方文语*/
                    case R.id.chat_item_layout_web:
                        // The first element is cast to a custom element and its extension parsed
                        // as ImageMessageElem. The first non-empty target wins: link, then
                        // topicId, then activityId. For example, an empty link with topicId 12 and
                        // activityId 5 opens the topic screen with 12, and if all three are empty
                        // nothing opens.
                        try {

                            Message message1 = (Message) chatAdapter.getData().get(position);
                            TIMElem elem = message1.getMessage().getElement(0);

                            TIMCustomElem customElem = (TIMCustomElem) elem;
                            String extString = new String(customElem.getExt());

                            ImageMessageElem mElem = GsonUtil.getGsonInstance().fromJson(extString, new TypeToken<ImageMessageElem>() {
                            }.getType());

                            if (!TextUtils.isEmpty(mElem.link)) {
                                Intent i = new Intent(MessageServiceActivity.this, HHActivity.class);
                                i.putExtra("h5_url", mElem.link);
                                startActivity(i);
                            } else if (mElem.topicId != 0) {
                                Intent i = new Intent(MessageServiceActivity.this, TopicDetailActivity.class);
                                i.putExtra("shop_id", mElem.topicId);
                                startActivity(i);
                            } else if (mElem.activityId != 0) {
                                Intent i = new Intent(MessageServiceActivity.this, ActiviDetailActivity.class);
                                i.putExtra("shop_id", mElem.activityId);
                                startActivity(i);
                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        break;
                    /*小助手
                     *活动链接**/
                    case R.id.ll_activi_web:
                        // Same link, topic, activity order as above, used for the assistant's
                        // activity link card.
                        try {

                            Message message = (Message) chatAdapter.getData().get(position);
                            TIMElem elem = message.getMessage().getElement(0);

                            TIMCustomElem customElem = (TIMCustomElem) elem;
                            String extString = new String(customElem.getExt());

                            ImageMessageElem mElem = GsonUtil.getGsonInstance().fromJson(extString, new TypeToken<ImageMessageElem>() {
                            }.getType());

                            if (!TextUtils.isEmpty(mElem.link)) {
                                Intent i = new Intent(MessageServiceActivity.this, HHActivity.class);
                                i.putExtra("h5_url", mElem.link);
                                startActivity(i);
                            } else if (mElem.topicId != 0) {
                                Intent i = new Intent(MessageServiceActivity.this, TopicDetailActivity.class);
                                i.putExtra("shop_id", mElem.topicId);
                                startActivity(i);
                            } else if (mElem.activityId != 0) {
                                Intent i = new Intent(MessageServiceActivity.this, ActiviDetailActivity.class);
                                i.putExtra("shop_id", mElem.activityId);
                                startActivity(i);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.layout_chat_left_article:
                    case R.id.layout_chat_right_article://左 右文章
                        // Unlike the two cases above, no exception is caught here. The parsed
                        // articleId goes straight to the article screen.
                        TIMMessage message_article = chatAdapter.getData().get(position).getMessage();
                        TIMCustomElem elem_article = (TIMCustomElem) message_article.getElement(0);
                        String extString_article = new String(elem_article.getExt());
                        ImageMessageElem elem_bean_article = GsonUtil.getGsonInstance().fromJson(extString_article, new TypeToken<ImageMessageElem>() {
                        }.getType());
                        ArticleDetailActivity.startActivity(MessageServiceActivity.this,elem_bean_article.articleId);
                        break;
                    case R.id.layout_chat_left_video:
                    case R.id.layout_chat_right_video://左 右视频
                        // Opens the video screen with the parsed videoId and a second argument of
                        // 0.
                        TIMMessage message_video = chatAdapter.getData().get(position).getMessage();
                        TIMCustomElem elem_video = (TIMCustomElem) message_video.getElement(0);
                        String extString_video = new String(elem_video.getExt());
                        ImageMessageElem elem_bean_video = GsonUtil.getGsonInstance().fromJson(extString_video, new TypeToken<ImageMessageElem>() {
                        }.getType());
                        VideoDetailActivity.startActivity(MessageServiceActivity.this,elem_bean_video.videoId,0);
                        break;

                }
            }
        });

        // A tapped question is sent as a plain text message, and then its id is reported through
        // sendIssue. If addElement returns non-zero, the failure is logged and neither call is
        // made.
        chatAdapter.setOnIssueClick(new ChatServiceAdapter.onIssueClick() {
            @Override
            public void click(String id, String question) {
                TIMMessage message = new TIMMessage();
                //添加文本内容
                TIMTextElem elem = new TIMTextElem();
                elem.setText(question);

                if (message.addElement(elem) != 0) {
                    LogUtils.d("addElement failed");
                    return;
                }

                presenter.sendMessage(message);

                presenter.sendIssue(MessageServiceActivity.this, id);
            }
        });
    }

    private void getContactUserInfo() {
        // firstLoadComplete is set before start() so that the first history page delivered
        // afterwards is handled as the initial load.
        presenter.showMessageName(mSessionId);
        firstLoadComplete = true;
        presenter.start();
        // readRun runs 500 ms later to mark the conversation as read.
        UiUtil.postDelay(readRun, 500);
    }

    private void showBitPhoto(int position) {
        Intent intent = new Intent(MessageServiceActivity.this, BigPicActivity.class);
        // The image URL comes from the url field of the first element's JSON extension, and it is
        // passed to the viewer as "banner_img".
        Message message = (Message) chatAdapter.getData().get(position);
        TIMCustomElem elem = (TIMCustomElem) message.getMessage().getElement(0);

        String extString = new String(elem.getExt());

        ImageMessageElem mElem = GsonUtil.getGsonInstance().fromJson(extString, new TypeToken<ImageMessageElem>() {
        }.getType());

        LogUtils.e(mElem.url);

        intent.putExtra("banner_img", mElem.url);
        startActivity(intent);
    }

    /**
     * Any TIMMessage posted on RxBus while this screen is registered is sent into this
     * conversation.
     */
    @Subscribe
    public void MessageEventBus(TIMMessage timMessage) {
        presenter.sendMessage(timMessage);
    }

    /*对方头像*/
    @OnClick({R.id.iv_user_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user_icon:
                Intent intent = new Intent(this, UserInfoActivity.class);
                // Same profile launch as tapping the peer's header in a message row.
                intent.putExtra("/auth/getAuthInfoByMemberId", Integer.parseInt(mSessionId));
                intent.putExtra("AVATAR", mFaceUrl);
                startActivity(intent);
                break;
        }
    }

    private void showIconDialog() {
        // The dialog and its listeners are built on first use, and later calls just show it again.
        if (mIconDialog == null) {
            mIconDialog = new BottomSheetDialog(this);
            View contentView = getLayoutInflater().inflate(R.layout.dialog_chat_img, null);
            View.OnClickListener click = v -> {
                // The options are set through getTakePhoto(), which also guarantees that the
                // takePhoto field used below is not null.
                TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
                builder.setCorrectImage(true);
                getTakePhoto().setTakePhotoOptions(builder.create());
                switch (v.getId()) {
                    case R.id.tv_open:
                        takePhoto.onPickFromGallery();
                        mIconDialog.dismiss();
                        break;
                    case R.id.tv_take:
                        // The capture target is a file named after the current milliseconds in a
                        // mmy folder on external storage. The folder is created if it is missing.
                        File file = new File(Environment.getExternalStorageDirectory(), "/mmy/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                        Uri imgUri = Uri.fromFile(file);
                        takePhoto.onPickFromCapture(imgUri);
                        mIconDialog.dismiss();
                        break;
                    case R.id.tv_cancel:
                        mIconDialog.dismiss();
                        break;
                }
            };
            contentView.findViewById(R.id.tv_open).setOnClickListener(click);
            contentView.findViewById(R.id.tv_take).setOnClickListener(click);
            contentView.findViewById(R.id.tv_cancel).setOnClickListener(click);
            mIconDialog.setContentView(contentView);
            mIconDialog.show();
        } else {
            mIconDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its saved state before super.onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding the result lets TakePhoto report back through takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the stored invokeParam so the call that waited for permission can continue or
        // fail.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        String path;
        // The compressed path is preferred. When it is empty, the original file path is uploaded
        // instead.
        if (TextUtils.isEmpty(result.getImage().getCompressPath())) {
            path = result.getImage().getOriginalPath();
        } else {
            path = result.getImage().getCompressPath();
        }

        presenter.uploadFile(path, MessageServiceActivity.this);

    }

    @Override
    public void takeFail(TResult result, String msg) {
        getShortToastByString("获取图片失败");
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // The permission state is checked for the TakePhoto method being invoked, and WAIT keeps
        // the parameter for later.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }

        return type;
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Built lazily and reused afterwards. The invocation handler wraps TakePhotoImpl so
            // that its calls go through the permission check in invoke.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }

        return takePhoto;
    }

    //压缩配置
    private void settingCompressConfig() {
        if (mConfig == null) {
            // Limits are 1024 * 1024 bytes, which is 1 MB, and 1000 pixels. The config is built
            // only once.
            mConfig = new CompressConfig.Builder().setMaxSize(1024 * 1024).setMaxPixel(1000).create();
        }
        takePhoto.onEnableCompress(mConfig, false);
    }


    /**
     * Marks the conversation read through the presenter, but only after the adapter exists. It is
     * posted 500 ms after the first load and after each new single message.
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
        // Read marking is scheduled for every callback, including a null message.
        UiUtil.postDelay(readRun, 500);
        // A null message only refreshes the list. A message that MessageFactory cannot convert is
        // ignored.
        if (message == null) {
            chatAdapter.notifyDataSetChanged();
        } else {
            Message mMessage = MessageFactory.getMessage(message);

            if (null != mMessage) {
                if (messageList.size() == 0) {
                    // The time header is compared with the previous last message. The first
                    // message has nothing before it, so it gets null.
                    mMessage.setHasTime(null);
                } else {
                    mMessage.setHasTime(messageList.get(messageList.size() - 1).getMessage());
                }

                messageList.add(mMessage);

                if (!mMessage.isSelf()) {
                    long currentSendTime = mMessage.getMessage().timestamp();
                    if (currentSendTime > mLongTimestamp) {
                        mLongTimestamp = currentSendTime;
                    }
                }

                chatAdapter.setLongTimeStamp(mLongTimestamp);
                chatAdapter.notifyDataSetChanged();
                // The list jumps to the bottom at once, then smooth-scrolls again after 500 ms
                // once the new row has been laid out. Any error in the delayed scroll is printed.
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
    public void showMessage(List<TIMMessage> message) {
        // Stops the pull-to-refresh spinner, whatever the page holds.
        mSrlRefresh.setRefreshing(false);

        // An empty first page means there is no history yet, so the presenter is asked to send
        // the question prompt.
        if ((message == null || message.size() == 0) && firstLoadComplete){
            presenter.sendQuestion(MessageServiceActivity.this);
        }

        // The old size lets the number of rows actually added be counted, with skipped messages
        // excluded.
        int oldSize = messageList.size();
        for (int i = 0; i < message.size(); i++) {
            Message mMessage = MessageFactory.getMessage(message.get(i));
            // Deleted or unconvertible messages are skipped. If the one at index 0 is skipped, the
            // prompt check below does not run for this page.
            if (mMessage == null || message.get(i).status() == TIMMessageStatus.HasDeleted) {
                continue;
            }
            // The page is newest first and each message is inserted at index 0, so older ones end
            // up on top. For the page [C, B, A], the list becomes [C], then [B, C], then [A, B,
            // C]. Each message's time header is compared with the next older one, and the oldest
            // gets null.
            if (i != message.size() - 1) {
                mMessage.setHasTime(message.get(i + 1));
                messageList.add(0, mMessage);
            } else {
                mMessage.setHasTime(null);
                messageList.add(0, mMessage);
            }

            if (!mMessage.isSelf()) {
                long currentSendTime = mMessage.getMessage().timestamp();
                if (currentSendTime > mLongTimestamp) {
                    mLongTimestamp = currentSendTime;
                }
            }

            // On the first page, only the newest message decides whether to send the question
            // prompt. It is skipped only when that message is a custom element whose JSON type is
            // 60. Any other custom type, and any non-custom element, triggers the prompt.
            if (i == 0 && firstLoadComplete){
                TIMElem last_elem = mMessage.getMessage().getElement(0);
                if (last_elem.getType() == TIMElemType.Custom){
                    TIMCustomElem customElem = (TIMCustomElem) last_elem;
                    String extString = new String(customElem.getExt());
                    ImageMessageElem elem_bean = GsonUtil.getGsonInstance().fromJson(extString, new TypeToken<ImageMessageElem>() {}.getType());
                    if (elem_bean.type!=60)
                    {
                        presenter.sendQuestion(MessageServiceActivity.this);
                    }
                }else {
                    presenter.sendQuestion(MessageServiceActivity.this);
                }
            }
        }

        chatAdapter.setLongTimeStamp(mLongTimestamp);
        // The initial page refreshes the whole list, clears the flag and scrolls to the bottom,
        // then scrolls once more after 700 ms in case layout was not finished.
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
            // A later page announces only the rows it inserted at the top. For example, with 20
            // old rows and a page of 10 with 1 skipped, 9 rows are inserted at 0 and the list
            // scrolls to index 9.
            chatAdapter.notifyItemRangeInserted(0, messageList.size() - oldSize);
            mChatList.scrollToPosition(message.size() - 1);
            UiUtil.postDelay(new Runnable() {
                @Override
                public void run() {
                    try {
                        mChatList.scrollToPosition(message.size() - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 700);
        }

    }

    /**
     * This callback and the others with empty bodies below ignore what the presenter reports.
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
        // The draft's elements are turned into text and appended after whatever is already in the
        // input box.
        mEditText.getText().append(TextMessage.getString(draft.getElems(), this));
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

    @Override
    public void showReadSuccess() {
        // Redraws the rows so they show their new read state.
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
        super.onDestroy();
        // Unregistering stops bus messages after destruction, and the presenter is stopped.
        // readRun is then set to null.
        RxBus.get().unregister(this);
        presenter.stop();
        readRun = null;
    }

    @Override
    public void onBackPressed() {
        // The emoji input detector handles back first. The activity closes only when the detector
        // does not consume it.
        if (!mDetector.interceptBackPress()) {
            super.onBackPressed();
        }
    }

}
