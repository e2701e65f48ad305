/*
 * Shows one C2C conversation, identified by a session id, as a list of interaction notices. Each
 * notice can open the topic, article, video or trend it points to. Pages of raw messages come from
 * ChatSquarePresenter into showMessage, which converts them, appends them to messageList and
 * notifies the adapter. Tapping a row stores that message in customDynamic and asks the presenter
 * whether its target still exists. showDynamicOtherResult then reads the same message's JSON again
 * to show a "deleted" toast or open a detail screen. mRefreshType and firstLoadComplete carry
 * state between a request and its callback.
 */
package com.selvitec.project.mmy.module.chat;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ListDeviderDecoration;
import com.selvitec.project.mmy.adapter.MessageOldAdapter;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.appoint.AppointmentDetailBean;
import com.selvitec.project.mmy.module.home.article.ArticleDetailActivity;
import com.selvitec.project.mmy.module.home.nsvideo.VideoDetailActivity;
import com.selvitec.project.mmy.module.home.square.DynamicDetailActivity;
import com.selvitec.project.mmy.module.home.square.NewDynamicBean;
import com.selvitec.project.mmy.module.home.topic.TopicDetailActivity;
import com.selvitec.project.mmy.tim.model.Message;
import com.selvitec.project.mmy.tim.model.MessageFactory;
import com.selvitec.project.mmy.tim.presenter.ISquareView;
import com.selvitec.project.mmy.tim.presenter.MsgRelInfoBean;
import com.selvitec.project.mmy.utils.LogUtils;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.GifView;
import com.selvitec.project.mmy.wight.LinearLayoutManagerWrapper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：消息页面
 */
