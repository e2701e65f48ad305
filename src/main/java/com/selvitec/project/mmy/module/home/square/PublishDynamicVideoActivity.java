/*
 * Lets the user publish a video post: it loops the recorded video passed in the launching intent,
 * takes text with an emoji panel, an optional place picked on another screen, and a switch for
 * sharing to WeChat Moments. Pressing save uploads the video file through the presenter, then the
 * cover image if one was passed, collecting the returned server paths in order. The last upload
 * callback sends the publish request, and showNext reports the outcome and closes the screen on
 * success. The keyboard and the emoji panel swap places under the text field by pinning the
 * content area's height during the switch and releasing it 200 ms later. The keyboard height is
 * measured from the window's visible frame and cached in preferences.
 */
package com.selvitec.project.mmy.module.home.square;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.base.MmyApp;
import com.selvitec.project.mmy.enity.ChatEmotionFragment;
import com.selvitec.project.mmy.enity.CommonFragmentPagerAdapter;
import com.selvitec.project.mmy.module.home.topic.TopicCommentResultBean;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.GlobalOnItemClickManagerUtils;
import com.selvitec.project.mmy.utils.LogUtils;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.NoScrollViewPager;
import com.selvitec.project.mmy.wight.SwitchButton;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Function:发布视频动态
 */

