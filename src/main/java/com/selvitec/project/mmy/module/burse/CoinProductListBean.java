/*
 * Holds the wallet response: one result object with the member's coin, charm, gift and
 * withdrawable balances plus two lists of purchasable items. Nothing in the class assigns the
 * private fields, so values come only from whatever fills them reflectively. A missing number
 * stays 0 and a missing list stays null.
 */
package com.selvitec.project.mmy.module.burse;

import java.util.List;

/**
 * Wallet page: balances plus the coin packs and VIP plans on sale.
 */
public class CoinProductListBean {

    /**
     * Null when the data carries no result, so callers of getResult must check it.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int coin;
        private double charm;
        private int gift;
        private double withdrawAmount;
        /**
         * Either list may be null, not just empty, when the data omits it.
         */
        private List<CoinProductBean> coinProduct;
        private List<VipProductBean> vipProduct;

        public int getCoin() {
            return coin;
        }

        public double getCharm() {
            return charm;
        }

        public int getGift() {
            return gift;
        }

        public double getWithdrawAmount() {
            return withdrawAmount;
        }

        public List<CoinProductBean> getCoinProduct() {
            return coinProduct;
        }

        public List<VipProductBean> getVipProduct() {
            return vipProduct;
        }

        public static class CoinProductBean {

            private int id;
            /**
             * price is a double, while gainCoin and freeCoin are whole coin counts.
             */
            private double price;
            private int gainCoin;
            private int freeCoin;

            public int getId() {
                return id;
            }

            public double getPrice() {
                return price;
            }

            public int getGainCoin() {
                return gainCoin;
            }

            public int getFreeCoin() {
                return freeCoin;
            }
        }

        public static class VipProductBean {

            private int id;
            private String name;
            private String monthName;
            private double price;
            /**
             * originalPrice is an int while price is a double, so comparing them mixes the two
             * types.
             */
            private int originalPrice;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMonthName() {
                return monthName;
            }

            public double getPrice() {
                return price;
            }

            public int getOriginalPrice() {
                return originalPrice;
            }
        }
    }
}
