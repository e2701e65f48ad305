/*
 * Presenter for the store screens. Each public method sends one request through HomeNet's API on
 * an I/O thread, receives the result on the main thread and passes the payload to one
 * AgentShopView callback. Most requests use ProgressSubscriber; the VIP list and help requests use
 * ProgressNoCode. Error and progress handling live in those subscriber classes. The only state
 * shared between calls is the page counter, used by the member list and the VIP list.
 */
package com.selvitec.project.mmy.module.agent;

import android.app.Activity;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressNoCode;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.soubrette.MatchHelpBean;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class AgentShopPresenter {

    /**
     * Page sent with a fixed page size of 15. It is 0 until getRecentArriveShopMemberList sets it
     * to 1, and each "more" call adds 1 first. A fresh load followed by two more calls requests
     * pages 1, 2 and 3.
     */
    private int page;
    /**
     * View set once at construction. Every success callback reports to it.
     */
    private AgentShopView mView;

    public AgentShopPresenter(AgentShopView view) {
        mView = view;
    }

    /**
     * Requests store details with no location. The result goes to showAgentDetail, the same as the
     * location-based request.
     */
    public void getAgentDetail(final Activity activity) {


        HomeNet
                .getHomeApi()
                .getAgentDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AgentDetailBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<AgentDetailBean> response) {
                        // Passes the payload as returned, with no null check here. showAgentDetail
                        // checks for null itself.
                        mView.showAgentDetail(response.getResponse());

                    }
                });
    }


    public void getAgentLoactionDetail(final Activity activity, double lon,double lat) {


        HomeNet
                .getHomeApi()
                .getAgentLocationDetail(lon,lat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AgentDetailBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<AgentDetailBean> response) {
                        mView.showAgentDetail(response.getResponse());

                    }
                });
    }

    /**
     * store_id is sent as given, and the result goes to showMatchMakerDetail.
     */
    public void getAgentMakerDetail(final Activity activity,int store_id) {


        HomeNet
                .getHomeApi()
                .getAgentMakerDetail(store_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<MatchMakerBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<MatchMakerBean> response) {
                        mView.showMatchMakerDetail(response.getResponse());

                    }
                });
    }

    public void getRecentArriveShopMemberList(final Activity activity, int agent_id) {
        // Resets paging so a fresh load always asks for page 1.
        page = 1;

        HomeNet
                .getHomeApi()
                .getRecentArriveShopMemberList(page, 15, agent_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AgentMemberBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<AgentMemberBean> response) {
                        mView.showMemberList(response.getResponse());

                    }
                });
    }

    public void moreRecentArriveShopMemberList(final Activity activity, int agent_id) {
        // Advances the page before sending. Results go to moreMemberList rather than
        // showMemberList, so the view can tell a next page from a fresh list.
        page++;

        HomeNet
                .getHomeApi()
                .getRecentArriveShopMemberList(page, 15, agent_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AgentMemberBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<AgentMemberBean> response) {
                        mView.moreMemberList(response.getResponse());

                    }
                });
    }

    public void getAgentMatchmakerList(final Activity activity, int shopId) {
        HomeNet
                .getHomeApi()
                .getAgentMatchmakerList(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<AgentMakerBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<AgentMakerBean> response) {
                        mView.showMatchList(response.getResponse());

                    }
                });
    }

    /**
     * Uses the shared page counter, so it sends whatever page the member list methods last set, or
     * 0 if they were never called.
     */
    public void getMatchVipList(BaseActivity activity, int matchmakerId) {
        HomeNet.getHomeApi()
                .getMatchmakerVipList(matchmakerId, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<MatchVipBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<MatchVipBean> response) {

                        mView.showMatchVipStory(response.getResponse());
                    }

                });
    }

    public void getMatchmakerHelp(final BaseActivity activity) {
        HomeNet.getHomeApi()
                .getMatchmakerHelp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<MatchHelpBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<MatchHelpBean> response) {
                        mView.showMatchHelp(response.getResponse());
                    }
                });
    }

    /**
     * Takes a BaseActivity because the failure branch needs its toast helper.
     */
    public void getMatchmakerArriveShop(final BaseActivity activity, int matchmakerId) {
        HomeNet.getHomeApi()
                .getMatchmakerArriveShop(matchmakerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        // A false result is shown as a toast with the server message instead of
                        // reaching the view. A null message appears as "null". A null payload
                        // is treated as a false result.
                        if (response.getResponse() != null && response.getResponse().isResult()) {
                            mView.matchmakerArriveShop(response.getResponse());
                        } else {
                            activity.getShortToastByString(response.getMessage() + "");
                        }

                    }
                });
    }

    public void createOrder(int id, double amount, final BaseActivity activity) {
        // amount is passed as both of createMatchOrder's numeric arguments after the id.
        HomeNet.getHomeApi().createMatchOrder(id, amount, amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        // The payload is shown through showCreateResult with no check on its
                        // result.
                        mView.showCreateResult(response.getResponse());
                    }

                });
    }
}
