/*
 * Shows the appointment notification conversation as a list of custom IM messages. init reads the
 * session id and builds a MessageChatPresenter for that one-to-one conversation. It then sets up
 * the list and pull-to-refresh, starts the presenter and marks the messages read. The presenter
 * answers through the MessageChatView callbacks: the list overload inserts loaded history above
 * the rows, and the single-message overload appends one new message. Tapping an avatar or the view
 * button parses the message's custom ext JSON and opens a profile or appointment detail screen.
 */
package com.selvitec.project.mmy.module.chat;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.appoint.AppointmentDetailActivity;
import com.selvitec.project.mmy.module.home.square.NewDynamicBean;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.tim.model.Message;
import com.selvitec.project.mmy.tim.model.MessageFactory;
import com.selvitec.project.mmy.utils.DensityUtil;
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
 * Describe:约会通知页面
 */
public class MessageAppointActivity extends BaseActivity implements MessageChatView {

    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadingLayout;

    private MessageChatPresenter presenter;
    /**
     * Rows in display order, top to bottom; history is inserted at index 0 and new messages are
     * appended at the end. The activity changes this list and then notifies the adapter that was
     * built with it.
     */
    private ArrayList<Message> messageList = new ArrayList<>();
    private MessageAppointAdapter mAdapter;
    /**
     * Conversation peer id from the session_id extra, 0 when the extra is absent; it is handed to
     * the presenter as a string.
     */
    private int mIdentify;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_appointment;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        //获取会话id
        mIdentify = getIntent().getIntExtra("session_id", 0);
        presenter = new MessageChatPresenter(this, String.valueOf(mIdentify), TIMConversationType.C2C);

        //缺省页初始化
        mLoadingLayout.setStatus(4);
        mLoadingLayout.setEmptyText("哎哟，暂时没有数据~");
        mLoadingLayout.setEmptyReloadBtnVisible(false);
        mLoadingLayout.setEmptyImage(R.drawable.ic_appointment_none);

        // The adapter is created before presenter.start() so that showMessage callbacks, which use
        // mAdapter and mRvContent, find them set.
        initRecycler();

        initListener();

        initData();

        presenter.readMessages();
    }

    private void initListener() {
        mSrlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Passes the top row's message as the anchor for older history, or null when
                // nothing is loaded yet; the result comes back through showMessage(List) and is
                // inserted above the current rows.
                presenter.getMessage(messageList.size() > 0 ? messageList.get(0).getMessage() : null);
            }
        });
    }

    private void initData() {
        presenter.start();
    }

    private void initRecycler() {
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MessageAppointAdapter(R.layout.item_message_date, messageList);
        mRvContent.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row's first element as a custom element and parses its ext
                // bytes as JSON; a JSONException is only printed and the tap then does nothing.
                Message message = mAdapter.getData().get(position);
                TIMElem elem = message.getMessage().getElement(0);
                TIMCustomElem customElem = (TIMCustomElem) elem;
                String msg = new String(customElem.getExt());
                switch (view.getId()) {
                    case R.id.iv_icon:
                        try {
                            JSONObject json = new JSONObject(msg);
                            String memberId = json.optString("memberId");

                            // memberId is read from the JSON as a string and converted with
                            // DensityUtil.parseInt.
                            UserInfoActivity.startActivity(MessageAppointActivity.this, DensityUtil.parseInt(memberId), "");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.ll_look:
                        try {
                            JSONObject json = new JSONObject(msg);
                            String memberId = json.optString("memberId");

                            // The appointment id comes from the tag that MessageAppointAdapter set
                            // on ll_look while binding this row, not from the JSON parsed here.
                            String appointId = (String) view.getTag();
                            AppointmentDetailActivity.startActivity(MessageAppointActivity.this, DensityUtil.parseInt(appointId), memberId);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        break;

                }
            }
        });
    }

    @Override
    public void showMessage(TIMMessage message) {
        // Every arriving message marks the conversation read again before it is shown.
        presenter.readMessages();
        //当前会话聊天界面
        if (message == null) {
            // A null message only redraws the current rows and adds nothing.
            mAdapter.notifyDataSetChanged();
        } else {
            Message mMessage = MessageFactory.getMessage(message);
            if (mMessage != null) {
                // The time marker is decided against the message that was last before this one;
                // the first message in an empty list is given null.
                if (messageList.size() == 0) {
                    mMessage.setHasTime(null);
                } else {
                    mMessage.setHasTime(messageList.get(messageList.size() - 1).getMessage());
                }
                messageList.add(mMessage);
                mAdapter.notifyDataSetChanged();
                // Scrolls so that the appended message, now the last row, is visible.
                mRvContent.scrollToPosition(mAdapter.getData().size()-1);
            }
        }
    }

    @Override
    public void showMessage(List<TIMMessage> messages) {
        // Stops the pull-to-refresh spinner whether or not any message from the batch is kept.
        mSrlRefresh.setRefreshing(false);
        //初始化加载或者刷新加载历史消息
        for (int i = 0; i < messages.size(); i++) {
            // Each kept message is inserted at index 0 and gets its time marker from
            // messages[i+1], the next entry in the batch, while the final entry gets null. For a
            // batch [c, b, a] the rows become a, b, c above the existing ones, with c compared to
            // b, b to a and a to null.
            Message mMessage = MessageFactory.getMessage(messages.get(i));
            // Messages the factory cannot wrap, or that are marked deleted, are skipped, so fewer
            // rows than the batch size may be added.
            if (mMessage == null || messages.get(i).status() == TIMMessageStatus.HasDeleted) {
                continue;
            }
            if (i != messages.size() - 1) {
                mMessage.setHasTime(messages.get(i + 1));
                messageList.add(0, mMessage);
            } else {
                mMessage.setHasTime(null);
                messageList.add(0, mMessage);
            }
        }
        mAdapter.notifyDataSetChanged();
        if (null == messageList || messageList.size() == 0) {
            mLoadingLayout.setStatus(1);
        } else {
            mLoadingLayout.setStatus(0);
        }
        // Jumps to the last row after every history load, including one started by
        // pull-to-refresh.
        mRvContent.scrollToPosition(mAdapter.getData().size()-1);

    }

    @Override
    public void showReadSuccess() {

    }

    @Override
    public void clearAllMessage() {

    }

    @Override
    public void showGiftList(GiftListBean response) {

    }

    @Override
    public void showMessageName(List<TIMUserProfile> result) {

    }

    @Override
    public void showRevokeMessage() {

    }

    @Override
    public void showUnprocessedt(UnprocessedBean response) {

    }

    @Override
    public void showReplyResult(BooleanBean response) {

    }

    @Override
    public void showDynamicOtherResult(NewDynamicBean response) {

    }

    @Override
    public void getChatCard(BooleanBean response) {

    }
}
