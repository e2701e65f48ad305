/*
 * Thin static wrappers over TIMManager's login and logout. Results arrive only through the given
 * TIMCallBack, so callers act in its success or error method rather than after the call returns.
 */
package com.selvitec.project.mmy.tim;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

/**
 * IM sign-in and sign-out of the current account.
 */
public class LoginBusiness {

    private LoginBusiness() {
    }

    public static void loginIm(String identifier, String userSig, TIMCallBack callBack) {
        TIMManager.getInstance().login(identifier, userSig, callBack);
    }

    public static void logout(TIMCallBack callBack) {
        TIMManager.getInstance().logout(callBack);
    }
}
