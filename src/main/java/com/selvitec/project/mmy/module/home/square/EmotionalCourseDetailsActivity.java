/*
 * Shows one emotional course. It reads the course id from the launching Intent, asks
 * SquarePresenter for the course details and the chapter list, and fills the header, the intro tab
 * and the chapter list from the two callbacks. Of the ISquareHomeView callbacks, only
 * getNiceEmotionDetails, getNiceEmotionChapter and buyEmotionalCourse have bodies. The stored
 * details in resultBean and the VIP flag read from SPUtil decide whether a tapped chapter opens in
 * free-view mode and how the buy button reacts. A purchase goes through a confirmation dialog,
 * then the presenter's buyEmotionalCourse, then either a success dialog or a dialog that leads to
 * BurseActivity.
 */
package com.selvitec.project.mmy.module.home.square;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.bean.CourseVideoDetailBean;
import com.selvitec.project.mmy.bean.NiceEmotionBean;
import com.selvitec.project.mmy.bean.NiceEmotionChapterBean;
import com.selvitec.project.mmy.bean.NiceEmotionClassBean;
import com.selvitec.project.mmy.bean.NiceEmotionDetailsBean;
import com.selvitec.project.mmy.dialog.AppointmentDetailCancelDialog;
import com.selvitec.project.mmy.dialog.MianCoinAmpleDialog;
import com.selvitec.project.mmy.module.burse.BurseActivity;
import com.selvitec.project.mmy.module.home.article.ArticleListModel;
import com.selvitec.project.mmy.module.home.mian.AppointmentBannerBean;
import com.selvitec.project.mmy.module.home.nsvideo.ChapterAdapter;
import com.selvitec.project.mmy.module.home.nsvideo.VideoEmotionalDetailActivity;
import com.selvitec.project.mmy.module.home.nsvideo.VideoListModel;
import com.selvitec.project.mmy.module.home.topic.TopicListBean;
import com.selvitec.project.mmy.module.vip.VipDredgeActivity;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;