public class PublishDynamicVideoActivity extends BaseActivity implements IPublishDynamicView {
    /**
     * Created in init; it receives uploadFile and publishDynamic calls and answers through the
     * IPublishDynamicView callbacks below.
     */
    private PublishDynamicPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar_save)
    AppCompatTextView mToolbarSave;

    @BindView(R.id.edt_text)
    EditText mEdtText;
    @BindView(R.id.surfaceView)
    VideoView mVideoView;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.ll_location)
    LinearLayout mLlLocation;
    @BindView(R.id.noscroll_viewpager)
    NoScrollViewPager mNoScrollViewPager;
    @BindView(R.id.emotion_layout)
    RelativeLayout mEmotionLayout;
    @BindView(R.id.iv_edt_type)
    ImageView mIvEdtType;
    @BindView(R.id.sb_button)
    SwitchButton mSbButton;
    @BindView(R.id.ll_switch_wx)
    LinearLayout mLlSwitchWx;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.ll_edt_type)
    LinearLayout mLlEdtType;

    /**
     * Local path of the recorded video, from the "video_path" extra; when empty, nothing plays and
     * save uploads nothing.
     */
    private String mVideoPath;
    /**
     * Local path of the cover image, from "video_bitmap_path"; when present it is uploaded after
     * the video as a second file.
     */
    private String mVideoBitmapPath;
    private InputMethodManager mInputManager;
    private int screenHeight;
    /**
     * Preferences key holding the last measured positive keyboard height, reused when the emoji
     * panel opens while no keyboard is up.
     */
    private static final String SHARE_PREFERENCE_TAG = "soft_input_height";
    /**
     * True while the emoji panel is the active input instead of the keyboard; it decides what the
     * emoji button does next and keeps the input-type row visible when the keyboard is down.
     */
    private boolean isShowEmotion;
    private ProgressDialog mProgressDialog;

    /**
     * Taken from the video upload's response (its image width and height fields) and sent as the
     * video's dimensions; stays 0 when there is no cover upload step.
     */
    private int mVideoWidth;
    private int mVideoHeight;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_dynamic_video;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mVideoPath = getIntent().getStringExtra("video_path");
        mVideoBitmapPath= getIntent().getStringExtra("video_bitmap_path");
        LogUtils.e( mVideoBitmapPath);
        mPresenter = new PublishDynamicPresenter(this);
        if (!TextUtils.isEmpty(mVideoPath)) {
            Uri uri = Uri.parse(mVideoPath);
            mVideoView.setVideoPath(uri.getPath());
            mVideoView.start();

            // Once prepared, playback restarts and loops, so the preview keeps running while the
            // screen is open.
            mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    mp.setLooping(true);
                }
            });
        }

        // Sets up the emoji pager, routes emoji taps into the text field and installs the
        // keyboard/panel touch handling.
        initWidget();
        mEdtText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        screenHeight = this.getWindow().getDecorView().getHeight();
        // Runs on every layout change of the window: the input-type row shows while the keyboard
        // is up or the emoji panel is active, and hides otherwise.
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // The visible frame's bottom rises when the keyboard opens; the 200 px margin
                // keeps small insets from counting as a keyboard. Example: bottom 1920 and visible
                // bottom 1100 give 620, so the row shows; visible bottom 1800 gives -80, so it
                // shows only if isShowEmotion is set.
                int keypadHeight = bottom - r.bottom - 200;
                // A zero current or previous bottom marks a first layout pass with nothing to
                // compare, so the row is simply shown.
                if (bottom == 0 || oldBottom == 0) {
                    mLlEdtType.setVisibility(View.VISIBLE);
                } else if (keypadHeight > 0) {
                    mLlEdtType.setVisibility(View.VISIBLE);
                } else {
                    if (isShowEmotion) {
                        mLlEdtType.setVisibility(View.VISIBLE);
                    } else {
                        mLlEdtType.setVisibility(View.GONE);
                    }
                }
            }
        });

    }


    private void initWidget() {
        mInputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        ArrayList<android.support.v4.app.Fragment> fragments = new ArrayList<>();
        ChatEmotionFragment chatEmotionFragment = new ChatEmotionFragment();
        fragments.add(chatEmotionFragment);
        // A single page holding the emoji grid; setCurrentItem(0) selects it.
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mNoScrollViewPager.setAdapter(adapter);
        mNoScrollViewPager.setCurrentItem(0);

        // Emoji taps from ChatEmotionFragment are inserted into mEdtText through this shared
        // manager.
        GlobalOnItemClickManagerUtils manager = GlobalOnItemClickManagerUtils.getInstance(this);
        manager.attachToEditText(mEdtText);
        mEdtText.requestFocus();

        mEdtText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Lifting a finger on the text while the emoji panel is up switches to the
                // keyboard, pinning the content height first so the layout does not jump. Any
                // other touch event just removes the panel.
                if (event.getAction() == (MotionEvent.ACTION_UP) && isEmotionLayoutShow()) {
                    lockContentHeight();//显示软件盘锁定高度
                    hideEmotionLayout(true);//隐藏表情布局
                } else {
                    mEmotionLayout.setVisibility(View.GONE);
                }

                // Release of the pinned height is posted here, and unlockContentHeightDelayed
                // waits another 200 ms itself, so weight returns about 400 ms after the touch.
                mEdtText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        unlockContentHeightDelayed();
                    }
                }, 200L);
                return false;
            }
        });

        // Scrolling while the input-type row is visible closes the keyboard and emoji panel
        // together and clears the emoji flag, so the next emoji tap starts from the closed state.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (mLlEdtType.isShown()) {
                    isShowEmotion = false;
                    hideEmotionLayout(false);
                    hideSoftInput();
                    mLlEdtType.setVisibility(View.GONE);
                    mEmotionLayout.setVisibility(View.GONE);
                }
            }
        });

    }

    @OnClick({R.id.iv_edt_type, R.id.ll_location, R.id.toolbar_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_edt_type:
                // Panel already on screen: if it is the active input, switch back to the keyboard
                // under a pinned height; otherwise only mark it active again and show the keyboard
                // icon.
                if (mEmotionLayout.isShown()) {
                    if (isShowEmotion) {//显示表情
                        mIvEdtType.setImageResource(R.drawable.btn_emoticon);
                        lockContentHeight();//显示软件盘锁定高度
                        hideEmotionLayout(true);//隐藏表情布局
                        isShowEmotion = false;
                        unlockContentHeightDelayed();
                    } else {
                        if (mNoScrollViewPager != null) {
                            mNoScrollViewPager.setCurrentItem(0);
                        }
                        mIvEdtType.setImageResource(R.drawable.ic_btn_keyboard);
                        isShowEmotion = true;
                    }
                } else {//show emotion mLayout
                    // Panel hidden: open it, pinning the content height only when the keyboard is
                    // currently up, since only then would the layout shrink and regrow during the
                    // swap.
                    mIvEdtType.setImageResource(R.drawable.ic_btn_keyboard);
                    if (isSoftInputShown()) {//同上
                        lockContentHeight();
                        showEmotionLayout();
                        unlockContentHeightDelayed();//显示表情布局后，进行延时操作，释放contentView高度
                    } else {
                        showEmotionLayout();
                    }
                    if (mNoScrollViewPager != null) {
                        mNoScrollViewPager.setCurrentItem(0);
                    }
                    isShowEmotion = true;
                }
                break;
            case R.id.ll_location:
                Intent intent = new Intent(this, NearbyDynamicActivity.class);
                // The picked place comes back through onActivityResult under this request code.
                startActivityForResult(intent, DYNAMIC_VIDEO_ADDRESS);
                break;
            // The save button is disabled while the upload chain runs. Hiding the progress turns it
            // back on.
            case R.id.toolbar_save:
                showProgress();
                mToolbarSave.setEnabled(false);
                commit();
                break;
        }
    }

    public boolean isEmotionLayoutShow() {
        return mEmotionLayout.isShown();
    }


    /**
     * Uses INVISIBLE rather than GONE, so the panel keeps its space until the keyboard takes over;
     * does nothing when the panel is not shown.
     */
    public void hideEmotionLayout(boolean showSoftInput) {
        if (mEmotionLayout.isShown()) {
            mEmotionLayout.setVisibility(View.INVISIBLE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    public void showSoftInput() {
        mEdtText.requestFocus();
        // Showing the keyboard is posted so it runs after the focus request has been applied.
        mEdtText.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(mEdtText, 0);
            }
        });
    }

    /**
     * 锁定内容高度，防止跳闪
     */
    public void lockContentHeight() {
        // Fixes the content area at its current pixel height and drops its weight, so it neither
        // stretches nor shrinks while keyboard and panel trade places; unlockContentHeightDelayed
        // restores weight 1.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRlContent.getLayoutParams();
        params.height = mRlContent.getHeight();
        params.weight = 0.0F;
    }


    public void unlockContentHeightDelayed() {
        // Waits 200 ms, the same delay used for the panel/keyboard switch, before the content area
        // fills by weight again.
        mEdtText.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((LinearLayout.LayoutParams) mRlContent.getLayoutParams()).weight = 1.0F;
            }
        }, 200L);
    }

    private boolean isSoftInputShown() {
        // Any nonzero measured height, negative included, counts as a shown keyboard.
        return getSupportSoftInputHeight() != 0;
    }

    /**
     * 显示表情布局
     */
    private void showEmotionLayout() {
        // With no keyboard up, the last cached height is used, or 280 dp if none has been stored,
        // so the panel opens at the keyboard's size.
        int softInputHeight = getSupportSoftInputHeight();
        if (softInputHeight <= 0) {
            softInputHeight = SPUtil.getInt(UiUtil.getContext(), SHARE_PREFERENCE_TAG, DensityUtil.dp2px(UiUtil.getContext(), 280));
        }
        hideSoftInput();
        mEmotionLayout.getLayoutParams().height = softInputHeight;
        // The panel appears after 200 ms, giving the keyboard time to close, so the two are not on
        // screen together.
        mEmotionLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEmotionLayout.setVisibility(View.VISIBLE);
            }
        }, 200L);
    }

    public void hideSoftInput() {

        mInputManager.hideSoftInputFromWindow(mEdtText.getWindowToken(), 0);
    }

    /**
     * 获取软件盘的高度
     */
    private int getSupportSoftInputHeight() {
        Rect r = new Rect();
        /**
         * decorView是window中的最顶层view，可以从window中通过getDecorView获取到decorView。
         * 通过decorView获取到程序显示的区域，包括标题栏，但不包括状态栏。
         */
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //获取屏幕的高度
        int screenHeight = this.getWindow().getDecorView().getRootView().getHeight();
        //计算软件盘的高度
        int softInputHeight = screenHeight - r.bottom;

        /**
         * 某些Android版本下，没有显示软件盘时，screenHeight和windowVisibleDisplayFrame
         * 高度差值并不是0
         */
        if (Build.VERSION.SDK_INT >= 20) {
            // Subtracting the on-screen button bar means a device with such a bar reports 0
            // without a keyboard. Example: root 1920, visible bottom 1794, bar 126 gives 0.
            softInputHeight = softInputHeight - getSoftButtonsBarHeight();
        }
        if (softInputHeight < 0) {
            Log.w("EmotionInputDetector", "Warning: value of softInputHeight is below zero!");
        }
        // Only positive heights are cached, so a measurement taken with the keyboard closed never
        // overwrites a real one.
        if (softInputHeight > 0) {
            SPUtil.putInt(UiUtil.getContext(), SHARE_PREFERENCE_TAG, softInputHeight);
        }
        return softInputHeight;
    }


    /**
     * 获取底部虚拟按键栏的高度
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getSoftButtonsBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        //这个方法获取可能不是真实屏幕的高度
        int usableHeight = metrics.heightPixels;
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        //获取当前屏幕的真实高度
        int realHeight = metrics.heightPixels;
        // Real display height minus usable height is the button bar; e.g. 1920 real and 1794
        // usable give 126, equal heights give 0.
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    /**
     * Request code for the place picker started from the location row.
     */
    public static final int DYNAMIC_VIDEO_ADDRESS = 3;
    /**
     * Place fields filled by onActivityResult and sent with the post; numbers stay 0 and strings
     * null until a place is picked.
     */
    private int mCityId;
    private String mCityName;
    private String mAddressName;
    private String mAddressPlace;
    private double mLatitude;
    private double mLongitude;
    private String mContent;

    private void commit() {
        // The text is read and trimmed before the uploads start and reused later for the publish
        // request and the share.
        mContent = mEdtText.getText().toString().trim();
        if (!TextUtils.isEmpty(mVideoPath)) {
            // Each save starts a fresh list, so paths from an earlier attempt are not reused.
            mUploadSuccessArray = new ArrayList<>();
            File file = new File(mVideoPath);
            // The whole file becomes the multipart part named "file", labeled with its file name.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file.getAbsoluteFile());
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            mPresenter.uploadFile(body, this);
        } else {
            mToolbarSave.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PublishDynamicVideoActivity.DYNAMIC_VIDEO_ADDRESS:
                if (data != null) {
                    // Missing numeric extras default to 0.
                    mCityId = data.getIntExtra("shop_id", 0);
                    mCityName = data.getStringExtra("shop_name");
                    mAddressName = data.getStringExtra("coupon_name");
                    mAddressPlace = data.getStringExtra("/basis/getNearbyAddresList");
                    mLatitude = data.getDoubleExtra("latitude", 0);
                    mLongitude = data.getDoubleExtra("longtitude", 0);
                    // No city name, or the "不显示位置" choice, shows the default prompt; a city alone
                    // shows the city; city and place show "city.place".
                    if (TextUtils.isEmpty(mCityName)) {
                        mTvLocation.setText("所在位置");
                    } else {
                        if (TextUtils.equals(mAddressName, "不显示位置")) {
                            mTvLocation.setText("所在位置");
                        } else {
                            if (TextUtils.isEmpty(mAddressName)) {
                                mTvLocation.setText(mCityName);
                            } else {
                                mTvLocation.setText(mCityName + "." + mAddressName);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Server paths of uploaded files in callback order: index 0 is the video, index 1 the cover.
     */
    private ArrayList<String> mUploadSuccessArray;

    @Override
    public void uploadSuccess(UpLoadFileBean response) {
        // Guards against a callback arriving before commit has created the list.
        if (mUploadSuccessArray == null) {
            mUploadSuccessArray = new ArrayList<>();
        }
        mUploadSuccessArray.add(response.getResult().getAbsoluteFilePath());

        // Example with a cover: the first callback makes size 1, so the video's dimensions are
        // kept and the cover is uploaded; the second makes size 2 and publishes. Without a cover
        // the first callback publishes directly.
        if(!TextUtils.isEmpty(mVideoBitmapPath) && mUploadSuccessArray.size()!=2){
            mVideoWidth  = response.getResult().getImageWidth();
            mVideoHeight = response.getResult().getImageHeight();
            LogUtils.e( mVideoWidth + "   " + mVideoHeight);
            File file = new File(mVideoBitmapPath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file.getAbsoluteFile());
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            mPresenter.uploadFile(body, this);
        }else {
            // Starts from NetUtil's common request parameters and adds the post fields.
            HashMap<String, String> urlMap = NetUtil.getUrlMap();
            urlMap.put("content", mContent);
            if (mUploadSuccessArray.size() > 0) {
                LogUtils.e(mUploadSuccessArray.get(0));
                urlMap.put("videoUrl", mUploadSuccessArray.get(0));
            }

            if (mUploadSuccessArray.size() > 1) {
                LogUtils.e(mUploadSuccessArray.get(1));
                urlMap.put("videoCover", mUploadSuccessArray.get(1));
            }
            urlMap.put("longitude", SPUtil.getString(UiUtil.getContext(), "key_user_longitude"));
            urlMap.put("latitude", SPUtil.getString(UiUtil.getContext(), "key_user_latitude"));
            urlMap.put("videoHeight", String.valueOf(mVideoHeight));
            urlMap.put("videoWidth",String.valueOf(mVideoWidth));
            // These replace the coordinates put from preferences above, since a HashMap keeps the
            // last value per key; with no place picked they are 0.
            urlMap.put("longitude", String.valueOf(mLongitude));
            urlMap.put("latitude", String.valueOf(mLatitude));
            urlMap.put("cityId", String.valueOf(mCityId));
            urlMap.put("cityName", NetUtil.isStringNull(mCityName));
            urlMap.put("placeName", NetUtil.isStringNull(mAddressName));
            urlMap.put("placeAddress", NetUtil.isStringNull(mAddressPlace));
            mPresenter.publishDynamic(this, urlMap);
        }



    }


    @Override
    public void showNext(BooleanBean response) {
        // Progress is dismissed and save re-enabled whatever the server answered.
        hideProgess();
        mToolbarSave.setEnabled(true);
        if (response.isResult()) {
            // With the switch on, the uploaded video URL, optional cover and text are shared to
            // WeChat Moments through UMeng before closing. Without the WeChat app the screen
            // closes after a toast and setResult is skipped.
            if (mSbButton.isChecked()) {
                if (!MmyApp.mWxApi.isWXAppInstalled()) {
                    getShortToastByString("您还未安装微信客户端");
                    finish();
                    return;
                }
                UMVideo umVideo = new UMVideo(mUploadSuccessArray.get(0));
                umVideo.setTitle("我在面面约拍摄了视频");
                if (mUploadSuccessArray.size() > 1) {
                    umVideo.setThumb(new UMImage(this, mUploadSuccessArray.get(1)));
                }
                umVideo.setDescription(mContent);
                new ShareAction(this)
                        .withText(mContent)
                        .withMedia(umVideo)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
            }

            getShortToastByString(response.getMessage());
            // Result code 1 tells the caller that a post was published.
            setResult(1);
            finish();
        } else {
            getShortToastByString(response.getMessage());
        }
    }


    @Override
    public void showAddress(NearbyDynamicBean response) {

    }

    @Override
    public void moreAddress(NearbyDynamicBean response) {

    }


    @Override
    public void showError() {
        // A failed request re-enables save and dismisses progress so the user can retry.
        mToolbarSave.setEnabled(true);
        hideProgess();
    }

    @Override
    public void hideProgess() {
        super.hideProgess();
        // A request the server refuses ends here too, so the member can send again.
        mToolbarSave.setEnabled(true);
    }

    @Override
    public void showSearResult(NearbyDynamicBean response) {

    }

    @Override
    public void moreSearResult(NearbyDynamicBean response) {

    }

    @Override
    public void showCommentResult(TopicCommentResultBean response) {

    }

    @Override
    public void onBackPressed() {
        // A back press first closes the emoji panel and keyboard; only a press with the panel
        // hidden leaves the screen.
        if (mEmotionLayout.isShown()) {
            isShowEmotion = false;
            hideEmotionLayout(false);
            hideSoftInput();
            mLlEdtType.setVisibility(View.GONE);
            mEmotionLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Creates the dialog once with an empty title and reuses it afterwards, only updating its
     * message.
     */
    private ProgressDialog buildDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog.show(this, "", msg);
        }
        mProgressDialog.setMessage(msg);
        return mProgressDialog;
    }
}
