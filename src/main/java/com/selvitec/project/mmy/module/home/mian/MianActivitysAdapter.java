/*
 * Binds each unfinished activity into a card whose width is tied to the screen width. It fills in
 * the name, place, time, sign-up count and photo. The state button is disabled with closed text
 * once sign-up has ended, and enabled otherwise.
 */
package com.selvitec.project.mmy.module.home.mian;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

import java.util.List;

class MianActivitysAdapter extends BaseQuickAdapter<AllUnFinishedActivityBean.ResultBean, BaseViewHolder> {

    public MianActivitysAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MianActivitysAdapter( int layoutResId, @Nullable List<AllUnFinishedActivityBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllUnFinishedActivityBean.ResultBean item) {

        RelativeLayout rl_back = helper.getView(R.id.rl_back);
        int screenWidth = DensityUtil.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = rl_back.getLayoutParams();
        // Width is the screen width minus the pixel value DensityUtil returns for 25. For example,
        // a 1080 px screen and a result of 75 give a card 1005 px wide. The params object is
        // changed in place.
        layoutParams.width = (screenWidth-DensityUtil.dp2px(UiUtil.getContext(),25));

        helper.setText(R.id.tv_activity_name, item.activityName)
                .setText(R.id.tv_activity_location, item.placeAddress)
                .setText(R.id.tv_activity_time, item.activityTime)
                .setText(R.id.tv_activity_number, "已有" + item.applyNumber + "人报名");
        TextView tv_activity_state = helper.getView(R.id.tv_activity_state);
        // Both branches set the enabled flag and the text, so a recycled card never keeps the
        // previous item's state.
        if(item.isApplyEnd){
            tv_activity_state.setEnabled(false);
            tv_activity_state.setText("报名已截止");
        }else{
            tv_activity_state.setEnabled(true);
            tv_activity_state.setText("立即报名");
        }
        NetUtil.glideNoneImg(UiUtil.getContext(), item.activityPhoto, (ImageView) helper.getView(R.id.iv_activity_photo));
    }
}
