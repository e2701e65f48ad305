/*
 * Sends each home-screen request through HomeNet, subscribing on the IO scheduler and observing on
 * the main thread. Each result's payload is forwarded to the matching ILikeView method. The member
 * list is the only paged request: page is reset by loadMemberList and advanced by moreMemberList.
 * A few handlers also save settings with SPUtil or show toasts after a successful response.
 */
package com.selvitec.project.mmy.module.home.like;

import android.app.Activity;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.base.ConfigBean;
import com.selvitec.project.mmy.bean.GreetMemberBean;
import com.selvitec.project.mmy.listener.ProgressNoCode;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.home.mian.AppointmentBannerBean;
import com.selvitec.project.mmy.module.home.square.NewDynamicBean;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能: 喜欢
 */

public class LikePresenter {

    /**
     * Receives every result and is held for the presenter's lifetime.
     */
    private ILikeView mView;
    /**
     * Last requested member-list page, including one still in flight. It stays 0 until
     * loadMemberList sets it to 1.
     */
    private int page;

    public LikePresenter(ILikeView view) {
        mView = view;
    }

    public int getPage() {
        return page;
    }

    /**
     * Always restarts at page 1 with 20 members per page. The result goes to showNext rather than
     * showMore.
     */
    public void loadMemberList(int gender, Activity context, String longitude, String latitude, boolean isRandom) {
        page = 1;
        HomeNet.getHomeApi()
                .getMemberList(gender, page, 20, longitude, latitude, isRandom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<LikeBean>>(context, false) {
                    @Override
                    public void onSuccess(BasisBean<LikeBean> basisBean) {
                        // The payload is passed on without a null check.
                        mView.showNext(basisBean.getResponse());
                    }

                    // This override only calls the base handler.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * The page number is increased before the request and is rolled back on error, so a failed
     * load-more asks for the same page again the next time.
     */
    public void moreMemberList(int gender, Activity context, String longitude, String latitude, boolean isRandom) {
        page += 1;
        HomeNet.getHomeApi()
                .getMemberList(gender, page, 20, longitude, latitude, isRandom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<LikeBean>>(context, false) {
                    @Override
                    public void onSuccess(BasisBean<LikeBean> basisBean) {
                        mView.showMore(basisBean.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Each call increments before its request, so two load-more calls in
                        // flight ask for pages 2 and 3; a failure rolls back only its own step.
                        page--;
                        super.onError(e);
                    }
                });
    }

    /**
     * The banner is requested with the fixed argument "2".
     */
    public void getBanner(Activity context){
        HomeNet.getHomeApi()
                .getBanner("2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AppointmentBannerBean>>(context, false) {
                    @Override
                    public void onSuccess(BasisBean<AppointmentBannerBean> basisBean) {
                        mView.showBanner(basisBean.getResponse());
                    }
                });
    }

    public void getGreetMembers(Activity context) {
        HomeNet.getHomeApi()
                .getGreetMembers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<GreetMemberBean>>(context, false) {
                    @Override
                    public void onSuccess(BasisBean<GreetMemberBean> basisBean) {
                        mView.showGreetMembers(basisBean.getResponse());
                    }
                });
    }

    public void loadSelectionBean(Activity context) {
        HomeNet.getHomeApi()
                .getDivisionalIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<HomeSelectionBean>>(context, false) {
                    @Override
                    public void onSuccess(BasisBean<HomeSelectionBean> basisBean) {
                        mView.showSelectionList(basisBean.getResponse());
                    }
                });
    }

    /**
     * The like flag is passed through as an int, and the result goes to showLikeResult.
     */
    public void setLike(int id, int isLike, Activity context) {
        HomeNet.getHomeApi()
                .setIsLike(id, isLike)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(context, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> basisBean) {
                        mView.showLikeResult(basisBean.getResponse());
                    }
                });
    }

    /**
     * Records the visit and ignores the result; errors are left to the base subscriber.
     */
    public void makeMemberVisitRecords(Activity context) {
        HomeNet.getHomeApi()
                .makeMemberVisitRecords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(context, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> basisBean) {

                    }
                });
    }

    public void loadBaseConfig(Activity context) {
        HomeNet.getHomeApi()
                .loadBasicConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ConfigBean>>(context, false) {
                    @Override
                    public void onSuccess(BasisBean<ConfigBean> basisBean) {
                        mView.showBasicConfig(basisBean.getResponse());
                    }
                });
    }

    /**
     * Requests the card with argument 1. The current date is stored under "login_time_chat_card"
     * only on success, after the view is notified.
     */
    public void getCard(Activity context) {
        HomeNet.getHomeApi()
                .getChatCard(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(context, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> basisBean) {
                        mView.getChatCard(basisBean.getResponse());
                        SPUtil.putLong(UiUtil.getContext(), "login_time_chat_card", DensityUtil.getCurrenDate());
                    }
                });
    }

    /**
     * The time argument is sent as given, and the result uses ProgressNoCode instead of
     * ProgressSubscriber.
     */
    public void getNewesDynamic(Activity context, long time) {
        HomeNet.getHomeApi()
                .dynamicNews(time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<NewDynamicBean>>(context, false) {
                    @Override
                    public void onSuccess(BasisBean<NewDynamicBean> basisBean) {
                        mView.showNewesDynamic(basisBean.getResponse());
                    }
                });
    }

    public void loadtNoticeSetting(Activity context){
        HomeNet.getHomeApi()
                .getNoticeSetting()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<NoticeSetBean>>(context, false) {
                    @Override
                    public void onSuccess(BasisBean<NoticeSetBean> basisBean) {
                        mView.showNoticeSetting(basisBean.getResponse());
                    }
                });
    }

    /**
     * The flag is saved locally only after the server accepts it, so a failed request leaves the
     * stored value unchanged.
     */
    public void setMemberHarass(BaseActivity context, boolean isOnlyReceiveVipMessage) {
        HomeNet.getHomeApi()
                .setMemberHarass(isOnlyReceiveVipMessage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(context, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> booleanBasisBean) {
                        context.getShortToastByString("保存成功");
                        SPUtil.putBoolean(UiUtil.getContext(), "key_user_is_only_vip", isOnlyReceiveVipMessage);
                    }
                });
    }

    /**
     * Same pattern: a toast, then the flag is stored under "key_user_is_steal_visit", but only on
     * success.
     */
    public void setMemberVisit(BaseActivity context, boolean isStealthVisit) {
        HomeNet.getHomeApi()
                .setMemberVisit(isStealthVisit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(context, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> booleanBasisBean) {
                        context.getShortToastByString("保存成功");
                        SPUtil.putBoolean(UiUtil.getContext(), "key_user_is_steal_visit", isStealthVisit);
                    }
                });
    }

    /**
     * The ids are sent as one string. A true result shows a fixed toast; otherwise the server's
     * message is shown.
     */
    public void sendGreetMsg(BaseActivity context, String toMemberIds) {
        HomeNet.getHomeApi()
                .sendGreetMsg(toMemberIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(context, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> booleanBasisBean) {
                        if (booleanBasisBean.getResponse().isResult()) {
                            NetUtil.getShortToastByString("发送打招呼信息成功~");
                        } else {
                            NetUtil.getShortToastByString(booleanBasisBean.getMessage());

                        }
                    }
                });
    }
}
