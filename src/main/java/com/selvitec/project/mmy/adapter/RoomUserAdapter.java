/*
 * Draws exactly eight mic seats from a list of RoomUserBean. Empty seats show a placeholder name
 * and may show an apply-for-mic button, placed through isShowApplyMicPosition, which changes as
 * rows bind in order. Seats louder than volume 10 play a pulse animation, silenced occupied seats
 * show an icon, and seat 0 gets the owner background.
 */
package com.selvitec.project.mmy.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.bean.RoomUserBean;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

import java.util.List;

public class RoomUserAdapter extends BaseQuickAdapter<RoomUserBean, BaseViewHolder> {

    /**
     * When true, the current user already holds a mic and no empty seat shows the apply button.
     */
    private boolean isOnMic;

    public RoomUserAdapter(int layoutResId, @Nullable List<RoomUserBean> data, boolean isOnMicro) {
        super(layoutResId, data);
        isOnMic = isOnMicro;
    }


    @Override
    protected void convert(BaseViewHolder helper, RoomUserBean item) {
        ImageView iv_silence_state = helper.getView(R.id.iv_silence_state);
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        ImageView iv_anim = helper.getView(R.id.iv_anim);
        TextView tv_name = helper.getView(R.id.tv_name);
        String name = item.name;
        // An empty name marks an empty seat.
        if (TextUtils.isEmpty(name)) {
            name = "等待连线";
            // The first empty seat bound while the marker is -1 claims the button. Later empty
            // seats show it only if they are that seat. For example, with seats 0 to 2 filled,
            // seat 3 binds and claims the button, while seat 5 hides it.
            if (isShowApplyMicPosition == -1 && !isOnMic) {
                isShowApplyMicPosition = helper.getAdapterPosition();
                helper.getView(R.id.tv_apply_mic).setVisibility(View.VISIBLE);
            } else {
                if (isOnMic) {
                    helper.getView(R.id.tv_apply_mic).setVisibility(View.GONE);
                } else {
                    if (helper.getAdapterPosition() == isShowApplyMicPosition) {
                        helper.getView(R.id.tv_apply_mic).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.tv_apply_mic).setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // An occupied seat resets the marker, so the next empty seat bound after an occupied
            // one can claim the button again.
            isShowApplyMicPosition = -1;
            helper.getView(R.id.tv_apply_mic).setVisibility(View.GONE);
            // Names longer than four characters keep three plus "...": a five-character name
            // becomes its first three characters and "...", while a four-character name stays
            // whole.
            if (name.length() > 4) {
                name = name.substring(0, 3) + "...";
            }
        }
        tv_name.setText(name);
        // The pulse runs for one second, from full opacity and scale 1 to transparent and 1.2x, so
        // the ring ends invisible until the next loud bind.
        if (item.volume > 10) {
            ObjectAnimator alpha = ObjectAnimator.ofFloat(iv_anim, "alpha", new float[]{1f, 0f});
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(iv_anim, "scaleX", new float[]{1f, 1.2f});
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(iv_anim, "scaleY", new float[]{1f, 1.2f});
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(alpha).with(scaleX).with(scaleY);
            animatorSet.setDuration(1000);
            animatorSet.start();
        }
        // The silence icon is only considered for seats with an avatar; seats without one always
        // hide it.
        if (!TextUtils.isEmpty(item.avatar)) {
            NetUtil.glideNoneImg360(UiUtil.getContext(), item.avatar, (ImageView) helper.getView(R.id.rv_user), R.drawable.user_icon_defult);
            iv_silence_state.setVisibility(item.isSilence ? View.VISIBLE : View.GONE);
            iv_silence_state.setImageResource(R.drawable.ic_user_silence_true);

        } else {
            iv_silence_state.setVisibility(View.GONE);
        }
        // Seat 0 is drawn as the owner's seat.
        if (helper.getAdapterPosition() == 0) {
            iv_bg.setImageResource(R.drawable.shape_room_owenr_icon_bg);
        } else {
            iv_bg.setImageResource(R.drawable.shape_room_icon_bg);
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at eight no matter how much data is set. convert reads fields from
        // each item, so the data list must hold at least eight entries.
        return 8;
    }

    /**
     * Resetting the marker before the full redraw lets the apply button placement be worked out
     * again from the first empty seat.
     */
    public void setOnMic(boolean onMic) {
        isOnMic = onMic;
        isShowApplyMicPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * -1 means no empty seat has claimed the apply button yet.
     */
    private int isShowApplyMicPosition = -1;
}
