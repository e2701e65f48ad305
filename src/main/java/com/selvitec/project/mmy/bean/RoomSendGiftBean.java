/*
 * Pairs a gift id with its price as an int.
 */
package com.selvitec.project.mmy.bean;

public class RoomSendGiftBean {

    public int giftId;
    public int giftPrice;

}
