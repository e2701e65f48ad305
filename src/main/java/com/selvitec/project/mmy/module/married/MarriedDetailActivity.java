/*
 * Shows one married post (its text, author avatar and nickname, a photo banner and a paged list of
 * blessing comments) and lets the viewer post a blessing, send a gift, follow the author or open
 * the photos full-screen. init reads the post id from the intent, puts a random preset blessing in
 * the input box, sets up the comment list and its listeners, and asks the presenter for the detail
 * and the first comment page. The presenter answers through the IMarriedDetailView callbacks,
 * which update the views. mMemberId is set only when the detail arrives, and it then drives the
 * author-info load, the avatar, follow and gift actions. The reply bar and the no-data prompt
 * always swap visibility together with the soft keyboard.
 */
package com.selvitec.project.mmy.module.married;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ListDeviderDecoration;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.dialog.MianCoinAmpleDialog;
import com.selvitec.project.mmy.loader.GlideImageLoader;
import com.selvitec.project.mmy.module.user.BigPicAdapter;
import com.selvitec.project.mmy.module.user.MemberInfoBean;
import com.selvitec.project.mmy.module.user.UserCenterActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.RoundView;
import com.selvitec.project.mmy.wight.StateButton;
import com.selvitec.project.mmy.wight.ViewPagerFixed;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MarriedDetailActivity extends BaseActivity implements IMarriedDetailView {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.iv_toolbar_avatar)
    RoundView mIvToolbarAvatar;
    @BindView(R.id.tv_toolbar_nick_name)
    TextView mTvToolbarNickName;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.iv_avatar)
    RoundView mIvAvatar;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_index)
    TextView mTvIndex;
    @BindView(R.id.rl_banner)
    RelativeLayout mRlBanner;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_release_time)
    TextView mTvReleaseTime;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_gif)
    LinearLayout mLlGif;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.edit_text)
    EditText mEditText;
    @BindView(R.id.emotion_send)
    StateButton mEmotionSend;
    @BindView(R.id.layout_reply)
    LinearLayout layout_reply;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.ll_blessing)
    LinearLayout mLlBlessing;
    @BindView(R.id.loadlayout)
    LoadingLayout loadlayout;

    private InputMethodManager mInputManager;
    private MarriedDetailPresenter mPresenter;
    private int mMarriedId;
    private int mMemberId;
    private List<MarriedCommentModel.ResultBean> mResult;
    private MarriedCommentAdapter mCommentAdapter;
    private int mTotalCount;
    private String[] edits = new String[]{"有趣的灵魂遇上好看的皮囊，愿平凡的生活也可以开出繁华！", "“知道你会来，所以我会等”是对彼此最好的期许，恭喜你们终于等到最美的爱情！", "愿你们往后余生，风雨相拥，携手青阳！", "于茫茫人海相遇，是千年的姻缘，愿你们情比金坚，幸福绵延！", "祝你们今世有缘，一世相爱！"};
    private MemberInfoBean.ResultBean mMemberResult;
    private Dialog mPhotoDialog;
    private List<String> mPhotos;
    private ViewPagerFixed mViewpager;
    private TextView mTvPosition;
    private BigPicAdapter mBigPicAdapter;

    /**
     * Passes the post id under the "shop_id" extra, which init reads back.
     */
    public static void startActivity(Activity context, int id) {
        Intent intent = new Intent(context, MarriedDetailActivity.class);
        intent.putExtra("shop_id", id);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_married_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mPresenter = new MarriedDetailPresenter(this);
        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // A missing extra yields 0, which is then sent to both presenter requests.
        mMarriedId = getIntent().getIntExtra("shop_id", 0);
        // The loading layout stays in this state until showMarriedDetail sets 0 on success or 2
        // when the result is null.
        loadlayout.setStatus(4);
        Random rand = new Random();
        // nextInt(5) returns 0 to 4, matching the five entries of edits, so this bound must change
        // if the array does.
        int rand1 = rand.nextInt(5);
        String edit = edits[rand1];
        mEditText.setText(edit);
        // The adapter must exist before initData, because the comment callbacks write into
        // mCommentAdapter.
        initRecycelr();
        initData();
    }

    private void initData() {
        // The two requests are independent, so the detail and comment callbacks may arrive in
        // either order.
        mPresenter.getMarriedDetail(this, mMarriedId);
        mPresenter.getMarriedComment(this, mMarriedId);

    }

    private void initRecycelr() {
        // The list does not scroll on its own; the outer NestedScrollView scrolls it, and that
        // view's scroll listener drives comment paging.
        mRvComment.setNestedScrollingEnabled(false);
        mRvComment.setLayoutManager(new LinearLayoutManager(this));
        mCommentAdapter = new MarriedCommentAdapter(R.layout.item_married_comment);
        mRvComment.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));
        mRvComment.setAdapter(mCommentAdapter);
        ((DefaultItemAnimator) mRvComment.getItemAnimator()).setSupportsChangeAnimations(false);
        mCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_icon:
                    case R.id.tv_name:
                        // Position indexes the adapter's current data, which evaluateResult and
                        // moreMarriedComment change.
                        MarriedCommentModel.ResultBean bean = mCommentAdapter.getData().get(position);
                        if (bean != null) {
                            // Compares the logged-in user id string with the comment author's id:
                            // your own comment opens your user center, and anyone else's opens
                            // their profile with id and avatar.
                            if (TextUtils.equals(NetUtil.getUser(), String.valueOf(bean.memberId))) {
                                Intent intent = new Intent(MarriedDetailActivity.this, UserCenterActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(MarriedDetailActivity.this, UserInfoActivity.class);
                                intent.putExtra("/auth/getAuthInfoByMemberId", bean.memberId);
                                intent.putExtra("AVATAR", bean.avatar);
                                startActivity(intent);
                            }
                        }
                        break;
                }
            }
        });
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Matches only when scrolled exactly to the bottom: scroll range is content height
                // minus viewport, e.g. 2400 − 1600 = 800, so only scrollY 800 triggers.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // Once the loaded count reaches the server's total, a toast shows instead of a
                    // request; otherwise each arrival at the bottom asks for another page.
                    if (mCommentAdapter.getData().size() >= mTotalCount) {
                        getShortToastByString("已经到底啦~");
                    } else {
                        mPresenter.moreMarriedComment(MarriedDetailActivity.this, mMarriedId);
                    }
                }
            }
        });
        mNestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Any touch on the scroll area closes the reply bar and keyboard and restores the
                // prompt; returning false lets the scroll still handle the touch.
                layout_reply.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                hideSoftInput();
                return false;
            }
        });

        mBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // Shifts the banner position down by one and clamps at zero: position 3 opens
                // photo 2, and positions 0 and 1 both open photo 0.
                showPhotoDialog(position == 0 ? 0 : position - 1);
            }
        });
    }

    @OnClick({R.id.ll_blessing, R.id.tv_follow, R.id.ll_gif, R.id.iv_avatar, R.id.ll_no_data, R.id.emotion_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.emotion_send:
                commit();
                break;
            case R.id.iv_avatar:
                // Same own-versus-other check as in the comment rows, here using the post author's
                // id.
                if (TextUtils.equals(NetUtil.getUser(), String.valueOf(mMemberId))) {
                    UserCenterActivity.startActivity(this);
                } else {
                    UserInfoActivity.startActivity(this, mMemberId, "");
                }
                break;
            case R.id.ll_blessing:
                // ll_blessing and ll_no_data do the same thing: show the reply bar, hide the
                // prompt and raise the keyboard.
                layout_reply.setVisibility(View.VISIBLE);
                mLlNoData.setVisibility(View.GONE);
                showSoftInput();
                break;
            case R.id.ll_gif:
                // The gift is sent only when the dialog is confirmed, using the author id; the
                // outcome comes back in gifForBless.
                final MianCoinAmpleDialog ampleDialog = new MianCoinAmpleDialog(this, R.layout.dialog_gif_married_detail).builder();
                ampleDialog.setDialogClickListener(new MianCoinAmpleDialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        mPresenter.gifForBless(MarriedDetailActivity.this, mMemberId);
                        ampleDialog.cancle();
                    }
                });
                ampleDialog.show();
                break;
            case R.id.ll_no_data:
                layout_reply.setVisibility(View.VISIBLE);
                mLlNoData.setVisibility(View.GONE);
                showSoftInput();
                break;
            case R.id.tv_follow:
                // Taps are ignored until showNext supplies the author info.
                if (mMemberResult != null) {
                    if (mMemberResult.isCare) {
                        // Unfollow sets the label at once; follow hides the button at once.
                        // showCare later sets isCare and visibility from the server's answer, so
                        // the next tap toggles the other way.
                        mPresenter.dumpMember(this, mMemberId);
                        mTvFollow.setText("关注");
                    } else {
                        mPresenter.careMember(this, mMemberId);
                        mTvFollow.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    private void commit() {
        // Trimmed first, so input made only of whitespace counts as empty and is not sent.
        String edit = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(edit)) {
            getShortToastByString("请输入祝福语~");
        } else {
            // The bar and keyboard close and the box clears before sending; the new comment
            // appears later at the top via evaluateResult.
            layout_reply.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.VISIBLE);
            hideSoftInput();
            mEditText.setText("");
            mPresenter.evaluate(this, mMarriedId, edit);
        }

    }

    @Override
    public void showMarriedDetail(MarriedDetailModel response) {
        final MarriedDetailModel.ResultBean result = response.result;
        if (result != null) {
            mMemberId = result.memberId;
            // The author info arrives in showNext, which enables the follow button.
            mPresenter.loadUserInfo(mMemberId, this);
            loadlayout.setStatus(0);
            mTvContent.setText(result.content);
            NetUtil.glideNoneImg360(UiUtil.getContext(), result.avatar, mIvToolbarAvatar);
            mTvToolbarNickName.setText(result.nickname);
            mTvReleaseTime.setText("发布于 " + result.createTime);
            ViewGroup.LayoutParams layoutParams = mRlBanner.getLayoutParams();
            // The banner height is 44.5% of the screen height, e.g. 1920 × 0.445 = 854.4,
            // truncated to 854 px.
            layoutParams.height = (int) (DensityUtil.getScreenHeight() * 0.445);
            mRlBanner.setLayoutParams(layoutParams);
            // Kept for showPhotoDialog, which shows nothing while this is null or empty.
            mPhotos = result.images;
            mBanner.setBannerStyle(0);
            mBanner.setViewPagerIsScroll(true);
            mBanner.setImageLoader(new GlideImageLoader());
            mBanner.isAutoPlay(false);
            mBanner.setImages(result.images);
            mBanner.start();
            mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (result.images != null) {
                        // Any position above the image count shows 1, and other positions are
                        // shown as is: with 3 images, position 4 gives "1/3" and position 2 gives
                        // "2/3".
                        mTvIndex.setText((position > result.images.size() ? 1 : position) + "/" + result.images.size());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Like onPageSelected, this is skipped when result.images is null.
            if (result.images != null) {
                // Sets the starting label, e.g. "1/4" for four images, before any page change
                // fires.
                mTvIndex.setText("1/" + result.images.size());
            }
        } else {
            loadlayout.setStatus(2);
        }
    }

    @Override
    public void showMarriedComment(MarriedCommentModel response) {
        // Replaces the whole list. mTotalCount is updated even when the page is empty, and it
        // drives the end-of-list check in the scroll listener.
        mResult = response.result;
        mTotalCount = response.totalCount;
        if (mResult != null && mResult.size() > 0) {
            ll_comment.setVisibility(View.VISIBLE);
            // moreMarriedComment appends to mResult and then notifies the adapter, which relies on
            // the adapter holding this same list.
            mCommentAdapter.setNewData(mResult);
            if (mCommentAdapter.getData().size() >= mTotalCount) {
                // All comments fit on the first page, so load-more is marked as ended.
                mCommentAdapter.loadMoreEnd();
            }
        } else {
            ll_comment.setVisibility(View.GONE);
        }
    }

    @Override
    public void moreMarriedComment(MarriedCommentModel response) {
        List<MarriedCommentModel.ResultBean> result = response.result;
        mTotalCount = response.totalCount;
        if (result != null && result.size() > 0) {
            mResult.addAll(result);
            mCommentAdapter.notifyDataSetChanged();
        } else {
            // An empty or null page ends load-more; the scroll listener still compares counts on
            // each arrival at the bottom.
            mCommentAdapter.loadMoreEnd();
        }
    }

    @Override
    public void evaluateResult(MarriedCommentResultModel response) {
        MarriedCommentModel.ResultBean result = response.result;
        if (result != null) {
            // Shows the comment section again in case an empty first page had hidden it, then
            // inserts the new comment at position 0.
            ll_comment.setVisibility(View.VISIBLE);
            mCommentAdapter.addData(0, result);
            getShortToastByString("评论成功");
        } else {
            getShortToastByString("评论失败");
        }
    }

    @Override
    public void showCare(Boolean response) {
        if (mMemberResult != null) {
            // Stored so the next follow tap in onViewClicked picks unfollow or follow to match.
            mMemberResult.isCare = response;
        }
        if (response) {
            mTvFollow.setVisibility(View.GONE);
        } else {
            mTvFollow.setText("关注");
            mTvFollow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNext(MemberInfoBean.ResultBean response) {
        mMemberResult = response;
        // Already following hides the follow button; otherwise it is shown.
        if (mMemberResult.isCare) {
            mTvFollow.setVisibility(View.GONE);
        } else {
            mTvFollow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void gifForBless(BooleanBean response) {
        if (response.isResult()) {
            getShortToastByString("送礼成功");
        }
    }

    @Override
    public void notBlancel() {

    }

    //拉起软键盘
    public void showSoftInput() {
        // The keyboard request is posted to run after the focus change is handled, not inline.
        mEditText.requestFocus();
        mEditText.post(new Runnable() {
            public void run() {
                mInputManager.showSoftInput(mEditText, 0);
            }
        });
    }

    public void hideSoftInput() {
        // Uses the edit text's window token, so it closes the keyboard only while that view is
        // attached.
        mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }


    private void showPhotoDialog(int position) {
        final List<String> data = mPhotos;
        if (data != null && data.size() != 0) {
            // The dialog, pager and adapter are built once, on the first call, and reused; later
            // calls only move the pager and update the label.
            if (mPhotoDialog == null) {

                mPhotoDialog = new Dialog(this, R.style.Dialog_Fullscreen);
                View view = getLayoutInflater().inflate(R.layout.activity_big_pic, null);
                // Tapping the pager dismisses the dialog without destroying it, so it can be shown
                // again.
                View.OnClickListener onClickListener = v -> mPhotoDialog.dismiss();
                view.findViewById(R.id.iv_delete).setVisibility(View.GONE);
                mViewpager = view.findViewById(R.id.viewpager);
                mTvPosition = view.findViewById(R.id.tv_position);
                // The cast requires the images list from the detail response to be an ArrayList.
                mBigPicAdapter = new BigPicAdapter((ArrayList<String>) data, 0);
                mViewpager.setOnClickListener(onClickListener);
                mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Labels are 1-based: page 0 of 4 shows "1/4".
                        mTvPosition.setText((position + 1) + "/" + data.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                mTvPosition.setText(position + 1 + "/" + data.size());
                mViewpager.setAdapter(mBigPicAdapter);
                // Negative positions are clamped to the first photo.
                mViewpager.setCurrentItem(position < 0 ? 0 : position);
                mPhotoDialog.setContentView(view);
                mPhotoDialog.show();
            } else {
                mViewpager.setCurrentItem(position >= 0 ? position : 0);
                mTvPosition.setText(position + 1 + "/" + data.size());
                mPhotoDialog.show();
            }
        }
    }
}
