package com.selvitec.project.mmy.module.order;

/**
 * Callbacks the presenter makes on the main thread: first page versus later pages, loaded or
 * failed.
 */
interface IOrderView {
    void showOrderList(OrderListBean response);
    void moreOrderList(OrderListBean response);
    void showError();
    void moreError();
}
