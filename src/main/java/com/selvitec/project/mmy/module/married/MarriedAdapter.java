/*
 * Binds list entries for two layouts, chosen by the type given to the constructor. Type 1 shows a
 * compact card: the first image as cover, the image count, the avatar, the nickname and the
 * content. Any other type (including 0 from the one-argument constructor) sizes a banner holding
 * all images, keeps an "n/total" counter, shows avatar, nickname and "发布于" plus the creation time.
 * After layout it measures the content to decide whether the more icon or the bottom view is
 * shown. Each bind resets the banner, its page listener and a one-shot layout listener for the
 * recycled row.
 */
package com.selvitec.project.mmy.module.married;

import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.loader.GlideImageLoader;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.RoundAngleImageView;
import com.selvitec.project.mmy.wight.RoundView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

public class MarriedAdapter extends BaseQuickAdapter<MarriedListModel.ResultBean, BaseViewHolder> {

    /**
     * Layout variant: 1 selects the compact card, every other value the banner layout.
     */
    private int type;

    public MarriedAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MarriedAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarriedListModel.ResultBean item) {
        if (type == 1) {

            RoundAngleImageView marriedIcon = helper.getView(R.id.iv_married_icon);
            RoundView ivAvatar = helper.getView(R.id.iv_avatar);

            // A null or empty image list shows no cover.
            NetUtil.glideNoneImg(UiUtil.getContext(), item.images != null && !item.images.isEmpty() ? item.images.get(0) : null, marriedIcon);
            NetUtil.glideNoneImg(UiUtil.getContext(), item.avatar, ivAvatar);
            helper.setText(R.id.tv_content, item.content)
                    .setText(R.id.tv_index, "" + (item.images != null ? item.images.size() : 0))
                    .setText(R.id.tv_nickname, item.nickname);
        } else {

            RelativeLayout rl_banner = helper.getView(R.id.rl_banner);
            Banner banner = helper.getView(R.id.banner);
            TextView tv_index = helper.getView(R.id.tv_index);
            RoundView iv_avatar = helper.getView(R.id.iv_avatar);
            TextView tv_content = helper.getView(R.id.tv_content);
            ImageView iv_more = helper.getView(R.id.iv_more);

            View view_bottom = helper.getView(R.id.view_bottom);

            ViewGroup.LayoutParams layoutParams = rl_banner.getLayoutParams();
            // The banner height is 44.5% of the screen height, cast down; for example, a 1920 px
            // screen gives 854 px.
            layoutParams.height = (int) (DensityUtil.getScreenHeight() * 0.445);
            rl_banner.setLayoutParams(layoutParams);

            banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
            banner.setViewPagerIsScroll(true);
            banner.setImageLoader(new GlideImageLoader());
            // The banner gets the current item's images again on every bind, because the row view
            // may be recycled from another item.
            banner.isAutoPlay(false);
            banner.setImages(item.images);
            banner.start();

            // Each bind sets a new listener, which captures this item's images and this row's
            // counter view.
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (item.images != null) {
                        // Rewrites the counter as the selected position over the image count;
                        // nothing happens when images is null.
                        tv_index.setText((position > item.images.size() ? 1 : position) + "/" + item.images.size());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Counter text before any page change; empty when images is null.
            tv_index.setText(item.images != null ? "1" + "/" + item.images.size() : "");
            NetUtil.glideNoneImg360(UiUtil.getContext(), item.avatar, iv_avatar);
            helper.setText(R.id.tv_nickname, item.nickname)
                    .setText(R.id.tv_time, "发布于 " + item.createTime);
            ViewTreeObserver vto = tv_content.getViewTreeObserver();
            // Width is only known after layout, so measuring waits for it. The listener removes
            // itself after its first layout pass, so a recycled view does not keep the listeners
            // of earlier rows.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    tv_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    TextPaint mTextPaint = tv_content.getPaint();
                    mTextPaint.setTextSize(tv_content.getTextSize());
                    // Width of the whole content laid out on a single line, compared below against
                    // five times the view width. For example, 3200 px of text in a 600 px view
                    // exceeds 3000 and shows the more icon.
                    int mTextViewWidth = (int) mTextPaint.measureText(item.content);
                    tv_content.setText(item.content);
                    // show the "more" icon when the text would need more than five lines
                    if (mTextViewWidth > tv_content.getWidth() * 5) {
                        iv_more.setVisibility(View.VISIBLE);
                        view_bottom.setVisibility(View.GONE);
                    } else {
                        iv_more.setVisibility(View.GONE);
                        view_bottom.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }
}
