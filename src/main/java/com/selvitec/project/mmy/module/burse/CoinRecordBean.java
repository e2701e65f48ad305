/*
 * One page of coin records: result holds this page's entries, and totalCount the size of the whole
 * set, which can exceed the number of entries in result. No setter or constructor assigns any
 * field, so omitted values stay null or 0.
 */
package com.selvitec.project.mmy.module.burse;

import java.util.List;

/**
 * Paged coin records: recharges and spendings, or withdrawals.
 */
public class CoinRecordBean {

    /**
     * Null when the data has no result, so check it before iterating.
     */
    private List<ResultBean> result;
    private int totalCount;

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class ResultBean {

        private String tradeTypeDescription;
        private String createTime;
        /**
         * 0 is money coming in, anything else going out.
         */
        private int moneyFlow;
        private int coin;
        private String withdrawTypeDescription;
        private String withdrawStatusDescription;
        /**
         * withdrawAmount is a double, while coin is an int count.
         */
        private double withdrawAmount;

        public String getTradeTypeDescription() {
            return tradeTypeDescription;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getMoneyFlow() {
            return moneyFlow;
        }

        public int getCoin() {
            return coin;
        }

        public String getWithdrawTypeDescription() {
            return withdrawTypeDescription;
        }

        public String getWithdrawStatusDescription() {
            return withdrawStatusDescription;
        }

        public double getWithdrawAmount() {
            return withdrawAmount;
        }
    }
}
