/*
 * Fills one row of the likes list per DynamicLikesBean.ResultBean: avatar, age, nickname and like
 * time, with a gender icon drawn left of the age text. Taps on the avatar are registered through
 * addOnClickListener, so they reach the owning screen as child clicks of the base adapter.
 */
package com.selvitec.project.mmy.module.home.square;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.RoundView;

public class DynamicDetailZanAdapter extends BaseQuickAdapter<DynamicLikesBean.ResultBean,BaseViewHolder> {


    /**
     * Overwritten on each convert call, so it holds the row bound most recently.
     */
    private BaseViewHolder helper;
    private Activity activity;

    public DynamicDetailZanAdapter(int layoutResId) {
        super(layoutResId);
    }

    public DynamicDetailZanAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicLikesBean.ResultBean item) {
        this.helper=helper;
        RoundView rvIcon=helper.getView(R.id.rv_icon);
        helper.addOnClickListener(R.id.rv_icon);
        TextView gender=helper.getView(R.id.tv_age);
        NetUtil.glideNoneImg180(UiUtil.getContext(),item.avatar,rvIcon);
        // The "" + prefix makes a String; setText with a bare int would be read as a string
        // resource id.
        gender.setText(""+item.age);
        helper.setText(R.id.tv_nick_name,item.nickname);
        helper.setText(R.id.tv_release_time,""+item.likeTime);
        Drawable drawable;
        // A gender of 1 picks the male icon; any other value, 0 included, picks the female icon.
        if(item.gender==1){
            drawable=   UiUtil.getContext().getResources().getDrawable(R.drawable.ic_male);
        }else{
            drawable=   UiUtil.getContext().getResources().getDrawable(R.drawable.ic_female);        }
        // setCompoundDrawables does not size the drawable, so bounds are set to its natural size
        // first; without them the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        gender.setCompoundDrawables(drawable, null, null, null);
        gender.setCompoundDrawablePadding(8);

    }



}
