/*
 * Keeps one eagerly created, process-wide holder for the IM identifier and UserSig. Both stay null
 * until set, and access is not synchronized, so set them on one thread before reading them
 * elsewhere.
 */
package com.selvitec.project.mmy.tim;

/**
 * IM account (identifier and UserSig) of the signed-in user.
 */
public class UserInfo {

    private static final UserInfo sInstance = new UserInfo();
    private String id;
    private String userSig;

    public static UserInfo getInstance() {
        return sInstance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
