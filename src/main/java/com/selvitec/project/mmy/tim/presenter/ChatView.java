package com.selvitec.project.mmy.tim.presenter;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.appoint.AppointmentDetailBean;
import com.selvitec.project.mmy.module.chat.GiftListBean;
import com.selvitec.project.mmy.module.chat.GiftPresentBean;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.util.List;

/**
 * 聊天的view
 */
public interface ChatView {

    /**
     * 发送消息成功
     * @param message 返回的消息
     */
    void onSendMessageSuccess(TIMMessage message);

    /**
     * 发送消息失败
     * @param code 返回码
     * @param desc 返回描述
     * @param message 发送的消息
     */
    void onSendMessageFail(int code, String desc, TIMMessage message);

    /**
     * 显示消息，逐条显示
     * @param message 消息
     */
    void showMessage(TIMMessage message);

    /**
     * 显示消息，初始化时加载消息
     * @param message 消息列表
     */
    void showMessage(List<TIMMessage> message);

    /**
     * 获取消息对象的用户资料
     */
    void showMessageName(List<TIMUserProfile> timUserProfiles);

    /**
     * 获取消息对象的相关信息
     */
    void showRelatedInfo(MsgRelInfoBean response);

    /**
     * 获取草稿，显示到界面
     */
    void showDraft(TIMMessageDraft draft);



    /**
     * 消息需要重新拉取
     */
    void clearAllMessage();

    /**
     * 获取特权卡结果
     */
    void getChatCard(BooleanBean response);

    /**
     * 使用特权卡结果
     */
    void showUseResult(BooleanBean response);

    /**
     * 显示消息被撤回了
     */
    void showRevokeMessage();

    /**
     * 显示礼物列表
     */
    void showGiftList(GiftListBean response);

    /**
     * 赠送礼物的结果
     */
    void showSendGiftResult(GiftPresentBean response);

    /**
     * 显示提示
     */
    void showToast(String str);

    /**
     * 显示约会详情页
     *
     * @param response 约会详情页
     */
    void showAppointmentInfo(AppointmentDetailBean response);

    // TIM 已读回执接口
    void showReadSuccess();

    /**
     * 发送手机号的结果
     */
    void showSendMobileResult();

    /**
     * 增加好友接口
     */
    void addWxResult();
}
