/*
 * Callbacks that deliver IdentitySearchBean results, one for a list and one for more items.
 */
package com.selvitec.project.mmy.iview;

import com.selvitec.project.mmy.bean.IdentitySearchBean;

public interface IdentitySearchView {

    void showList(IdentitySearchBean identitySearchBean);

    void moreList(IdentitySearchBean identitySearchBean);

}
