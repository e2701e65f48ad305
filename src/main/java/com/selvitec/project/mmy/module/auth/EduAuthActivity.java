/*
 * Collects a school name, a graduation year and a certificate photo, then submits them as an
 * education verification. The photo comes from the TakePhoto library, either by gallery pick with
 * crop or by camera capture. Its decoded bitmap both previews the photo and gates submission.
 * Submitting takes two network steps in order: commit uploads the image file through
 * AuthPresenter.uploadFile, uploadSuccess then calls commitEdu with the returned path, and
 * showNext ends the flow. TakePhoto needs the lifecycle, activity-result and permission callbacks
 * below forwarded to it.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.base.StringBean;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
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
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 学历认证
 */
public class EduAuthActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener, IAuthView {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.edt_school)
    EditText mEdtSchool;
    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.iv_add_house)
    ImageView mIvAddHouse;
    @BindView(R.id.ll_year)
    LinearLayout mLlYear;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;


    private BottomSheetDialog mIconDialog;
    private Bitmap mIconBitmap;
    private CompressConfig mConfig;
    private AuthPresenter mPresenter;
    /**
     * Captured in commit, so uploadSuccess sends the school text as it was when the upload
     * started.
     */
    private String mSchool;
    /**
     * Path of the last picked image, set by takeSuccess; commit builds the upload file from it.
     */
    private String mIconBitmapFile;
    /**
     * Year string chosen in the picker, such as "2015". It stays null until a choice is made,
     * which commit treats as empty.
     */
    private String mEduYear;

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, EduAuthActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_auth;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mPresenter = new AuthPresenter(this);
        NetUtil.setEtFilter(mEdtSchool, 1, 20);

    }

    @OnClick({R.id.iv_add_house, R.id.ll_year, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_house://添加照片

                showIconDialog();

                break;
            case R.id.ll_year://选择届数

                showYearDialog();
                break;
            case R.id.tv_commit://提交

                commit();
                break;
        }
    }

    private void commit() {

        mSchool = mEdtSchool.getText().toString().trim();


        // Checks run in this order and only the first failing one shows a toast, so an empty
        // school hides the other two messages.
        if (TextUtils.isEmpty(mSchool)) {
            getShortToastByString("请填写毕业高校名称");
        } else if (TextUtils.isEmpty(mEduYear)) {
            getShortToastByString("请选择届数");
        } else if (mIconBitmap == null) {
            getShortToastByString("请上传最高学历证书");
        } else {
            // The progress indicator opened here is closed by showNext after commitEdu, or by
            // uploadFile's error handler if the upload fails.
            showProgress();
            File file = new File(mIconBitmapFile);
            MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("multipart/form-data");
            RequestBody requestFile = RequestBody.create(MEDIA_TYPE_MARKDOWN, file.getAbsoluteFile());
            // The server receives the image under the form field name "file", with the file's own
            // name.
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            mPresenter.uploadFile(body, this);
        }


    }


    @Override
    public void showNext(BooleanBean response) {
        hideProgess();
        if (response.isResult()) {
            getShortToastByString("提交成功");
            // Records under key_education_info that education info was submitted, before closing
            // the screen.
            SPUtil.putBoolean(this, "key_education_info", true);
            finish();
        } else {
            // On a false result the server's message is shown and the screen stays open for
            // another attempt.
            getShortToastByString(response.getMessage());
        }

    }

    @Override
    public void showError() {

    }

    @Override
    public void uploadSuccess(UpLoadFileBean response) {
        // Appends 届 to the picked year, so choosing 2015 sends "2015届". The uploaded file's
        // absolute path goes in as the certificate image.
        mPresenter.commitEdu(this, mSchool, mEduYear + "届", response.getResult().getAbsoluteFilePath());
    }

    /**
     * Left empty because this screen never calls getZmxyUrl or getZmxyResult.
     */
    @Override
    public void showZmxyUrl(StringBean response) {

    }

    @Override
    public void showZmxyResult(BooleanBean response) {

    }

    /**
     * Builds the bottom sheet once and reuses it on later taps. Each option tap resets TakePhoto's
     * options and compression before acting.
     */
    private void showIconDialog() {
        if (null == mIconDialog) {
            mIconDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_user_icon, null);
            View.OnClickListener onClickListener = v -> {

                TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
                builder.setCorrectImage(true);
                // Calling getTakePhoto here ensures the takePhoto field is set before the direct
                // takePhoto uses below and in settingCompressConfig.
                getTakePhoto().setTakePhotoOptions(builder.create());
                settingCompressConfig();
                switch (v.getId()) {
                    case R.id.tv_open:
                        // Gallery pick is limited to one image, cropped with the 600 by 600
                        // options from getCropOptions.
                        takePhoto.onPickMultipleWithCrop(1, getCropOptions());
                        mIconDialog.dismiss();
                        break;

                    case R.id.tv_take:
                        // Camera output goes to a new timestamped jpg under mmy on external
                        // storage. The folder is created first so the capture has somewhere to
                        // write.
                        File fl = new File(Environment.getExternalStorageDirectory(), "/mmy/" + System.currentTimeMillis() + ".jpg");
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


                }
            };
            // This screen does not use the title and error icon of the shared dialog_user_icon
            // layout.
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


    private OptionPicker mEduDialog;

    /**
     * The picker is built once. Its list runs from 2018 down to 1979, 40 entries, because the loop
     * stops before reaching 1978.
     */
    private void showYearDialog() {
        if (mEduDialog == null) {
            ArrayList<String> ageList = new ArrayList<>();
            for (int i = 2018; i > 1978; i--) {
                ageList.add(String.valueOf(i));
            }
            mEduDialog = getMuiltDialog(this, ageList, 8, (index, item) -> {
                // Reads the picker's selected item and mirrors it into tv_year; commit later
                // checks this value.
                mEduYear = mEduDialog.getSelectedItem();
                mTvYear.setText(mEduYear);

            });
            mEduDialog.show();
            mEduDialog.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mEduDialog.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else {
            mEduDialog.show();
        }
    }


    /**
     * The TakePhoto instance is created and given the saved state before super.onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /*获取TakePhoto实例*/
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /**
     * 保存Activity状态
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding lets TakePhoto receive gallery, camera and crop results and then call
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Maps the grant results to a permission type, then lets PermissionManager resume or drop
        // the action that invoke saved in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * TakePhoto action saved while a permission request is still pending.
     */
    private InvokeParam invokeParam;

    @Override
    public void takeSuccess(TResult result) {
        String path;
        // Prefers the compressed file and falls back to the original path when compression
        // produced none.
        if (TextUtils.isEmpty(result.getImage().getCompressPath())) {
            path = result.getImage().getOriginalPath();
        } else {
            path = result.getImage().getCompressPath();
        }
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
        // Called for TakePhoto actions through the proxy built in getTakePhoto. When the result is
        // WAIT, the action is kept so onRequestPermissionsResult can continue it.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 获取TakePhoto实例
     *
     * @return
     */
    public TakePhoto getTakePhoto() {
        // Created lazily and bound through TakePhotoInvocationHandler with this activity as the
        // listener, so calls pass through invoke.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private TakePhoto takePhoto;

    /**
     * The config is created once, with 1024 * 1024 = 1048576 as the max size and 1000 as the max
     * pixel value.
     */
    private void settingCompressConfig() {
        if (mConfig == null) {
            mConfig = new CompressConfig
                    .Builder()
                    .setMaxSize(1024 * 1024)
                    .setMaxPixel(1000)
                    .create();
        }
        //启用压缩 加载进度条是否显示
        takePhoto.onEnableCompress(mConfig, false);
    }


    /**
     * Fixed 600 by 600 crop output.
     */
    private CropOptions getCropOptions() {
        int width = 600;
        int height = 600;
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
