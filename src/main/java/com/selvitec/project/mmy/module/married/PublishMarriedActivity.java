/*
 * Screen for writing a text post with photos: photos come from the camera or the gallery through
 * TakePhoto, show in a three-column grid with an add tile as footer, and can be opened full screen
 * and deleted. Publishing checks the text and photos, then uploads the photos one at a time
 * through PublishMarriedPresenter. Each uploadSuccess callback either starts the next upload or,
 * once every photo has a server path, sends the text and a JSON array of those paths. The
 * presenter reports back through IPublishMarriedView. mPhotos is read by the grid, the full-screen
 * pager, the delete button and the upload chain, so its order is the upload order.
 */
package com.selvitec.project.mmy.module.married;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.google.gson.Gson;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.home.square.PhotosDynamicAdapter;
import com.selvitec.project.mmy.module.user.BigPicAdapter;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.NetUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 发布一个动态
 */
public class PublishMarriedActivity extends BaseActivity implements TakePhoto.TakeResultListener,
        InvokeListener, IPublishMarriedView {

    /**
     * These view fields are filled by PublishMarriedActivity_ViewBinding from the ids in the
     * annotations.
     */
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar_save)
    AppCompatTextView mToolbarSave;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.edt_text)
    EditText mEdtText;
    @BindView(R.id.rv_photo)
    RecyclerView mRvPhoto;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;

    private PublishMarriedPresenter mPresenter;
    private BottomSheetDialog mIconDialog;//选择照片的dialog
    private PhotosDynamicAdapter mAdapter;
    private View mFootView;
    /**
     * Set only when a permission check returns WAIT, so onRequestPermissionsResult can resume that
     * pending TakePhoto call.
     */
    private InvokeParam invokeParam;
    /**
     * Created once by getTakePhoto; showIconDialog uses the field directly and relies on onCreate
     * having created it.
     */
    private TakePhoto takePhoto;
    private Dialog mPhotoDialog;
    private BigPicAdapter mBigPicAdapter;
    private TextView mTvPosition;
    private ViewPager mViewpager;
    /**
     * Trimmed text captured when publishing starts, read again only after the last upload
     * succeeds.
     */
    private String mContent;
    /**
     * Local photo paths; the photo at index i is uploaded i-th.
     */
    private ArrayList<String> mPhotos;
    /**
     * Server paths already returned; its size is the index of the next photo to upload.
     */
    private ArrayList<String> mUploadSuccessArray;

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, PublishMarriedActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_married;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mPresenter = new PublishMarriedPresenter(this);
        initRecycler();
        // While a finger is down on the text field, the parent may not intercept, so the field
        // scrolls its own text instead of the page; UP and CANCEL release this, and returning
        // false lets the EditText still handle the event.
        mEdtText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //禁止父类拦截滑动事件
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

    @OnClick(R.id.toolbar_save)
    public void onViewClicked() {
        publishMarried();
    }

    private void initRecycler() {
        if (mPhotos == null) {
            mPhotos = new ArrayList<>();
        }
        // Vertical scrolling is turned off so the enclosing NestedScrollView scrolls the whole
        // page, grid included.
        GridLayoutManager manager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                //禁止recyclerview的滑动事件
                return false;
            }
        };
        mRvPhoto.setLayoutManager(manager);
        //配置adapter
        mAdapter = new PhotosDynamicAdapter(R.layout.item_photo_dynamic, mPhotos);
        mRvPhoto.setAdapter(mAdapter);
        //添加拖动排序的功能
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRvPhoto);
        // 开启拖动
        mAdapter.enableDragItem(itemTouchHelper);
        //设置添加照片按钮
        mFootView = getView(R.layout.item_add_photo_publish);
        // The add tile is a footer laid out as a grid cell; it is removed once there are nine or
        // more photos.
        mAdapter.addFooterView(mFootView);
        mAdapter.setFooterViewAsFlow(true);
        if (mPhotos.size() >= 9) {
            mAdapter.removeFooterView(mFootView);
        } else {
            mAdapter.setFooterView(mFootView);
        }
        mFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击添加图片
                if (mPhotos != null && mPhotos.size() >= 9) {
                    getShortToastByString("最多选择9张哦");
                } else {
                    showIconDialog();
                }
            }
        });
        //点击查看大图
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showPhotoDialog(position);
            }
        });
        mAdapter.setNewData(mPhotos);
    }

    /**
     * 图片上传成功
     */
    @Override
    public void uploadSuccess(UpLoadFileBean response) {
        if (mUploadSuccessArray == null) {
            mUploadSuccessArray = new ArrayList<>();
        }
        // With a null result, nothing is added, no further upload or publish is started and the
        // progress is hidden.
        if (response.getResult() != null) {
            mUploadSuccessArray.add(response.getResult().getAbsoluteFilePath());
            if (mUploadSuccessArray.size() == mPhotos.size()) {
                // Progress stays visible here; showNext or showError hides it when publishing
                // ends.
                HashMap<String, String> urlMap = NetUtil.getUrlMap();
                urlMap.put("content", mContent);
                urlMap.put("images", new Gson().toJson(mUploadSuccessArray));
                mPresenter.publishMarried(this, urlMap);
            } else {//继续发送出去
                // The number of successes so far is the index of the next photo.
                File file = new File(mPhotos.get(mUploadSuccessArray.size()));
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file.getAbsoluteFile());
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                mPresenter.uploadFile(body, this);
            }
        } else {
            hideProgess();
            getShortToastByString("上传图片失败");
        }
    }

    /**
     * 发布
     */
    private void publishMarried() {
        mContent = mEdtText.getText().toString().trim();
        if (TextUtils.isEmpty(mContent) || mPhotos == null || mPhotos.size() == 0) {
            getShortToastByString("发布的图片和内容不能为空");
            return;
        }
        showProgress();
        //依次上传图片
        if (mPhotos != null && mPhotos.size() > 0) {
            // Reset so a new attempt counts uploads from zero instead of adding to an earlier run.
            mUploadSuccessArray = new ArrayList<>();
            File file = new File(mPhotos.get(0));
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file.getAbsoluteFile());
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            mPresenter.uploadFile(body, this);
        }
    }

    @Override
    public void showNext(BooleanBean response) {
        hideProgess();
        if (response.isResult()) {
            getShortToastByString("发布成功，经后台审核后展示");
            finish();
        } else {
            getShortToastByString(response.getMessage());
        }
    }

    @Override
    public void showError() {
        hideProgess();
    }

    /**
     * 选择照片的
     */
    private void showIconDialog() {
        if (mIconDialog == null) {
            mIconDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_user_icon, null);
            View.OnClickListener onClickListener = v -> {
                TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
                builder.setCorrectImage(true);
                switch (v.getId()) {
                    case R.id.tv_take:
                        //拍照
                        File file = new File(Environment.getExternalStorageDirectory(), "/mmy/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        Uri imageUri = Uri.fromFile(file);
                        takePhoto.onPickFromCapture(imageUri);
                        mIconDialog.dismiss();
                        break;
                    case R.id.tv_open:
                        //打开相册
                        if (mPhotos != null) {
                            // The gallery limit is what is left of nine, e.g. 4 photos already
                            // chosen allows picking up to 5.
                            takePhoto.onPickMultiple(9 - mPhotos.size());
                        } else {
                            takePhoto.onPickMultiple(9);
                        }
                        mIconDialog.dismiss();
                        break;
                    case R.id.tv_cancel:
                        mIconDialog.dismiss();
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

    /**
     * 查看大图的dialog
     */
    private void showPhotoDialog(int position) {
        List<String> data = mAdapter.getData();
        if (mPhotoDialog == null) {
            mPhotoDialog = new Dialog(this, R.style.Dialog_Fullscreen);
            View view = getLayoutInflater().inflate(R.layout.activity_big_pic, null);
            View.OnClickListener onClickListener = v -> {
                // Delete removes the photo on the current page from mPhotos, then refreshes the
                // grid and the pager. The add tile returns below nine photos, and the dialog
                // closes when none are left.
                mPhotos.remove(mViewpager.getCurrentItem());
                mAdapter.setNewData(mPhotos);
                mBigPicAdapter.setData(mAdapter.getData());
                mTvPosition.setText((mViewpager.getCurrentItem() + 1) + "/" + data.size());
                if (mPhotos.size() >= 9) {
                    mAdapter.removeFooterView(mFootView);
                } else {
                    mAdapter.setFooterView(mFootView);
                }
                if (mPhotos.size() == 0) {
                    mPhotoDialog.dismiss();
                }
            };
            view.findViewById(R.id.iv_delete).setOnClickListener(onClickListener);
            mViewpager = view.findViewById(R.id.viewpager);
            mTvPosition = view.findViewById(R.id.tv_position);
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
            // A negative position is clamped to the first page.
            mViewpager.setCurrentItem(position < 0 ? 0 : position);
            mPhotoDialog.setContentView(view);
            mPhotoDialog.show();
        } else {
            mViewpager.setCurrentItem(position < 0 ? 0 : position);
            mTvPosition.setText((position + 1) + "/" + data.size());
            mPhotoDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The TakePhoto instance is created and its saved state restored before super.onCreate
        // runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Camera and gallery results and saved state are forwarded to TakePhoto, which then calls
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission result and the pending invokeParam go back to PermissionManager so it can
        // continue or drop the waiting TakePhoto call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(
                requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    //实现TakePhoto需要的4个方法
    @Override
    public void takeSuccess(TResult result) {
        ArrayList<TImage> images = result.getImages();
        if (mPhotos == null) {
            mPhotos = new ArrayList<>();
        }
        //添加选中的照片，有压缩图时优先用压缩图
        for (TImage image : images) {
            if (TextUtils.isEmpty(image.getCompressPath())) {
                mPhotos.add(image.getOriginalPath());
            } else {
                mPhotos.add(image.getCompressPath());
            }
        }
        //放入adapter中
        mAdapter.setNewData(mPhotos);
        if (mPhotos.size() >= 9) {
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
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * TakePhotoImpl is bound through TakePhotoInvocationHandler with this activity, so its calls
     * pass through invoke for permission checks; it is built once and reused.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl
                    (this, this));
        }
        return takePhoto;
    }
}
