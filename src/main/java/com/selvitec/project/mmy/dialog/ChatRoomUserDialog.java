/*
 * Shows a chat room member's profile as a full-width sheet at the bottom of the screen. It fills
 * the avatar, name, gender and age from the bean, and it picks which action rows appear. That
 * choice depends on whether the viewer owns the room, whether the member is on the mic, and
 * whether the profile is the current user's own. builder() creates, shows and wires the dialog,
 * and it must run before show() or cancle(), because only builder() creates alertDialog. Taps on
 * the bound views go to the DialogClickListener, which is read at tap time, so it may be set
 * before or after builder().
 */
package com.selvitec.project.mmy.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.bean.RoomUserDialogBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.wight.RoundView;

/**
 * 功能：聊天室用户资料dialog
 */
public class ChatRoomUserDialog {

    private Context context;  //上下文环境

    private AlertDialog alertDialog;

    private DialogClickListener dialogClickListener;
    /**
     * Source of every value builder() displays; its isSilence, isOwnerMemberSilence and isCare
     * flags are also passed to the listener on tap, so it must be non-null before builder() runs.
     */
    private RoomUserDialogBean.ResultBean roomUserBean;
    /**
     * Chooses between the owner rules and the member rules for the off-mic and silence rows.
     */
    private boolean isRoomOwner;
    /**
     * Only consulted when isRoomOwner is true and the profile belongs to someone else.
     */
    private boolean isOnMicro;

    //构造方法
    public ChatRoomUserDialog(Context context, boolean isRoomOwner, boolean isOnMicro, RoomUserDialogBean.ResultBean roomUserBean) {
        this.context = context;
        this.isRoomOwner = isRoomOwner;
        this.isOnMicro = isOnMicro;
        this.roomUserBean = roomUserBean;
    }

