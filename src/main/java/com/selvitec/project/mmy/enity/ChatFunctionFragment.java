/*
 * Provides the chat screen's function panel, with gift, photo, ll_true, WeChat and date entries,
 * each handing off to the host ChatActivity or to another screen. The photo entry opens a bottom
 * sheet that starts camera capture or gallery picking through the TakePhoto library. The TakePhoto
 * object is wired into this fragment's create, save-state, activity-result and permission
 * callbacks so it can carry on after those events. Permission checks go through invoke(), which
 * holds a waiting call until onRequestPermissionsResult hands it back. A picked image reaches
 * ChatActivity.uploadPhoto() via takeSuccess().
 */
package com.selvitec.project.mmy.enity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.module.chat.ChatActivity;
import com.selvitec.project.mmy.module.date.MyDateActivity;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;

public class ChatFunctionFragment extends BaseFragment implements TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.ll_true)
    LinearLayout mLlTrue;
    @BindView(R.id.iv_true_isnew)
    ImageView mIvTrueIsnew;
    @BindView(R.id.ll_photo)
    LinearLayout mLlPhoto;
    @BindView(R.id.ll_wechat)
    LinearLayout mLlWechat;
    @BindView(R.id.ll_gift)
    LinearLayout mLlGift;

    private ChatActivity mActivity;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_function;
    }

    @Override
    protected void init() {
        // The fragment assumes it is hosted by ChatActivity, and every action below calls into
        // this reference.
        mActivity = (ChatActivity) getActivity();


        // The marker on the ll_true entry stays visible until that entry is first tapped, which
        // stores false under the same key; when the key is absent it defaults to true.
        boolean isnew = SPUtil.getBoolean(UiUtil.getContext(), "chat_true_isnew", true);
        mIvTrueIsnew.setVisibility(isnew ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 约会: one of my dates sent to this chat's member
        view.findViewById(R.id.ll_date).setOnClickListener(v -> MyDateActivity.startActivity(mActivity,
                DensityUtil.parseInt(mActivity.getIntent().getStringExtra("session_id"))));
    }

    @OnClick({R.id.ll_gift, R.id.ll_photo, R.id.ll_true, R.id.ll_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_gift:
                mActivity.showGiftDialog();
                break;
            case R.id.ll_photo:
                showIconDialog();
                break;
            case R.id.ll_true:
                SPUtil.putBoolean(UiUtil.getContext(), "chat_true_isnew", false);
                mActivity.sendTrue();
                break;
            case R.id.ll_wechat:
                mActivity.addWechat();
                break;
        }
    }

    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private BottomSheetDialog mIconDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its own state from the bundle, so it must receive the same lifecycle
        // callbacks as the fragment.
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
        // Camera and gallery results are routed into TakePhoto, which reports back through
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // 103: camera permission was denied
        if (resultCode == 103) {
            getShortToastByString("请检查相机权限~");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The library maps the request to a permission outcome and, using the invokeParam stored
        // by invoke(), continues or drops the capture or gallery call that was waiting.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {

        String path = "";
        // The compressed image is preferred; when no compressed path was produced, the original
        // file path is uploaded instead.
        if (TextUtils.isEmpty(result.getImage().getCompressPath())) {
            path = result.getImage().getOriginalPath();
        } else {
            path = result.getImage().getCompressPath();
        }
        mActivity.uploadPhoto(path);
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
        // Only a call that must wait for the user's permission answer is kept, so that
        // onRequestPermissionsResult can resume it.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The implementation is wrapped by TakePhotoInvocationHandler, so calls on the
            // returned object first pass through invoke() for permission checks; it is created
            // once and then reused.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private void showIconDialog() {
        // The bottom sheet is built once and reused, so its layout and listeners are set only on
        // first use.
        if (mIconDialog == null) {
            mIconDialog = new BottomSheetDialog(getActivity());

            View view = getLayoutInflater().inflate(R.layout.dialog_chat_img, null);
            View.OnClickListener onClickListener = v -> {
                // The options are rebuilt on every tap so that image correction is on for both
                // capture and gallery picks.
                TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
                builder.setCorrectImage(true);
                getTakePhoto().setTakePhotoOptions(builder.create());
                switch (v.getId()) {
                    case R.id.tv_take:
                        // The capture target is a new file named after the current time in
                        // milliseconds, inside an mmy folder at the root of external storage; the
                        // folder is created if it is missing.
                        File fl = new File(Environment.getExternalStorageDirectory(), "/mmy/" + System.currentTimeMillis() + ".jpg");
                        if (!fl.getParentFile().exists()) {
                            fl.getParentFile().mkdirs();
                        }
                        Uri imgUri = Uri.fromFile(fl);
                        // The takePhoto field can be used directly here because the getTakePhoto()
                        // call just above guarantees it is set.
                        takePhoto.onPickFromCapture(imgUri);
                        mIconDialog.dismiss();
                        break;
                    case R.id.tv_open:
                        takePhoto.onPickFromGallery();
                        mIconDialog.dismiss();
                        break;
                    case R.id.tv_cancel:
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
}
