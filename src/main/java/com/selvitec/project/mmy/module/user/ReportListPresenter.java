/*
 * Connects the report screen to the HomeNet API with three kinds of call: loading the reason list,
 * sending a report and uploading one picture. Each request runs on the io scheduler and delivers
 * its result on the main thread to the IReportListView given at construction. The type passed in
 * decides which reason list and which report endpoint are used. Progress is not shown by these
 * subscribers; only the upload failure path hides the activity's progress itself.
 */
package com.selvitec.project.mmy.module.user;

import android.app.Activity;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.base.ListBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.NetUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

/**
 *
 * 描述：举报
 */

public class ReportListPresenter {

    private IReportListView mView;

    public ReportListPresenter(IReportListView view) {
        mView = view;
    }

    /**
     * 举报内容列表
     * @param activity
     * @param type
     */
    public void loadReportList(Activity activity, int type) {
        // Types 1 and 2 load the dynamic reason list; every other type loads the general one.
        if (type == 1 || type == 2) {
            HomeNet.getHomeApi()
                    .getReportDynamicList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<BasisBean<ListBean>>(activity,false) {
                        @Override
                        public void onSuccess(BasisBean<ListBean> response) {
                            mView.showReportResult(response.getResponse());
                        }
                    });
        } else {
            HomeNet.getHomeApi()
                    .getReportList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<BasisBean<ListBean>>(activity,false) {
                        @Override
                        public void onSuccess(BasisBean<ListBean> response) {
                            mView.showReportResult(response.getResponse());
                        }
                    });
        }
    }

    /**
     *
     * 举报
     * @param activity
     * @param type
     */
    public void reportMember(Activity activity, int mMemberId, String reportReason, int type,int topicId,String pictures,String reportDescription) {
        // Routing by type: 1 goes to reportTrend, 2 to reportTopic, 5 to reportArticle, 6 to
        // reportVideoComment, and any other value to reportMember. Only types 1 and 2 send
        // topicId, and for type 1 a value of 0 is sent as null.
        if (type == 1) {
            HomeNet.getHomeApi()
                    .reportTrend(mMemberId,reportReason,topicId == 0 ? null : topicId,pictures,reportDescription)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity,false) {
                        @Override
                        public void onSuccess(BasisBean<BooleanBean> response) {
                            mView.showResult(response.getResponse());
                        }
                    });

        } else if (type == 2) {
            HomeNet.getHomeApi()
                    .reportTopic(topicId,mMemberId,reportReason,pictures,reportDescription)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity,false) {
                        @Override
                        public void onSuccess(BasisBean<BooleanBean> response) {
                            mView.showResult(response.getResponse());
                        }
                    });

        } else if (type == 5) {//文章评论举报
            HomeNet.getHomeApi()
                    .reportArticle(mMemberId,reportReason,pictures,reportDescription)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity,false) {
                        @Override
                        public void onSuccess(BasisBean<BooleanBean> response) {
                            mView.showResult(response.getResponse());
                        }
                    });

        } else if (type == 6) {//短视频评论举报
            HomeNet.getHomeApi()
                    .reportVideoComment(mMemberId,reportReason,pictures,reportDescription)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity,false) {
                        @Override
                        public void onSuccess(BasisBean<BooleanBean> response) {
                            mView.showResult(response.getResponse());
                        }
                    });

        } else {
            HomeNet.getHomeApi()
                    .reportMember(mMemberId,reportReason,pictures,reportDescription)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity,false) {
                        @Override
                        public void onSuccess(BasisBean<BooleanBean> response) {
                            mView.showResult(response.getResponse());
                        }
                    });

        }
    }


    /**
     * 上传单个文件
     * @param file
     */
    public void uploadFile(MultipartBody.Part file, BaseActivity activity) {
        // Uploads one multipart picture; on success the view decides whether to upload the next
        // one or send the report.
        HomeNet.getHomeApi()
                .uploadFile(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<UpLoadFileBean>>(activity,false) {
                    @Override
                    public void onSuccess(BasisBean<UpLoadFileBean> bean) {
                        mView.uploadSuccess(bean.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed upload hides the progress and shows a toast, and uploadSuccess
                        // is never called, so the chain stops and no report is sent.
                        super.onError(e);
                        activity.hideProgess();
                        NetUtil.getShortToastByString("发送图片失败");
                    }
                });
    }

}
