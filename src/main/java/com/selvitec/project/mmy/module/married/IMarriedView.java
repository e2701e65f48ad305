/*
 * View callbacks for a paged list: first page, further pages and failure.
 */
package com.selvitec.project.mmy.module.married;

public interface IMarriedView {
    void showMarriedList(MarriedListModel marriedListModel);

    void moreMarriedList(MarriedListModel marriedListModel);

    void onError();
}
