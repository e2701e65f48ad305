/*
 * Handles the network calls behind reporting a chat room: loading the list of report reasons,
 * uploading one image part, and sending the report itself. Each call runs on an io thread and
 * hands its response to an IReportRoomView callback on the main thread. The presenter keeps no
 * state between calls, so the three can be made in any order. Any link between an upload result
 * and the images string given to report is up to the caller.
 */
package com.selvitec.project.mmy.presenter;

import android.app.Activity;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.base.ListBean;
import com.selvitec.project.mmy.iview.IReportRoomView;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.NetUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class ReportRoomPresenter {

    private IReportRoomView mView;

    public ReportRoomPresenter(IReportRoomView view) {
        mView = view;
    }

    /**
     * 获取举报理由列表
     *
     */
    public void loadReportList(Activity activity) {
        HomeNet.getHomeApi()
                .getChatroomReportList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ListBean> bean) {
                        // The reason list response is handed over as-is through showReportResult.
                        mView.showReportResult(bean.getResponse());
                    }
                });
    }

    /**
     * The arguments go to reportChatRoom in the same order. The images argument is a single
     * String, so several images must already be joined by the caller.
     */
    public  void report(Activity activity, int roomId,int reportMemberId, String reportReason, String images, String reportDescription){
        HomeNet.getHomeApi()
                .reportChatRoom(roomId,reportMemberId,reportReason,images,reportDescription)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> bean) {
                        mView.showResult(bean.getResponse());
                    }
                });
    }

    /**
     * 上传图片
     */
    public void uploadFile(MultipartBody.Part file, BaseActivity activity) {
        HomeNet.getHomeApi()
                .uploadFile(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<UpLoadFileBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<UpLoadFileBean> bean) {
                        mView.uploadSuccess(bean.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first; then the activity's
                        // progress is hidden and a short upload-failure toast is shown.
                        super.onError(e);
                        activity.hideProgess();
                        NetUtil.getShortToastByString("发送图片失败");
                    }
                });
    }


}
