/*
 * Callbacks delivering first pages (showNext…) and later pages (showMore…) of two member-result
 * types.
 */
package com.selvitec.project.mmy.module.home.like;

import com.selvitec.project.mmy.module.date.RecommendMemBean;

public interface INearbyView {

    void showNext(SearchListBean searchListBean);

    void showMoreNext(SearchListBean searchListBean);

    void showNextImmediate(RecommendMemBean likeBean);

    void showMoreNextImmediate(RecommendMemBean likeBean);
}
