/*
 * Collects a real name, an ID card number and three photos (hand-held ID, ID front, ID back), then
 * submits them for identity review. A photo is picked through a reusable bottom-sheet dialog that
 * starts the TakePhoto camera or gallery flow. mClick records which slot was tapped, so that
 * takeSuccess stores the returned path and bitmap in that slot. On commit the three files are
 * uploaded one at a time: each uploadSuccess callback starts the next upload, and after the third
 * it sends the collected server paths with the name and card to the presenter. showNext or
 * showError then ends the progress display.
 */
package com.selvitec.project.mmy.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.base.StringBean;
import com.selvitec.project.mmy.module.auth.AuthPresenter;
import com.selvitec.project.mmy.module.auth.IAuthView;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.NetUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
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
 * 身份认证提交资料
 */

public class IdentityAuthActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener, IAuthView {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_tool_title)
    TextView mTvToolTitle;
    @BindView(R.id.iv_two_zheng)
    ImageView mIvTwoZheng;
    @BindView(R.id.iv_two_fan)
    ImageView mIvTwoFan;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.edt_card)
    EditText mEdtCard;
    @BindView(R.id.iv_two_user)
    ImageView mIvTwoUser;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.tv_hint)
    TextView mTvHint;

    private BottomSheetDialog mIconDialog;
    private Bitmap mIconBitmap;
    private String mIconBitmapFile;
    private Bitmap mTwoIconBitmap;
    private String mTwoIconBitmapFile;
    private Bitmap mTwoZhengBitmap;
    private String mTwoZhengBitmapFile;
    private Bitmap mTwoFanBitmap;
    private String mTwoFanBitmapFile;

    private CompressConfig mConfig;//压缩配置
    /**
     * Set by onViewClicked just before the dialog opens and read in takeSuccess; any value other
     * than 2, 3 or 4 leaves every photo slot unchanged.
     */
    private int mClick;//点击的模块 2：手持 3：正面 4：反面
    private TakePhoto takePhoto;
    /**
     * Kept only while a permission request is pending (see invoke) so that
     * onRequestPermissionsResult can resume the interrupted TakePhoto call.
     */
    private InvokeParam invokeParam;
    private String mName;
    private String mCard;
    /**
     * File paths in upload order: index 0 hand-held, 1 front, 2 back; uploadSuccess indexes into
     * it by the number of uploads already done.
     */
    private ArrayList<String> mUploadArray;
    /**
     * Server paths returned by uploadSuccess, in the same order as mUploadArray.
     */
    private ArrayList<String> mUploadSuccessArray;
    private AuthPresenter mPresenter;


    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, IdentityAuthActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_identity;
    }

    @Override
    protected void init() {
        // The presenter is created first so it exists before any click can reach commit or
        // uploadSuccess.
        mPresenter=new AuthPresenter(this);
        initSetToolBar(mToolbar);
        NetUtil.setEtFilter(mEdtName,0,10);
        NetUtil.setEtFilter(mEdtCard,0,18);
        initView();
    }

    private void initView() {
        mTvHint.setText("*照片仅供后台审核使用，绝不对外展示");
    }


    @OnClick({R.id.iv_two_zheng, R.id.iv_two_fan, R.id.iv_two_user, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_two_zheng://正面
                mClick = 3;
                showIconDialog();
                break;
            case R.id.iv_two_fan://反面
                mClick = 4;
                showIconDialog();
                break;
            case R.id.iv_two_user://手持
                mClick = 2;
                showIconDialog();
                break;
            case R.id.tv_commit://提交
                commit();
                break;
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast, so only one problem
     * is reported per tap. When every check passes it starts only the first upload; uploadSuccess
     * drives the rest.
     */
    private void commit() {
        // Stored in fields because commitIdentity runs later, from uploadSuccess after the last
        // upload.
        mName = mEdtName.getText().toString().trim();
        mCard = mEdtCard.getText().toString().trim();
        if (TextUtils.isEmpty(mName)) {
            getShortToastByString("请输入真实姓名");
        } else if (TextUtils.isEmpty(mCard) || mCard.length() < 15) {
            getShortToastByString("请输入正确身份证号");
        } else if (mTwoIconBitmap == null) {
            getShortToastByString("请上传手持身份证照");
        } else if (mTwoZhengBitmap == null) {
            getShortToastByString("请上传身份证正面照");
        } else if (mTwoFanBitmap == null) {
            getShortToastByString("请上传身份证反面照");
        } else {
            showProgress();
            // Fresh lists on each commit so a retry after an error starts counting uploads from
            // zero.
            mUploadArray = new ArrayList<>();
            mUploadSuccessArray = new ArrayList<>();
            mUploadArray.add(mTwoIconBitmapFile);
            mUploadArray.add(mTwoZhengBitmapFile);
            mUploadArray.add(mTwoFanBitmapFile);
            // The hand-held photo goes first, matching index 0 of mUploadArray.
            File file = new File(mTwoIconBitmapFile);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"),
                    file.getAbsoluteFile());
            // Each file is sent as a multipart part named "file" with its own file name.
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            mPresenter.uploadFile(body,this);
        }
    }

    /**
     * The dialog and its listener are built on the first call only; later calls just show the same
     * instance again.
     */
    private void showIconDialog() {
        if (mIconDialog == null) {
            mIconDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_user_icon, null);
            View.OnClickListener onClickListener = v -> {
                TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
                builder.setCorrectImage(true);//设置纠正拍照旋转剪切图片的角度
                // Also creates the lazily built takePhoto, which settingCompressConfig and the
                // cases below use directly through the field.
                getTakePhoto().setTakePhotoOptions(builder.create());

                switch (v.getId()) {
                    case R.id.tv_take://拍照
                        // Camera output goes to a new file in an "mmy" folder on external storage,
                        // named by the current time in milliseconds, so each capture gets its own
                        // file.
                        File file = new File(Environment.getExternalStorageDirectory(), "/mmy/" + System.currentTimeMillis() + ".jpg");
                        // Creates the folder when it is missing, so the camera has a place to
                        // write.
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                        Uri imgUri = Uri.fromFile(file);
                        settingCompressConfig();
                        takePhoto.onPickFromCapture(imgUri);
                        mIconDialog.dismiss();
                        break;
                    case R.id.tv_open://打开本地
                        settingCompressConfig();
                        takePhoto.onPickFromGallery();
                        mIconDialog.dismiss();
                        break;
                    case R.id.tv_cancel://取消
                        mIconDialog.dismiss();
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
    public void showNext(BooleanBean response) {
        hideProgess();
        if (response.isResult()) {
            Toast.makeText(this, "已提交成功，请等待审核", Toast.LENGTH_LONG).show();
            finish();
        } else {
            getShortToastByString(response.getMessage());
        }

    }

    @Override
    public void showError() {
        // Clears the progress started in commit, so the user can tap commit again.
        hideProgess();
        getShortToastByString("认证失败请重新提交");
    }

    @Override
    public void showZmxyUrl(StringBean response) {

    }

    @Override
    public void showZmxyResult(BooleanBean response) {

    }

    @Override
    public void uploadSuccess(UpLoadFileBean response) {
        // Guards the add below in case this callback runs before commit has created the list.
        if (mUploadSuccessArray == null) {
            mUploadSuccessArray = new ArrayList<>();
        }
        mUploadSuccessArray.add(response.getResult().getAbsoluteFilePath());
        if (mUploadSuccessArray.size() == 3) {
            mPresenter.commitIdentity(this,mName,mCard,mUploadSuccessArray.get(1),mUploadSuccessArray.get(2),mUploadSuccessArray.get(0));
        } else {
            File file = new File(mUploadArray.get(mUploadSuccessArray.size()));
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"),
                    file.getAbsoluteFile());
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            mPresenter.uploadFile(body,this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto is created and given the saved state before the base activity's own setup
        // runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto store its pending capture state, so a result can still be handled if the
        // activity is recreated while the camera is open.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results arrive here; TakePhoto turns them into takeSuccess, takeFail
        // or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the system grant result into a TakePhoto permission type, then resumes or drops
        // the call held in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        String path;
        if (TextUtils.isEmpty(result.getImage().getCompressPath()))
            path = result.getImage().getOriginalPath();
        else
            path = result.getImage().getCompressPath();
        switch (mClick) {
            case 2:
                mTwoIconBitmapFile = path;
                mTwoIconBitmap = BitmapFactory.decodeFile(path);
                mIvTwoUser.setImageBitmap(mTwoIconBitmap);
                break;
            case 3:
                mTwoZhengBitmapFile = path;
                mTwoZhengBitmap = BitmapFactory.decodeFile(path);
                mIvTwoZheng.setImageBitmap(mTwoZhengBitmap);
                break;
            case 4:
                mTwoFanBitmapFile = path;
                mTwoFanBitmap = BitmapFactory.decodeFile(path);
                mIvTwoFan.setImageBitmap(mTwoFanBitmap);
                break;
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
     * Built once and wrapped in a proxy bound to this activity as InvokeListener, so TakePhoto
     * calls pass through the invoke permission check first.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Builds the compression settings on the first use and reuses them: at most 1024 * 1024 =
     * 1,048,576 in size and 1000 in pixels. It is applied again before every pick, and it relies
     * on takePhoto having been created already.
     */
    private void settingCompressConfig() {
        //启用压缩配置
        if (mConfig == null) {
            mConfig = new CompressConfig.Builder()
                    .setMaxSize(1024 * 1024)
                    .setMaxPixel(1000)
                    .create();
        }
        takePhoto.onEnableCompress(mConfig, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIconBitmap = null;
    }
}
