/*
 * Store details screen. On start it reads the last saved user location from shared preferences and
 * asks AgentShopPresenter for store details at that longitude and latitude. When showAgentDetail
 * is called back, it fills the name, the photo banner and an introduction built from text and
 * image entries. init runs in a fixed order: status bar, presenter, toolbar, banner setup, then
 * the request. Among the AgentShopView callbacks, only showAgentDetail and matchmakerArriveShop
 * have bodies here.
 */
package com.selvitec.project.mmy.module.agent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.dialog.MianCoinAmpleDialog;
import com.selvitec.project.mmy.loader.BannerImageLoader;
import com.selvitec.project.mmy.module.home.shop.LocationTencentBean;
import com.selvitec.project.mmy.module.soubrette.MatchHelpBean;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.StatusBarUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.youth.banner.Banner;

import java.util.List;

/**
 * 门店详情
 */
public class AgentShopDetailsActivity extends BaseActivity implements AgentShopView {

    /**
     * Filled by ButterKnife.bind in onCreate and null until that call returns.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_shop_details)
    TextView tvShopDetails;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_shop_details)
    LinearLayout llShopDetails;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.ll_tv_content)
    LinearLayout llTvContent;
    /**
     * Created in init. Its results come back through this activity's AgentShopView methods.
     */
    private AgentShopPresenter mPresenter;
    /**
     * Store id taken from the latest detail response.
     */
    private int mAgentId;
    private List<String> mPhotos;
    /**
     * Saved location parsed in initData. It supplies the coordinates for the detail request.
     */
    private LocationTencentBean mBean;

    /**
     * Starts the screen with no extras. The store is chosen from the saved location, not from the
     * intent.
     */
    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, AgentShopDetailsActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_shop_details;
    }

    @Override
    protected void init() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        mPresenter = new AgentShopPresenter(this);
        initSetToolBar(toolbar);
        initView();
        // initData runs after initView, so the banner already has its loader and timing when a
        // response calls banner.start().
        initData();

    }

    private void initView() {
        banner.setBannerStyle(0);
        banner.setIndicatorGravity(6);
        banner.setViewPagerIsScroll(true);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(5000);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        // Reads the last saved location as JSON. If nothing was saved, or the result part is
        // missing, mBean or getResult() can be null and no request is made.
        String json_info = SPUtil.getString(UiUtil.getContext(), "KEY_USER_LOCATION_BEAN");
        Gson gson = new Gson();
        mBean = gson.fromJson(json_info, new TypeToken<LocationTencentBean>() {
        }.getType());
        if (mBean != null && mBean.getResult() != null) {
            // Longitude goes before latitude, matching the parameter order of
            // getAgentLoactionDetail.
            mPresenter.getAgentLoactionDetail(this, mBean.getResult().getLongitude(), mBean.getResult().getLatitude());
        }


    }

    @OnClick(R.id.ll_shop_details)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_shop_details:


                break;
        }
    }

    @Override
    public void showAgentDetail(AgentDetailBean response) {
        //门店数据
        AgentDetailBean.ResultBean result = response != null ? response.result : null;
        if (result != null) {
            mAgentId = result.id;
            // Appending "" turns a null name into the text "null" instead of throwing.
            tvShopName.setText(result.name + "");
            mPhotos = result.photos;
            // The banner is only loaded and started when photos are present. With a null list it
            // is left as it was.
            if (mPhotos != null) {
                banner.setImages(mPhotos);
                //banner设置方法全部调用完毕时最后调用
                banner.start();
            }

            if (result.introduction != null) {


                StringBuffer sb = new StringBuffer();
                // Clearing first means a repeated response replaces the introduction instead of
                // adding a second copy below it.
                llTvContent.removeAllViews();
                // Builds one view per introduction entry, in list order. "text" entries become
                // TextViews and "image" entries become full-width ImageViews that Glide loads from
                // the entry's content. Entries of any other type are skipped.
                for (int i = 0; i < result.introduction.size(); i++) {
                    if (result.introduction.get(i).type.equals("text")) {
                        TextView tv = new TextView(this);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        //左上右下
                        if (result.introduction.get(i).bold) {
                            // Bold entries get a 15 px top margin, 16 sp text and fake-bold paint.
                            // Other entries get no top margin and 14 sp. Margins are in pixels and
                            // both have 25 px at each side.
                            params.setMargins(25, 15, 25, 0);
                            tv.setLayoutParams(params);
                            tv.getPaint().setFakeBoldText(true);
                            tv.setTextSize(16);
                        } else {
                            tv.setLayoutParams(params);
                            // Setting margins after setLayoutParams still takes effect, because
                            // params is the same object the view holds until layout.
                            params.setMargins(25, 0, 25, 0);
                            tv.setTextSize(14);
                        }

                        tv.setTextColor(Color.parseColor("#717172"));
                        // The trailing newline adds an empty line under each paragraph.
                        tv.setText(result.introduction.get(i).content + "\n");
                        llTvContent.addView(tv);
                    } else if (result.introduction.get(i).type.equals("image")) {

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Images get 10 px above and below and the same 25 px side margins as
                        // text.
                        params.setMargins(25, 10, 25, 10);
                        ImageView image = new ImageView(this);
                        image.setLayoutParams(params);
                        Glide.with(this)
                                .load(result.introduction.get(i).content)
                                .into(image);
                        llTvContent.addView(image);

                    }

                }


            }
        }


    }


    public SpannableString setSpannableString(String content) {

        SpannableString spannableStringBuilder = new SpannableString(content);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);

            }
        };
        return spannableStringBuilder;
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
    public void showCreateResult(BooleanBean booleanBean) {

    }

    @Override
    public void showMatchHelp(MatchHelpBean response) {

    }

    @Override
    public void matchmakerArriveShop(BooleanBean response) {
        // Only a true result opens the success dialog. When called from getMatchmakerArriveShop, a
        // false result never reaches here, because the presenter toasts the server message
        // instead.
        if (response.isResult()) {
            MianCoinAmpleDialog ampleDialog = new MianCoinAmpleDialog(this, R.layout.dialog_getmaker_succese).builder();
            ampleDialog.setDialogClickListener(new MianCoinAmpleDialog.DialogClickListener() {
                @Override
                public void confirm() {
                    // Confirming closes the dialog through its cancle method.
                    ampleDialog.cancle();
                }
            });
            ampleDialog.show();
        }

    }

    @Override
    public void showMatchVipStory(MatchVipBean response) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate returns. Any code that uses the bound fields must
        // run after this line.
        ButterKnife.bind(this);
    }
}
