/*
 * Callbacks for a fans list and a care list, each with a list callback and a more callback taking
 * IdentitySearchBean.
 */
package com.selvitec.project.mmy.iview;

import com.selvitec.project.mmy.bean.IdentitySearchBean;

public interface CareFansView {

    void showFansList(IdentitySearchBean identitySearchBean);

    void showFansMore(IdentitySearchBean identitySearchBean);

    void showCareList(IdentitySearchBean identitySearchBean);

    void showCareMore(IdentitySearchBean identitySearchBean);

}
