package com.selvitec.project.mmy.module.data;

/**
 * showDataList replaces the list with the first page; moreDataList adds the next page on the end,
 * and moreError tells that the next page failed.
 */
interface IDataListView {

    void showDataList(DataListBean response);
    void moreDataList(DataListBean response);

    void moreError();
}
