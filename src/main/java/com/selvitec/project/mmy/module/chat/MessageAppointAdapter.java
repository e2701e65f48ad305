/*
 * Renders each appointment notification row from the JSON stored in the ext bytes of the message's
 * first element, which is cast to a custom element. It fills the title, type, time, avatar and
 * three detail lines. ll_look and iv_icon are registered as child-click targets that
 * MessageAppointActivity handles, and the appointment id is left on ll_look as a tag for that
 * handler.
 */
package com.selvitec.project.mmy.module.chat;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.tim.model.Message;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.LogUtils;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;

import java.util.List;

import org.json.JSONObject;

/**
 * Describe:约会通知页面 RV adapter
 */
public class MessageAppointAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    public MessageAppointAdapter(int layoutResId, @Nullable List<Message> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {

        ImageView icon = helper.getView(R.id.iv_icon);

        TIMElem elem = item.getMessage().getElement(0);

        try {
            TIMCustomElem customElem = (TIMCustomElem) elem;
            String msg = new String(customElem.getExt());
            LogUtils.e(msg);
            JSONObject json = new JSONObject(msg);
            // optString returns an empty string for a missing key, so absent fields show as blank
            // text or take the fallback branches below.
            String nickname = json.optString("nickname");
            String title = json.optString("title");
            String avatar = json.optString("avatar");
            String appointmentTypeName = json.optString("appointmentTypeName");
            String genderLimitDescription = json.optString("genderLimitDescription");
            String shuttleMethodDescription = json.optString("shuttleMethodDescription");
            String payMethodDescription = json.optString("payMethodDescription");
            String appointmentStartTime = json.optString("appointmentStartTime");
            String appointmentEndTime = json.optString("appointmentEndTime");
            String appointmentContent = json.optString("appointmentContent");
            String appointmentWords = json.optString("appointmentWords");

            String appointmentId = json.optString("appointmentId");

            // The message timestamp is multiplied by 1000L, turning seconds into milliseconds in
            // long arithmetic, before DensityUtil.showTime formats it.
            helper.setText(R.id.tv_sub_title, title)
                    .setText(R.id.tv_appointment_type, appointmentTypeName)
                    .addOnClickListener(R.id.ll_look)
                    .addOnClickListener(R.id.iv_icon)
                    .setText(R.id.tv_time,
                            DensityUtil.showTime(item.getMessage().timestamp()* 1000L));

            // An empty avatar falls back to a local drawable; otherwise the URL is loaded through
            // NetUtil.
            if (TextUtils.isEmpty(avatar)) {
                icon.setImageResource(R.drawable.ic_appoint_msg);
            } else {
                NetUtil.glideNoneImg180(UiUtil.getContext(), avatar, icon);
            }

            if (TextUtils.isEmpty(nickname)) {
                helper.setText(R.id.tv_title, "约会提醒");
            } else {
                helper.setText(R.id.tv_title, nickname);
            }

            // Set on each bind that gets this far, so a recycled row carries this message's
            // appointment id to the click handler.
            helper.getView(R.id.ll_look).setTag(appointmentId);

            TextView tv_content_time = helper.getView(R.id.tv_content_time);
            TextView tv_content_address = helper.getView(R.id.tv_content_address);
            TextView tv_content_invite = helper.getView(R.id.tv_content_invite);
            // An empty type name marks a plain reminder, and only appointmentWords is shown; rows
            // without a type clear the address and invite views.
            if (!TextUtils.isEmpty(appointmentTypeName)) {

                String time;
                // A start time containing "1900" shows a fixed label instead of a range; otherwise
                // start S and end E give "S-E".
                if (appointmentStartTime.contains("1900")) {
                    time = "随时可约";
                } else {
                    time = appointmentStartTime + "-" + appointmentEndTime;
                }
                tv_content_time.setText("时间：" + time);
                // appointmentContent is itself a JSON string: when present, its name is placed
                // before the payment description, and when empty only the payment description
                // follows the label.
                if (TextUtils.isEmpty(appointmentContent)) {
                    tv_content_address.setText("地址：" + payMethodDescription);
                } else {
                    JSONObject appointmentContentJson = new JSONObject(appointmentContent);
                    String name = appointmentContentJson.optString("name");
                    tv_content_address.setText("地址：" + name + " | " + payMethodDescription);
                }

                // The separator is added only when a shuttle description exists, so gender text G
                // with an empty shuttle text gives just G after the label.
                tv_content_invite.setText("邀请：" + genderLimitDescription + (TextUtils.isEmpty(shuttleMethodDescription) ? "" : " | ") + shuttleMethodDescription);
            } else {
                tv_content_time.setText(appointmentWords);
                tv_content_address.setText("");
                tv_content_invite.setText("");
            }

        } catch (Exception e) {
            // A parse or cast failure is printed, and the views not yet set in this pass keep
            // whatever they showed before.
            e.printStackTrace();
        }
    }
}
