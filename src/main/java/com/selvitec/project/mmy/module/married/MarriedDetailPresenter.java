/*
 * Loads an item's detail, its comments 15 per page, comment posting, member info, follow and
 * unfollow, and a blessing gift through the home API. Each result is delivered to the
 * IMarriedDetailView given at construction. Every request runs on the RxJava io scheduler and is
 * observed on the Android main thread, so view callbacks run on the UI thread. The page counter is
 * shared by the two comment methods: getMarriedComment resets it to 1 and moreMarriedComment
 * advances it, so the first call should come before paging further.
 */
package com.selvitec.project.mmy.module.married;

import android.app.Activity;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.dialog.MianCoinAmpleDialog;
import com.selvitec.project.mmy.listener.ProgressNoCode;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.module.burse.BurseActivity;
import com.selvitec.project.mmy.module.user.MemberInfoBean;
import com.selvitec.project.mmy.net.HomeNet;
import com.selvitec.project.mmy.utils.NetUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class MarriedDetailPresenter {
    private IMarriedDetailView mView;
    /**
     * Current 1-based comment page. It is set to 1 by getMarriedComment and moved by
     * moreMarriedComment; after getMarriedComment and two successful moreMarriedComment calls it
     * is 3, so page 3 of size 15 is the last one requested.
     */
    private int page;

    public MarriedDetailPresenter(IMarriedDetailView mView) {
        this.mView = mView;
    }

    /**
     * Passes the unwrapped response body to showMarriedDetail; a failure goes only to
     * ProgressSubscriber's own handling, and the view is not told.
     */
    public void getMarriedDetail(BaseActivity activity, int id) {
        HomeNet.getHomeApi()
                .getMarriedDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<MarriedDetailModel>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<MarriedDetailModel> response) {
                        mView.showMarriedDetail(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Starts the comment list over by resetting page to 1 before the request, so a following
     * moreMarriedComment asks for page 2.
     */
    public void getMarriedComment(BaseActivity activity, int id) {
        page = 1;
        HomeNet.getHomeApi()
                .getMarriedComment(id, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<MarriedCommentModel>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<MarriedCommentModel> response) {
                        mView.showMarriedComment(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    public void moreMarriedComment(BaseActivity activity, int id) {
        // The page is bumped before the request and rolled back on error, so a retry asks for
        // the same page again.
        page++;
        HomeNet.getHomeApi()
                .getMarriedComment(id, page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<MarriedCommentModel>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<MarriedCommentModel> response) {
                        // Routed to the view's separate moreMarriedComment callback, which is
                        // distinct from the first-page showMarriedComment.
                        mView.moreMarriedComment(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        page--;
                        super.onError(e);
                    }
                });
    }

    /**
     * Sends content as a comment on item id, and the view receives the result model through
     * evaluateResult. Content is not checked for null or empty before sending.
     */
    public void evaluate(BaseActivity activity, int id, String content) {
        HomeNet.getHomeApi()
                .evaluateMarriedComment(id, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<MarriedCommentResultModel>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<MarriedCommentResultModel> response) {
                        mView.evaluateResult(response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo(int memberID, Activity activity) {
        // Hands the view the inner result of the MemberInfoBean rather than the bean itself;
        // unlike the other methods, this one accepts a plain Activity.
        HomeNet.getHomeApi().getMemberInfo(memberID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<MemberInfoBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<MemberInfoBean> response) {
                        mView.showNext(response.getResponse().getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * Uses ProgressNoCode and decides success here. Only when the envelope code is 0 and the
     * BooleanBean result is true does the view get showCare(true) and a toast; any other outcome
     * leaves the view unchanged and silent.
     */
    public void careMember(BaseActivity activity, int memberId) {
        HomeNet.getHomeApi()
                .careMember(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<BooleanBean>>(activity, false) {

                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        if (response.getCode() == 0 && response.getResponse().isResult()) {
                            mView.showCare(true);
                            NetUtil.getShortToastByString("关注成功");
                        }
                    }
                });
    }

    /**
     * Mirrors careMember for unfollowing, with the same success test, but calls showCare(false)
     * and shows a different toast.
     */
    public void dumpMember(BaseActivity activity, int memberId) {
        HomeNet.getHomeApi()
                .dumpMember(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<BooleanBean>>(activity, false) {

                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        if (response.getCode() == 0 && response.getResponse().isResult()) {
                            mView.showCare(false);
                            NetUtil.getShortToastByString("取消关注成功");
                        }
                    }
                });
    }

    public void gifForBless(BaseActivity activity, int toMemberId) {
        HomeNet.getHomeApi()
                .gitForBless(toMemberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<BooleanBean>>(activity, false) {

                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {

                        // Code 2 shows a MianCoinAmpleDialog built on the
                        // dialog_gif_married_blancel layout, and its confirm button opens
                        // BurseActivity.
                        if (response.getCode() == 2) {
                            MianCoinAmpleDialog ampleDialog = new MianCoinAmpleDialog(activity, R.layout.dialog_gif_married_blancel).builder();
                            ampleDialog.setDialogClickListener(new MianCoinAmpleDialog.DialogClickListener() {
                                @Override
                                public void confirm() {
                                    BurseActivity.startActivity(activity);
                                }
                            });
                            ampleDialog.show();
                        }
                        // Runs for every response, code 2 included, so the view always receives
                        // whatever response body came back, even after the dialog was shown.
                        mView.gifForBless(response.getResponse());
                    }
                });

    }
}
