package com.selvitec.project.mmy.module.home.square;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.google.gson.Gson;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.base.MmyApp;
import com.selvitec.project.mmy.enity.ChatEmotionFragment;
import com.selvitec.project.mmy.enity.CommonFragmentPagerAdapter;
import com.selvitec.project.mmy.module.home.topic.TopicCommentResultBean;
import com.selvitec.project.mmy.module.home.topic.TopicDetailActivity;
import com.selvitec.project.mmy.module.user.BigPicAdapter;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.GlobalOnItemClickManagerUtils;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.NoScrollViewPager;
import com.selvitec.project.mmy.wight.SwitchButton;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublishDynamicActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener, IPublishDynamicView {
    private int maxPhoto = 9;
    private PhotosDynamicAdapter mAdapter;
    private int mShopId;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_save)
    AppCompatTextView mToolbarSave;
    @BindView(R.id.edt_text)
    EditText mEdtText;
    @BindView(R.id.rv_photo)
    RecyclerView mRvPhoto;
    private ArrayList<String> mPhotos;
    private View mFootView;
    private BottomSheetDialog mIconDialog;
    private CompressConfig mConfig;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    private BigPicAdapter mBigPicAdapter;
    private ArrayList<String> mUploadSuccessArray;
    private String mContent;
    private PublishDynamicPresenter mPresenter;
    private ViewPager mViewpager;
    private TextView mTvPosition;
    private Dialog mPhotoDialog;
    private int mType;
    private int mTopicId;
    private String mTitle;
    @BindView(R.id.tv_topic_title)
    TextView tv_topic_title;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.iv_edt_type)
    ImageView mIvEdtType;
    @BindView(R.id.noscroll_viewpager)
    NoScrollViewPager mNoScrollViewPager;
    @BindView(R.id.emotion_layout)
    RelativeLayout mEmotionLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.ll_location)
    LinearLayout mLlLocation;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    private String mAddressName;
    private String mAddressPlace;
    private int mCityId;
    private String mCityName;
    private double mLatitude;
    private double mLongitude;
    @BindView(R.id.sb_button)
    SwitchButton mSbButton;
    @BindView(R.id.ll_switch_wx)
    LinearLayout mLlSwitchWx;
    private static final String SHARE_PREFERENCE_TAG = "soft_input_height";
    private int screenHeight;
    private boolean isShowEmotion;
    private InputMethodManager mInputManager;
    public static final int DYNAMIC_REQUEST = 4;
    public static final int DYNAMIC_RESULT = 5;
    public static final int DYNAMIC_ADDRESS = 3;
    @BindView(R.id.ll_edt_type)
    LinearLayout mLlEdtType;

    /**
     * This starts a shop review. The result is not awaited.
     */
    public static void startActivity(Activity context, int shopid) {
        Intent intent = new Intent(context, PublishDynamicActivity.class);
        intent.putExtra("shopid", shopid);
        context.startActivity(intent);
    }

    /**
     * This opens the screen for a topic comment. The caller gets DYNAMIC_RESULT for request
     * DYNAMIC_REQUEST.
     */
    public static void startActivity(Activity context, int type, String title, int topicId) {
        Intent intent = new Intent(context, PublishDynamicActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("topicId", topicId);
        context.startActivityForResult(intent, DYNAMIC_REQUEST);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_dynamic;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mShopId = getIntent().getIntExtra("shopid", 0);
        mType = getIntent().getIntExtra("type", 0);
        mTopicId = getIntent().getIntExtra("topicId", 0);
        mTitle = getIntent().getStringExtra("title");
        mPresenter = new PublishDynamicPresenter(this);
        initView();
        initRecycler();
        mEdtText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The parent is kept from taking the gesture while a finger is down on the text
                // field, so the text can scroll inside the scroll view. The hold is released on up
                // or cancel. initWidget, called after this, replaces this listener.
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
        initWidget();
    }

    private void initView() {
        // The default is 9 photos. Topic comments (type 1) allow only 3, and they hide the
        // location and share options.
        maxPhoto = 9;
        if (mShopId != 0) {
            mToolbarSubtitle.setText("发布测评");
        }
        if (mType == 1) {
            maxPhoto = 3;
            mToolbarSubtitle.setText("写评论");
            mToolbarSave.setText("发布");
            tv_topic_title.setText("# " + mTitle + " #");
            mEdtText.setHint("分享精彩内容，会有更多关注哦~");
            mLlLocation.setVisibility(View.GONE);
            mLlSwitchWx.setVisibility(View.GONE);
            tv_topic_title.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This field is computed but not read in this class. getSupportSoftInputHeight uses its
        // own local value.
        screenHeight = getWindow().getDecorView().getHeight()/3;//界面高度的1/3
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //获取View可见区域的bottom
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

                //布局底部与可见区域底部相差超过200时为软键盘弹出状态,否则为收起键盘和初始化状态
                int keyHeight = bottom - rect.bottom -200;
                // A bottom of 0 on either side means the first layout pass, when the input type
                // row is kept visible. When the keyboard is closed, the row stays visible only
                // while the emotion panel is shown.
                if (bottom == 0 || oldBottom == 0 || keyHeight > 0) {
                    mLlEdtType.setVisibility(View.VISIBLE);
                } else{
                    if (isShowEmotion) {
                        mLlEdtType.setVisibility(View.VISIBLE);
                    }else {
                        mLlEdtType.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void initWidget() {
        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        ArrayList<Fragment> fragments = new ArrayList<>();
        Fragment chatEmotionFragment = new ChatEmotionFragment();
        fragments.add(chatEmotionFragment);
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mNoScrollViewPager.setAdapter(adapter);
        mNoScrollViewPager.setCurrentItem(0);
        //表情全局监听
        GlobalOnItemClickManagerUtils globalOnItemClickListener = GlobalOnItemClickManagerUtils.getInstance(this);
        globalOnItemClickListener.attachToEditText(mEdtText);

        mEdtText.requestFocus();
        // This replaces the touch listener set in init, so the parent-intercept handling there no
        // longer applies.
        mEdtText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mIvEdtType.setImageResource(R.drawable.btn_emoticon);
                // Touching the text while the panel is open swaps the panel back to the keyboard.
                // The content height is locked first, so the layout does not jump.
                if (event.getAction() == MotionEvent.ACTION_UP && isEmotionLayoutShow()) {
                    lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪
                    mIvEdtType.setImageResource(R.drawable.btn_emoticon);
                    // 说明软键盘没有显示，所以需要隐藏掉emotionLayout
                    hideEmotionLayout(true);//隐藏emotionLayout
                } else {
                    mEmotionLayout.setVisibility(View.GONE);
                }
                mEdtText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        unlockContentHeightDelayed();//软件盘显示后，释放内容高度
                    }
                }, 200L);
                return false;
            }
        });
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Any scroll while the input type row is visible closes both the keyboard and the
                // emotion panel and resets the emotion flag.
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

    private void initRecycler() {
        if (mPhotos == null) {
            mPhotos = new ArrayList<>();
        }
        // Vertical scrolling is turned off, so the grid grows inside the outer NestedScrollView
        // instead of scrolling by itself.
        GridLayoutManager manager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvPhoto.setLayoutManager(manager);
        mAdapter = new PhotosDynamicAdapter(R.layout.item_photo_dynamic, mPhotos);
        mRvPhoto.setAdapter(mAdapter);

        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRvPhoto);
        // 开启拖拽
        mAdapter.enableDragItem(itemTouchHelper);

        mFootView = getView(R.layout.item_add_photo_publish);
        mAdapter.addFooterView(mFootView);
        mAdapter.setFooterViewAsFlow(true);
        // The footer is the add-photo tile. It is removed once the limit is reached, so the grid
        // never offers more than maxPhoto slots.
        if (mPhotos.size() >= maxPhoto) {
            mAdapter.removeFooterView(mFootView);
        } else {
            mAdapter.setFooterView(mFootView);
        }
        mFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This guards the case where the tile is still tapped at the limit.
                if (mPhotos != null && mPhotos.size() >= maxPhoto) {
                    getShortToastByString("最多选择" + maxPhoto + "张哦");
                    return;
                } else {
                    showIconDialog();
                }

            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    showPhotoDialog(position);
            }
        });
        mAdapter.setNewData(mPhotos);


    }

    @OnClick({R.id.toolbar_save, R.id.iv_edt_type, 2131296976, R.id.tv_topic_title, 2131296863})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.toolbar_save:
                publishDynamic();
                break;
            case R.id.ll_location:
                Intent intent = new Intent(this, NearbyDynamicActivity.class);
                startActivityForResult(intent, DYNAMIC_ADDRESS);
                break;
            case R.id.iv_edt_type:
                // This switches between the emotion panel and the keyboard. isShowEmotion records
                // which of the two the user last chose while the panel is visible.
                if (mEmotionLayout.isShown()) {
                    if (!isShowEmotion) {
                        if (mNoScrollViewPager!=null) {
                            mNoScrollViewPager.setCurrentItem(0);
                        }
                        mIvEdtType.setImageResource(R.drawable.ic_btn_keyboard);
                        isShowEmotion = true;
                    }else {
                        mIvEdtType.setImageResource(R.drawable.btn_emoticon);
                        lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪
                        hideEmotionLayout(true);//隐藏emotionLayout
                        isShowEmotion = false;
                        unlockContentHeightDelayed();//软件盘显示后，释放内容高度
                    }
                } else {
                    mIvEdtType.setImageResource(R.drawable.ic_btn_keyboard);
                    // The height is locked only when the keyboard is currently open, because only
                    // then do the keyboard and panel swap places.
                    if (isSoftInputShown()) {//软键盘显示时，锁定内容高度
                        lockContentHeight();
                        showEmotionLayout();
                        unlockContentHeightDelayed();//软件盘显示后，释放内容高度
                    } else {
                        showEmotionLayout();//两者都没显示，直接显示表情布局
                    }
                    if (mNoScrollViewPager!=null) {
                        mNoScrollViewPager.setCurrentItem(0);
                    }
                    isShowEmotion = true;
                }

                break;
            case R.id.tv_topic_title:
                TopicDetailActivity.startActivity(this, mTopicId);
                break;
            default:
                break;

        }
    }

    public boolean isEmotionLayoutShow() {
        return mEmotionLayout.isShown();
    }


    /**
     * 隐藏表情布局
     */
    public void hideEmotionLayout(boolean showSoftInput) {

        // Nothing happens when the panel is already hidden, so the keyboard is opened only when it
        // replaces a visible panel.
        if (mEmotionLayout.isShown()) {

            mEmotionLayout.setVisibility(View.INVISIBLE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    /**
     * 显示软键盘
     */
    public void showSoftInput() {
        mEdtText.requestFocus();
        // The keyboard is opened on the next frame, after the focus request has taken effect.
        mEdtText.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(mEdtText, 0);
            }
        });
    }

    /**
     * 锁定内容区高度
     */
    public void lockContentHeight() {
        // A fixed height with weight 0 keeps the content area from resizing while the keyboard and
        // the panel swap places. unlockContentHeightDelayed restores weight 1 after 200 ms.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRlContent.getLayoutParams();
        params.height = mRlContent.getHeight();
        // The changed params are not passed back through setLayoutParams. They take effect on the
        // next layout pass.
        params.weight = 0.0F;
    }

    /**
     * 延迟释放内容区高度
     */
    public void unlockContentHeightDelayed() {
        mEdtText.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((LinearLayout.LayoutParams) mRlContent.getLayoutParams()).weight = 1.0F;
            }
        }, 200L);
    }

    /**
     * 是否显示软件盘
     */
    private boolean isSoftInputShown() {
        return getSupportSoftInputHeight() != 0;
    }

    /**
     * 显示表情布局
     */
    private void showEmotionLayout() {

        int softInputHeight = getSupportSoftInputHeight();
        // With no keyboard on screen, the last saved keyboard height is reused, falling back to
        // 280dp. This keeps the panel the same height as the keyboard it replaces.
        if (softInputHeight <= 0) {
            softInputHeight = SPUtil.getInt(UiUtil.getContext(), SHARE_PREFERENCE_TAG, DensityUtil.dp2px(UiUtil.getContext(), 280));
        }

        // The keyboard is hidden first, and the panel is shown 200 ms later, once the keyboard has
        // gone. Without the delay, both would briefly stack and the content would jump.
        hideSoftInput();
        mEmotionLayout.getLayoutParams().height = softInputHeight;

        mEmotionLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEmotionLayout.setVisibility(View.VISIBLE);
            }
        }, 200);


    }

    /**
     * 隐藏软件盘
     */
    public void hideSoftInput() {
        mInputManager.hideSoftInputFromWindow(mEdtText.getWindowToken(), 0);
    }

    /**
     * 获取软件盘的高度
     */
    private int getSupportSoftInputHeight() {
        // The keyboard height is the root view height minus the bottom of the visible frame. On
        // API 20 and above, the navigation bar height is subtracted so that it is not counted as
        // keyboard.
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = getWindow().getDecorView().getRootView().getHeight();
        int softInputHeight = screenHeight - r.bottom;
        if (Build.VERSION.SDK_INT >= 20) {
            softInputHeight = softInputHeight - getSoftButtonsBarHeight();
        }

        if (softInputHeight < 0) {
            Log.w("EmotionInputDetector", "Warning: value of softInputHeight is below zero!");
        }
        // Only a positive height is saved. It becomes the emotion panel height the next time the
        // keyboard is hidden when the panel opens.
        if (softInputHeight > 0) {
            SPUtil.putInt(UiUtil.getContext(), SHARE_PREFERENCE_TAG, softInputHeight);
        }
        return softInputHeight;
    }

    /**
     * 底部虚拟按键栏的高度
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getSoftButtonsBarHeight() {
        // getMetrics leaves out the system bar, while getRealMetrics gives the full display. The
        // difference is the navigation bar height, or 0 when there is none.
        DisplayMetrics metrics = new DisplayMetrics();
        //这个方法获取可能不是真实屏幕的高度
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        //获取当前屏幕的真实高度
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }


    private void publishDynamic() {
        mContent = mEdtText.getText().toString().trim();
        if (TextUtils.isEmpty(mContent) && (mPhotos == null || mPhotos.size() == 0)) {
            getShortToastByString("发布的图片或内容不能为空");
            return;
        }
        // Photos are uploaded one at a time. Only the first is sent here, and uploadSuccess sends
        // each later one. The dynamic or comment is published only after the last upload returns.
        if (mPhotos != null && mPhotos.size() > 0) {
            mUploadSuccessArray = new ArrayList<>();
            File file = new File(mPhotos.get(0));
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file.getAbsoluteFile());
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            mPresenter.uploadFile(body, this);
            return;
        }
        // A topic comment with no images is sent with a null image list. Otherwise the dynamic is
        // published at once with no images field.
        if (mType == 1) {
            mPresenter.evaluateTopic(this, mTopicId, 0, mContent, null);
            return;
        }
        HashMap<String, String> urlMap = NetUtil.getUrlMap();
        urlMap.put("content", mContent);
        // The text-only path sends the coordinates stored in preferences. The photo path in
        // uploadSuccess sends the coordinates returned by the location picker.
        urlMap.put("longitude", SPUtil.getString(UiUtil.getContext(), "key_user_longitude"));
        urlMap.put("latitude", SPUtil.getString(UiUtil.getContext(), "key_user_latitude"));
        urlMap.put("cityId", String.valueOf(mCityId));
        urlMap.put("cityName", NetUtil.isStringNull(mCityName));
        urlMap.put("placeName", NetUtil.isStringNull(mAddressName));
        urlMap.put("placeAddress", NetUtil.isStringNull(mAddressPlace));
        urlMap.put("shopId", String.valueOf(mShopId));
        mPresenter.publishDynamic(this, urlMap);

    }

    private void showIconDialog() {
        if (mIconDialog == null) {
            mIconDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_user_icon, null);
            View.OnClickListener onClickListener = v -> {
                // Rotation correction is set before every pick or capture, because the options
                // object is rebuilt on each click.
                TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
                builder.setCorrectImage(true);//设置纠正拍照的照片旋转图片方向
                getTakePhoto().setTakePhotoOptions(builder.create());
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        mIconDialog.dismiss();
                        break;
                    case R.id.tv_open:
                        if (mPhotos != null) {
                            // Only the remaining free slots are offered. With 7 photos and a limit
                            // of 9, the picker allows 2 more.
                            takePhoto.onPickMultiple(maxPhoto - mPhotos.size());
                        } else {
                            takePhoto.onPickMultiple(maxPhoto);
                        }

                        mIconDialog.dismiss();
                        break;
                    case R.id.tv_take:
                        // The capture goes into a folder on external storage named by the current
                        // time, so repeated captures do not overwrite each other.
                        File file = new File(Environment.getExternalStorageDirectory(), "/mmy/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        Uri imgUri = Uri.fromFile(file);

                        takePhoto.onPickFromCapture(imgUri);
                        mIconDialog.dismiss();
                        break;
                    default:
                        break;

                }
            };
            view.findViewById(R.id.tv_title).setVisibility(View.GONE);
            view.findViewById(R.id.iv_error).setVisibility(View.GONE);
            view.findViewById(R.id.tv_open).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_take).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
            mIconDialog.setContentView(view);
            mIconDialog.show();
        } else {
            mIconDialog.show();
        }


    }

    private void showPhotoDialog(int position) {
        int defaltInt = 0;
        List<String> data = mAdapter.getData();
        if (mPhotoDialog == null) {
            mPhotoDialog = new Dialog(this, R.style.Dialog_Fullscreen);
            View view = getLayoutInflater().inflate(R.layout.activity_big_pic, null);
            View.OnClickListener onClickListener = v -> {
                // The deleted photo is the one on the current page. The adapters are then
                // refreshed from the same list, and the dialog closes when no photos are left.
                mPhotos.remove(mViewpager.getCurrentItem());
                mAdapter.setNewData(mPhotos);
                mBigPicAdapter.setData(mAdapter.getData());
                // data is the adapter's list, captured when the dialog was first built, so the
                // counter reflects the current size only if setNewData keeps that list.
                mTvPosition.setText((mViewpager.getCurrentItem() + 1) + "/" + data.size());
                if (mPhotos.size() >= maxPhoto) {
                    mAdapter.removeFooterView(mFootView);
                } else {
                    mAdapter.setFooterView(mFootView);
                }
                if (mPhotos.size() == 0) {
                    mPhotoDialog.dismiss();
                }

            };
            view.findViewById(R.id.iv_delete).setOnClickListener(onClickListener);
            mViewpager = (ViewPager) view.findViewById(R.id.viewpager);
            mTvPosition = (TextView) view.findViewById(R.id.tv_position);
            mBigPicAdapter = new BigPicAdapter((ArrayList<String>) data);
            mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }


                @Override
                public void onPageSelected(int position) {
                    mTvPosition.setText((position + 1) + "/" + data.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            mTvPosition.setText((position + 1) + "/" + data.size());
            mViewpager.setAdapter(mBigPicAdapter);
            mViewpager.setCurrentItem(position < 0 ? 0 : position);
            mPhotoDialog.setContentView(view);
            mPhotoDialog.show();
        } else {
            // A negative position falls back to the first page.
            mViewpager.setCurrentItem(position >= 0 ? position : defaltInt);
            mTvPosition.setText((position + 1) + "/" + data.size());
            mPhotoDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The photo helper must restore its state before the base class runs init, so that results
        // after the activity is recreated are delivered.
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
        // The photo helper sees every result first. The location result is then read from the
        // returned extras.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DYNAMIC_ADDRESS) {
            if (data != null) {
                mCityId = data.getIntExtra("shop_id", 0);
                mCityName = data.getStringExtra("shop_name");
                mAddressName = data.getStringExtra("coupon_name");
                mAddressPlace = data.getStringExtra("/basis/getNearbyAddresList");
                mLatitude = data.getDoubleExtra("latitude", 0);
                mLongitude = data.getDoubleExtra("longtitude", 0);
                // With no city, or when the chosen place text equals the "don't show location"
                // label, the default location label is shown. A city without a place shows only
                // the city.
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

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        ArrayList<TImage> images = result.getImages();

        if (mPhotos == null) {
            mPhotos = new ArrayList<>();
        }
        for (TImage image : images) {
            // The compressed path is preferred, and the original path is used when no compressed
            // file was made.
            if (TextUtils.isEmpty(image.getCompressPath())) {
                mPhotos.add(image.getOriginalPath());
            } else {
                mPhotos.add(image.getCompressPath());
            }
        }
        mAdapter.setNewData(mPhotos);
        if (mPhotos.size() >= maxPhoto) {
            mAdapter.removeFooterView(mFootView);
        } else {
            mAdapter.setFooterView(mFootView);
        }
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
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // The parameters are kept only while permission is pending, so onRequestPermissionsResult
        // can resume the same pick or capture.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {

            // The proxy wraps the photo helper so that each call first passes a permission check
            // through invoke.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));

        }
        return takePhoto;
    }

    /**
     * 拍照的压缩参数
     */
    private void settingCompressConfig() {
        if (mConfig == null) {
            mConfig = new CompressConfig.Builder()
                    .setMaxSize(4 * 1024 * 1024)
                    .setMaxPixel(10000).create();
        }
        // Compression limits are a maximum of 4 MB and 10000 pixels.
        takePhoto.onEnableCompress(mConfig, false);
    }


    @Override
    public void uploadSuccess(UpLoadFileBean response) {
        // A null list is only possible if an upload result arrives without publishDynamic having
        // started the chain. Every new publish attempt replaces the list, so old paths are not
        // counted twice.
        if (mUploadSuccessArray == null) {
            mUploadSuccessArray = new ArrayList<>();
        }
        // A response with no result neither records a path nor starts the next upload, so the
        // chain stops here without publishing.
        if (response.getResult() != null) {
            mUploadSuccessArray.add(response.getResult().getAbsoluteFilePath());
            // Publishing waits until every photo has a returned path. The paths keep the order of
            // mPhotos because each upload starts only after the previous one succeeds.
            if (mUploadSuccessArray.size() == mPhotos.size()) {
                if (mType == 1) {
                    mPresenter.evaluateTopic(this, mTopicId, 0, mContent, new Gson().toJson(mUploadSuccessArray));
                    return;
                }
                HashMap<String, String> urlMap = NetUtil.getUrlMap();
                urlMap.put("content", mContent);
                urlMap.put("images", new Gson().toJson(mUploadSuccessArray));
                urlMap.put("longitude", String.valueOf(mLongitude));
                urlMap.put("latitude", String.valueOf(mLatitude));
                urlMap.put("cityId", String.valueOf(mCityId));
                urlMap.put("cityName", NetUtil.isStringNull(mCityName));
                urlMap.put("placeName", NetUtil.isStringNull(mAddressName));
                urlMap.put("placeAddress", NetUtil.isStringNull(mAddressPlace));
                urlMap.put("shopId", String.valueOf(mShopId));
                mPresenter.publishDynamic(this, urlMap);
            } else {
                // The next file to upload is picked by how many uploads have succeeded so far, so
                // the list must not be reordered or edited while uploads are running. With 3
                // photos and 1 success, index 1 is sent next.
                File file = new File(mPhotos.get(mUploadSuccessArray.size()));
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file.getAbsoluteFile());
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                mPresenter.uploadFile(body, this);
            }

        }
    }

    @Override
    public void showNext(BooleanBean response) {
        if (response.isResult()) {
            // The share to the social timeline runs only after a successful publish with the
            // switch on. Any failure in the share is swallowed, so the screen still finishes with
            // result 104.
            if (mSbButton.isChecked()) {
                if (!MmyApp.mWxApi.isWXAppInstalled()) {
                    getShortToastByString("您还未安装微信客户端");
                    setResult(104);
                    finish();
                    return;
                }
                try{
                    if (mPhotos != null && mPhotos.size() > 0) {
                        Intent intent = new Intent();
                        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                        intent.setComponent(comp);
                        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        intent.setType("image/*");
                        ArrayList<Uri> imageUris = new ArrayList<>();
                        for(String path:mPhotos){
                            File file = new File(path);
                            Uri uri = Uri.fromFile(file);
                            // On API 24 and above, a file URI cannot be handed to another app, so
                            // each image is put into the media store and its content URI is shared
                            // instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//android7.0 之后
                                uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), path, "name", null));
                            } else {
                                uri = Uri.fromFile(file);
                            }
                            imageUris.add(uri);
                        }
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                        intent.putExtra("Kdescription", mContent);
                        startActivity(intent);
                    } else {
                        // A post with no photos is shared as text only, through the share SDK.
                        ShareAction shareAction = new ShareAction(this).withText(mContent)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                        shareAction.share();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            getShortToastByString(response.getMessage());
            setResult(104);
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
        // Re-enabling the save button lets the user retry after a failed request.
        mToolbarSave.setEnabled(true);
        hideProgess();
    }

    @Override
    public void showSearResult(NearbyDynamicBean response) {

    }

    @Override
    public void moreSearResult(NearbyDynamicBean response) {

    }

    @Override
    public void showCommentResult(TopicCommentResultBean response) {
        if (response.getResult() == null) {
            getShortToastByString(response.getMessage());
        }
        // For a topic comment, the result is returned to the caller with DYNAMIC_RESULT even when
        // it is null, after the message toast.
        if (mType == 1) {
            Intent intent = new Intent();
            intent.putExtra("data", response.getResult());
            setResult(DYNAMIC_RESULT, intent);
            finish();
        }
    }

    public ArrayList<Uri> getUriPath() {
        ArrayList<Uri> uris = new ArrayList<>();
        if(mPhotos != null){
            for(String path: mPhotos){
                File file = new File(path);
                Uri uri = Uri.fromFile(file);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//android7.0 之后
                    // On API 24 and above, a content URI from the app's FileProvider authority
                    // replaces the file URI.
                    uri = FileProvider.getUriForFile(this, "com.selvitec.project.mmy.fileprovider", new File(uri.getPath()));
                } else {
                    uri = Uri.fromFile(file);
                }
                uris.add(uri);
            }
        }
        return uris;
    }
    @Override
    public void onBackPressed() {
        // Back first closes the emotion panel and keyboard, and only a second press leaves the
        // screen.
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
}
