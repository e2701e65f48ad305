/*
 * Sends the WeChat page's four server requests through HomeNet and hands results back to the view.
 * Each call subscribes on the io scheduler and observes on the main thread, so the view callbacks
 * can touch widgets. Modify and add call the view only when the body is present and its result is
 * true, toast the server message when it is false, and do nothing on a null body; reply passes the
 * body straight through, and the exchange click ignores its answer.
 */
package com.selvitec.project.mmy.module.addwx;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressNoCode;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WriteWechatPresenter {
    private IWriteWechatView mView;

    public WriteWechatPresenter(IWriteWechatView view) {
        mView = view;
    }

    /**
     * trim is the WeChat number to save; on success modifyResult runs on the main thread.
     */
    public void modifyWechatNumber(BaseActivity activity, String trim) {
        HomeNet.getHomeApi()
                .modifyWechat(trim)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        BooleanBean booleanBean = response.getResponse();
                        // A null body ends here with no callback or message.
                        if (booleanBean != null){
                           if (booleanBean.isResult()) {
                                mView.modifyResult();
                            } else {
                               activity.getShortToastByString(booleanBean.getMessage());
                           }
                        }
                    }
                });
    }

    /**
     * Used both for free adds and after the coin confirmation; success triggers addWxResult, which
     * does the local bookkeeping.
     */
    public void addMemberWechat(int memberId, BaseActivity activity) {
        HomeNet.getHomeApi()
                .addMemberWechat(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        BooleanBean booleanBean = response.getResponse();
                        if (booleanBean != null) {
                            if (booleanBean.isResult()) {
                                mView.addWxResult();
                            } else {
                                activity.getShortToastByString(booleanBean.getMessage());
                            }
                        }
                    }
                });
    }

    public void replyWechat(BaseActivity activity, String id, int code) {
        // The API takes the code before the id, the reverse of this method's parameter order.
        HomeNet.getHomeApi()
                .replyWechat(code, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        // The body is not checked here, so showReplyResult receives it exactly as
                        // returned.
                        mView.showReplyResult(response.getResponse());

                    }
                });
    }

    public void addWechatExchangeClick(BaseActivity activity, int memberId) {
        HomeNet.getHomeApi()
                .addWechatExchangeClick(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                    }
                });

    }
}
