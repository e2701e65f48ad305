/*
 * Binds occupation rows for a list in which one row is marked selected. Each row shows the name
 * and a badge with its first character, tinted with a fixed colour for positions 0 to 9 and with
 * the position-0 colour for 10 and above. mSelectPosi starts at 0, so the first row is highlighted
 * until setSelectPosi picks another one.
 */
package com.selvitec.project.mmy.module.login.bind;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.login.OccListBean;

public class OccAdapter extends BaseQuickAdapter<OccListBean.ResultBean, BaseViewHolder> {

    private int mSelectPosi;

    public OccAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OccListBean.ResultBean item) {
        TextView name = helper.getView(R.id.tv_name);
        View view = helper.getView(R.id.view);
        TextView tag = helper.getView(R.id.tv_tag);
        // The tag background must be a GradientDrawable for this cast; setColor runs on every
        // bind, so recycled rows take the colour of their new position.
        GradientDrawable tagGrad = (GradientDrawable) tag.getBackground();
        name.setText(item.getName());
        // Needs a non-empty name, since substring(0, 1) takes exactly one character.
        tag.setText(item.getName().substring(0, 1));
        switch (helper.getAdapterPosition()) {
            case 0:
                tagGrad.setColor(Color.parseColor("#26b0ff"));
                break;
            case 1:

                tagGrad.setColor(Color.parseColor("#ff651a"));
                break;
            case 2:

                tagGrad.setColor(Color.parseColor("#ff1b1a"));
                break;
            case 3:

                tagGrad.setColor(Color.parseColor("#067aff"));
                break;
            case 4:

                tagGrad.setColor(Color.parseColor("#14c57c"));
                break;
            case 5:

                tagGrad.setColor(Color.parseColor("#7c26e7"));
                break;
            case 6:

                tagGrad.setColor(Color.parseColor("#7222d4"));
                break;
            case 7:

                tagGrad.setColor(Color.parseColor("#f05a10"));
                break;
            case 8:

                tagGrad.setColor(Color.parseColor("#14b25a"));
                break;
            case 9:

                tagGrad.setColor(Color.parseColor("#ff0000"));
                break;
            default:

                tagGrad.setColor(Color.parseColor("#26b0ff"));
                break;
        }
        // The selected row gets a fully opaque badge, dark text and its own background; the others
        // are dimmed to half alpha with grey text.
        if (mSelectPosi == helper.getAdapterPosition()) {
            tag.setAlpha(1f);
            name.setTextColor(Color.parseColor("#111111"));
            view.setBackgroundResource(R.color.colorLineBg);
        } else {
            tag.setAlpha(0.5f);
            name.setTextColor(Color.parseColor("#999999"));
            view.setBackgroundResource(R.color.colorLikeEndBg);
        }

    }

    /**
     * notifyDataSetChanged rebinds all rows, so both the old and the new selection redraw.
     */
    public void setSelectPosi(int selectPosi) {
        this.mSelectPosi = selectPosi;
        notifyDataSetChanged();
    }
}
