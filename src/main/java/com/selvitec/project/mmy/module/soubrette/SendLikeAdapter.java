/*
 * Binds each member row for SendLikeActivity and keeps track of one selected row. The search type,
 * which the activity sets before each request, chooses between the liked-list form (type 1, with a
 * like-time line) and the search form (gender and age badge). checkPosi records the selection and
 * redraws only the rows it touches.
 */
package com.selvitec.project.mmy.module.soubrette;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.data.DataListBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

public class SendLikeAdapter extends BaseQuickAdapter<DataListBean.ResultBean, BaseViewHolder> {
    /**
     * Previously selected row, kept so that checkPosi can redraw it when the selection moves.
     */
    private int lastPosi = -1;
    /**
     * -1 means no row is selected.
     */
    private int selectPosi = -1;
    private int mSearchType;

    public SendLikeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean.ResultBean item) {
        ImageView icon = helper.getView(R.id.iv_icon);
        TextView name = helper.getView(R.id.tv_name);
        ImageView real = helper.getView(R.id.iv_real);
        ImageView vip = helper.getView(R.id.iv_vip);
        ImageView matchmaker = helper.getView(R.id.iv_matchmaker);
        TextView gender = helper.getView(R.id.tv_gender);
        RadioButton select = helper.getView(R.id.rb_select);
        // The radio state is set in both directions on every bind, since a recycled holder keeps
        // the state of the row it last showed.
        if (helper.getAdapterPosition() == selectPosi) {
            select.setChecked(true);
        } else {
            select.setChecked(false);
        }

        // setGone shows a view when its flag is true. Type 1 shows tv_time and hides linearLayout
        // and tv_gender, and any other type does the reverse.
        helper.setGone(R.id.linearLayout, !(mSearchType == 1))
                .setGone(R.id.tv_time, mSearchType == 1)
                .setGone(R.id.tv_gender, mSearchType != 1);
        if (mSearchType == 1) {
            // Gender 1 gets the text ending in 他; any other value gets 她.
            if(item.getGender() == 1) {
                helper.setText(R.id.tv_time, "我" + DensityUtil.parseData(item.getLikeTime()) + "喜欢了他");
            } else {
                helper.setText(R.id.tv_time, "我" + DensityUtil.parseData(item.getLikeTime()) + "喜欢了她");
            }

        }

        helper.addOnClickListener(R.id.iv_icon);
        name.setText(item.getNickname());
        NetUtil.glideNoneImg180(UiUtil.getContext(), item.getAvatar(), icon);
        if (item.isIsRealnameAuth()) {
            real.setVisibility(View.VISIBLE);
        } else {
            real.setVisibility(View.GONE);
        }

        if (item.isIsVip()) {
            vip.setVisibility(View.VISIBLE);
        } else {
            vip.setVisibility(View.GONE);
        }

        if (item.isBuyMatchmakerService()) {
            matchmaker.setVisibility(View.VISIBLE);
        } else {
            matchmaker.setVisibility(View.GONE);
        }

        Drawable img;
        if (item.getGender() == 1) {
            gender.setBackgroundResource(R.drawable.shape_gen_boy_bg);
            img = UiUtil.getContext().getResources().getDrawable(R.drawable.boy_wit_ic);

        } else {
            gender.setBackgroundResource(R.drawable.shape_gen_girl_bg);
            img = UiUtil.getContext().getResources().getDrawable(R.drawable.girl_wit_ic);
        }

        // setCompoundDrawables draws using the drawable's bounds, so the bounds are first set to
        // its minimum size.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        gender.setCompoundDrawables(img, null, null, null);
        // The padding value is in pixels.
        gender.setCompoundDrawablePadding(8);
        gender.setText(String.valueOf(item.getAge()));
    }


    public void checkPosi(int position) {
        selectPosi = position;
        // Example: with row 2 selected, tapping row 5 redraws rows 2 and 5. Tapping row 5 again
        // redraws nothing and it stays selected. Passing -1 clears the selection.
        if (position != lastPosi) {
            notifyItemChanged(lastPosi);
            notifyItemChanged(position);
        }
        lastPosi = position;
    }

    public int getSelectPosi() {
        return selectPosi;
    }

    /**
     * Only rows bound after this call use the new type. The activity sets it before each request,
     * so the following setNewData or addData binds with it.
     */
    public void setSearchType(int searchType) {
        mSearchType = searchType;
    }
}
