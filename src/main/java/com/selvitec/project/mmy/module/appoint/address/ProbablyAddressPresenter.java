/*
 * Presenter for the probable-address screen that only keeps the view passed to its constructor.
 */
package com.selvitec.project.mmy.module.appoint.address;

class ProbablyAddressPresenter {
    private IProbablyAddressView mView;

    public ProbablyAddressPresenter(IProbablyAddressView mView) {
        this.mView = mView;
    }
}
