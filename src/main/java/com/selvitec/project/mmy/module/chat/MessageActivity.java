/*
 * Shows one C2C conversation's messages for a numeric session id and routes taps on those messages
 * to other screens. init ties a MessageChatPresenter to the session, and the presenter reports
 * back through the MessageChatView callbacks: showMessage(List) puts older batches at the top,
 * showMessage(TIMMessage) adds single new messages at the bottom, and showUnprocessedt supplies
 * pending WeChat requests. Taps come from MessageAdapter through OnItemMessageClick. Some open a
 * screen at once, while content links first ask the presenter for deletion state and finish in
 * showDynamicOtherResult, with the tapped message kept in customDynamic between the two steps.
 */
package com.selvitec.project.mmy.module.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selvitec.project.mmy.HHActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.activity.CareFansActivity;
import com.selvitec.project.mmy.activity.IdentityAuthActivity;
import com.selvitec.project.mmy.adapter.ListDeviderDecoration;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.addwx.WriteWechatActivity;
import com.selvitec.project.mmy.module.auth.EduAuthActivity;
import com.selvitec.project.mmy.module.auth.HouseAuthActivity;
import com.selvitec.project.mmy.module.auth.RealNameAuthActivity;
import com.selvitec.project.mmy.module.home.activi.ActiviDetailActivity;
import com.selvitec.project.mmy.module.home.article.ArticleDetailActivity;
import com.selvitec.project.mmy.module.home.nsvideo.VideoDetailActivity;
import com.selvitec.project.mmy.module.home.setting.PublicShopActivity;
import com.selvitec.project.mmy.module.home.square.DynamicDetailActivity;
import com.selvitec.project.mmy.module.home.square.NewDynamicBean;
import com.selvitec.project.mmy.module.home.topic.TopicDetailActivity;
import com.selvitec.project.mmy.module.interact.LikeListActivity;
import com.selvitec.project.mmy.module.interact.WatchListActivity;
import com.selvitec.project.mmy.module.user.UserCenterActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.tim.model.Message;
import com.selvitec.project.mmy.tim.model.MessageFactory;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMUserProfile;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc:私信聊聊页
 */
public class MessageActivity extends BaseActivity implements MessageChatView {

