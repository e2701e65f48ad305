/*
 * Wraps an IM SDK user profile as a ProfileSummary for friend lists. It reads the name, id, remark
 * and group from the wrapped profile on each call, and adds a selection flag that exists only in
 * this object.
 */
package com.selvitec.project.mmy.tim.model;

import android.content.Context;

import com.tencent.imsdk.TIMUserProfile;

/**
 * 好友信息类
 */
public class FriendProfile implements ProfileSummary {
    private TIMUserProfile profile;
    /**
     * Defaults to false and lives only here, not in the wrapped profile.
     */
    private boolean isSelected;

    public FriendProfile(TIMUserProfile profile) {
        this.profile = profile;
    }

    @Override
    public int getAvatarRes() {
        return 0;
    }

    @Override
    public String getAvatarUrl() {
        return null;
    }

    @Override
    public String getName() {
        // Picks the remark, then the nickname, then the identifier, skipping empty strings; for
        // example, remark "" with nickname "Amy" yields "Amy".
        return !profile.getRemark().equals("") ? profile.getRemark() : !profile.getNickName().equals("") ? profile.getNickName() : profile.getIdentifier();
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public void onClick(Context context) {

    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public String getIdentify(){
        return profile.getIdentifier();
    }

    public String getRemark(){
        return profile.getRemark();
    }
    public String getGroupName(){
        // Takes only the first friend group, or null when the group list is empty.
        if (profile.getFriendGroups().isEmpty()) return null;
        return profile.getFriendGroups().get(0);
    }
}
