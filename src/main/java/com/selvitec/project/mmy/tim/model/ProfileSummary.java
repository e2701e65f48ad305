package com.selvitec.project.mmy.tim.model;

import android.content.Context;

/**
 * 个人信息接口
 */
public interface ProfileSummary {
    /**
     * @return 本地资源id，不存在返回0
     */
    int getAvatarRes();

    /**
     * @return 返回头像的url，若不存在返回空或""
     */
    String getAvatarUrl();

    /**
     * @return 信息的主要内容
     */
    String getName();

    /**
     * @return 其余信息
     */
    String getDescription();

    /**
     * 默认点击逻辑
     * @param context   当前上下文
     */
    void onClick(Context context);

    /**
     * 获取用户ID
     */
    String getIdentify();
}
