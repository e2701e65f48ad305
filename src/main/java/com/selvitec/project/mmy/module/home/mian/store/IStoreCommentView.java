/*
 * Callbacks for a shop's comment list: first page, further pages and delete result.
 */
package com.selvitec.project.mmy.module.home.mian.store;

import com.selvitec.project.mmy.base.BooleanBean;

interface IStoreCommentView {
    void showShopComment(StoreCommentBean response);

    void moreShopComment(StoreCommentBean response);

    void showDeleteResult(BooleanBean response);
}
