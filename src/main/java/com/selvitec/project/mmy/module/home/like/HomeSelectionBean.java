/*
 * Response model for the selection index: a status envelope plus a list of groups, each holding
 * member rows. Fields are public and are read directly by the selection adapter. Both nested row
 * types report item types that match the adapter's two levels.
 */
package com.selvitec.project.mmy.module.home.like;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeSelectionBean {
    public String errorMessage;
    public int code;
    public String relatedName;
    public String relatedId;
    public List<ResultBean> result;
    public String message;

    /**
     * Reports type 0 and level 0. The adapter casts every level-0 row to Level0Item, so a
     * ResultBean itself must not be placed in the adapter's list.
     */
    public static class ResultBean extends AbstractExpandableItem<ResultBean.ListBean> implements
            MultiItemEntity {
        public String introduce;
        public String name;
        public List<ListBean> list;

        @Override
        public int getItemType() {
            return 0;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        /**
         * Reports type 1, matching TYPE_LEVEL_1. When isMore is true, the adapter draws the row as
         * a lock image instead of member content.
         */
        public static class ListBean implements MultiItemEntity {
            public int gender;
            public int avatarVerifyState;
            public AreaJsonBean areaJson;
            public int id;
            public String avatar;
            public String nickname;
            public int age;
            public int degree;
            public String tags;
            public String profession;
            public boolean isMore;
            /**
             * Height is kept as text; the adapter hides it when the value is "0".
             */
            public String height;
            public boolean isEducationAuth;
            public boolean isHouseAuth;
            public String constellation;
            public boolean isRealnameAuth;
            public boolean isVip;
            public boolean isLike;
            public int vipLevel;
            public boolean isBuyMatchmakerService;

            @Override
            public int getItemType() {
                return 1;
            }

            /**
             * The selection adapter reads only cityName from this object.
             */
            public static class AreaJsonBean {
                public int countyId;
                public int provinceId;
                public String countyName;
                public String provinceName;
                public int cityId;
                public String cityName;
            }
        }
    }
}
