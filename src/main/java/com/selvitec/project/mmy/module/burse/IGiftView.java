package com.selvitec.project.mmy.module.burse;

/**
 * Callbacks that deliver GiftMineBean lists through two methods and GiftHelpsBean content.
 */
interface IGiftView {
    void showGiftList(GiftMineBean response);

    void moreGiftList(GiftMineBean response);

    void showGiftHelps(GiftHelpsBean response);
}
