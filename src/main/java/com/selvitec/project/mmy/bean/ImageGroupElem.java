/*
 * Describes a group message as one flat Serializable record whose fields cover several shapes at
 * once: sender profile and time, an application, an id and title, a gift with its price and count,
 * giving and receiving members, and an int type. giftNumber starts at 1.
 */
package com.selvitec.project.mmy.bean;

import java.io.Serializable;

public class ImageGroupElem implements Serializable {

    public String text;
    public int type;
    public int memberId;
    public String nickname;
    public boolean isOwnerMember;
    public int gender;
    public String avatar;
    public long time;
    public String age;

    public int applyMemberId;
    public String applyTime;

    public int id;
    public String title;

    public int giftId;
    public int giftPresentId;
    public String giftIcon;
    public String giftName;
    public String giftPrice;
    public int giftNumber = 1;
    public String memberCoin;


    public int fromMemberId;
    public String fromMemberNickname;
    public String fromMemberAvatar;

    public int toMemberId;
    public String toMemberNickname;
    public String toMemberAvatar;

    public String giftCount;
    public String giftCharm;
}