public class EmotionalCourseDetailsActivity extends BaseActivity implements ISquareHomeView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private SquarePresenter mPresenter;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView mTvToolbarTitle;
    @BindView(R.id.image_class_icon)
    ImageView mImageClassIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_class_count)
    TextView mTvClassCount;
    @BindView(R.id.tv_buy_count)
    TextView mTvBuyCount;
    @BindView(R.id.tab_layout)
    TabLayout mTablayout;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_buy_class)
    TextView mTvBuyClass;
    @BindView(R.id.ll_buy_class)
    LinearLayout mLlBuyClass;
    @BindView(R.id.tv_vip_tip)
    TextView mTvVipTip;
    @BindView(R.id.ll_free_vip)
    LinearLayout mLlFreeVip;
    @BindView(R.id.ll_free)
    LinearLayout mLlFree;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.rv_emoyional_chapter)
    RecyclerView rvChapter;
    /**
     * Read from the Intent in initData, and 0 when the extra is absent. It is used for the details
     * and chapter requests, the purchase and the free-preview launch.
     */
    private int courseId;
    private ChapterAdapter chapterAdapter;
    /**
     * Stays null until the first details response arrives. The chapter tap handler and the buy
     * listener read it when they fire, not when they are created.
     */
    private NiceEmotionDetailsBean.ResultBean resultBean;
    private int videoId;
    /**
     * Built lazily on the first failed purchase and reused after that.
     */
    private Dialog mGiftCoinDialog;
    /**
     * Read once in init, before initRecyle wires the chapter tap handler that depends on it.
     */
    private boolean mIsVip;
    /**
     * No course id extra is put here, so initData falls back to course id 0.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, EmotionalCourseDetailsActivity.class);
        context.startActivity(intent);
    }
    public static void startActivity(Context context,int courseId) {
        Intent intent = new Intent(context, EmotionalCourseDetailsActivity.class);
        // The key string must match the one initData passes to getIntExtra, or courseId silently
        // becomes 0.
        intent.putExtra("/emotionalCourse/getEmotionalCourseDetail",courseId);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_emotional_course_details;
    }

    @Override
    protected void init() {
        mIsVip = SPUtil.getBoolean(this, "key_vip_info");
        initSetToolBar(mToolbar);
        // initView registers the tab listener before initTabLayout adds the tabs. When the first
        // tab is added it is selected, which runs case 0 and shows the intro text with the chapter
        // list hidden.
        initView();
        initRecyle();
        initData();
        initTabLayout();
    }

    private void initRecyle() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvChapter.setLayoutManager(linearLayoutManager);
        chapterAdapter = new ChapterAdapter(R.layout.item_nice_emotion_chapter);
        rvChapter.setAdapter(chapterAdapter);
        chapterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data list, which holds chapter beans
                // set by getNiceEmotionChapter.
                NiceEmotionChapterBean.ResultBean mResult = (NiceEmotionChapterBean.ResultBean) chapterAdapter.getData().get(position);
                switch (view.getId()){
                    case R.id.tv_emotion_title:
                    case R.id.rl_emotion:
                    case R.id.card_view:
                    case R.id.iv_cover:
                        // resultBean is set only when the details response arrives; a chapter
                        // tapped before then does nothing for a member who is not VIP.
                        if (!mIsVip && resultBean == null) {
                            break;
                        }
                        // For a VIP member the && stops before resultBean is read, so VIPs reach
                        // the full-view branch even with no details yet. A non-VIP who has not
                        // bought the course gets the "freeView" launch; a buyer or VIP gets the
                        // plain launch with the course and chapter ids.
                        if (!mIsVip && !resultBean.isBuy) {
                            VideoEmotionalDetailActivity.startActivity(EmotionalCourseDetailsActivity.this,"freeView",mResult.emotionalCourseId,mResult.id);
                        }else {
                            VideoEmotionalDetailActivity.startActivity(EmotionalCourseDetailsActivity.this,mResult.emotionalCourseId,mResult.id);
                        }
                        break;
                }
            }
        });
    }

    private void initView() {
        // When the VIP flag is set, the bottom bar with the buy and free-trial entries is hidden.
        boolean isVip = SPUtil.getBoolean(this, "key_vip_info");
        if (isVip) {
            mLlBottom.setVisibility(View.GONE);
        } else {
            mLlBottom.setVisibility(View.VISIBLE);
        }
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The positions follow the order tabs are added in initTabLayout: 0 is the intro
                // text and 1 is the chapter list.
                switch (tab.getPosition()) {
                    case 0:
                        mTvContent.setVisibility(View.VISIBLE);
                        rvChapter.setVisibility(View.GONE);
                        break;
                    case 1:
                        mTvContent.setVisibility(View.GONE);
                        rvChapter.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initTabLayout() {
        mTablayout.addTab(mTablayout.newTab().setText("简介"));
        mTablayout.addTab(mTablayout.newTab().setText("目录"));
    }

    private void initData() {
        courseId = getIntent().getIntExtra("/emotionalCourse/getEmotionalCourseDetail",0);
        mPresenter = new SquarePresenter(this);
        // The details and chapter requests are independent, so their responses can arrive in
        // either order. The chapter tap handler copes with details that are not there yet.
        mPresenter.getNiceEmotionDetails(this,courseId,0);
        mPresenter.getNiceEmotionChapter(this,courseId);

    }


    @Override
    public void showRecommendList(SquareCommendModel response) {

    }

    @Override
    public void getNiceEmotionClass(NiceEmotionClassBean response) {

    }

    @Override
    public void getCourseVideoDetail(CourseVideoDetailBean response) {

    }

    @Override
    public void moreRecommendList(SquareCommendModel response) {

    }

    @Override
    public void showSquareBanner(AppointmentBannerBean response) {

    }

    @Override
    public void showVideoList(VideoListModel response) {

    }

    @Override
    public void moreVideoList(VideoListModel response) {

    }

    @Override
    public void showArticleList(ArticleListModel response) {

    }

    @Override
    public void moreArticleList(ArticleListModel response) {

    }

    @Override
    public void showTopicList(TopicListBean response) {

    }

    @Override
    public void showCare(boolean response) {

    }

    @Override
    public void showNiceEmotion(NiceEmotionBean response) {


    }

    @Override
    public void getNiceEmotionDetails(NiceEmotionDetailsBean response) {
        // The field is assigned even when result is null, so a later chapter tap by a non-VIP
        // stays a no-op.
        resultBean = response.result;
        if (resultBean != null) {
            NetUtil.glideNoneImg(this, resultBean.cover, mImageClassIcon);
            mTvTitle.setText(resultBean.name);
            // For example, chapterCount 12 gives "共12节", and buyCount 340 gives "340人购买".
            mTvClassCount.setText("共" + resultBean.chapterCount + "节");
            mTvBuyCount.setText(resultBean.buyCount + "人购买");
            // Concatenating with an empty string passes a CharSequence, so a numeric price is
            // shown as text rather than looked up as a string resource id.
            mTvPrice.setText(resultBean.price +"");
            mTvContent.setText(resultBean.introduction);
            // Only the bought state swaps in the gray background; the not-bought state keeps the
            // layout's own background.
            if (resultBean.isBuy){
                mTvBuyClass.setText("已购买课程");
                mLlBuyClass.setBackgroundResource(R.drawable.shape_gray_bg_no_round);
            }else {
                mTvBuyClass.setText("购买课程");
            }
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (resultBean.isBuy){
                        getShortToastByString("您已经购买此课程");
                    }else {
                        // The prompt embeds the price, so a price of 30 reads "确认支付30面面币购买本课程？".
                        AppointmentDetailCancelDialog detailCancelDialog = new AppointmentDetailCancelDialog(EmotionalCourseDetailsActivity.this, R.layout.dialog_tip_sure, "确认支付" + resultBean.price + "面面币购买本课程？").builder();
                        detailCancelDialog.setDialogClickListener(new AppointmentDetailCancelDialog.DialogClickListener() {
                            @Override
                            public void onConfirm() {
                                detailCancelDialog.cancle();
                            }
                            @Override
                            public void onCancel() {
                                detailCancelDialog.cancle();
                                // The purchase request is sent from the onCancel callback;
                                // onConfirm only closes the dialog.
                                mPresenter.buyEmotionalCourse(EmotionalCourseDetailsActivity.this,courseId);
                            }
                        });
                        detailCancelDialog.show();
                    }
                }
            };
            // This replaces the click listener that ButterKnife attached through onViewClicked for
            // ll_buy_class, whose switch has no case for that id anyway.
            mLlBuyClass.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void getNiceEmotionChapter(NiceEmotionChapterBean response) {
        if (response.result!= null){
            chapterAdapter.setNewData(response.result);
        }
    }

    @Override
    public void buyEmotionalCourse(BooleanBean response) {
        // A true result shows the success dialog. Any other result opens the dialog that sends the
        // user to BurseActivity.
        if (response.isResult()) {
            showBuySuccess();
        } else {
            showGiftCoinDialog();
        }
    }

    @OnClick({R.id.ll_free_vip,R.id.ll_free,R.id.ll_buy_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_free_vip:
                VipDredgeActivity.startActivity(this);
                break;
            case R.id.ll_free:
                // Before any chapters are loaded, fixed course and chapter ids are passed.
                // Otherwise the first chapter of this course opens in free-view mode.
                if (chapterAdapter.getData() == null || chapterAdapter.getData().size() == 0) {
                    VideoEmotionalDetailActivity.startActivity(this,"freeView",1,5);
                }else {
                    NiceEmotionChapterBean.ResultBean chapterBean = (NiceEmotionChapterBean.ResultBean) chapterAdapter.getData().get(0);
                    VideoEmotionalDetailActivity.startActivity(this,"freeView",courseId,chapterBean.id);
                }
                break;
        }
    }
    private void showBuySuccess() {
        MianCoinAmpleDialog ampleDialog = new MianCoinAmpleDialog(this, R.layout.dialog_get_emotinal_succese).builder();
        ampleDialog.setDialogClickListener(new MianCoinAmpleDialog.DialogClickListener() {
            @Override
            public void confirm() {
                ampleDialog.cancle();
                // Chapter id 0 is passed, so the video screen opens on the course without a
                // specific chapter.
                VideoEmotionalDetailActivity.startActivity(EmotionalCourseDetailsActivity.this,courseId,0);
            }
        });
        ampleDialog.show();
    }

    public void showGiftCoinDialog() {
        // Click listeners are attached only when the dialog is first built, so later failures just
        // show the same instance again.
        if (mGiftCoinDialog == null) {
            mGiftCoinDialog = new Dialog(this, R.style.SrcbDialog);

            View view = getLayoutInflater().inflate(R.layout.dialog_gif_married_blancel, null);
            // Both buttons dismiss the dialog; tv_commit first opens BurseActivity.
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.iv_cancel:
                        mGiftCoinDialog.dismiss();
                        break;
                    case R.id.tv_commit:

                        BurseActivity.startActivity(EmotionalCourseDetailsActivity.this);
                        mGiftCoinDialog.dismiss();
                        break;
                }
            };

            view.findViewById(R.id.tv_commit).setOnClickListener(listener);
            view.findViewById(R.id.iv_cancel).setOnClickListener(listener);

            mGiftCoinDialog.setContentView(view);
            mGiftCoinDialog.show();

        } else {

            mGiftCoinDialog.show();
        }


    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @BindView fields and wires onViewClicked to
        // ll_free_vip, ll_free and ll_buy_class.
        ButterKnife.bind(this);
    }
}
