/*
 * RxJava Observer for BasisBean responses that closes its progress dialog on every response or
 * error. It redirects to LoginTypeActivity on codes 4 and 6 and shows a frozen-account dialog on
 * code 5. Otherwise it hands the response to the subclass's onSuccess whatever its code. Unlike
 * ProgressSubscriber, a code other than 4 or 5 is not treated as an error: no toast is shown and
 * onSuccess still runs, so subclasses must check getCode themselves. Transport and parse failures
 * are mapped to an ExceptionReason and passed to onException, which subclasses override.
 */
package com.selvitec.project.mmy.listener;

import android.app.Activity;
import android.content.Intent;
import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.module.login.LoginTypeActivity;
import com.selvitec.project.mmy.utils.LogUtils;
import com.selvitec.project.mmy.utils.UiUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 无限制data 处理返回0
 */

public abstract class ProgressNoCode<T extends BasisBean> implements Observer<T> {

    /**
     * Created by both constructors, so dismissProgress always has an instance; whether a dialog is
     * actually shown depends on which constructor was used.
     */
    private CommonDialogUtils dialogUtils;
    private boolean isAddInStop = false;
    /**
     * Used to start the login screen and, when it is a BaseActivity, to show the frozen dialog. A
     * null activity makes codes 4 and 6 skip the redirect, but code 6 still reaches onSuccess.
     */
    private Activity activity;

    /**
     * Always shows the progress dialog.
     */
    public ProgressNoCode(Activity activity) {
        this.activity = activity;
        dialogUtils = new CommonDialogUtils();
        dialogUtils.showProgress(activity);
    }

    /**
     * Shows a Loading... dialog only when isShowLoading is true; dismissProgress is still called
     * later either way.
     */
    public ProgressNoCode(Activity activity, boolean isShowLoading) {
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
        // The dialog is closed before any branch, so it goes away even when the response triggers
        // a redirect or an early return.
        dismissProgress();
        if (response.getCode() == 4) {
            if (activity != null) {
                // The intent is built from the application context and started from the activity.
                // NEW_TASK with CLEAR_TASK clears the existing back stack, and is_kick set to true
                // tells this redirect apart from the code 6 one.
                Intent intent = new Intent(UiUtil.getContext(), LoginTypeActivity.class);
                intent.putExtra("is_kick", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            }
        } else {
            // Code 6 starts the same login screen without is_kick and then falls through to
            // onSuccess below.
            if (response.getCode() == 6) {
                if (activity != null) {
                    Intent intent = new Intent(UiUtil.getContext(), LoginTypeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                }
            } else if (response.getCode() == 5) {
                if (activity instanceof BaseActivity) {
                    BaseActivity activity1 = (BaseActivity) activity;
                    activity1.showFrozenDialog(response.getMessage());
                }
                // Code 5 returns without calling onSuccess.
                return;
            }
            // Reached for code 6 and for every code other than 4 and 5, including 0.
            onSuccess(response);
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

        // The checks run in this order. Retrofit's HttpException means the server answered with a
        // non-2xx status. SocketTimeoutException is an InterruptedIOException, so read timeouts
        // become CONNECT_TIMEOUT. Anything else falls to UNKNOWN_ERROR.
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
     * Called for every response except codes 4 and 5, so response.getCode() may be non-zero here.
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
