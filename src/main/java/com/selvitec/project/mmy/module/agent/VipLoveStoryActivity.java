package com.selvitec.project.mmy.module.agent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.VipLoveStoryAdapter;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.dialog.MianCoinAmpleDialog;
import com.selvitec.project.mmy.module.soubrette.MatchHelpBean;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.IndicatorView;
import com.selvitec.project.mmy.wight.RoundView;

import java.util.ArrayList;
import java.util.List;

public class VipLoveStoryActivity extends BaseActivity implements AgentShopView {
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_vip_list)
    LinearLayout llVipList;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_care_state)
    TextView tvCareState;
    @BindView(R.id.ll_bottom_care)
    LinearLayout llBottomCare;
    @BindView(R.id.ll_bottom_msg)
    LinearLayout llBottomMsg;
    private int matchMakerId;
    private MatchVipBean.ResultBean item;
    private AgentShopPresenter mPresenter;

    @BindView(R.id.vp_vip_story)
    ViewPager vpVipStory;
    @BindView(R.id.indicator)
    IndicatorView indicatorShopView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private VipLoveStoryAdapter loveStoryAdapter;

    /**
     * Opens the story screen for one matchmaker; the id travels under the same extra key that
     * init() reads back.
     */
    public static void startActivity(Activity context, int maker) {
        Intent intent = new Intent(context, VipLoveStoryActivity.class);
        // This key string must match the one read in init() exactly, or init() falls back to its
        // default.
        intent.putExtra("/matchmaker/getMatchmakerMemberStroies", maker);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_love_story;
    }

    /**
     * Called by the base activity; reads the matchmaker id before requesting data, since
     * initData() sends that id.
     */
    @Override
    protected void init() {
        // Defaults to 0 when the extra is absent.
        matchMakerId = (int) getIntent().getIntExtra("/matchmaker/getMatchmakerMemberStroies", 0);

        initSetToolBar(toolbar);
        mPresenter = new AgentShopPresenter(this);
        initData();
    }


    /**
     * The list arrives asynchronously through showMatchVipStory().
     */
    private void initData() {
        mPresenter.getMatchVipList(this, matchMakerId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick({R.id.ll_bottom_care, R.id.ll_bottom_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bottom_care:
                break;
            case R.id.ll_bottom_msg:

                break;
        }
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

    }

    @Override
    public void showCreateResult(BooleanBean response) {

    }

    @Override
    public void showMatchHelp(MatchHelpBean response) {

    }

    /**
     * Shows the success dialog only when the server reports a true result; a false result shows
     * nothing.
     */
    @Override
    public void matchmakerArriveShop(BooleanBean response) {
        if (response.isResult() == true) {
            final MianCoinAmpleDialog ampleDialog = new MianCoinAmpleDialog(this, R.layout.dialog_getmaker_succese).builder();
            ampleDialog.setDialogClickListener(new MianCoinAmpleDialog.DialogClickListener() {
                @Override
                public void confirm() {
                    // The dialog closes itself on confirm; no other action follows.
                    ampleDialog.cancle();
                }
            });
            ampleDialog.show();
        }
    }

    /**
     * Fills the indicator and pager from the story list; a null or empty list leaves both
     * untouched.
     */
    @Override
    public void showMatchVipStory(MatchVipBean response) {
        if (response.result == null || response.result.size() == 0) {
            return;
        }

        // The indicator gets one mark per story, so its count matches the pages built next.
        indicatorShopView.initIndicator(response.result.size());
        initViewPage(response.result);
    }

    /**
     * Builds one page view per story, in list order, and hands them to a fresh adapter.
     */
    private void initViewPage(List<MatchVipBean.ResultBean> matchVipBeanlist) {
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < matchVipBeanlist.size(); i++) {
            // Inflated with a null parent, so the pager supplies the layout params when it
            // attaches the page.
            View lyoutView = LayoutInflater.from(this).inflate(R.layout.item_vip_stoty, null);
            item = matchVipBeanlist.get(i);
            RoundView userAvatar = (RoundView) lyoutView.findViewById(R.id.rv_avatar);
            NetUtil.glideNoneImg(UiUtil.getContext(), item.avatar, userAvatar);

            ImageView ivSex = (ImageView) lyoutView.findViewById(R.id.iv_sex);
            // Gender 2 shows the girl icon; every other value, including 0, shows the boy icon.
            if (item.gender == 2) {
                ivSex.setBackgroundResource(R.drawable.ic_girl_w);
            } else {
                ivSex.setBackgroundResource(R.drawable.ic_boy_w);
            }

            TextView tvName = (TextView) lyoutView.findViewById(R.id.tv_name);
            // Appending "" turns a null nickname into the text "null" instead of throwing.
            tvName.setText(item.nickname + "");

            LinearLayout llLoveStoryImg = (LinearLayout) lyoutView.findViewById(R.id.ll_love_photos);
            if (item.photos != null) {
                // Clears the placeholder children from the inflated layout before adding photos.
                llLoveStoryImg.removeAllViews();
                // Photos come as one comma-separated string, for example "a,b,c" gives three
                // entries.
                String[] split = item.photos.split(",");
                for (int i1 = 0; i1 < split.length; i1++) {
                    if (i1 <= 3) {
                        ImageView imageView = new ImageView(UiUtil.getContext());
                        NetUtil.glideNoneImg(UiUtil.getContext(), split[i1], imageView);
                        // Width and height are raw pixels, so each image is 84 by 66 px on every
                        // screen density.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(84, 66);
                        layoutParams.setMargins(0, 0, 10, 0);
                        imageView.setLayoutParams(layoutParams);
                        llLoveStoryImg.addView(imageView);
                    }
                }
            }

            viewList.add(lyoutView);
        }

        // Replaces any earlier adapter, so a second response rebuilds all pages.
        VipLoveStoryAdapter loveStoryAdapter = new VipLoveStoryAdapter(viewList);
        vpVipStory.setAdapter(loveStoryAdapter);
    }
}
