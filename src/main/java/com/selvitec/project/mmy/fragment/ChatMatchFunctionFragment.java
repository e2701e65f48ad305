/*
 * Runs a panel hosted by MessageMatchActivity with three buttons: photo, send-like, and a request
 * for a matchmaker. Photos come from the TakePhoto library. The fragment forwards its lifecycle,
 * activity-result and permission callbacks to a lazily built TakePhoto instance, and on success it
 * hands the image path to the activity for upload. The matchmaker request goes through HomeNet on
 * an IO thread, and its result is handled on the main thread, where it shows either a success
 * dialog or the server message.
 */
package com.selvitec.project.mmy.fragment;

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
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.dialog.AppointmentDetailCancelDialog;
import com.selvitec.project.mmy.dialog.MianCoinAmpleDialog;
import com.selvitec.project.mmy.listener.ProgressNoCode;
import com.selvitec.project.mmy.module.soubrette.MessageMatchActivity;
import com.selvitec.project.mmy.net.HomeNet;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class ChatMatchFunctionFragment extends BaseFragment implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.ll_photo)
    LinearLayout mLlPhoto;

    @BindView(R.id.iv_true_isnew)
    ImageView mIvTrueIsnew;

    @BindView(R.id.ll_send_like)
    LinearLayout mLlSendLike;
    @BindView(R.id.ll_true)
    LinearLayout mLlTrue;


    private BottomSheetDialog mIconDialog;


    /**
     * Set by a cast in init, which throws ClassCastException if any other activity hosts the
     * fragment.
     */
    private MessageMatchActivity mActivity;


    private TakePhoto takePhoto;
    /**
     * Holds a TakePhoto call while its permission request is pending, so
     * onRequestPermissionsResult can resume it.
     */
    private InvokeParam invokeParam;
    /**
     * Read from the arguments in init and sent with the matchmaker request; it is 0 when the key
     * is absent.
     */
    private int otherAgentId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_match_function;
    }


    @Override
    protected void init() {
        mActivity = (MessageMatchActivity) getActivity();
        // The indicator on ll_true shows unless the stored flag is false, and the flag defaults to
        // true when it has never been saved.
        boolean isnew = SPUtil.getBoolean(UiUtil.getContext(), "chat_true_isnew", true);
        otherAgentId = getArguments().getInt("/agent/memberArriveShop");

        mIvTrueIsnew.setVisibility(isnew ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.ll_photo, R.id.ll_send_like, R.id.ll_true})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_photo:
                showIconDialog();
                break;
            case R.id.ll_send_like:
                mActivity.gotoSendLike();
                break;
            case R.id.ll_true:
                AppointmentDetailCancelDialog detailCancelDialog;
                // Only onCancel sends the matchmaker request before closing; onConfirm just closes
                // the dialog.
                detailCancelDialog = new AppointmentDetailCancelDialog(getContext(), R.layout.dialog_tip_sure, "是否联系红娘为你服务")
                        .builder();
                detailCancelDialog.setDialogClickListener(new AppointmentDetailCancelDialog.DialogClickListener() {
                    @Override
                    public void onConfirm() {
                        detailCancelDialog.cancle();
                    }

                    @Override
                    public void onCancel() {
                        getMatchHelp();
                        detailCancelDialog.cancle();
                    }
                });
                detailCancelDialog.show();
                break;
        }
    }

    private void getMatchHelp() {
        // Subscribes on the IO scheduler and observes on the main thread, so the dialog and toast
        // run on the UI thread. A null server message is toasted as "null" because of the string
        // concatenation.
        HomeNet.getHomeApi().getMatchmakerArriveShop(otherAgentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<BooleanBean>>(getActivity(),false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        if (response.getResponse().isResult())
                            showGetMakerSuccess();
                        else
                            getShortToastByString(response.getMessage() + "");
                    }
                });
    }

    private void showGetMakerSuccess() {
        MianCoinAmpleDialog ampleDialog = new MianCoinAmpleDialog(getContext(), R.layout.dialog_getmaker_succese)
                .builder();
        ampleDialog.setDialogClickListener(new MianCoinAmpleDialog.DialogClickListener() {
            @Override
            public void confirm() {
                ampleDialog.cancle();
            }
        });
        ampleDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Forwarded before super so TakePhoto restores its own saved state; onSaveInstanceState is
        // the matching save step.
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
        // TakePhoto sees every result first so it can finish a gallery pick or capture; result
        // code 103 also shows a camera-permission toast.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 103) {
            getShortToastByString("请检查相机权限~");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the raw permission result into a TakePhoto permission type and lets the library
        // resume the stored invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);

        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }


    @Override
    public void takeSuccess(TResult result) {
        String path;
        // Prefers the compressed image path and falls back to the original path when no compressed
        // path was produced.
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
        // Called by the invocation proxy before each TakePhoto action. A WAIT result stores the
        // call for onRequestPermissionsResult, and every result is returned to the proxy.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Built once on first use; the proxy from TakePhotoInvocationHandler routes calls through
     * invoke so that permissions are checked first.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private void showIconDialog() {
        // The bottom sheet and its listener are built on the first call only; later calls show the
        // same dialog again.
        if (mIconDialog == null) {
            mIconDialog = new BottomSheetDialog(getActivity());
            View view = getLayoutInflater().inflate(R.layout.dialog_chat_img, null);
            View.OnClickListener onClickListener = v -> {
                TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
                builder.setCorrectImage(true);
                // Calling getTakePhoto here guarantees that the takePhoto field is non-null for
                // the cases below, and every pick uses image correction.
                getTakePhoto().setTakePhotoOptions(builder.create());
                switch (v.getId()) {
                    case R.id.tv_open:
                        takePhoto.onPickFromGallery();
                        mIconDialog.dismiss();
                        break;
                    case R.id.tv_take:
                        // Each capture writes to a new file named after the current time in
                        // milliseconds under the mmy folder of external storage, and the folder is
                        // created when it is absent.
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
            view.findViewById(R.id.tv_open).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_take).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
            mIconDialog.setContentView(view);
            mIconDialog.show();
        } else mIconDialog.show();
    }


}
