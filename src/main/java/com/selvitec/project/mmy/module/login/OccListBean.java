/*
 * Holds a two-level list: each ResultBean has a name and its own list of ChildrenBean entries, and
 * each child has a name plus two flags, isSelf and isChecked. The flags start false and change
 * only through their setters, so selection state lives on the child objects themselves. result has
 * a getter but no setter, so nothing here assigns it; getResult returns null until the field is
 * filled some other way.
 */
package com.selvitec.project.mmy.module.login;

import java.util.List;

/**
 * Professions by field, for the profession picker.
 */
public class OccListBean {

    /**
     * Top-level entries; null until filled, so callers reading it must handle null.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One group: a name and the children listed under it.
     */
    public static class ResultBean {

        private String name;
        /**
         * May be null, because the field starts unset and setChildren accepts any list.
         */
        private List<ChildrenBean> children;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * One selectable entry inside a group.
         */
        public static class ChildrenBean {

            private String name;
            /**
             * Added by the member, not from the list.
             */
            private boolean isSelf;
            /**
             * Selection state for this entry; false until setChecked(true) is called.
             */
            private boolean isChecked;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelf() {
                return isSelf;
            }

            /**
             * The setter is named setSelf while the field is isSelf.
             */
            public void setSelf(boolean isSelf) {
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