public class MessageSquareActivity extends BaseActivity implements ISquareView {
    /**
     * The fields below are assigned by MessageSquareActivity_ViewBinding from the matching view
     * ids.
     */
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.gifView)
    GifView mGifView;
    @BindView(R.id.rv_complete)
    RecyclerView mRvComplete;
    @BindView(R.id.load_complete)
    LoadingLayout mLoadComplete;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    private ChatSquarePresenter presenter;
    private int mSessionId;
    private String mAvatar;
    /**
     * Rows shown by mAdapter; showMessage clears it on refresh and appends to it on every batch.
     */
    private List<Message> messageList = new ArrayList<>();
    private MessageOldAdapter mAdapter;
    /**
     * True only until the first non-empty batch has been shown, so that batch gets a full redraw
     * instead of a range insert.
     */
    private boolean firstLoadComplete;
    //刷新类型
    private int mRefreshType = 0;
    /**
     * The row tapped last, kept so showDynamicOtherResult can read its custom JSON when the
     * presenter answers.
     */
    private Message customDynamic;

    /**
     * The session id travels as an int extra under "session_id", which init reads back. No
     * "AVATAR" extra is set here, so init reads null for it when the screen is opened this way.
     */
    public static void startActivity(Context context, int sessionId) {
        Intent intent = new Intent(context, MessageSquareActivity.class);
        intent.putExtra("session_id", sessionId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_square;
    }

    /**
     * Order matters: initRecycler creates mAdapter before initListener attaches listeners to it,
     * and the presenter must exist before initData starts it and readMessages runs.
     */
    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        // A missing extra gives 0, which then becomes the conversation peer "0".
        mSessionId = getIntent().getIntExtra("session_id", 0);
        mAvatar = getIntent().getStringExtra("AVATAR");
        presenter = new ChatSquarePresenter(this, String.valueOf(mSessionId), TIMConversationType.C2C);
        //设置加载状态
        mLoadComplete.setStatus(4);
        mLoadComplete.setEmptyText("暂无消息");
        mLoadComplete.setEmptyReloadBtnVisible(false);
        initRecycler();
        initData();
        initListener();
        presenter.readMessages();
    }

    private void initListener() {
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Flags the next showMessage call to clear the list before appending, so a refresh
                // replaces the rows rather than adding to them.
                mRefreshType = 1;
                mAdapter.setEnableLoadMore(true);
                // Passes null as the anchor message, unlike load-more, which passes the last
                // loaded message. Both ask for 20 messages.
                presenter.getMessage(null, 20);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the last row's TIMMessage as the anchor for the next page of 20. With an
                // empty list it falls back to null, the same request a refresh sends.
                presenter.getMessage(messageList.size() > 0 ? messageList.get(messageList.size() - 1).getMessage() : null, 20);
            }
        }, mRvComplete);
        // 点击动态条目事件
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the ll_dynamic child view is handled; clicks on other child ids do nothing.
            switch (view.getId()) {
                case R.id.ll_dynamic:
                    try {
                        // Stored before parsing so the later presenter callback works on this same
                        // message.
                        customDynamic = mAdapter.getData().get(position);
                        TIMElem elem = customDynamic.getMessage().getElement(0);
                        // The cast expects the first element to be a custom element; the catch
                        // below handles only JSONException.
                        TIMCustomElem e = (TIMCustomElem) elem;
                        // The ext bytes are decoded with the platform default charset into the
                        // JSON text that describes the notice.
                        String result = new String(e.getExt());
                        JSONObject jsonObject = new JSONObject(result);
                        // optInt returns 0 for missing keys, so an absent comment id is sent to
                        // the presenter as 0.
                        int id = jsonObject.optInt("id");
                        int trendCommentId = jsonObject.optInt("trendCommentId");
                        int topicCommentId = jsonObject.optInt("topicCommentId");
                        int articleCommentId = jsonObject.optInt("articleCommentId");
                        int videoCommentId = jsonObject.optInt("videoCommentId");
                        String nickname = jsonObject.optString("nickname");
                        int type = jsonObject.optInt("type");
                        // Routing by type: 52 or 53 goes to topic, 54 or 55 to article, 56 or 57
                        // to video, and any other value goes to trend. For example, a message with
                        // no "type" key reads as 0 and takes the trend path.
                        if (type == 52 || type == 53) {
                            presenter.getTopicOther(id, topicCommentId,this);
                        } else if (type == 54 || type == 55) {
                            presenter.getArticleOther(id, articleCommentId,this);
                        } else if (type == 56 || type == 57) {
                            presenter.getVideoOther(id, videoCommentId,this );
                        } else {
                            presenter.getDynamicOther(id, trendCommentId,this );
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtils.e(e.getMessage());
                    }
                    break;
            }
        });
    }

    private void initData() {
        // Set before start so the first batch that start delivers gets notifyDataSetChanged.
        firstLoadComplete = true;
        presenter.start();
    }

    /**
     * 初始化列表
     */
    private void initRecycler() {
        mRvComplete.setLayoutManager(new LinearLayoutManagerWrapper(this));
        // The adapter receives messageList, and showMessage mutates that list before notifying the
        // adapter.
        mAdapter = new MessageOldAdapter(mSessionId, R.layout.item_message_dynamic, messageList, mAvatar);
        mRvComplete.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));
        mRvComplete.setAdapter(mAdapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter after the activity has torn itself down.
        presenter.stop();
    }

    @Override
    public void showMessage(TIMMessage message) {

    }

    /**
     * Called for a first load, a refresh or a load-more. The same method handles all three,
     * distinguishing them by mRefreshType and firstLoadComplete.
     */
    @Override
    public void showMessage(List<TIMMessage> messages) {
        // Ends the pull-to-refresh spinner whether or not the batch holds any messages.
        mRefreshlayout.finishRefresh();
        mLoadComplete.setStatus(0);
        // On refresh, old rows are removed and the adapter is told at once, before the new batch
        // is appended.
        if (mRefreshType == 1) {
            messageList.clear();
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.loadMoreComplete();
        if (messages != null && messages.size() > 0) {
            // Size before appending, used below as the start of the inserted range.
            int oldSize = messageList.size();
            for (int i = 0; i < messages.size(); i++) {
                Message mMessage = MessageFactory.getMessage(messages.get(i));
                // Messages that MessageFactory cannot convert, and ones marked HasDeleted, produce
                // no row.
                if (mMessage != null && messages.get(i).status() != TIMMessageStatus.HasDeleted) {
                    // Each kept message gets the next raw message in the batch for its time
                    // decision, even if that next one is itself skipped. The last one gets null.
                    // For example, in a batch of 3, index 0 gets message 1, index 1 gets message 2
                    // and index 2 gets null.
                    if (i != messages.size() - 1) {
                        mMessage.setHasTime(messages.get(i + 1));
                        messageList.add(mMessage);
                    } else {
                        mMessage.setHasTime(null);
                        messageList.add(mMessage);
                    }
                }
            }
            // A non-empty batch can still leave the list empty, for example when every message was
            // deleted, so the empty state is checked again here.
            if (messageList == null || messageList.size() == 0) {
                mLoadComplete.setStatus(1);
            } else {
                mLoadComplete.setStatus(0);
            }
            if (firstLoadComplete) {
                mAdapter.notifyDataSetChanged();
                firstLoadComplete = false;
            } else {
                // Inserts only the newly added rows instead of redrawing the whole list. The start
                // index is the size of the list before this batch was added. Example: a list of 20
                // that gains 20 messages notifies from index 20.
                mAdapter.notifyItemRangeInserted(oldSize, messageList.size() - oldSize);
            }
            if (mRefreshType == 1) {
                // A refresh keeps load-more on once its batch has arrived. A batch with no
                // messages always turns it off.
                mAdapter.setEnableLoadMore(true);
            }
        } else {
            // An empty batch keeps whatever rows are already shown and only picks the empty text
            // when there are none.
            if (messageList == null || messageList.size() == 0) {
                mLoadComplete.setStatus(1);
            } else {
                mLoadComplete.setStatus(0);
            }
            mAdapter.setEnableLoadMore(false);
        }
        // Reset so that later load-more batches append instead of clearing.
        mRefreshType = 0;
    }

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

    @Override
    public void showReadSuccess() {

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

    /**
     * Callback for every get*Other request started from a tap. It rereads the tapped message's
     * JSON because only the ids were sent to the presenter.
     */
    @Override
    public void showDynamicOtherResult(NewDynamicBean response) {
        NewDynamicBean.ResultBean result = response.getResult();
        // With no result or no tapped message there is no toast and no navigation.
        if(result == null || customDynamic == null){
            return;
        }
        try {
            TIMElem elem = customDynamic.getMessage().getElement(0);
            TIMCustomElem e = (TIMCustomElem) elem;
            String result1 = new String(e.getExt());
            JSONObject jsonObject = new JSONObject(result1);
            int id = jsonObject.optInt("id");
            int trendCommentId = jsonObject.optInt("trendCommentId");
            int topicCommentId = jsonObject.optInt("topicCommentId");
            int articleCommentId = jsonObject.optInt("articleCommentId");
            int videoCommentId = jsonObject.optInt("videoCommentId");
            int memberId = jsonObject.optInt("memberId");
            String nickname = jsonObject.optString("nickname");
            String commentComtent = jsonObject.optString("commentContent");
            int type = jsonObject.optInt("type");
            // For each target kind, a deleted parent is checked first, then a deleted comment. A
            // detail screen opens only when neither is deleted.
            if (type == 52 || type == 53) {
                if (result.isTopicDel()) {
                    getShortToastByString("该话题已删除");
                } else {
                    if (result.isTopicCommentDel()) {
                        getShortToastByString("该评论已删除");
                    } else {
                        //话题详情
                        Intent intent = new Intent(this, TopicDetailActivity.class);
                        intent.putExtra("shop_id", id);
                        // Only type 53 passes the topic comment id. The nickname is added only
                        // when commentContent is non-empty.
                        if (type == 53) {
                            intent.putExtra("identifier", topicCommentId);
                            if (!TextUtils.isEmpty(commentComtent)) {
                                intent.putExtra("nickname", nickname);
                            }
                        }
                        startActivity(intent);
                    }
                }
            } else if (type == 54 || type == 55) {
                if (result.isArticleDel) {
                    getShortToastByString("该文章已删除");
                } else {
                    if (result.isArticleCommentDel) {
                        getShortToastByString("该评论已删除");
                    } else {
                        // Type 55 opens the article with the nickname and article comment id; type
                        // 54 opens it with just the id.
                        if (type == 55) {
                            ArticleDetailActivity.startActivity(this, id, nickname, articleCommentId);
                        } else {
                            ArticleDetailActivity.startActivity(this, id);
                        }
                    }
                }
            } else if (type == 56 || type == 57) {
                if (result.isVideoDel) {
                    getShortToastByString("该视频已删除");
                } else {
                    if (result.isVideoCommentDel) {
                        getShortToastByString("该评论已删除");
                    } else {
                        // Type 56 passes the nickname and video comment id; type 57 passes 0 in
                        // their place.
                        if (type == 56) {
                            VideoDetailActivity.startActivity(this, id, nickname, videoCommentId);
                        } else {
                            VideoDetailActivity.startActivity(this, id, 0);
                        }

                    }
                }
            } else {
                if (result.isIsTrendDel()) {
                    getShortToastByString("该动态已删除");
                } else {
                    if (result.isIsTrendCommentDel()) {
                        getShortToastByString("该评论已删除");
                    } else {

                        // The trend detail always gets trendCommentId, which is 0 when the key is
                        // absent. The nickname is added only when commentContent is non-empty.
                        Intent intent = new Intent(this, DynamicDetailActivity.class);
                        intent.putExtra("session_id", id);
                        intent.putExtra("identifier", trendCommentId);
                        if (!TextUtils.isEmpty(commentComtent)) {
                            intent.putExtra("nickname", nickname);
                        }
                        startActivity(intent);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
