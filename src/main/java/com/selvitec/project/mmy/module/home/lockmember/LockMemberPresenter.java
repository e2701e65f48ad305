/*
 * Fetches pages of 15 members of a given type on an IO thread and delivers each result to the view
 * on the main thread. The page field holds the last page loaded. getDivisionalMember resets it to
 * 1 and routes the result to showNext. moreDivisionalMember asks for the page after it, stores the
 * new number only on success, and routes the result to showMore.
 */
package com.selvitec.project.mmy.module.home.lockmember;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class LockMemberPresenter {

    private ILockMemberView mView;
    private int page;

    public LockMemberPresenter(ILockMemberView view) {

        mView = view;
    }

    /**
     * Returns 0 until getDivisionalMember first runs, and after that the last page number
     * requested fresh or loaded by load-more.
     */
    public int getPage() {
        return page;
    }


    public void getDivisionalMember(BaseActivity activity,int type) {

        // Set before the request so that a reload starts paging again from the first page.
        page = 1;
        HomeNet.getHomeApi().getDivisionalMember(page,15,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<LockMemberBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<LockMemberBean> response) {

                        // getResponse unwraps the LockMemberBean from the BasisBean envelope
                        // before it reaches the view.
                        mView.showNext(response.getResponse());
                    }
                });
    }

    public void moreDivisionalMember(BaseActivity activity, int type) {

        // Advanced only once the request succeeds, so a failed request retries the same page on the
        // next load-more.
        final int nextPage = page + 1;

        HomeNet.getHomeApi().getDivisionalMember(nextPage,15,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<LockMemberBean>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<LockMemberBean> response) {

                        // Example: after page 2 loads, page is 2; if the page-3 request fails,
                        // page stays 2 and the next load-more asks for 3 again.
                        page = nextPage;
                        mView.showMore(response.getResponse());
                    }
                });
    }
}
