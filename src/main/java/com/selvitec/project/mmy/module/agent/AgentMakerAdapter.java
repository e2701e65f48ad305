/*
 * Fills one row per matchmaker result with the avatar, the name and a served-people count label.
 * The mode passed at construction decides how tags appear. Mode 1 turns the comma-separated tags
 * into a row of separate tag labels. Any other mode writes the raw tag string into one text view
 * and leaves the tag row empty.
 */
package com.selvitec.project.mmy.module.agent;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.RoundAngleImageView;

public class AgentMakerAdapter extends BaseQuickAdapter<AgentMakerBean.ResultBean, BaseViewHolder> {


    /**
     * Stays 0 when the one-argument constructor is used, which selects the non-1 path.
     */
    private int type;

    public AgentMakerAdapter(int layoutResId) {
        super(layoutResId);
    }

    public AgentMakerAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;

    }

    @Override
    protected void convert(BaseViewHolder helper, AgentMakerBean.ResultBean item) {
        RoundAngleImageView rv_avatar = (RoundAngleImageView) helper.getView(R.id.rv_avatar);
        NetUtil.glideNoneImg180(UiUtil.getContext(), item.avatar, rv_avatar);
        if (type == 1) {
            // The label is a fixed prefix, then the number, then a fixed suffix, with a space on
            // each side of the number.
            helper.setText(R.id.tv_service_num, "累计服务 " + item.serviceMemberCount + " 人")
                    .setText(R.id.tv_name, item.nickname);
        } else {
            helper.setText(R.id.tv_tags, item.tags)
                    .setText(R.id.tv_service_num, "累计服务 " + item.serviceMemberCount + " 人")
                    .setText(R.id.tv_name, item.nickname);
        }
        String tags = item.tags;
        LinearLayout tagRow = helper.getView(R.id.ll_tag);
        // Cleared before the empty check so a recycled row does not keep tags from an earlier
        // item, even when this item has none.
        if (tagRow != null) tagRow.removeAllViews();

        if (!TextUtils.isEmpty(tags)) {
            // For example "a,b" yields two labels; an empty piece in the middle, as in "a,,b",
            // becomes an empty label, while trailing empty pieces are dropped by split.
            String[] split = tags.split(",");
            LinearLayout llTags = (LinearLayout) helper.getView(R.id.ll_tag);
            if (llTags != null) {
                llTags.removeAllViews();
                if (type == 1) {
                    TextView tvTag;
                    for (String s : split) {
                        tvTag = new TextView(UiUtil.getContext());
                        tvTag.setText(s);
                        tvTag.setTextSize(12);
                        tvTag.setTextColor(Color.parseColor("#ff2b98"));
                        tvTag.setGravity(Gravity.CENTER);
                        tvTag.setBackgroundResource(R.drawable.shape_shop_tag_bg);
                        // Weight 1 on every label, so the labels share the row's leftover width
                        // equally.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);

                        // These values are raw pixels, so the spacing changes with screen density.
                        params.setMargins(0, 4, 20, 0);//4个参数按顺序分别是左上右下
                        tvTag.setLayoutParams(params);
                        llTags.addView(tvTag);
                    }
                }

            }
        }
    }
}
