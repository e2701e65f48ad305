/*
 * Pages through a list of shops with one inflated card per shop. A card shows the shop's logo,
 * name and branch, an official badge and up to four avatars from the shop's appointments, and
 * tapping it opens the shop's detail screen. The page count comes from the AllShopBean given at
 * construction. Each page's view also serves as the key ViewPager stores for that page.
 */
package com.selvitec.project.mmy.module.home.mian;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.home.mian.store.StoreDetailActivity;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.RoundView;

import java.util.List;

public class ShopPageAdapter extends PagerAdapter {

    private AllShopBean mShopBean;
    private Activity context;

    public ShopPageAdapter(AllShopBean shopBean, Activity context) {
        this.mShopBean = shopBean;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null bean gives an empty pager; when the bean is present, its result list must be
        // non-null.
        return mShopBean != null ? mShopBean.result.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent; the view is attached to the container at the end of this
        // method.
        View view = LayoutInflater.from(UiUtil.getContext()).inflate(R.layout.item_mian_shop, null);
        final AllShopBean.ResultBean resultBean = mShopBean.result.get(position);

        final ImageView iv_shop = (ImageView) view.findViewById(R.id.iv_shop);
        final LinearLayout ll_avatar = (LinearLayout) view.findViewById(R.id.ll_avatar);
        final LinearLayout ll_inshop = (LinearLayout) view.findViewById(R.id.ll_inshop);
        final ImageView iv_is_official = (ImageView) view.findViewById(R.id.iv_is_official);
        final TextView tv_shop_title = (TextView) view.findViewById(R.id.tv_shop_title);
        final TextView tv_shop_name = (TextView) view.findViewById(R.id.tv_shop_name);


        iv_is_official.setVisibility(resultBean.isOfficial ? View.VISIBLE : View.GONE);
        List<AllShopBean.ResultBean.AppointmentInfoBean> appointmentInfo = resultBean.appointmentInfo;


        // The avatar row is shown only when the shop has appointments and is hidden for a null or
        // empty list.
        if (appointmentInfo != null && appointmentInfo.size() != 0) {
            ll_inshop.setVisibility(View.VISIBLE);
            ll_avatar.removeAllViews();
            // Each avatar is 35 dp square, converted to pixels, with a 20-pixel right margin; one
            // params object serves all avatars.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dp2px(UiUtil.getContext(), 35)
                    , DensityUtil.dp2px(UiUtil.getContext(), 35));
            params.setMargins(0, 0, 20, 0);
            // Caps the avatars at four: a shop with 7 appointments shows its first 4, one with 2
            // shows both.
            int showCount = appointmentInfo.size() > 4 ? 4 : appointmentInfo.size();
            for (int i = 0; i < showCount; i++) {
                AllShopBean.ResultBean.AppointmentInfoBean appointmentInfoBean = appointmentInfo.get(i);
                View view1 = LayoutInflater.from(UiUtil.getContext()).inflate(R.layout.view_watch_dot, null);
                RoundView rv_icon = (RoundView) view1.findViewById(R.id.rv_icon);
                ImageView iv_dot = (ImageView) view1.findViewById(R.id.iv_dot);
                NetUtil.glideNoneImg180(UiUtil.getContext(), appointmentInfoBean.avatar, rv_icon);
                iv_dot.setVisibility(View.GONE);
                view1.setLayoutParams(params);
                ll_avatar.addView(view1);
            }
        } else {
            ll_inshop.setVisibility(View.GONE);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this shop's id and the bean's appointmentTypeId, read when the card is
                // tapped.
                StoreDetailActivity.startActivity(context, resultBean.id, mShopBean.appointmentTypeId);
            }
        });

        tv_shop_title.setText(resultBean.name);
        tv_shop_name.setText(resultBean.branchName);
        NetUtil.glideNoneImg(UiUtil.getContext(), resultBean.logo, iv_shop);
        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes ViewPager treat every page as changed on notifyDataSetChanged, so
        // all pages are rebuilt.
        return POSITION_NONE;
    }
}
