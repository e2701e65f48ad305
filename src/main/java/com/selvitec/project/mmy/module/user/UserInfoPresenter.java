/*
 * Sends member-profile requests for a profile screen and hands each decoded response to the
 * IUserInfoView given at construction. Every method builds its call from HomeNet's API, runs it on
 * the RxJava io scheduler, switches to the Android main thread and subscribes a progress-aware
 * subscriber, so every view callback runs on the UI thread. Where onSuccess does anything, it
 * passes the unwrapped payload to one view method. The only state besides the view is the
 * dynamic-list page counter. loadUserDynamicList resets it and moreUserDynamicList advances it, so
 * the first must run before the second for pages to line up.
 */
package com.selvitec.project.mmy.module.user;

import android.app.Activity;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressNoCode;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.chat.GiftPresentBean;
import com.selvitec.project.mmy.module.home.square.MemberDynamicBean;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.utils.NetUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserInfoPresenter
{
    /**
     * Number of the last requested dynamic-list page. It is set to 1 by loadUserDynamicList,
     * raised by moreUserDynamicList and lowered again when that request fails. It starts at 0, so
     * calling moreUserDynamicList first asks for page 1.
     */
    private int page;
    /**
     * Receiver of every result, held for the presenter's lifetime and only called from main-thread
     * callbacks.
     */
    private IUserInfoView mView;

    public UserInfoPresenter(IUserInfoView view)
    {
        mView = view;
    }

    public void loadUserInfo(int id, Activity activity)
    {
        // Unwraps two levels, the envelope's response and then its result, and gives only the
        // inner result to showNext. Errors go only to the subscriber's default handling through
        // super.onError.
        HomeNet.getHomeApi().getMemberInfo(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()) .subscribe(new ProgressSubscriber<BasisBean<MemberInfoBean>>(activity, false)
        {
            @Override
            public void onSuccess(BasisBean<MemberInfoBean> response)
            {
                mView.showNext(response.getResponse().getResult());
            }

            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
            }
        });

    }

    /**
     * 举报用户
     */
    public void appendBlack(Activity activity, int id)
    {
        // Passes the whole BooleanBean, success flag included, to showReportResult, so the view
        // must check the result itself.
        HomeNet.getHomeApi().appendBlack(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false)
                {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response)
                    {
                        mView.showReportResult(response.getResponse());
                    }
                });
    }

    /**
     * @param otherId 喜欢的用户id
     * @param action  是否喜欢
     */
    public void setLike(int otherId, int action, Activity activity)
    {
        // action is sent unchanged as the like flag, and the raw BooleanBean goes to
        // showLikeResult without any check here.
        HomeNet.getHomeApi().setIsLike(otherId, action).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false)
                {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response)
                    {
                        mView.showLikeResult(response.getResponse());
                    }
                });

    }

    /**
     * 添加我为微信号
     */
    public void addMemberWechat(int id, BaseActivity activity)
    {

        // Unlike most calls here, this one judges the outcome itself. A true result calls
        // addWxResult, and a false result toasts the server's message through the BaseActivity,
        // which is why this method needs a BaseActivity rather than a plain Activity. A null
        // payload is dropped without any feedback.
        HomeNet.getHomeApi().addMemberWechat(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ProgressSubscriber<BasisBean<BooleanBean>>(activity, true)
                        {
                            @Override
                            public void onSuccess(BasisBean<BooleanBean> response)
                            {
                                BooleanBean booleanBean = response.getResponse();
                                if (booleanBean != null)
                                {
                                    if (booleanBean.isResult())
                                    {
                                        mView.addWxResult();
                                    } else
                                    {
                                        activity.getShortToastByString(booleanBean.getMessage());
                                    }
                                }
                            }

                        }
                );
    }

    /**
     * 查动态
     */
    public void loadUserDynamicList(Activity activity, int uid)
    {
        // Resets paging so a fresh load always asks for page 1 with a page size of 15, discarding
        // any position reached by moreUserDynamicList.
        page = 1;
        HomeNet.getHomeApi().getMemberDynamic(uid, page, 15).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<MemberDynamicBean>>(activity, false)
                {
                    @Override
                    public void onSuccess(BasisBean<MemberDynamicBean> response)
                    {
                        mView.showDynamicList(response.getResponse());
                    }

                });
    }


    /*赠送礼物*/
    public void sendGift(Activity activity, int giftId, String mTag)
    {
        // mTag goes to the gift endpoint unchanged alongside the gift id, and the GiftPresentBean
        // payload is passed to showSendGiftResult.
        HomeNet.getHomeApi().giftPresent(giftId, mTag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<GiftPresentBean>>(activity, true)
                {
                    @Override
                    public void onSuccess(BasisBean<GiftPresentBean> response)
                    {
                        mView.showSendGiftResult(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);
                    }
                });
    }

    /**
     * 加载更多动态
     */
    public void moreUserDynamicList(Activity activity, int uid)
    {
        // page is advanced before the request and is rolled back on failure, so a failed page is
        // requested again on the next call.
        page++;
        // Captures the page this call asked for, so its error handler can tell whether a later
        // call has moved the counter since.
        final int requestedPage = page;
        HomeNet.getHomeApi().getMemberDynamic(uid, page, 15).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<MemberDynamicBean>>(activity, false)
                {
                    @Override
                    public void onSuccess(BasisBean<MemberDynamicBean> response)
                    {
                        mView.moreDynamicList(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // Rolls back only when no newer request has advanced page. For example,
                        // with requests for pages 2 and 3 in flight, page is 3, so a failing
                        // page-2 request leaves it at 3 instead of dropping it to 2.
                        if (page == requestedPage)
                        {
                            page--;
                        }
                        super.onError(e);
                    }
                });
    }

    //关注
    public void careMember(BaseActivity activity, int memberId)
    {
        // Uses ProgressNoCode and reads the envelope code here. showCare always gets the payload,
        // and the success toast appears only when the code is 0 and the result is true.
        HomeNet.getHomeApi().careMember(memberId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<BooleanBean>>(activity, false)
                {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response)
                    {
                        mView.showCare(response.getResponse());
                        if (response.getCode() == 0 && response.getResponse().isResult())
                        {
                            NetUtil.getShortToastByString("关注成功");
                        }
                    }
                });

    }

    //取消关注
    public void dumpMember(BaseActivity activity, int memberId)
    {
        // dumpCare is called first in every case. Code 0 with a true result then toasts the
        // unfollow success, code 2 shows a different message, and any other code adds nothing.
        HomeNet.getHomeApi().dumpMember(memberId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<BooleanBean>>(activity, false)
                {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response)
                    {
                        mView.dumpCare(response.getResponse());
                        if (response.getCode() == 0)
                        {
                            if (response.getResponse().isResult())
                            {
                                NetUtil.getShortToastByString("取消关注成功");
                            }
                        } else if (response.getCode() == 2)
                        {
                            NetUtil.getShortToastByString("已关注成功");
                        }
                    }
                });

    }

    /**
     * 记录微信交换
     */
    public void addWechatExchangeClick(BaseActivity activity, int id)
    {
        // onSuccess is empty, so the click is only recorded and the view is never told the
        // outcome.
        HomeNet.getHomeApi().addWechatExchangeClick(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<BooleanBean>>(activity, false)
                {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response)
                    {

                    }
                });
    }

    /**
     * @param dynamicId 删除动态id
     */
    public void deleteDynamic(Activity activity, int dynamicId)
    {
        // Success is ignored, as in likeDynamic and dislikeDynamic. The view is not notified, so a
        // caller that changes its list must do so itself.
        HomeNet.getHomeApi().dynamicDelete(dynamicId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false)
                {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response)
                    {
                    }
                });
    }

    /**
     * @param dynamicId 赞动态id
     */
    public void likeDynamic(Activity activity, int dynamicId)
    {
        HomeNet.getHomeApi().dynamicLike(dynamicId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false)
                {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response)
                    {
                    }
                });
    }

    public void dislikeDynamic(Activity activity, int dynamicId)
    {
        HomeNet.getHomeApi().dynamicDisLike(dynamicId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(activity, false)
                {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response)
                    {
                    }
                });
    }
}
