/*
 * Fetches the article list in pages of 15 from the home API on an IO thread and delivers each page
 * on the main thread to an IArticleListView. The page counter is its only state: getArticleList
 * resets it to 1, and moreArticleList asks for the page after it, advancing it only on success.
 */
package com.selvitec.project.mmy.module.home.article;

import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class ArticlePresenter {
    private IArticleListView mView;
    /**
     * Last page delivered successfully; 1 after getArticleList is called.
     */
    private int page;

    public ArticlePresenter(IArticleListView view) {
        mView = view;
    }

    public void getArticleList(BaseActivity activity) {
        // Resetting to 1 means the next moreArticleList asks for page 2.
        page = 1;
        HomeNet.getHomeApi()
                .getArtivleList(page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ArticleListModel>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ArticleListModel> response) {
                        // Only success is forwarded; on failure the view gets no call, so its
                        // refresh spinner is left to other handling.
                        mView.showArticleList(response.getResponse());
                    }
                });
    }

    public void moreArticleList(BaseActivity activity) {
        // The counter only goes up once the page has arrived, so a failed page is asked for
        // again on the next load more.
        final int nextPage = page + 1;
        HomeNet.getHomeApi()
                .getArtivleList(nextPage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ArticleListModel>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ArticleListModel> response) {
                        page = nextPage;
                        mView.moreArticleList(response.getResponse());
                    }
                });
    }
}
