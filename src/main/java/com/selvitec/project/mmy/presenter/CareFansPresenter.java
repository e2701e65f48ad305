/*
 * Loads paged lists of 15 members for a CareFansView (the members the user follows, the user's own
 * fans and another member's fans) and sends follow and unfollow requests. Each request runs on the
 * io scheduler and its result is handled on the main thread. A first-page call resets its counter
 * and the view shows a fresh list, and the matching "more" call increments that counter and the
 * view appends. Care paging uses page, while both fans lists share fansPage and fansMemberId, so
 * the latest first-page fans call decides which list moreMyFansList continues.
 */
package com.selvitec.project.mmy.presenter;

import android.app.Activity;

import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.bean.IdentitySearchBean;
import com.selvitec.project.mmy.iview.CareFansView;
import com.selvitec.project.mmy.listener.ProgressNoCode;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.utils.NetUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CareFansPresenter {

    /**
     * Receives every list result; it is set once in the constructor and never replaced.
     */
    private CareFansView mView;

    /**
     * Shared by the own-fans list and another member's fans list. getFansListById resets it, and
     * moreMyFansList pages whichever of the two lists was loaded last.
     */
    private int fansPage;

    //当前粉丝列表所属的会员，为 null 时表示我的粉丝
    private Integer fansMemberId;

    public CareFansPresenter(CareFansView careListView) {
        mView = careListView;
    }

    //我的关注列表
    private int page;

    /**
     * Setting page to 1 means a following moreMyCareList asks for page 2, and this result goes to
     * showCareList rather than the append method.
     */
    public void getMyCareList(final Activity activity) {
        page = 1;
        HomeNet.getHomeApi().getMyCareList(page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<IdentitySearchBean>>(activity, false) {
                    @Override

                    public void onSuccess(BasisBean<IdentitySearchBean> basisBean) {
                        mView.showCareList(basisBean.getResponse());
                    }
                });
    }

    public void moreMyCareList(final Activity activity) {
        // The counter advances before the request and is not changed by the response, so each call
        // asks for the next page. If getMyCareList has not run yet, page is still 0 and the first
        // call asks for page 1.
        page++;
        HomeNet.getHomeApi().getMyCareList(page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<IdentitySearchBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<IdentitySearchBean> basisBean) {
                        mView.showCareMore(basisBean.getResponse());
                    }
                });
    }

    //粉丝列表
    public void getMyFansList(final Activity activity) {
        fansPage = 1;
        // Clearing the member id makes later moreMyFansList calls page the user's own fans instead
        // of a member loaded earlier.
        fansMemberId = null;
        HomeNet.getHomeApi().getMyFansList(fansPage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<IdentitySearchBean>>(activity, false) {
                    @Override

                    public void onSuccess(BasisBean<IdentitySearchBean> basisBean) {
                        mView.showFansList(basisBean.getResponse());
                    }
                });
    }

    //查询他人的粉丝
    public void getFansListById(final Activity activity, int id) {
        // Resets the same counter as getMyFansList. A later moreMyFansList then requests page 2 of
        // this member's fans.
        fansPage = 1;
        fansMemberId = id;
        HomeNet.getHomeApi().getFansListByID(fansPage, 15, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<IdentitySearchBean>>(activity, false) {
                    @Override

                    public void onSuccess(BasisBean<IdentitySearchBean> basisBean) {
                        // Both fans lists arrive through showFansList, so the view cannot tell
                        // from the call which one it received.
                        mView.showFansList(basisBean.getResponse());
                    }
                });
    }

    public void moreMyFansList(final Activity activity) {
        // Example: after getFansListById(activity, 7), fansMemberId is 7 and this call sends
        // getFansListByID(2, 15, 7); after getMyFansList it sends getMyFansList(2, 15). If neither
        // has run, fansPage is 0 and fansMemberId null, so it asks for page 1 of the user's own
        // fans.
        fansPage++;
        (fansMemberId == null
                ? HomeNet.getHomeApi().getMyFansList(fansPage, 15)
                : HomeNet.getHomeApi().getFansListByID(fansPage, 15, fansMemberId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<IdentitySearchBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<IdentitySearchBean> basisBean) {
                        mView.showFansMore(basisBean.getResponse());
                    }
                });
    }

    //关注用户（多端）
    public void careMember(Activity activity, int memberId) {
        // The toast appears only when the code is 0 and the response result is true; any other
        // reply shows nothing here, and the view is not told either way.
        HomeNet.getHomeApi().careMember(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> booleanBeanBasisBean) {
                        if (booleanBeanBasisBean.getCode() == 0 && booleanBeanBasisBean.getResponse().isResult()) {
                            NetUtil.getShortToastByString("关注成功");
                        }
                    }
                });
    }

    public void dumpMember(Activity activity, int memberId) {
        // Same checks as careMember, against the unfollow endpoint and with its own toast text.
        HomeNet.getHomeApi().dumpMember(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> booleanBeanBasisBean) {
                        if (booleanBeanBasisBean.getCode() == 0 && booleanBeanBasisBean.getResponse().isResult()) {
                            NetUtil.getShortToastByString("取消关注成功");
                        }
                    }
                });
    }
}
