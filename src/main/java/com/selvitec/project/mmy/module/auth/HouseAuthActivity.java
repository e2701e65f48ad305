/*
 * Lets the user pick or photograph a property photo, preview it and submit it for house
 * authentication. Image selection runs through a lazily created TakePhoto instance. The activity
 * forwards its lifecycle, activity-result and permission-result callbacks to that instance, and
 * takeSuccess stores the chosen file path and bitmap. Commit wraps that file in a multipart part
 * and hands it to the AuthPresenter's uploadFile. uploadSuccess then passes the path from the
 * upload response to commitHouse, and showNext reports the outcome and closes the screen on
 * success.
 */
package com.selvitec.project.mmy.module.auth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.base.StringBean;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HouseAuthActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener, IAuthView {
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_add_house)
    ImageView mIvAddHouse;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    private TakePhoto takePhoto;
    /**
     * Kept only when a permission check returns WAIT, so onRequestPermissionsResult can resume the
     * deferred TakePhoto call.
     */
    private InvokeParam invokeParam;
    /**
     * Set together with the path below in takeSuccess; a non-null bitmap is the precondition for
     * commit, and the path is the file that gets uploaded.
     */
    private Bitmap mIconBitmap;
    private String mIconBitmapFile;
    /**
     * Built on first use and reused for every later pick.
     */
    private CompressConfig mConfig;
    /**
     * Created on the first tap, reused afterwards, and cleared in onDestroy.
     */
    private BottomSheetDialog mIconDialog;
    private AuthPresenter mPresenter;

    /**
     * Launches the screen without any extras.
     */
    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, HouseAuthActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_auth;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mPresenter = new AuthPresenter(this);
    }

    @OnClick({R.id.iv_add_house, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_house:
                showIconDialog();
                break;
            case R.id.tv_commit:
                // Only takeSuccess sets the bitmap, so this blocks a commit before any image was
                // chosen and shows a toast instead.
                if (mIconBitmap == null) {
                    getShortToastByString("请上传房产照");
                } else {
                    // The progress indicator is hidden again in showNext.
                    showProgress();
                    File file = new File(mIconBitmapFile);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"),
                            file.getAbsoluteFile());
                    // The part is sent under the form field name "file" and carries the local
                    // file's own name.
                    MultipartBody.Part body =
                            MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                    mPresenter.uploadFile(body, this);
                }
                break;
        }
    }

    @Override
    public void showNext(BooleanBean response) {
        hideProgess();
        if (response.isResult()) {
            getShortToastByString("提交成功");
            finish();
        } else {
            getShortToastByString(response.getMessage());
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void showZmxyUrl(StringBean response) {

    }

    @Override
    public void showZmxyResult(BooleanBean response) {

    }

    @Override
    public void uploadSuccess(UpLoadFileBean response) {
        // The upload is the first step: commitHouse receives the path returned in the upload
        // response, not the local file path.
        mPresenter.commitHouse(this, response.getResult().getAbsoluteFilePath());
    }

    private void showIconDialog() {
        if (mIconDialog == null) {
            mIconDialog = new BottomSheetDialog(this);
            final View view = getLayoutInflater().inflate(R.layout.dialog_user_icon, null);
            // Every tap reapplies image correction and the compression settings before picking, so
            // both camera and gallery results use them.
            View.OnClickListener onClickListener = v -> {
                TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
                builder.setCorrectImage(true);
                getTakePhoto().setTakePhotoOptions(builder.create());
                settingCompressConfig();
                switch (v.getId()) {
                    case R.id.tv_take:
                        // Naming the file with a millisecond timestamp gives each capture its own
                        // file under mmy on external storage; the folder is created if it does not
                        // exist yet.
                        File fl = new File(Environment.getExternalStorageDirectory(), "/mmy/" + System.currentTimeMillis() + ".jpg");
                        if (!fl.getParentFile().exists()) {
                            fl.getParentFile().mkdirs();
                        }
                        Uri imgUri = Uri.fromFile(fl);
                        takePhoto.onPickFromCapture(imgUri);
                        mIconDialog.dismiss();
                        break;
                    case R.id.tv_open:
                        // Allows at most one image, cropped with the options from getCropOptions.
                        takePhoto.onPickMultipleWithCrop(1, getCropOptions());
                        mIconDialog.dismiss();
                        break;
                    case R.id.tv_cancel:
                        mIconDialog.dismiss();
                        break;
                    default:
                        break;
                }
            };
            // The dialog layout is shared with other screens, so its title and error icon are
            // hidden here.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its saved state before super.onCreate runs; the next two overrides
        // forward state saving and picker results the same way.
        this.getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        this.getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Maps the raw grant results to a permission type, then lets PermissionManager resume or
        // drop the call saved in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uses the compressed file when there is one; when the compress path is empty or null,
        // falls back to the original path.
        String path = TextUtils.isEmpty(result.getImage().getCompressPath()) ? result.getImage().getOriginalPath() : result.getImage().getCompressPath();
        mIconBitmapFile = path;
        mIconBitmap = BitmapFactory.decodeFile(path);
        mIvAddHouse.setImageBitmap(mIconBitmap);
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
        // Runs before each wrapped TakePhoto operation. On WAIT the request is stored so the
        // permission result can continue it later.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy from TakePhotoInvocationHandler sends calls through invoke for the
            // permission check; the activity serves as both context and result listener.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Limits output to 1024 * 1024 = 1,048,576 bytes and 1000 pixels. It uses the takePhoto field
     * directly, so getTakePhoto must already have been called, as the dialog listener does first.
     */
    private void settingCompressConfig() {
        if (mConfig == null) {
            mConfig = new CompressConfig.Builder()
                    .setMaxSize(1024 * 1024)
                    .setMaxPixel(1000)
                    .create();
        }
        takePhoto.onEnableCompress(mConfig, false);
    }

    /**
     * Fixed 600 by 600 output, so gallery picks come back square.
     */
    private CropOptions getCropOptions() {
        int height = 600;
        int width = 600;
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the bitmap and dialog references once the activity is destroyed.
        mIconBitmap = null;
        mIconDialog = null;
    }
}
