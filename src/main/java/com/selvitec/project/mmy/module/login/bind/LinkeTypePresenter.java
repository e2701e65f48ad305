/*
 * Runs the tag screen's network calls through HomeNet, each subscribed on the io scheduler and
 * observed on the Android main thread so the ILikeTypeView callbacks can touch views. loadLabels
 * fetches the tag list and hands the response body to showNext. save and saveSpec send a
 * name/value map to two different endpoints and hand the boolean result to showResult. Errors go
 * to ProgressSubscriber's own onError, and the view gets no callback from these overrides then.
 */
package com.selvitec.project.mmy.module.login.bind;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class LinkeTypePresenter {

    private ILikeTypeView mView;

    public LinkeTypePresenter(ILikeTypeView view) {
        this.mView = view;
    }

    /**
     * 加载标签信息
     *
     * @param activity
     */
    public void loadLabels(Activity activity, boolean isLike) {
        HomeNet
                .getHomeApi()
                .getTagList(isLike)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<TagListBean>>(activity, false) {

                    @Override
                    public void onSuccess(BasisBean<TagListBean> response) {
                        mView.showNext(response.getResponse());
                    }
                });
    }

    /**
     * 上传标签
     *
     * @param map
     * @param activity
     */
    public void save(HashMap<String, String> map, Activity activity) {
        HomeNet
                .getHomeApi()
                .modifyMember(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showResult(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * Same flow as save but posts to modifySpecific; LikeTypeActivity calls this one when saving
     * its tags.
     */
    public void saveSpec(HashMap<String, String> map, Activity activity) {
        HomeNet
                .getHomeApi()
                .modifySpecific(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        mView.showResult(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
