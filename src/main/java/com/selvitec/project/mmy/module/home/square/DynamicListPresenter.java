/*
 * Loads the home feed of posts page by page and sends like, unlike and delete requests for single
 * posts. Both feed methods choose the request by the stored "token_key": without one they call
 * getDynamicList(page, 15), and with one they call the four-argument form that also takes cityId.
 * Requests run on the io scheduler and report on the main thread. The first page goes to
 * showDynamicList and later ones to moreDynamicList. page is set to 1 by loadDynamicList and
 * raised by moreDynamicList.
 */
package com.selvitec.project.mmy.module.home.square;

import android.app.Activity;
import android.text.TextUtils;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class DynamicListPresenter {

    /**
     * Feed page last requested. It holds the int default 0 until loadDynamicList runs.
     */
    private int page;
    private int pageLike;
    private IDynamicView mView;

    DynamicListPresenter(IDynamicView view) {
        mView = view;
    }

    /**
     * 首页动态列表
     */
    public void loadDynamicList(final Activity activity, int cityId) {
        page = 1;
        Observable<BasisBean<DynamicListBean>> dynamicList;
        // TextUtils.isEmpty is true for both null and "", so a missing token and an empty one both
        // take the two-argument branch.
        if (TextUtils.isEmpty(SPUtil.getString(UiUtil.getContext(),"token_key"))){
            dynamicList = HomeNet.getHomeApi().getDynamicList(page, 15);
        }else{
            // cityId is sent only on this branch, so the city has no effect on the feed while no
            // token is stored.
            dynamicList = HomeNet.getHomeApi().getDynamicList(1, page, 15,cityId);
        }
        dynamicList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<DynamicListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<DynamicListBean> response) {
                        mView.showDynamicList(response.getResponse());
                    }
                });
    }

    /**
     * 首页动态列表加载更多
     */
    public void moreDynamicList(final Activity activity, int cityId) {
        // Raised before the request and undone if it fails, so a failed page is asked for again
        // on the next try.
        page++;
        Observable<BasisBean<DynamicListBean>> dynamicList;
        // Same branch test as in loadDynamicList, read again on every call. If the token appears
        // or disappears between calls, later pages come from the other request form.
        if (TextUtils.isEmpty(SPUtil.getString(UiUtil.getContext(),"token_key"))){
            dynamicList = HomeNet.getHomeApi().getDynamicList(page, 15);
        }else{
            dynamicList = HomeNet.getHomeApi().getDynamicList(1, page, 15,cityId);
        }
        dynamicList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<DynamicListBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<DynamicListBean> response) {
                        mView.moreDynamicList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        page--;
                        // After the rollback, the error still goes to ProgressSubscriber's own
                        // handling.
                        super.onError(e);
                    }
                });
    }

    /**
     * 点赞
     */
    public void likeDynamic(final Activity activity, int id) {
        // Sends the like for a post id. The reply is not read and page is left alone, so the feed
        // position is kept.
        HomeNet.getHomeApi().dynamicLike(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {

                    }
                });
    }

    /**
     * 取消点赞
     */
    public void dislikeDynamic(final Activity activity, int id) {
        HomeNet.getHomeApi().dynamicDisLike(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {

                    }
                });
    }

    /**
     * 删除动态
     */
    public void deleteDynamic(final Activity activity, int id) {
        HomeNet.getHomeApi().dynamicDelete(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {

                    }
                });
    }

}
