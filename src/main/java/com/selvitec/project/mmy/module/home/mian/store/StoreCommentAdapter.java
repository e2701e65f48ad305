/*
 * Fills one comment row from a StoreCommentBean.ResultBean: name and avatar, a gender badge with
 * age, the comment text and a nine-cell image grid. The icon and more-button ids are registered as
 * child click targets, so taps on them go to the adapter's item child click listener rather than
 * being handled here. Every row's GifTextView shares one Handler, created on the thread that
 * constructs the adapter.
 */
package com.selvitec.project.mmy.module.home.mian.store;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.GifTextView;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 店铺评论适配器
 */
public class StoreCommentAdapter extends BaseQuickAdapter<StoreCommentBean.ResultBean, BaseViewHolder> {
    /**
     * Created once per adapter on the constructing thread's Looper and passed to each row's span
     * text setup.
     */
    private Handler handler = new Handler();

    public StoreCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreCommentBean.ResultBean item) {

        TextView tv_gender = helper.getView(R.id.tv_gender);
        GifTextView tv_content = helper.getView(R.id.tv_content);
        NineGridView nineGrid = helper.getView(R.id.nineGrid);


        // Registering iv_icon and iv_more lets the host tell avatar taps from menu taps by view
        // id.
        helper.setText(R.id.tv_name, item.nickname)
                .addOnClickListener(R.id.iv_icon)
                .addOnClickListener(R.id.iv_more);
        NetUtil.glideNoneImg180(UiUtil.getContext(),item.avatar, (ImageView) helper.getView(R.id.iv_icon));

        Drawable img;

        // Only gender 1 gets the boy style; any other value, including 0, falls through to the
        // girl style.
        if (item.gender == 1){
            tv_gender.setBackgroundResource(R.drawable.shape_gen_boy_bg);
            img = UiUtil.getContext().getResources().getDrawable(R.drawable.boy_wit_ic);
        }else {
            tv_gender.setBackgroundResource(R.drawable.shape_gen_girl_bg);
            img = UiUtil.getContext().getResources().getDrawable(R.drawable.girl_wit_ic);
        }


         // setCompoundDrawables draws nothing without explicit bounds, so the icon is sized to its
         // minimum width and height.
         img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        tv_gender.setCompoundDrawables(img, null, null, null);
        tv_gender.setCompoundDrawablePadding(8);
        // String.valueOf is needed because setText(int) would treat the age as a string resource
        // id.
        tv_gender.setText(String.valueOf(item.age));

        tv_content.setSpanText(handler, item.content, false);

        // A null image list gives an empty grid; each URL serves as both the thumbnail and the
        // full-size preview.
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        List<String> images = item.images;
        if(images != null) {
            for (String image : images) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(image);
                info.setBigImageUrl(image);
                imageInfo.add(info);
            }
        }

        // A new grid adapter on every bind replaces any images left over from a recycled row.
        NineGridViewClickAdapter mAdapter = new NineGridViewClickAdapter(mContext, imageInfo);
        nineGrid.setAdapter(mAdapter);
    }

}
