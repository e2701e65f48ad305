/*
 * Callbacks that deliver one dynamic's detail, pages of its comments and likes, an evaluation
 * result, a delete result, and a notice that a like succeeded.
 */
package com.selvitec.project.mmy.module.home.square;

import com.selvitec.project.mmy.base.BooleanBean;

public interface IDynamicDetailView {

    void evaluateResult(EvaluateResultBean bean);

    void showDynamicDetail(DynamicDetailBean bean);

    void showDetailComment(DynamicCommentListBean bean);

    void moreDetailComment(DynamicCommentListBean bean);

    void getDynamicLikes(DynamicLikesBean bean);

    void loadMoreDynamicLikes(DynamicLikesBean bean);

    void showDeleteResult(BooleanBean bean);

    void successLike();
}
