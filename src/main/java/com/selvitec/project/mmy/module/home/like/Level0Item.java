/*
 * Level-0 header row for the selection list. It reports TYPE_LEVEL_0 and level 0, and holds member
 * rows as expandable sub-items. The adapter reads name for the header title and does not read
 * introduce.
 */
package com.selvitec.project.mmy.module.home.like;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Level0Item extends AbstractExpandableItem<HomeSelectionBean.ResultBean.ListBean> implements MultiItemEntity {
    public String introduce;
    public String name;

    public Level0Item(String introduce, String name) {
        this.introduce = introduce;
        this.name = name;
    }

    @Override
    public int getItemType() {
        return HomeSelectionAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
