/*
 * Callbacks that UserOrderPresenter uses to hand a first page or a following page to the screen.
 */
package com.selvitec.project.mmy.module.order;

interface IOrderView {
    void showOrderList(OrderListBean response);
    void moreOrderList(OrderListBean response);
}
