/*
 * Holds the plans the server offers. Each plan has an id, a month name, a current and an original
 * price, a per-day text and a recommended flag, and only the ResultBean entries implement
 * Serializable.
 */
package com.selvitec.project.mmy.module.vip;

import java.io.Serializable;
import java.util.List;

/**
 * VIP or matchmaker service plans on sale; the list travels to the renew screens in an Intent.
 */
public class VipProductListBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        private int id;
        private String monthName;
        /**
         * price is a double while originalPrice is an int, so showing both together needs separate
         * formatting, and a fractional original price cannot be held.
         */
        private double price;
        private int originalPrice;
        /**
         * Per-day price text.
         */
        public String retail;
        private boolean isRecommended;

        public int getId() {
            return id;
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

        public boolean isIsRecommended() {
            return isRecommended;
        }
    }
}
