/*
 * Shows one matchmaker's profile. At startup it reads a member id from the launching intent,
 * prepares the story list and asks the presenter for details. When showMatchMakerDetail gets a
 * result, it fills the name, summary, avatar and stories, and it keeps the mobile number and
 * member id that the call and chat buttons use later. matchmakerArriveShop shows a success dialog
 * on a true result, and the other view callbacks are empty here.
 */
package com.selvitec.project.mmy.module.agent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.dialog.MianCoinAmpleDialog;
import com.selvitec.project.mmy.module.soubrette.MatchHelpBean;
import com.selvitec.project.mmy.module.soubrette.MessageMatchActivity;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.StatusBarUtil;

public class AgentMakerActivity extends BaseActivity implements AgentShopView {

    @BindView(R.id.iv_match_avatar)
    ImageView mIvMatchAvatar;
    @BindView(R.id.tv_match_name)
    TextView mTvMatchName;
    @BindView(R.id.iv_match_call)
    ImageView mIvMatchCall;
    @BindView(R.id.tv_match_Introduction)
    TextView mTvMatchIntroduction;
    @BindView(R.id.tv_matchmaker_Introduction)
    TextView mTvMatchmakerIntroduction;
    @BindView(R.id.rv_stories)
    RecyclerView mRvStories;
    @BindView(R.id.tv_chat_maker)
    TextView mTvChatMaker;
    @BindView(R.id.tv_stories_top)
    TextView tv_stories_top;
    @BindView(R.id.scroll_match_maker)
    LinearLayout mScrollMatchMaker;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    private AgentShopPresenter mPresenter;
    private AgentMatchImgAdapter mAdapter;
    /**
     * Null until a detail arrives; until then the call button does nothing.
     */
    private String mMatchMakerMobile;
    /**
     * Starts as the intent's id and is replaced by the member id from the detail result, so the
     * chat button uses the latter once data has loaded.
     */
    private int mMemberId;

    /**
     * Stores the id under the same extra key that init reads; a different key would leave init
     * with the default 0.
     */
    public static void startActivity(Activity context, int id) {
        Intent intent = new Intent(context, AgentMakerActivity.class);
        intent.putExtra("/auth/getAuthInfoByMemberId", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_maker;
    }

    @Override
    protected void init() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        mPresenter = new AgentShopPresenter(this);
        // A missing extra gives 0, and that value is still sent to the presenter.
        mMemberId = getIntent().getIntExtra("/auth/getAuthInfoByMemberId", 0);
        // The adapter is created before the request so that mAdapter is not null when
        // showMatchMakerDetail hands it stories.
        initRecycler();
        initData();
    }

    private void initData() {
        mPresenter.getAgentMakerDetail(this, mMemberId);
    }

    private void initRecycler() {
        mRvStories.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AgentMatchImgAdapter(R.layout.item_agent_match_img);
        mRvStories.setAdapter(mAdapter);
        // Nested scrolling is off so the list moves with its parent layout instead of scrolling on
        // its own.
        mRvStories.setNestedScrollingEnabled(false);
    }

    @Override
    public void showAgentDetail(AgentDetailBean response) {

    }

    @Override
    public void showMemberList(AgentMemberBean response) {

    }

    @Override
    public void moreMemberList(AgentMemberBean response) {

    }

    @Override
    public void showMatchList(AgentMakerBean response) {

    }

    @Override
    public void showMatchMakerDetail(MatchMakerBean response) {
        // A null result leaves every view unchanged.
        MatchMakerBean.ResultBean result = response.result;
        if (result != null) {
            mMatchMakerMobile = result.mobile;
            mMemberId = result.memberId;
            mTvMatchName.setText(result.nickname);
            mTvMatchmakerIntroduction.setText(result.summary);
            NetUtil.glideNoneImg680(this, result.avatar, mIvMatchAvatar);
            // Stories are handed over as received, possibly null; the header below is shown only
            // for a non-empty list.
            mAdapter.setNewData(result.successStories);
            // The chat button appears only when the matchmaker is marked contactable.
            mTvChatMaker.setVisibility(result.isContactable ? View.VISIBLE : View.GONE);
            if (result.successStories != null && result.successStories.size() > 0) {
                tv_stories_top.setVisibility(View.VISIBLE);
            } else {
                tv_stories_top.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void showCreateResult(BooleanBean booleanBean) {

    }

    @Override
    public void showMatchHelp(MatchHelpBean response) {

    }

    @Override
    public void matchmakerArriveShop(BooleanBean response) {
        // A false result shows nothing.
        if (response.isResult()) {
            MianCoinAmpleDialog ampleDialog = new MianCoinAmpleDialog(this, R.layout.dialog_getmaker_succese).builder();
            ampleDialog.setDialogClickListener(new MianCoinAmpleDialog.DialogClickListener() {
                @Override
                public void confirm() {
                    // Confirm only dismisses the dialog; the dialog reference is captured from the
                    // enclosing method.
                    ampleDialog.cancle();
                }
            });
            ampleDialog.show();
        }
    }

    @Override
    public void showMatchVipStory(MatchVipBean response) {

    }

    @OnClick({R.id.iv_back, R.id.iv_match_call, R.id.tv_chat_maker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_match_call:
                // Skips dialing when the number is null or empty.
                if (!TextUtils.isEmpty(mMatchMakerMobile)) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call, so no call permission is involved.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mMatchMakerMobile));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            case R.id.tv_chat_maker:
                // Opens chat with an empty first argument and the member id as text, for example
                // 42 becomes "42".
                MessageMatchActivity.startActivity(this, "", String.valueOf(mMemberId));
                break;
        }
    }
}