    @BindView(R.id.rv_msg)
    RecyclerView mRvMsg;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.tv_xxm)
    TextView tv_xxm;
    /**
     * True only until the first batch reaches showMessage(List). That batch rebinds the whole
     * adapter; later batches are treated as pull-to-refresh insertions at the top.
     */
    private boolean firstLoadComplete;
    /**
     * Read from the "session_id" extra, defaulting to 0. It picks the subtitle, the divider and
     * whether pending WeChat requests are loaded (1000).
     */
    private int mSessionId;
    /**
     * Pending WeChat requests from showUnprocessedt. It stays null until they arrive, and while it
     * is null replyWechat sends nothing for accept or decline.
     */
    private List<UnprocessedBean.ResultBean> mUnprocessedtResult;
    /**
     * Shared with the adapter, so every add here must be followed by a notify call. Index 0 is the
     * oldest loaded message and the last index is the newest.
     */
    private List<Message> messageList = new ArrayList<>();
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    private MessageAdapter mAdapter;
    private MessageChatPresenter presenter;
    private String mAvatar;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);

        // The session id and avatar must be read before initRecycler, because the adapter and
        // subtitle are built from them.
        mSessionId = getIntent().getIntExtra("session_id", 0);
        mAvatar = getIntent().getStringExtra("AVATAR");

        // The session id is sent to the presenter as a string, so session 1000 becomes "1000".
        presenter = new MessageChatPresenter(this, String.valueOf(mSessionId), TIMConversationType.C2C);
        mLoadingLayout.setStatus(4);
        mLoadingLayout.setEmptyText("哎哟，暂时没有数据~");
        mLoadingLayout.setEmptyReloadBtnVisible(false);
        mLoadingLayout.setEmptyImage(R.drawable.ic_appointment_none);

        initRecycler();
        // initData runs after initRecycler, because presenter callbacks write into mAdapter and
        // mRvMsg and need them set up.
        initData();
        initListener();
        presenter.readMessages();
    }

    private void initListener() {

        mSrlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pages backwards from the oldest message shown (index 0). With an empty list it
                // passes null.
                presenter.getMessage(messageList.size() > 0 ? messageList.get(0).getMessage() : null);
            }
        });

    }

    private void initData() {
        // Set before presenter.start so that the first batch delivered to showMessage(List) takes
        // the full-rebind path.
        firstLoadComplete = true;
        presenter.start();
        if (mSessionId == 1000) {
            presenter.getUnprocessedWechat(this);
        }
    }

    private void initRecycler() {
        // The adapter holds messageList itself rather than a copy of its contents, so the later
        // add calls on messageList show up after a notify.
        mAdapter = new MessageAdapter(mSessionId, R.layout.item_message_system, messageList, mAvatar, this);
        tv_xxm.setVisibility(View.GONE);
        // Subtitles: 1000 "system messages", 1003 "square messages", 1004 "interaction messages",
        // 1006 "the editor is here", which also shows tv_xxm. Any other id falls back to "system
        // messages".
        if (mSessionId == 1000) {
            mToolbarSubtitle.setText("系统消息");
        } else if (mSessionId == 1003) {
            mToolbarSubtitle.setText("广场消息");
        } else if (mSessionId == 1004) {
            mToolbarSubtitle.setText("互动消息");
        } else if (mSessionId == 1006) {
            mToolbarSubtitle.setText("小编来了");
            tv_xxm.setVisibility(View.VISIBLE);
        } else {
            mToolbarSubtitle.setText("系统消息");
        }
        mRvMsg.setLayoutManager(new LinearLayoutManager(this));
        mRvMsg.setAdapter(mAdapter);
        if (mSessionId == 1003) {
            mRvMsg.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));
        }
        mAdapter.setOnItemMessageClick(new MessageAdapter.OnItemMessageClick() {
            //推送动作
            @Override
            public void pushAction(String code) {
                // TextUtils.equals accepts null, so a null code goes to the else branch and opens
                // UserCenterActivity. A code of "0" instead returns result 17 to the caller and
                // closes.
                if (TextUtils.equals(code, "0")) {
                    setResult(17);
                    finish();
                } else {
                    UserCenterActivity.startActivity(MessageActivity.this);
                }
            }

            //互动活动，话题
            @Override
            public void activiTopic(String link, int topicId, int deedId) {
                // The link has priority, then topicId, then deedId. When the link is empty and
                // both ids are 0, nothing opens. Topic and activity screens both take their id
                // under the "shop_id" extra.
                if (!TextUtils.isEmpty(link)) {
                    Intent intent = new Intent(MessageActivity.this, HHActivity.class);
                    intent.putExtra("h5_url", link);
                    startActivity(intent);
                } else if (topicId != 0) {
                    Intent intent = new Intent(MessageActivity.this, TopicDetailActivity.class);
                    intent.putExtra("shop_id", topicId);
                    startActivity(intent);
                } else if (deedId != 0) {
                    Intent intent = new Intent(MessageActivity.this, ActiviDetailActivity.class);
                    intent.putExtra("shop_id", deedId);
                    startActivity(intent);
                }
            }

            //系统通知跳转
            @Override
            public void uploadView(int deedId) {
                // Codes not listed here, and 0, do nothing. Case 5 returns result 15 and closes
                // instead of opening a screen. Cases 9 and 41 open the same list with argument 2.
                switch (deedId) {
                    case 2://实名
                        Intent authNameIntent = new Intent(MessageActivity.this, RealNameAuthActivity.class);
                        startActivity(authNameIntent);
                        break;
                    case 5://上传头像
                        setResult(15);
                        finish();
                        break;
                    case 9://果冻日榜
                        LikeListActivity.startActivity(MessageActivity.this, 2);
                        break;
                    case 12://学历
                        Intent education = new Intent(MessageActivity.this, EduAuthActivity.class);
                        startActivity(education);
                        break;
                    case 14://房宅
                        Intent intent = new Intent(MessageActivity.this, HouseAuthActivity.class);
                        startActivity(intent);
                        break;
                    case 18://身份
                        Intent identification = new Intent(MessageActivity.this, IdentityAuthActivity.class);
                        startActivity(identification);
                        break;
                    case 41://果冻
                        LikeListActivity.startActivity(MessageActivity.this, 2);
                        break;
                    case 42://大头菜
                        WatchListActivity.startActivity(MessageActivity.this);
                        break;
                    case 46://关注
                        CareFansActivity.startActivity(MessageActivity.this, 1);
                        break;
                    case 89://公众号
                        PublicShopActivity.startActivity(MessageActivity.this);
                        break;
                }
            }

            //点击头像
            @Override
            public void icon(int type, String memberId, String avatar) {
                Intent user = new Intent(MessageActivity.this, UserInfoActivity.class);
                // memberId must be a decimal integer string, or Integer.parseInt throws
                // NumberFormatException before anything opens.
                user.putExtra("/auth/getAuthInfoByMemberId", Integer.parseInt(memberId));
                user.putExtra("AVATAR", avatar);
                startActivity(user);
            }

            //拒绝发送微信
            @Override
            public void decline(Message item) {
                showConfirmDialog(item);
            }

            //同意发送微信
            @Override
            public void agreement(Message item) {
                // With no stored WeChat id, accepting opens WriteWechatActivity (temp 1).
                // Otherwise it replies straight away with code 1 (temp 0).
                String wechat = SPUtil.getString(MessageActivity.this, "key_user_wechat");
                if (TextUtils.isEmpty(wechat)) {
                    replyWechat(item, 1, 1);
                } else {
                    replyWechat(item, 1, 0);
                }
            }

            //复制微信号
            @Override
            public void copyWechat(String wechatNumber) {
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // If the clipboard service is missing, nothing is copied and no toast is shown.
                if (cm != null) {
                    ClipData mClipData = ClipData.newPlainText("Label", wechatNumber);
                    cm.setPrimaryClip(mClipData);
                    getShortToastByString("复制成功");
                }
            }

            //@ 点击查看动态
            @Override
            public void dynamic(Message item, int type, int id, int trendCommentId, int topicCommentId, int articleCommentId, int videoCommentId) {
                // Kept so that showDynamicOtherResult can read this message's JSON once the
                // presenter answers. A second tap before the answer replaces it.
                customDynamic = item;
                // Types 52/53 are topics, 54/55 articles and 56/57 videos. Every other type is
                // looked up as a dynamic, each with its own comment id.
                switch (type) {
                    case 52://点击话题查看
                    case 53://点击话题评论查看
                        presenter.getTopicOther(id, topicCommentId, MessageActivity.this);
                        break;
                    case 54://点击文章查看
                    case 55:
                        presenter.getArticleOther(id, articleCommentId, MessageActivity.this);
                        break;
                    case 56://视频
                    case 57:
                        presenter.getVideoOther(id, videoCommentId, MessageActivity.this);
                        break;
                    default:
                        //点击动态查看
                        presenter.getDynamicOther(id, trendCommentId, MessageActivity.this);
                        break;
                }
            }

            //点击查看
            @Override
            public void goLook(int type, String memberId, Message item, int id, int trendCommentId, int topicCommentId, int articleCommentId, int videoCommentId) {
                // The like, watch and follow types open lists directly and leave customDynamic
                // alone. All other types follow the same lookup as dynamic().
                switch (type) {
                    case 41://果冻
                        LikeListActivity.startActivity(MessageActivity.this, 2);
                        break;
                    case 42://大头菜
                        WatchListActivity.startActivity(MessageActivity.this);
                        break;
                    case 46://关注
                        CareFansActivity.startActivity(MessageActivity.this, 1);
                        break;
                    default:
                        customDynamic = item;
                        switch (type) {
                            case 52://点击话题查看
                            case 53://点击话题评论查看
                                presenter.getTopicOther(id, topicCommentId, MessageActivity.this);
                                break;
                            case 54://点击文章查看
                            case 55:
                                presenter.getArticleOther(id, articleCommentId, MessageActivity.this);
                                break;
                            case 56://视频
                            case 57:
                                presenter.getVideoOther(id, videoCommentId, MessageActivity.this);
                                break;
                            default:
                                //点击动态查看
                                presenter.getDynamicOther(id, trendCommentId, MessageActivity.this);
                                break;
                        }
                        break;
                }
            }

            //报名活动
            @Override
            public void activiJoin(int id) {
                ActiviDetailActivity.startActivity(MessageActivity.this, id);
            }

        });

    }

    /**
     * 同意，不同意微信
     */
    private void replyWechat(Message message, int code, int temp) {
        try {
            // The message's first element must be a TIMCustomElem whose ext bytes hold JSON. Any
            // other element type throws ClassCastException here. The bytes are decoded with the
            // platform default charset.
            TIMElem elem = (TIMElem) message.getMessage().getElement(0);
            TIMCustomElem elems = (TIMCustomElem) elem;
            String json = new String(elems.getExt());
            JSONObject jsonObject = new JSONObject(json);
            String id = jsonObject.optString("memberId");
            // For temp 0, a reply is sent only when memberId matches the initiator of a pending
            // request. Example: memberId "88" with pending initiators 12 and 88 sends one
            // replyWechat("88", code). Each further pending entry for 88 would send one more call.
            if (temp == 0) {
                if (mUnprocessedtResult != null) {
                    for (UnprocessedBean.ResultBean resultBean : mUnprocessedtResult) {
                        if (TextUtils.equals(String.valueOf(resultBean.initiator), id)) {
                            presenter.replyWechat(MessageActivity.this, id, code);
                        }
                    }
                }
            } else {
                // DensityUtil.parseInt turns the memberId string into an int for
                // WriteWechatActivity.
                WriteWechatActivity.startActivity(this, DensityUtil.parseInt(id), 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is stopped after super.onDestroy, so it stops delivering callbacks to this
        // destroyed activity.
        presenter.stop();
    }

    @Override
    public void showMessage(TIMMessage message) {
        // Each new message is marked read as soon as it arrives while the screen is open.
        presenter.readMessages();
        if (message == null) {
            // A null message adds no row and only rebinds the current list.
            mAdapter.notifyDataSetChanged();
        } else {
            Message mMessage = MessageFactory.getMessage(message);
            if (mMessage != null) {
                // setHasTime gets the TIMMessage of the row just above, or null for the very first
                // row, so each row is judged against its older neighbour.
                if (messageList.size() == 0) {
                    mMessage.setHasTime(null);
                } else {
                    mMessage.setHasTime(messageList.get(messageList.size() - 1).getMessage());
                }
                messageList.add(mMessage);
                mAdapter.notifyDataSetChanged();
                // Scrolls to the newest message at the bottom, the index just appended.
                mRvMsg.scrollToPosition(mAdapter.getData().size() - 1);
            }
        }
    }

    @Override
    public void showMessage(List<TIMMessage> messages) {
        // Ends the pull-to-refresh spinner whether or not the batch adds anything.
        mSrlRefresh.setRefreshing(false);
        int oldSize = messageList.size();

        // The batch is newest first, and each kept item goes to index 0. For a batch [m0, m1, m2]
        // the list starts [m2, m1, m0, ...older rows...], so m2 gets null and m0 sits next to the
        // rows loaded before.
        for (int i = 0; i < messages.size(); i++) {
            Message mMessage = MessageFactory.getMessage(messages.get(i));
            // Messages the factory cannot convert, and messages whose status is HasDeleted, are
            // skipped and add no row.
            if (mMessage == null || messages.get(i).status() == TIMMessageStatus.HasDeleted) {
                continue;
            }
            //由下往上顺序
            if (i != (messages.size() - 1)) {
                // The neighbour is taken from the raw batch at i + 1, even when that message was
                // itself skipped.
                mMessage.setHasTime(messages.get(i + 1));
                //消息插入最前面
                messageList.add(0, mMessage);
            } else {
                mMessage.setHasTime(null);
                messageList.add(0, mMessage);
            }
        }
        // Status 1 shows the empty view set up in init and status 0 shows the list. This is judged
        // on the whole list, not only on this batch.
        if ((messageList == null) || (messageList.size() == 0)) {
            mLoadingLayout.setStatus(1);
        } else {
            mLoadingLayout.setStatus(0);
        }
        // The first batch rebinds the whole adapter and scrolls to the newest message at the
        // bottom. Later batches come from pull-to-refresh and only announce an insertion at the
        // top, sized by the number of rows actually added, so skipped messages are not counted.
        if (firstLoadComplete) {
            mAdapter.notifyDataSetChanged();
            mRvMsg.scrollToPosition(mAdapter.getData().size() - 1);
            firstLoadComplete = false;
        } else {
            // Example: 20 rows before a batch of 15 with 2 skipped gives added = 13. Rows 0 to 12
            // are announced as new, and the view scrolls to row 12, just above the rows that were
            // already shown.
            int added = messageList.size() - oldSize;
            mAdapter.notifyItemRangeInserted(0, added);
            mRvMsg.scrollToPosition(added - 1);
        }
    }

    /**
     * These view callbacks have empty bodies, so revoke, clear-all, profile-name, chat-card,
     * read-success and gift-list results leave this screen unchanged.
     */
    @Override
    public void showRevokeMessage() {

    }

    @Override
    public void clearAllMessage() {

    }

    @Override
    public void showMessageName(List<TIMUserProfile> result) {

    }


    @Override
    public void getChatCard(BooleanBean response) {

    }

    @Override
    public void showReadSuccess() {

    }

    @Override
    public void showGiftList(GiftListBean response) {

    }

    //回复微信，刷新列表
    @Override
    public void showReplyResult(BooleanBean response) {
        // After a reply, the pending list is fetched again. The new list reaches the adapter
        // through showUnprocessedt.
        presenter.getUnprocessedWechat(this);
    }

    @Override
    public void showUnprocessedt(UnprocessedBean response) {
        // The adapter gets the same list object kept here, so accept and decline are checked
        // against the list the adapter was given.
        presenter.readMessages();
        mUnprocessedtResult = response.result;
        mAdapter.setUnprocessedt(mUnprocessedtResult);
    }

    //拒绝
    private void showConfirmDialog(final Message message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("拒绝后对方无法再次添加微信，确认拒绝？");
        // Not cancelable, so only the two buttons close the dialog. Only the positive button sends
        // the decline (code 2).
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                replyWechat(message, 2, 0);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog mStartDialog = builder.create();
        mStartDialog.show();
    }

    /**
     * Written by the dynamic and goLook taps and read in showDynamicOtherResult. It links each
     * lookup answer back to the message that started it.
     */
    private Message customDynamic;

    /**
     * 点击动态和动态的评论
     */
    @Override
    public void showDynamicOtherResult(NewDynamicBean response) {
        NewDynamicBean.ResultBean result = response.getResult();
        // A missing result, or no tapped message, ends here without a toast.
        if (result == null || customDynamic == null) {
            return;
        }
        try {
            TIMElem elem = (TIMElem) customDynamic.getMessage().getElement(0);
            TIMCustomElem elems = (TIMCustomElem) elem;
            String json = new String(elems.getExt());
            JSONObject jsonObject = new JSONObject(json);

            // The ids and the type come from the tapped message's JSON. The response only supplies
            // the deleted flags. optInt gives 0 and optString gives "" for missing keys.
            int id = jsonObject.optInt("id");
            int trendCommentId = jsonObject.optInt("trendCommentId");//动态评论
            int topicCommentId = jsonObject.optInt("topicCommentId");//话题评论
            int articleCommentId = jsonObject.optInt("articleCommentId");//文章评论
            int videoCommentId = jsonObject.optInt("videoCommentId");//视频评论
            int memberId = jsonObject.optInt("memberId");
            String nickname = jsonObject.optString("nickname");
            String commentComtent = jsonObject.optString("commentContent");//评论内容为空说明没有评论

            int type = jsonObject.optInt("type");//52、53话题，54、55文章，56、57视频，其余为动态
            switch (type) {
                case 52:
                case 53:
                    // The content being deleted is checked before its comment being deleted, so a
                    // deleted topic shows only the topic toast.
                    if (result.isTopicDel()) {
                        getShortToastByString("该话题已删除");
                    } else if (result.isTopicCommentDel()) {
                        getShortToastByString("该评论已删除");
                    } else {
                        Intent intent3 = new Intent(MessageActivity.this, TopicDetailActivity.class);
                        intent3.putExtra("shop_id", id);
                        // Only type 53 passes the topic comment id as "identifier". The nickname
                        // is added only when the message has comment text.
                        if (type == 53) {
                            intent3.putExtra("identifier", topicCommentId);
                            if (!TextUtils.isEmpty(commentComtent)) {
                                intent3.putExtra("nickname", nickname);
                            }

                        }
                        startActivity(intent3);
                    }
                    break;
                case 54:
                case 55:
                    if (result.isArticleDel) {
                        getShortToastByString("该文章已删除");
                    } else if (result.isArticleCommentDel) {
                        getShortToastByString("该评论已删除");
                    } else {
                        // Type 55 opens the article with the nickname and comment id; type 54
                        // opens the article alone.
                        if (type == 55) {
                            ArticleDetailActivity.startActivity(MessageActivity.this, id, nickname, articleCommentId);
                        } else {
                            ArticleDetailActivity.startActivity(MessageActivity.this, id);
                        }
                    }
                    break;
                case 56:
                case 57:
                    if (result.isVideoDel) {
                        getShortToastByString("该视频已删除");
                    } else if (result.isVideoCommentDel) {
                        getShortToastByString("该评论已删除");
                    } else {
                        // Type 56 opens the video with the nickname and comment id; type 57 passes
                        // 0 in place of a comment id.
                        if (type == 56) {
                            VideoDetailActivity.startActivity(MessageActivity.this, id, nickname, videoCommentId);
                        } else {
                            VideoDetailActivity.startActivity(MessageActivity.this, id, 0);
                        }
                    }
                    break;
                default:
                    if (result.isIsTrendDel()) {
                        getShortToastByString("该动态已删除");
                    } else if (result.isIsTrendCommentDel()) {
                        getShortToastByString("该评论已删除");
                    } else {
                        Intent intent3 = new Intent(MessageActivity.this, DynamicDetailActivity.class);
                        // The dynamic id is passed under the "session_id" key, and the comment id
                        // always goes as "identifier", even when it is 0.
                        intent3.putExtra("session_id", id);
                        intent3.putExtra("identifier", trendCommentId);
                        if (!TextUtils.isEmpty(commentComtent)) {
                            intent3.putExtra("nickname", nickname);
                        }
                        startActivity(intent3);
                    }

                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
