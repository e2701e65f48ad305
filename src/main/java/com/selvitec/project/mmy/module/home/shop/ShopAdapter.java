/*
 * Fills each shop row with logo, name, average spend, address and distance. It then rebuilds two
 * containers with views created in code: up to three hot icons, and up to four avatars of
 * appointments waiting at the shop. Rows are reused, so both containers are emptied before
 * filling; otherwise the views added for an earlier shop would remain.
 */
package com.selvitec.project.mmy.module.home.shop;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.RoundView;

import java.util.List;

class ShopAdapter extends BaseQuickAdapter<ShopListBean.ResultBean, BaseViewHolder> {
    public ShopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, ShopListBean.ResultBean item) {
        ImageView avatar = helper.getView(R.id.iv_avatar);
        TextView name = helper.getView(R.id.tv_name);
        TextView price = helper.getView(R.id.tv_price);
        TextView addr = helper.getView(R.id.tv_addr);
        TextView loca = helper.getView(R.id.tv_location);
        TextView user = helper.getView(R.id.tv_user);
        LinearLayout hot = helper.getView(R.id.ll_hot);
        LinearLayout ll_user = helper.getView(R.id.ll_user);


        //店logo
        NetUtil.glideNoneImg388(UiUtil.getContext(), item.getLogo(), avatar);
        //店名
        name.setText(item.getName());
        //平均价格
        price.setText("人均" + item.getConsumptionPerPerson() + "元");
        //地址
        addr.setText(item.getAddress());
        //距离
        loca.setText(item.getDistance());
        //热度图标的处理，最多3个
        int hotLevel = item.getHotLevel();
        // Cleared on every bind for the same reuse reason, with orientation and gravity set again
        // at the same time.
        hot.removeAllViews();
        hot.setOrientation(LinearLayout.HORIZONTAL);
        hot.setVerticalGravity(Gravity.BOTTOM);
        // Levels above 3 are capped: a level of 5 shows three icons, and a level of 2 shows two.
        if (hotLevel >= 3) {
            hotLevel = 3;
        }
        if (hotLevel > 0) {
            //添加子view,直接用ImageView
            hot.setVisibility(View.VISIBLE);
            for (int i = 0; i < hotLevel; i++) {
                ImageView hotview = new ImageView(UiUtil.getContext());
                hotview.setImageResource(R.drawable.hot_ic);
                // Each icon is 12 by 15 dp converted to pixels, while the margins of 4 are raw
                // pixels.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(UiUtil.getContext(), 12.0F), DensityUtil.dp2px(UiUtil.getContext(), 15.0F));
                layoutParams.setMargins(4, 4, 4, 4);
                hotview.setLayoutParams(layoutParams);
                hot.addView(hotview);
            }
        } else if (hotLevel == 0) {
            // A level of 0 hides the container but keeps its space, as INVISIBLE does.
            hot.setVisibility(View.INVISIBLE);
        }
        //其他用户处理
        ll_user.removeAllViews();
        List<ShopListBean.ResultBean.AppointmentInfoBean> appointmentInfo = item.getAppointmentInfo();
        // The text counts every waiting appointment even though at most four avatars are drawn:
        // with six entries it reads 6 while four avatars appear.
        user.setText(appointmentInfo == null ? "0人在店等待约会" : appointmentInfo.size() + "人在店等待约会");
        //根据是否有数据
        helper.setGone(R.id.tv_user, appointmentInfo != null);
        // A null list hides the count view, so its "0" text is never seen. An empty list keeps the
        // count visible at 0 and adds no avatars.
        if (appointmentInfo != null && appointmentInfo.size() > 0) {
            //最多添加四个
            for (int i = 0; i < appointmentInfo.size(); i++) {
                // The loop walks the whole list, but only indices 0 to 3 add an avatar.
                if (i < 4) {
                    ShopListBean.ResultBean.AppointmentInfoBean bean = appointmentInfo.get(i);
                    RoundView view = new RoundView(UiUtil.getContext());
                    view.setMaskType(RoundView.MaskType.CIRCLE);
                    // Avatars are 38 dp squares, masked to a circle and stretched to fill; their
                    // margins of 8 are raw pixels.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(UiUtil.getContext(), 38.0F), DensityUtil.dp2px(UiUtil.getContext(), 38.0F));
                    view.setScaleType(ImageView.ScaleType.FIT_XY);
                    NetUtil.glideNoneImg180(UiUtil.getContext(), bean.getAvatar(), view);
                    layoutParams.setMargins(8, 8, 8, 8);
                    view.setLayoutParams(layoutParams);
                    ll_user.addView(view);
                }
            }
        }
    }
}
