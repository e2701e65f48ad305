/*
 * Response shape for a list of purchasable plans, with the usual paging and error fields next to
 * the plan entries.
 */
package com.selvitec.project.mmy.module.soubrette;

import java.util.List;

public class MatchProductBean {

    public int code;
    public int totalCount;
    public int page;
    public int pageSize;
    public String errorMessage;
    public int errorCode;
    public String message;
    public int relatedId;
    public String relatedName;
    public List<ResultBean> result;

    /**
     * MatchRenewActivity sends id and price when it creates an order, and shows monthName and
     * price in each row.
     */
    public static class ResultBean {

        public int id;
        public String name;
        public double originalPrice;
        public double price;
        public String monthName;
        public int month;
    }
}
