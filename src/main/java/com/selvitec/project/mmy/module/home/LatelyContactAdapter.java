/*
 * Renders member rows with avatar, name, badges and a gender-and-age tag, and marks one row as
 * selected with a radio button. checkPosi records the selection and asks RecyclerView to rebind
 * the old and new rows. convert then checks each bound row against selectPosi.
 */
package com.selvitec.project.mmy.module.home;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.data.DataListBean;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

public class LatelyContactAdapter extends BaseQuickAdapter<DataListBean.ResultBean, BaseViewHolder> {
    /**
     * Previous selection, kept so that row can be unmarked. Both positions start at 0, so row 0
     * counts as selected before any checkPosi call.
     */
    private int lastPosi;
    private int selectPosi;

    public LatelyContactAdapter(int layoutResId) {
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

        // Both branches are needed, because recycled holders may carry a checked state from
        // another row.
        if( helper.getAdapterPosition() == selectPosi){
            select.setChecked(true);
        }else {
            select.setChecked(false);
        }

        // Shows the linearLayout block and hides the time view for every row in this list.
        helper.setGone(R.id.linearLayout, true).setGone(R.id.tv_time, false);
        // Avatar taps go out as child clicks, separate from the row click that selects.
        helper.addOnClickListener(R.id.iv_icon);

        name.setText(item.getNickname());
        NetUtil.glideNoneImg180(UiUtil.getContext(), item.getAvatar(), icon);
        if(item.isIsRealnameAuth()){
            real.setVisibility(View.VISIBLE);
        }else {
            real.setVisibility(View.GONE);
        }
        if(item.isIsVip()){
            vip.setVisibility(View.VISIBLE);
        }else {
            vip.setVisibility(View.GONE);
        }
        if(item.isBuyMatchmakerService()){
            matchmaker.setVisibility(View.VISIBLE);
        }else {
            matchmaker.setVisibility(View.GONE);
        }
        // Gender 1 gets the boy style; any other value, including 0, gets the girl style.
        if(item.getGender() == 1){
            gender.setBackgroundResource(R.drawable.shape_gen_boy_bg);
            Drawable drawable = UiUtil.getContext().getResources().getDrawable(R.drawable.boy_wit_ic);
            // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
            // minimum width and height.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            gender.setCompoundDrawables(drawable, null, null, null);
            gender.setCompoundDrawablePadding(8);
        }else {
            gender.setBackgroundResource(R.drawable.shape_gen_girl_bg);
            Drawable drawable = UiUtil.getContext().getResources().getDrawable(R.drawable.girl_wit_ic);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            gender.setCompoundDrawables(drawable, null, null, null);
            gender.setCompoundDrawablePadding(8);

        }
        // The tag's text is the age, shown next to the gender icon.
        gender.setText(String.valueOf(item.getAge()));
    }

    public  void checkPosi(int position){

         selectPosi = position;

         // Re-tapping the same row triggers no redraw. For example, with lastPosi 0, tapping 2
         // rebinds rows 0 and 2.
         if(position != lastPosi){
             notifyItemChanged(lastPosi);
             notifyItemChanged(position);
         }

        lastPosi = position;
    }

    public  int getSelectPosi(){
         return selectPosi;
    }


}
