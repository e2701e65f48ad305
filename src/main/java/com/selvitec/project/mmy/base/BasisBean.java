/*
 * Wraps each answer in a code, a message and a typed payload, and doubles as a single-type list
 * row.
 */
package com.selvitec.project.mmy.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Envelope of every backend answer: code 0 is success, 4 a stale token, 5 a frozen account and 6
 * a sign-in elsewhere (ProgressSubscriber acts on them); response holds the request's own bean.
 * It is a MultiItemEntity because SquareMultiAdapter lists BasisBeans, which BRVAH's bound requires.
 */
public class BasisBean<T> implements MultiItemEntity {

    /**
     * An int, so a missing code reads as 0, the same as success.
     */
    private int code;
    private String message;
    /**
     * Typed by the caller's T; null when the answer carried no payload.
     */
    private T response;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResponse() {
        return response;
    }

    /**
     * Every envelope is the same kind of row.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
