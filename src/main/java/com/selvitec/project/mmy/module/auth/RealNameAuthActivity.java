/*
 * Drives real-name verification through AuthPresenter. onViewClicked either starts a camera
 * capture through the TakePhoto proxy or runs commit, which validates the form and picks the
 * certification route or the photo upload. The upload chain runs commit, uploadSuccess,
 * commitRealName and then showNext. The certification chain runs showZmxyUrl, onResume and
 * showZmxyResult, which also ends in showNext. mName, mCard, mFacePath and mBizNo carry state
 * between these asynchronous steps, and the lifecycle overrides forward to TakePhoto so captures
 * and permission requests survive.
 */
package com.selvitec.project.mmy.module.auth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.selvitec.project.mmy.HHActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.base.StringBean;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Real-name verification: real name, ID number and a face photo taken with the camera; the photo
 * is uploaded, the form goes to applyAuth and RealNameResultActivity shows the outcome. When the
 * server's is_use_zmxy is on, the certification page replaces the photo and its result is asked
 * for when the member comes back.
 */
public class RealNameAuthActivity extends BaseActivity implements IAuthView, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_tool_title)
    TextView mTvToolTitle;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.edt_card)
    EditText mEdtCard;
    @BindView(R.id.iv_face)
    ImageView mIvFace;

    /**
     * Created in init; its replies come back through the IAuthView overrides below.
     */
    private AuthPresenter mPresenter;
    /**
     * Created lazily by getTakePhoto. onViewClicked reads this field directly, and it is non-null
     * there only because getTakePhoto was called on the line before.
     */
    private TakePhoto takePhoto;
    /**
     * Set only when invoke gets WAIT, and passed to PermissionManager once the permission answer
     * arrives.
     */
    private InvokeParam invokeParam;
    /**
     * Empty until takeSuccess runs; commit requires it only when the certification route is off.
     */
    private String mFacePath;
    /**
     * commit copies the name and ID here because uploadSuccess, which runs after the upload,
     * submits these copies. Editing the inputs in the meantime does not change what is sent.
     */
    private String mName;
    private String mCard;
    /**
     * Set by showZmxyUrl. While it is non-empty, every onResume asks for the certification result,
     * and nothing in this class clears it.
     */
    private String mBizNo;

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, RealNameAuthActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_realname_auth;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mTvToolTitle.setText("实名认证");
        mPresenter = new AuthPresenter(this);
        NetUtil.setEtFilter(mEdtName, 0, 10);
        NetUtil.setEtFilter(mEdtCard, 0, 18);
    }

    @OnClick({R.id.iv_face, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_face:
                // The photo target is a new file under the external storage directory, named by
                // the current time in milliseconds, so each capture writes a fresh file. Its
                // folder is created first if it is absent.
                TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
                builder.setCorrectImage(true);
                getTakePhoto().setTakePhotoOptions(builder.create());
                File file = new File(Environment.getExternalStorageDirectory(), "/mmy/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                takePhoto.onPickFromCapture(Uri.fromFile(file));
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    /**
     * Checks run in order and the first failure wins: an empty name, then an ID that is empty or
     * under 15 characters, so 14 characters fail while 15 or 18 pass. With is_use_zmxy on, the
     * certification URL is requested before the photo is checked, so that route needs no photo.
     * Otherwise a missing photo stops here, and only a complete form shows progress and uploads.
     */
    private void commit() {
        mName = mEdtName.getText().toString().trim();
        mCard = mEdtCard.getText().toString().trim();
        if (TextUtils.isEmpty(mName)) {
            getShortToastByString("请输入真实姓名");
        } else if (TextUtils.isEmpty(mCard) || mCard.length() < 15) {
            getShortToastByString("请输入正确身份证号");
        } else if (SPUtil.getBoolean(UiUtil.getContext(), "is_use_zmxy")) {
            mPresenter.getZmxyUrl(this, mName, mCard);
        } else if (TextUtils.isEmpty(mFacePath)) {
            getShortToastByString("请拍摄本人正脸照片");
        } else {
            showProgress();
            File file = new File(mFacePath);
            // The photo is sent as a multipart part named "file", using the file's own name.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file.getAbsoluteFile());
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            mPresenter.uploadFile(body, this);
        }
    }

    @Override
    public void uploadSuccess(UpLoadFileBean response) {
        // A reply with no result counts as a failed upload: the progress started in commit is
        // hidden and the server's message is shown.
        if (response.getResult() != null) {
            // The path the server returns for the uploaded file is submitted together with the
            // name and ID kept by commit.
            mPresenter.commitRealName(this, 0, mName, mCard, response.getResult().getAbsoluteFilePath());
        } else {
            hideProgess();
            getShortToastByString(response.getMessage());
        }
    }

    @Override
    public void showNext(BooleanBean response) {
        hideProgess();
        if (response.isResult()) {
            SPUtil.putBoolean(UiUtil.getContext(), "key_user_real_auth", true);
        }
        Intent intent = new Intent(this, RealNameResultActivity.class);
        intent.putExtra("is_result", response.isResult());
        intent.putExtra("message", response.getMessage());
        startActivity(intent);
        if (response.isResult()) {
            finish();
        }
    }

    @Override
    public void showError() {
        // Hides the progress that commit showed before the upload.
        hideProgess();
        getShortToastByString("认证失败请重新提交");
    }

    @Override
    public void showZmxyUrl(StringBean response) {
        // mBizNo is stored before the page opens so that onResume has it when the member returns.
        mBizNo = response.getRelatedId();
        HHActivity.startActivity(this, response.getResult(), 0);
    }

    @Override
    public void showZmxyResult(BooleanBean response) {
        // A failed check only shows the message; this route never showed progress, so there is
        // none to hide.
        if (response.isResult()) {
            showNext(response);
        } else {
            getShortToastByString(response.getMessage());
        }
    }

    @Override
    protected void onResume() {
        // This also runs on first display, when mBizNo is still null, so no query is sent then.
        super.onResume();
        // back from the certification page: only the server knows whether it passed
        if (!TextUtils.isEmpty(mBizNo)) {
            mPresenter.getZmxyResult(this, mBizNo);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // Prefers the compressed copy and falls back to the original path when compression left
        // none.
        mFacePath = TextUtils.isEmpty(result.getImage().getCompressPath())
                ? result.getImage().getOriginalPath() : result.getImage().getCompressPath();
        // decodeFile loads the whole image at full size for the preview.
        mIvFace.setImageBitmap(BitmapFactory.decodeFile(mFacePath));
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
        // A WAIT result means permission has been requested; invokeParam is stored so the call can
        // resume in onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy passes TakePhoto calls through invoke above, so captures are
            // permission-checked first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto is created and restores its own saved state before the base activity's
        // onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves TakePhoto's pending-capture state alongside the activity's, so a capture survives
        // the activity being recreated while the camera is open.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto handles the camera's result and answers through takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission answer and the stored invokeParam are handed back, so a waiting capture
        // can go on or be dropped.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }
}
