/*
 * Renders the home list, where every row uses one layout holding four sections: a shop pager
 * (rl_banner), a horizontal activity list (rv_activitys), a single activity card (cardview) and an
 * appointment card (ll_item). convert picks the section to show from the item. Type 1 shows the
 * shop pager, type -1 shows the activities passed in through setActivitys, and an isActivity item
 * shows one activity card. Any other item shows an appointment card. setActivitys must be called
 * before the type -1 row is bound, because the list is read only during binding.
 */
package com.selvitec.project.mmy.module.home.mian;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.home.activi.ActiviDetailActivity;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.IndicatorShopView;

import java.util.List;

public class MianAdapter extends BaseQuickAdapter<AppointmentSearchBean.ResultBean
        , BaseViewHolder> {

    /**
     * Used to build the pager adapter and the layout manager, and to start the activity detail
     * screen.
     */
    private Activity context;

    /**
     * Read only while binding a type -1 row; null or empty leaves that row's activity sections
     * untouched.
     */
    private List<AllUnFinishedActivityBean.ResultBean> mAllocationActivitys;

    public MianAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        context = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentSearchBean.ResultBean item) {
        // A shop-pager row hides the other three sections.
        if (item.type == 1) {
            helper.setGone(R.id.rl_banner, true).setGone(R.id.ll_item, false).setGone(R.id.cardview,
                    false).setGone(R.id.rv_activitys, false);

            ViewPager banner = helper.getView(R.id.banner);
            IndicatorShopView indicator_view = helper.getView(R.id.indicator_view);
            // A new pager adapter is built on each bind from the item's own shop data.
            final ShopPageAdapter adapter = new ShopPageAdapter(item.allShopBean, context);
            banner.setAdapter(adapter);
            // The offscreen limit equals the shop count. With 4 shops, up to 4 pages on each side
            // stay alive, so every page is kept once created.
            banner.setOffscreenPageLimit(item.allShopBean.result.size());
            // The indicator gets one point per shop, so it matches the pager's page count.
            indicator_view.initIndicator(item.allShopBean.result.size());
            banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // Remembers the last selected page so the indicator animates from it to the new
                // page. For example, moving from page 0 to 2 plays 0 to 2 and then stores 2.
                int oldPagerPos = 0;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    indicator_view.playByStartPointToNext(oldPagerPos, position);
                    oldPagerPos = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else if (item.type == -1) {
            helper.setGone(R.id.rl_banner, false).setGone(R.id.ll_item, false);
            if(mAllocationActivitys != null){
                // More than one activity shows the horizontal list, exactly one shows the single
                // card, and an empty list changes neither section.
                if(mAllocationActivitys.size() >1){
                    helper.setGone(R.id.rv_activitys, true).setGone(R.id.cardview,false);
                    RecyclerView rv_activitys = helper.getView(R.id.rv_activitys);
                    // This layout manager reports that it cannot scroll vertically, so vertical
                    // drags are left to the outer list.
                    rv_activitys.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false){
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    MianActivitysAdapter mianActivitysAdapter = new MianActivitysAdapter(R.layout.item_mian_activitys, mAllocationActivitys);
                    rv_activitys.setAdapter(mianActivitysAdapter);
                    // The clicked activity is read from the nested adapter's own data, so the
                    // position indexes the list given to it.
                    mianActivitysAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            AllUnFinishedActivityBean.ResultBean  resultBean = (AllUnFinishedActivityBean.ResultBean) adapter.getData().get(position);
                            ActiviDetailActivity.startActivity(context,resultBean.id);
                        }
                    });
                }else if(!mAllocationActivitys.isEmpty()){
                    helper.setGone(R.id.cardview, true).setGone(R.id.rv_activitys, false);
                    // This branch runs only for a list with exactly one activity.
                    AllUnFinishedActivityBean.ResultBean resultBean = mAllocationActivitys.get(0);
                    helper.setText(R.id.tv_activity_name, resultBean.activityName)
                            .setText(R.id.tv_activity_location, resultBean.placeAddress)
                            .setText(R.id.tv_activity_time, resultBean.activityTime)
                            .setText(R.id.tv_activity_number, "已有" + resultBean.applyNumber + "人报名");
                    TextView tv_activity_state = helper.getView(R.id.tv_activity_state);
                    if(resultBean.isApplyEnd){
                        tv_activity_state.setEnabled(false);
                        tv_activity_state.setText("报名已截止");
                    }else{
                        tv_activity_state.setEnabled(true);
                        tv_activity_state.setText("立即报名");
                    }
                    NetUtil.glideNoneImg(UiUtil.getContext(), resultBean.activityPhoto, (ImageView) helper.getView(R.id.iv_activity_photo));
                }
            }
        }else if(item.isActivity) {
            helper.setText(R.id.tv_activity_name, item.activityName)
                    .setText(R.id.tv_activity_location, item.placeAddress)
                    .setText(R.id.tv_activity_time, item.activityTime)
                    .setText(R.id.tv_activity_number, "已有" + item.applyNumber + "人报名")
                    .setGone(R.id.cardview, true).setGone(R.id.ll_item, false).setGone(R.id.rl_banner, false).setGone(R.id.rv_activitys, false);
            TextView tv_activity_state = helper.getView(R.id.tv_activity_state);
            if(item.isApplyEnd){
                tv_activity_state.setEnabled(false);
                tv_activity_state.setText("报名已截止");
            }else{
                tv_activity_state.setEnabled(true);
                tv_activity_state.setText("立即报名");
            }
            NetUtil.glideNoneImg(UiUtil.getContext(), item.activityPhoto, (ImageView) helper.getView(R.id.iv_activity_photo));
        } else {
            // The gender badge is fetched before the chained setters, then styled further below.
            TextView gender = helper.getView(R.id.tv_gender);
            helper.setText(R.id.tv_name, item.nickname)
                    .setText(R.id.tv_location, item.distance)
                    .setGone(R.id.tv_location, !TextUtils.equals(String.valueOf(item.memberId), NetUtil.getUser()))
                    .setText(R.id.tv_title, item.appointmentTypeName)
                    .setText(R.id.tv_address, "·" + item.appointmentTitle)
                    .setText(R.id.tv_appiont_time, item.appointmentDateTime)
                    .setText(R.id.tv_appiont_gift, item.giftAndPay)
                    .setText(R.id.tv_appiont_limit, item.genderAndShuttle)
                    .setGone(R.id.iv_is_official, item.isOfficial)//官方
                    .setGone(R.id.iv_real, item.isRealnameAuth)  //实名认证
                    .setGone(R.id.iv_matchmaker, item.isBuyMatchmakerService)  //红娘
                    .setGone(R.id.iv_vip, item.isVip)//vip
                    .setGone(R.id.cardview, false).setGone(R.id.ll_item, true).setGone(R.id.rl_banner, false).setGone(R.id.rv_activitys, false);

            NetUtil.glideNoneImg180(UiUtil.getContext(), item.avatar, (ImageView) helper.getView(R.id.iv_icon));
            NetUtil.glideNoneImg(UiUtil.getContext(), item.appointmentTypeIcon, (ImageView) helper.getView(R.id.iv_appointment_type));
            // isGift picks between two icons for the same image view.
            if (item.isGift) {
                helper.setImageResource(R.id.iv_gift, R.drawable.ic_mian_gift);
            } else {
                helper.setImageResource(R.id.iv_gift, R.drawable.ic_gift_money);
            }

            Drawable img;
            // Only gender 1 gets the boy style; any other value, including 0, falls to the girl
            // style.
            if (item.gender == 1) {
                gender.setBackgroundResource(R.drawable.shape_gen_boy_bg);
                img = UiUtil.getContext().getResources().getDrawable(R.drawable.boy_wit_ic);
            } else {
                gender.setBackgroundResource(R.drawable.shape_gen_girl_bg);
                img = UiUtil.getContext().getResources().getDrawable(R.drawable.girl_wit_ic);
            }
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its minimum size first, or the icon would not appear.
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            gender.setCompoundDrawables(img, null, null, null);
            gender.setCompoundDrawablePadding(8);
            gender.setText(String.valueOf(item.age));

            // The film icon is visible only for appointment type 3.
            if (item.appointmentType == 3) { //看电影
                helper.setGone(R.id.iv_moive_icon, true);
            } else {
                helper.setGone(R.id.iv_moive_icon, false);
            }

            // When content is present, it replaces the ·title text set above with its address, or
            // with its name when the address is null or empty. Its film cover is loaded into the
            // film icon view even if that view is hidden. With no content, the address line is
            // hidden.
            if(item.appointmentContent !=null){
                helper.setGone(R.id.tv_address,true);
                NetUtil.glideNoneImg(UiUtil.getContext(), item.appointmentContent.filmCover,(ImageView) helper.getView(R.id.iv_moive_icon));
                if(TextUtils.isEmpty(item.appointmentContent.address)){
                    helper.setText(R.id.tv_address,item.appointmentContent.name );
                }else{
                    helper.setText(R.id.tv_address,item.appointmentContent.address);
                }
            }else{
                helper.setGone(R.id.tv_address,false);
            }
        }
    }

    /**
     * Only stores the reference; no row is refreshed, so a caller has to notify the adapter for a
     * bound type -1 row to change.
     */
    public void setActivitys(List<AllUnFinishedActivityBean.ResultBean> activitys) {
        mAllocationActivitys = activitys;
    }
}
