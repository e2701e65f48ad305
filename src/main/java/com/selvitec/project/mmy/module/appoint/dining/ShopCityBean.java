/*
 * Response model for the shop-city list; each result entry carries the id and name that the city
 * dialog returns and the shop reload uses.
 */
package com.selvitec.project.mmy.module.appoint.dining;

import java.util.List;

/**
 * Describe：门店选择城市
 */

public class ShopCityBean {

    public String message;
    public String relatedName;
    public String relatedId;
    public int code;
    public String errorMessage;
    public List<ResultBean> result;

    public static class ResultBean {
        public int id;
        public String name;
    }
}
