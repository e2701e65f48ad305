/*
 * Callbacks for a view that receives activity and topic lists with their further pages, a location
 * result, and shop categories.
 */
package com.selvitec.project.mmy.module.home.shop;

import com.selvitec.project.mmy.module.home.activi.ActivityListBean;
import com.selvitec.project.mmy.module.home.topic.TopicListBean;

public interface IShopView {


    void showActivityList(ActivityListBean response);

    void moreActivityList(ActivityListBean response);

    void showTopicList(TopicListBean response);

    void showLocation(LocationTencentBean response);

    void showCategory(ShopCategoryBean response);

    void moreTopicList(TopicListBean response);
}
