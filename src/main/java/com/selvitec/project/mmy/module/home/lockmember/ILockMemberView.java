/*
 * Callbacks through which the presenter hands the screen a first page of members, then each later
 * page.
 */
package com.selvitec.project.mmy.module.home.lockmember;

public interface ILockMemberView {
    void showNext(LockMemberBean response);

    void showMore(LockMemberBean response);
}
