/*
 * Holds hobby categories, each with a name, an image URL and its list of hobby entries. Categories
 * are read-only through getters, while entries have setters, so their name, checked flag and
 * self-added flag can be changed in place.
 */
package com.selvitec.project.mmy.module.user;

import java.util.List;

/**
 * Hobby labels by category; checked marks the member's own choices.
 */
public class HobbiesListBean {

    /**
     * No setter exists and the shown code never assigns it, so it stays null unless filled from
     * outside; check it before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String name;
        private String imageUrl;
        /**
         * May be null in the same way as result, since nothing shown assigns it.
         */
        private List<ChildrenBean> children;

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {

            private String name;
            /**
             * Added by the member, not from the list.
             */
            private boolean isSelf;
            /**
             * Defaults to false, so an entry starts unchecked until setChecked is called.
             */
            private boolean isChecked;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean getIsSelf() {
                return isSelf;
            }

            public void setIsSelf(boolean isSelf) {
                this.isSelf = isSelf;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean isChecked) {
                this.isChecked = isChecked;
            }
        }
    }
}
