/*
 * Makes the square screen's network calls through HomeNet's API as RxJava streams and passes the
 * results to the SquareFragmentView given at construction. Each request runs on the IO scheduler
 * and is observed on the main thread, so the view callbacks can update widgets directly. The
 * emotion and member-info results are forwarded without checks. Follow and unfollow reach the
 * view, together with a success toast, only when the response code is 0 and the result flag is
 * true.
 */
package com.selvitec.project.mmy.module.home.square;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.bean.NiceEmotionBean;
import com.selvitec.project.mmy.listener.ProgressNoCode;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.home.mine.MemberEasyBean;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.umeng.message.PushAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SquareFragmentPresenter {
    private SquareFragmentView mView;
    private int pageRecommend;
    private int videopage;
    private int articlepage;

    public SquareFragmentPresenter(SquareFragmentView view) {
        mView = view;
    }

    public void getEmotional(Activity activity){
        // subscribeOn moves the request to an IO thread, and observeOn brings the callback back to
        // the main thread.
        HomeNet.getHomeApi().getNiceEmotion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<NiceEmotionBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<NiceEmotionBean> response) {
                        mView.getEmotional(response.getResponse());
                    }
                });
    }

    public void careMember(Activity mActivity, final int id) {
        HomeNet.getHomeApi().careMember(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<BooleanBean>>(mActivity,false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        // Both conditions must hold; code 0 with a false result shows no toast and
                        // does not update the view.
                        if(response.getCode() == 0  && response.getResponse().isResult()){
                            mView.showCase(response.getResponse());
                            NetUtil.getShortToastByString("关注成功");
                        }
                    }
                });
    }

    public void dumpMember(Activity mActivity,int id) {
        HomeNet.getHomeApi().dumpMember(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<BooleanBean>>(mActivity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        if(response.getCode() == 0 && response.getResponse().isResult()){
                            mView.cancelCase(response.getResponse());
                            NetUtil.getShortToastByString("取消关注成功");
                        }
                    }
                });
    }

    //获取简易用户信息
    public void loadEasyMember(Activity mActivity) {
        // The push registration id is read at the time of the call and sent as the request's
        // parameter.
        String registrationId = PushAgent.getInstance(UiUtil.getContext()).getRegistrationId();
        HomeNet.getHomeApi().getMemberEasy(registrationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<MemberEasyBean>>(mActivity,false) {
                    @Override
                    public void onSuccess(BasisBean<MemberEasyBean> response) {
                        mView.showMemberEasy(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Leaves error handling entirely to ProgressNoCode.
                        super.onError(e);
                    }
                });
    }
}
