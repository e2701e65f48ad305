/*
 * Lets the user manage an ordered set of up to eight photos, starting from the "photo_array"
 * intent extra, and save them. The photos appear in a three-column grid that supports drag
 * reordering, with an add tile at the end. The add tile opens a bottom sheet that picks from the
 * gallery or the camera through TakePhoto, and results are appended in takeSuccess. Tapping a
 * photo opens a fullscreen pager where the shown photo can be deleted. Saving uploads local paths
 * one at a time, chaining onViewClicked to uploadSuccess. Once every entry is remote, the list
 * goes to saveBasic, and showNext closes the screen on success.
 */
package com.selvitec.project.mmy.module.user;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.google.gson.Gson;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.info.IBooleanView;
import com.selvitec.project.mmy.info.SavePresenter;
import com.selvitec.project.mmy.module.login.AreaListBean;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.wight.ViewPagerFixed;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Function: 照片集
 */
public class PhotoListActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener, IBooleanView {

    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar_save)
    AppCompatTextView mToolbarSave;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_photos)
    RecyclerView mRvPhotos;
    private PhotosAdapter mAdapter;
    /**
     * Each entry is either a remote address (contains "http") or a local file path that must be
     * uploaded before saving; this list is handed to the adapter and read by the save chain.
     */
    private ArrayList<String> mPhotos;
    private BottomSheetDialog mIconDialog;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private CompressConfig mConfig;
    private Dialog mPhotoDialog;
    private ViewPagerFixed mViewpager;
    private BigPicAdapter mBigPicAdapter;
    private TextView mTvPosition;
    private View mFootView;
    private SavePresenter mPresenter;
    /**
     * Index of the local photo whose upload is in flight; uploadSuccess writes the returned path
     * back at this index.
     */
    private int mPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_list;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mPhotos = getIntent().getStringArrayListExtra("photo_array");
        mPresenter = new SavePresenter(this);
        initRecycler();
    }

    private void initRecycler() {
        if (mPhotos == null) mPhotos = new ArrayList<>();
        // Three columns, with vertical scrolling switched off so the grid itself never scrolls.
        GridLayoutManager manager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvPhotos.setLayoutManager(manager);
        mAdapter = new PhotosAdapter(R.layout.item_photo, mPhotos);
        mRvPhotos.setAdapter(mAdapter);

        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRvPhotos);
        // Long-press dragging reorders the grid items through the attached touch helper.
        mAdapter.enableDragItem(itemTouchHelper);
        mFootView = getView(R.layout.item_add_photo);
        mAdapter.addFooterView(mFootView);
        // Lets the add tile occupy one grid cell after the last photo instead of a separate row.
        mAdapter.setFooterViewAsFlow(true);
        // The add tile shows only below the eight-photo limit, for example at 7 photos but not at
        // 8; the same check is repeated after every change to the list.
        if (mPhotos.size() >= 8) {
            mAdapter.removeFooterView(mFootView);
        } else {
            mAdapter.setFooterView(mFootView);
        }
        mFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Second guard in case the tile is still present at the limit.
                if (mPhotos != null && mPhotos.size() >= 8) {
                    getShortToastByString("最多选择8张哦");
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

    /**
     * The fullscreen viewer is built once on first use; later calls only refresh the pager data,
     * page and "n/total" label. A negative position is clamped to the first page.
     */
    private void showPhotoDialog(int position) {
        final List<String> data = mAdapter.getData();
        if (mPhotoDialog == null) {
            mPhotoDialog = new Dialog(this, R.style.Dialog_Fullscreen);
            View view = getLayoutInflater().inflate(R.layout.activity_big_pic, null);
            // Deletes the photo on the current page, then refreshes the grid, pager and label,
            // brings the add tile back below eight photos and closes the viewer once none remain.
            View.OnClickListener onClickListener = v -> {
                mPhotos.remove(mViewpager.getCurrentItem());
                mAdapter.setNewData(mPhotos);
                mBigPicAdapter.setData(mAdapter.getData());
                mTvPosition.setText((mViewpager.getCurrentItem() + 1) + "/" + data.size());
                if (mPhotos.size() >= 8) {
                    mAdapter.removeFooterView(mFootView);
                } else {
                    mAdapter.setFooterView(mFootView);
                }
                if (mPhotos.size() == 0) {
                    mPhotoDialog.dismiss();
                }
            };
            view.findViewById(R.id.iv_delete).setOnClickListener(onClickListener);
            mViewpager = (ViewPagerFixed) view.findViewById(R.id.viewpager);
            mTvPosition = (TextView) view.findViewById(R.id.tv_position);
            mBigPicAdapter = new BigPicAdapter((ArrayList<String>) data);
            mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Label is 1-based, so the first of three pages reads "1/3".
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
            mBigPicAdapter.setData(mAdapter.getData());
            mViewpager.setCurrentItem(position >= 0 ? position : 0);
            mTvPosition.setText((position + 1) + "/" + data.size());
            mPhotoDialog.show();
        }
    }

    /**
     * Starts the save chain. Entries containing "http" count as already uploaded. Scanning stops
     * at the first local entry, whose upload continues the chain in uploadSuccess. Example: with
     * [remote, local B, local C], B uploads with mPosition 1, then C uploads with mPosition 2, and
     * only then is the list saved.
     */
    @OnClick(R.id.toolbar_save)
    public void onViewClicked() {
        showProgress();
        ArrayList<String> list = new ArrayList<>();
        if (mPhotos != null) {
            for (int i = 0; i < mPhotos.size(); i++) {
                String s = mPhotos.get(i);
                if (s.contains("http")) {
                    list.add(s);
                } else {
                    // Upload the first local photo; saving continues in uploadSuccess
                    mPosition = i;
                    File file = new File(s);
                    RequestBody requestFile =
                            RequestBody.create(MediaType.parse("multipart/form-data"), file.getAbsoluteFile());
                    MultipartBody.Part body =
                            MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                    mPresenter.uploadFile(body, this);
                    return;
                }
            }
            // All entries are remote here, so they are sent as a JSON array under the "photos"
            // key.
            HashMap<String, String> map = new HashMap<>(2);
            map.put("photos", new Gson().toJson(list));
            mPresenter.saveBasic(map, this);
        } else {
            // With no list at all, "photos" is sent as an empty string.
            HashMap<String, String> map = new HashMap<>(2);
            map.put("photos", "");
            mPresenter.saveBasic(map, this);
        }


    }

    @Override
    public void showNext(BooleanBean response) {
        hideProgess();
        if (response.isResult()) {
            getShortToastByString("保存成功");
            setResult(1);
            finish();
        } else {
            getShortToastByString(response.getMessage());
        }
    }

    @Override
    public void uploadSuccess(UpLoadFileBean response) {
        // Replaces the local path with the server's path, then rescans from the start. The scan
        // only moves past this entry if the returned path contains "http". The progress indicator
        // stays up until showNext.
        mPhotos.set(mPosition, response.getResult().getAbsoluteFilePath());
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mPhotos.size(); i++) {
            String s = mPhotos.get(i);
            if (s.contains("http")) {
                list.add(s);
            } else {
                mPosition = i;
                File file = new File(s);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file.getAbsoluteFile());
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                mPresenter.uploadFile(body, this);
                return;
            }
        }
        HashMap<String, String> map = new HashMap<>(2);
        map.put("photos", new Gson().toJson(list));
        mPresenter.saveBasic(map, this);
    }

    @Override
    public void showAreaList(AreaListBean response) {

    }

    /**
     * The bottom sheet is inflated once and reused. One click listener serves gallery, camera and
     * cancel, telling them apart by view id.
     */
    private void showIconDialog() {
        if (mIconDialog == null) {
            mIconDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_user_icon, null);
            View.OnClickListener onClickListener = v -> {
                TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
                builder.setCorrectImage(true);
                // Calling getTakePhoto here guarantees takePhoto is non-null for the direct uses
                // below.
                getTakePhoto().setTakePhotoOptions(builder.create());
                switch (v.getId()) {
                    case R.id.tv_open:
                        if (mPhotos != null) {
                            // Limits the gallery pick to the remaining capacity, for example 5
                            // existing photos allow up to 3 more.
                            takePhoto.onPickMultiple(8 - mPhotos.size());
                        } else {
                            takePhoto.onPickMultiple(8);
                        }
                        mIconDialog.dismiss();
                        break;
                    case R.id.tv_take:
                        File fl;
                        // The camera writes to a timestamp-named jpg in an "mmy" folder on
                        // external storage; the folder is created if it does not exist yet.
                        fl = new File(Environment.getExternalStorageDirectory(), "/mmy/" + System.currentTimeMillis() + ".jpg");
                        if (!fl.getParentFile().exists()) {
                            fl.getParentFile().mkdirs();
                        }
                        Uri imgUri = Uri.fromFile(fl);
                        takePhoto.onPickFromCapture(imgUri);
                        mIconDialog.dismiss();
                        break;
                    case R.id.tv_cancel:
                        mIconDialog.dismiss();
                        break;
                    default:
                        break;
                }
            };
            view.findViewById(R.id.tv_open).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_take).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
            mIconDialog.setContentView(view);
            mIconDialog.show();
        } else {
            mIconDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto is created and restores its saved state before the base class runs its own
        // creation.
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
        // Forwarding results lets TakePhoto deliver picks and captures to takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission outcome is passed on with the request saved in invoke, so a pick that was
        // waiting on permission can proceed.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Appends every returned image, using the compressed path when it is non-empty and the
        // original path otherwise, then reapplies the add-tile limit.
        ArrayList<TImage> images = result.getImages();
        if (mPhotos == null) {
            mPhotos = new ArrayList<>();
        }
        for (TImage image : images) {
            if (TextUtils.isEmpty(image.getCompressPath())) {
                mPhotos.add(image.getOriginalPath());
            } else {
                mPhotos.add(image.getCompressPath());
            }
        }
        mAdapter.setNewData(mPhotos);
        if (mPhotos.size() >= 8) {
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
        // Stores the request only while a permission grant is pending (WAIT), for use in
        // onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created lazily and wrapped by TakePhotoInvocationHandler so calls on it go through
            // invoke for permission checks; this activity serves as both result and invoke
            // listener.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    /**
     * Builds the compression limits once: 1024 * 1024 = 1048576 bytes and 1000 pixels. It reads
     * takePhoto directly, so getTakePhoto must have run first.
     */
    private void settingCompressConfig() {
        if (mConfig == null) {
            mConfig = new CompressConfig.Builder().setMaxSize(1024 * 1024).setMaxPixel(1000).create();
        }
        takePhoto.onEnableCompress(mConfig, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
