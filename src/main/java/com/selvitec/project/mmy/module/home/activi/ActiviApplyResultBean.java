/*
 * Holds a parsed sign-up reply. result wraps the activity code and the pay flag, which read as
 * null and false whenever they were never set.
 */
package com.selvitec.project.mmy.module.home.activi;

/**
 * Answer of signing up for an activity: the entry code and whether it still has to be paid.
 */
public class ActiviApplyResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String activityCode;
        private boolean isPay;

        public String getActivityCode() {
            return activityCode;
        }

        public boolean isIsPay() {
            return isPay;
        }
    }
}
