/*
 * Callbacks LoginPresenter uses: login replies tagged 2 for mobile or 3 for WeChat, and check-code
 * replies.
 */
package com.selvitec.project.mmy.module.login;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.base.LoginBean;

public interface ILoginView {
    /**
     * @param response
     * @param loginCool 2:登陆  3：微信登陆
     */
    void showNext(LoginBean response, int loginCool);

    void showNext(BooleanBean response);

}
