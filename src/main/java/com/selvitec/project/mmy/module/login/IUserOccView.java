/*
 * Single callback through which an OccListBean reply reaches its implementing view.
 */
package com.selvitec.project.mmy.module.login;

interface IUserOccView {
    void showNext(OccListBean response);

}