    public ChatRoomUserDialog builder() {
        alertDialog = new AlertDialog
                .Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog))
                .create();
        // The dialog is shown before win.setContentView so it has already installed its own
        // layout, and the custom layout set afterwards replaces it instead of being replaced by
        // it.
        alertDialog.show();
        Window win = alertDialog.getWindow();
        win.setWindowAnimations(R.style.mystyle);
        WindowManager.LayoutParams params = win.getAttributes();
        // Full width and content height, combined with bottom gravity, make the dialog sit as a
        // sheet along the lower edge of the screen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(params);
        win.setContentView(R.layout.dialog_room_user);

        // One listener serves every bound view: when a listener is set, the matching callback runs
        // and then the dialog is cancelled. iv_cancel matches no case, so for it only the cancel
        // happens.
        View.OnClickListener listener = v -> {
            if (dialogClickListener != null) {
                switch (v.getId()) {
                    case R.id.tv_report:
                        dialogClickListener.clickReport();
                        break;
                    case R.id.ll_givegift:
                        dialogClickListener.clickGivegift();
                        break;
                    case R.id.rv_avatar:
                        dialogClickListener.clickAvatar();
                        break;
                    case R.id.ll_silence:
                        // The member's current flags are sent, not a requested new state, so the
                        // receiver decides whether to silence or unsilence.
                        dialogClickListener.clickSilence(roomUserBean.isSilence, roomUserBean.isOwnerMemberSilence);
                        break;
                    case R.id.ll_offmicro:
                        dialogClickListener.clickOffmicro();
                        break;
                    case R.id.ll_care:
                        dialogClickListener.clickCare(roomUserBean.isCare);
                        break;
                    default:
                        break;
                }
                cancle();
            }
        };
        LinearLayout ll_offmicro = (LinearLayout) win.findViewById(R.id.ll_offmicro);
        ImageView iv_silence = (ImageView) win.findViewById(R.id.iv_silence);
        ImageView iv_gender = (ImageView) win.findViewById(R.id.iv_gender);
        ImageView iv_care = (ImageView) win.findViewById(R.id.iv_care);
        LinearLayout ll_age = (LinearLayout) win.findViewById(R.id.ll_age);
        LinearLayout ll_silence = (LinearLayout) win.findViewById(R.id.ll_silence);
        LinearLayout ll_care = (LinearLayout) win.findViewById(R.id.ll_care);

        RoundView rv_avatar = (RoundView) win.findViewById(R.id.rv_avatar);
        TextView tv_name = (TextView) win.findViewById(R.id.tv_name);
        TextView tv_care = (TextView) win.findViewById(R.id.tv_care);
        TextView tv_age = (TextView) win.findViewById(R.id.tv_age);
        TextView tv_silence = (TextView) win.findViewById(R.id.tv_silence);

        NetUtil.glideNoneImg180(context, roomUserBean.avatar, rv_avatar);
        tv_name.setText(roomUserBean.nickname);
        // Only gender 1 gets the boy icon and the selected state on ll_age; 0, 2 or any other
        // value gets the girl icon and an unselected ll_age.
        if (roomUserBean.gender == 1) {
            ll_age.setSelected(true);
            iv_gender.setImageResource(R.drawable.ic_boy_w);
        } else {
            ll_age.setSelected(false);
            iv_gender.setImageResource(R.drawable.ic_girl_w);
        }
        tv_age.setText(roomUserBean.age);

        // Owner rules: off-mic and silence rows are hidden on the owner's own profile and on
        // members not on the mic, and both are shown for another member who is on the mic.
        if (isRoomOwner) {
            if (roomUserBean.id == DensityUtil.parseInt(NetUtil.getUser())) {
                ll_offmicro.setVisibility(View.GONE);
                ll_silence.setVisibility(View.GONE);
            } else {
                if (isOnMicro) {
                    ll_offmicro.setVisibility(View.VISIBLE);
                    ll_silence.setVisibility(View.VISIBLE);
                    // The silence row acts as a toggle: an already silenced member shows the
                    // cancel icon with 取消禁言, otherwise the silence icon with 禁言ta.
                    iv_silence.setImageResource(roomUserBean.isSilence ?
                            R.drawable.ic_room_silence_cancel : R.drawable.ic_room_silence);
                    tv_silence.setText(roomUserBean.isSilence ? "取消禁言" : "禁言ta");
                } else {
                    ll_offmicro.setVisibility(View.GONE);
                    ll_silence.setVisibility(View.GONE);
                }
            }
        } else {
            // Member rules: the off-mic row appears only on the viewer's own profile, e.g. bean id
            // 42 with NetUtil.getUser() parsing to 42 shows it, and the silence row is always
            // hidden.
            if (roomUserBean.id == DensityUtil.parseInt(NetUtil.getUser())) {
                ll_offmicro.setVisibility(View.VISIBLE);
            } else {
                ll_offmicro.setVisibility(View.GONE);
            }
            ll_silence.setVisibility(View.GONE);
        }

        // Following is not offered on one's own profile; otherwise the care icon and its text
        // mirror isCare, pressed icon with 已关注 or normal icon with 关注.
        if (roomUserBean.id == DensityUtil.parseInt(NetUtil.getUser())) {
            ll_care.setVisibility(View.GONE);
        } else {
            ll_care.setVisibility(View.VISIBLE);
            if (roomUserBean.isCare) {
                iv_care.setImageResource(R.drawable.ic_room_care_press);
                tv_care.setText("已关注");
            } else {
                iv_care.setImageResource(R.drawable.ic_room_care_normal);
                tv_care.setText("关注");
            }
        }

        // Every view bound here must exist in dialog_room_user, since the result of findViewById
        // is used without a null check.
        win.findViewById(R.id.tv_report).setOnClickListener(listener);
        win.findViewById(R.id.ll_givegift).setOnClickListener(listener);
        win.findViewById(R.id.rv_avatar).setOnClickListener(listener);
        win.findViewById(R.id.ll_silence).setOnClickListener(listener);
        win.findViewById(R.id.ll_offmicro).setOnClickListener(listener);
        win.findViewById(R.id.iv_cancel).setOnClickListener(listener);
        win.findViewById(R.id.ll_care).setOnClickListener(listener);

        return this;
    }

    public void show() {
        alertDialog.show();
    }

    public void cancle() {
        alertDialog.cancel();
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    /**
     * Returns false before builder() has created the dialog instead of dereferencing a null field.
     */
    public boolean isShown() {
        return alertDialog != null ? alertDialog.isShowing() : false;
    }

    /**
     * 设置dialog监听
     */
    public interface DialogClickListener {
        /**
         * Both arguments are the member's flags as loaded in the bean at the time the dialog was
         * built.
         */
        void clickSilence(boolean isSilence, boolean isOwnerMemberSilence);  //禁言

        void clickRoomout();  //踢出房间

        void clickGivegift(); //赠送礼物

        void clickOffmicro();  //下麦

        void clickReport();  //举报

        /**
         * Receives the follow state shown when the dialog was built, so the receiver can choose
         * follow or unfollow.
         */
        void clickCare(boolean isCare);  //关注

        void clickAvatar();  //点击头像
    }
}
