/*
 * Receives article list data from a presenter: the first page, then each further page.
 */
package com.selvitec.project.mmy.module.home.article;

interface IArticleListView {
    void showArticleList(ArticleListModel response);

    void moreArticleList(ArticleListModel response);
}
