/*
 * Holds one room user's avatar, name, id, silence flag and int volume.
 */
package com.selvitec.project.mmy.bean;

public class RoomUserBean {

    public String avatar;
    public String name;
    public int id;
    public boolean isSilence;
    public int volume;

}
