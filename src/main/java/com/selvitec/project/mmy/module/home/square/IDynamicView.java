/*
 * Callbacks that deliver a first page and further pages of dynamics.
 */
package com.selvitec.project.mmy.module.home.square;

public interface IDynamicView {
    void showDynamicList(DynamicListBean bean);
    void  moreDynamicList(DynamicListBean bean);
}
