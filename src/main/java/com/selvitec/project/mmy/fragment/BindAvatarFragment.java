/*
 * Lets the user pick an avatar through the TakePhoto library from a bottom sheet offering camera,
 * gallery or cancel, and keeps the chosen file's path for getIconBitmapFile(). TakePhoto is
 * created lazily and wrapped by TakePhotoInvocationHandler, so invoke() checks permissions before
 * a pick. A pick that is waiting on a permission is stored in invokeParam and handed back from
 * onRequestPermissionsResult. onCreate, onSaveInstanceState and onActivityResult forward to
 * TakePhoto first, so it can restore its state and receive the camera or gallery result, which
 * then reaches takeSuccess.
 */
package com.selvitec.project.mmy.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.activity.BindUserInfoActivity;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.wight.RoundView;

import java.io.File;

/**
 * Sign-up step 3: the avatar (camera or gallery) and the nickname; "完成" hands everything to
 * BindUserInfoActivity.next(), which checks and submits the three steps.
 */
public class BindAvatarFragment extends BaseFragment implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.rv_avatar)
    RoundView mRvAvatar;
    @BindView(R.id.edt_name)
    EditText mEdtName;

    private BindUserInfoActivity mActivity;
    private TakePhoto takePhoto;
    /**
     * A pick held back while a permission request is pending; it is used when the answer arrives.
     */
    private InvokeParam invokeParam;
    private BottomSheetDialog mIconDialog;
    /**
     * Null until a pick succeeds; after that, the compressed or original file path.
     */
    private String mIconBitmapFile;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_avatar;
    }

    @Override
    protected void init() {
        mActivity = (BindUserInfoActivity) getActivity();
        NetUtil.setEtFilter(mEdtName, 0, 8);
    }

    @OnClick({R.id.rv_avatar, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_avatar:
                showIconDialog();
                break;
            case R.id.tv_commit:
                mActivity.next();
                break;
        }
    }

    private void showIconDialog() {
        if (mIconDialog == null) {
            mIconDialog = new BottomSheetDialog(mActivity);
            View view = getLayoutInflater().inflate(R.layout.dialog_chat_img, null);
            // One listener serves all three rows: it resets the options each time and dismisses
            // the sheet after any choice, cancel included.
            View.OnClickListener onClickListener = v -> {
                TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
                builder.setCorrectImage(true);
                // This call also creates takePhoto, which the switch below uses through the field.
                getTakePhoto().setTakePhotoOptions(builder.create());
                switch (v.getId()) {
                    case R.id.tv_take:
                        // The photo goes to a timestamped file in a mmy folder on external
                        // storage; the folder is made first if it is missing.
                        File file = new File(Environment.getExternalStorageDirectory(), "/mmy/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                        takePhoto.onPickFromCapture(Uri.fromFile(file));
                        break;
                    case R.id.tv_open:
                        takePhoto.onPickFromGallery();
                        break;
                    default:
                        break;
                }
                mIconDialog.dismiss();
            };
            view.findViewById(R.id.tv_take).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_open).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
            mIconDialog.setContentView(view);
        }
        // The sheet is built once and reused on later taps.
        mIconDialog.show();
    }

    public String getEdtName() {
        // Trimmed, so a name made only of spaces comes back empty.
        return mEdtName.getText().toString().trim();
    }

    public String getIconBitmapFile() {
        return mIconBitmapFile;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Prefers the compressed file and falls back to the original when TakePhoto left no
        // compressed path.
        mIconBitmapFile = TextUtils.isEmpty(result.getImage().getCompressPath())
                ? result.getImage().getOriginalPath() : result.getImage().getCompressPath();
        mRvAvatar.setImageBitmap(decodeForAvatar(mIconBitmapFile));
    }

    /**
     * Decodes at the largest power-of-two scale that keeps both sides at least as large as the
     * avatar view's larger side.
     */
    private Bitmap decodeForAvatar(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int target = Math.max(mRvAvatar.getWidth(), mRvAvatar.getHeight());
        // Before layout the view measures 0, so the screen width becomes the target.
        if (target <= 0) target = getResources().getDisplayMetrics().widthPixels;
        int sample = 1;
        // Example: a 4000x3000 image with target 300 steps the sample through 2, 4 and 8, then
        // stops because 4000/16 = 250 < 300, so it decodes at 500x375.
        while (options.outWidth / (sample * 2) >= target && options.outHeight / (sample * 2) >= target) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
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
        // WAIT means a permission request has started, so the pick is stored to run after the
        // answer.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its saved state before the fragment's own onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded so TakePhoto receives the camera or gallery result and calls takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the answer and the stored pick back to TakePhoto's permission handling.
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }
}
