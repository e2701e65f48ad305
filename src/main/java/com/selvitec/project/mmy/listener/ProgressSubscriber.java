/*
 * RxJava Observer for BasisBean responses that treats only code 0 as success. It first closes its
 * progress dialog, then calls the subclass's onSuccess for code 0. Codes 4 and 6 send the user to
 * LoginTypeActivity, and code 5 shows a frozen-account dialog. For any other code it hides the
 * BaseActivity's progress indicator and toasts the server message, so onSuccess never sees a
 * failed code. Transport and parse failures go through onError, which logs the error and maps it
 * to an ExceptionReason passed to onException, a no-op unless a subclass overrides it.
 */
package com.selvitec.project.mmy.listener;

import android.app.Activity;
import android.content.Intent;
import android.net.ParseException;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.module.login.LoginTypeActivity;
import com.selvitec.project.mmy.utils.LogUtils;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 添加进度条 控制
 */

public abstract class ProgressSubscriber<T extends BasisBean> implements Observer<T> {

    /**
     * Created by both constructors, so dismissProgress always has an instance even when no dialog
     * was shown.
     */
    private CommonDialogUtils dialogUtils;
    private boolean isAddInStop = false;
    /**
     * Target for the login redirect, the frozen dialog and hiding progress; when it is null, codes
     * 4 and 6 do nothing beyond closing the dialog.
     */
    private Activity activity;

    /**
     * Always shows the progress dialog.
     */
    public ProgressSubscriber(Activity activity) {
        this.activity = activity;
        dialogUtils = new CommonDialogUtils();
        dialogUtils.showProgress(activity);
    }

    /**
     * Shows a Loading... dialog only when isShowLoading is true, as every SavePresenter call
     * passes false.
     */
    public ProgressSubscriber(Activity activity, boolean isShowLoading) {
        this.activity = activity;
        dialogUtils = new CommonDialogUtils();
        if (isShowLoading) {
            dialogUtils.showProgress(activity, "Loading...");
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T response) {
        // Closing first means the dialog disappears for every code, including redirects and the
        // early return on code 5.
        dismissProgress();
        // For example, code 0 reaches onSuccess. Code 3 goes to the final branch and toasts
        // response.getMessage(), or the fixed fallback text when that message is null or empty.
        if (response.getCode() == 0) {
            onSuccess(response);
        } else if (response.getCode() == 4) {
            if (activity != null) {
                // The intent is built from the application context and started from the activity.
                // NEW_TASK with CLEAR_TASK clears the back stack, and is_kick set to true tells
                // this redirect apart from the code 6 one.
                Intent intent = new Intent(UiUtil.getContext(), LoginTypeActivity.class);
                intent.putExtra("is_kick", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            }
        } else if (response.getCode() == 6) {
            // Same login redirect as code 4 but without the is_kick extra.
            if (activity != null) {
                Intent intent = new Intent(UiUtil.getContext(), LoginTypeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            }
        } else if (response.getCode() == 5) {
            // Only a BaseActivity can show the frozen dialog; for other activities code 5 is
            // silently dropped.
            if (activity instanceof BaseActivity) {
                BaseActivity activity1 = (BaseActivity) activity;
                activity1.showFrozenDialog(response.getMessage());
            }
            return;
        } else {
            // The subscriber's own dialog is already closed; this also hides the BaseActivity's
            // separate progress indicator, which callers may have raised themselves.
            if (activity instanceof BaseActivity) {
                BaseActivity activity1 = (BaseActivity) activity;
                activity1.hideProgess();
            }
            // Any exception from building the toast is caught and printed, so it does not
            // propagate out of onNext.
            try {
                if (!TextUtils.isEmpty(response.getMessage())) {
                    NetUtil.getShortToastByString(response.getMessage());
                } else {
                    NetUtil.getShortToastByString("请求出错啦");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void dismissProgress() {
        if (dialogUtils != null) {
            dialogUtils.dismissProgress();
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("Retrofit", e.getMessage());
        dismissProgress();

        // The checks run in this order. HttpException means a non-2xx status.
        // SocketTimeoutException is an InterruptedIOException, so it becomes CONNECT_TIMEOUT.
        // Gson, org.json and android.net parse failures all become PARSE_ERROR.
        if (e instanceof HttpException) {
            onException(ExceptionReason.BAD_NETWORK);
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            onException(ExceptionReason.CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {
            onException(ExceptionReason.CONNECT_TIMEOUT);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            onException(ExceptionReason.PARSE_ERROR);
        } else {
            onException(ExceptionReason.UNKNOWN_ERROR);
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * Called only for code 0.
     */
    public abstract void onSuccess(T response);

    public void onFail(T response) {

    }

    /**
     * Every case is empty, so by default an error is only logged and the dialog closed; subclasses
     * override this to react.
     */
    public void onException(ExceptionReason reason) {

        switch (reason) {
            case CONNECT_ERROR:

                break;
            case CONNECT_TIMEOUT:

                break;
            case BAD_NETWORK:

                break;
            case PARSE_ERROR:

                break;
            case UNKNOWN_ERROR:

                break;
            default:
                break;
        }
    }

    /**
     * 请求异常原因
     */
    public enum ExceptionReason {
        /**
         * 解析数据失败
         */
        PARSE_ERROR,
        /**
         * 网络问题
         */
        BAD_NETWORK,
        /**
         * 连接错误
         */
        CONNECT_ERROR,
        /**
         * 连接超时
         */
        CONNECT_TIMEOUT,
        /**
         * 未知错误
         */
        UNKNOWN_ERROR,
    }
}
