/*
 * Carries a success flag, a message and two optional strings naming what was made.
 */
package com.selvitec.project.mmy.base;

/**
 * Answer of the requests that only succeed or fail; relatedId and relatedName carry what the
 * request created (an order id, a room name, an avatar url).
 */
public class BooleanBean {

    /**
     * Defaults to false, so an answer without this field reads as failure.
     */
    private boolean result;
    private String message;
    private String relatedId;
    private String relatedName;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getRelatedId() {
        return relatedId;
    }

    public String getRelatedName() {
        return relatedName;
    }
}
