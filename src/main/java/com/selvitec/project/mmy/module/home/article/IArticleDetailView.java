/*
 * Callbacks a detail screen implements to receive presenter results: the article, a delete result,
 * the first and later pages of comments, and the result of posting a comment.
 */
package com.selvitec.project.mmy.module.home.article;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.home.square.DynamicCommentListBean;

interface IArticleDetailView {
    void showArticleDetail(ArticleDetailModel response);

    void showDeleteResult(BooleanBean response);

    void showArticleComment(DynamicCommentListBean response);

    void showCommentResult(ArticleCommentResultBean response);

    void moreArticleComment(DynamicCommentListBean response);
}
