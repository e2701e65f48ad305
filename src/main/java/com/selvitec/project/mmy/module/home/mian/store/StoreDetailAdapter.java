/*
 * Renders a shop's introduction as a list of blocks whose type picks the row: "text" shows the
 * content as text, and "image" loads the content as an image URL. Any other type changes neither
 * view, so a recycled row keeps its previous visibility.
 */
package com.selvitec.project.mmy.module.home.mian.store;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.home.shop.ShopDetailBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

public class StoreDetailAdapter extends BaseQuickAdapter<ShopDetailBean.ResultBean.IntroductionBean, BaseViewHolder> {

    public StoreDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailBean.ResultBean.IntroductionBean item) {
        TextView content = helper.getView(R.id.tv_content);
        ImageView topic_image =  helper.getView(R.id.iv_topic_image);

        String type=item.getType();
        if(TextUtils.equals(type,"text")){
            content.setVisibility(View.VISIBLE);
            topic_image.setVisibility(View.GONE);
            content.setText(item.getContent());
        }else if(TextUtils.equals(type,"image")){
            content.setVisibility(View.GONE);
            topic_image.setVisibility(View.VISIBLE);
            // Image rows span the screen width less 15dp on each side, with height from the
            // block's aspect ratio. With a 1080px screen where 15dp is 45px, the width is 990, and
            // a 1200x800 image (ratio 1.5) gets height 660. A width of 0 leaves the layout size
            // unchanged.
            if(item.getWidth()!=0){
                double  wh_bl=item.getWidth()/(item.getHeight()*1.0);
                ViewGroup.LayoutParams iv_topic_image = topic_image.getLayoutParams();
                iv_topic_image.width =DensityUtil.getScreenWidth() - DensityUtil.dp2px(UiUtil.getContext(), 15) * 2;
                iv_topic_image.height = (int) (iv_topic_image.width / wh_bl);
            }
            // For image blocks the content field holds the URL.
            NetUtil.glideNoneImg(UiUtil.getContext(), item.getContent(), topic_image);
        }
    }
}
