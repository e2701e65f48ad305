/*
 * Carries no fields of its own; each category is a ResultBean whose name is only read, never set
 * here.
 */
package com.selvitec.project.mmy.module.home.shop;

/**
 * Shop categories that title the shop list pages.
 */
public class ShopCategoryBean {

    public static class ResultBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
