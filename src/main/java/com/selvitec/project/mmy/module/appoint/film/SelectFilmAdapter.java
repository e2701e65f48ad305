/*
 * Draws each film row: items with type 1 become a fixed "any film" row with a local icon and text,
 * while the others show the cover, title, description, a 3D or 2D badge and a styled rating. The
 * rating is formatted by DensityUtil.doubleTrans2, split at the decimal point and rebuilt from
 * spans, so the integer part and point are enlarged 1.7 times and the first character of each part
 * is bold italic.
 */
package com.selvitec.project.mmy.module.appoint.film;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

public class SelectFilmAdapter extends BaseQuickAdapter<AppointmentFilmBean.ResultBean, BaseViewHolder> {
    public SelectFilmAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentFilmBean.ResultBean item) {

        // Rows are recycled, so both branches set tv_hint and tv_rating visibility explicitly;
        // this row shows the hint and hides the rating.
        if (item.type == 1) {

            ((ImageView) helper.getView(R.id.iv_icon)).setImageResource(R.drawable.ic_any_film);
            helper.setText(R.id.tv_name, "任意影片")
                    .setText(R.id.tv_description, "可观看任意影片不限固定影片")
                    .setGone(R.id.tv_hint, true)
                    .setGone(R.id.tv_rating, false);


        } else {
            NetUtil.glideNoneImg(UiUtil.getContext(), item.cover, (ImageView) helper.getView(R.id.iv_icon));

            helper.setText(R.id.tv_name, item.title)
                    .setText(R.id.tv_description, item.description)
                    .setGone(R.id.tv_hint, false)
                    .setGone(R.id.tv_rating, true);


            TextView tv = helper.getView(R.id.tv_3d);
            // 3D wins when screenTypes holds both labels; screenTypes must be non-null for film
            // rows.
            if (item.screenTypes.contains("3D")) {
                tv.setVisibility(View.VISIBLE);
                tv.setText("3D");
            } else if (item.screenTypes.contains("2D")) {
                tv.setVisibility(View.VISIBLE);
                tv.setText("2D");


            } else {
                tv.setVisibility(View.GONE);
            }


            TextView ratingTv = helper.getView(R.id.tv_rating);
            // Cleared first because the rating is built with append and the view may still hold a
            // previous row's text.
            ratingTv.setText("");
            String rating = String.valueOf(DensityUtil.doubleTrans2(item.rating));

            String[] split = rating.split("\\.");


            // Only the exact string "0" counts as no rating here.
            if (TextUtils.equals(rating, "0")) {//评分为0时，显示为--

                ratingTv.setText("--");

            } else if (split.length > 1) {

                SpannableString spa = new SpannableString(split[0] + ".");

                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.7f);
                // Span end 2 covers two characters: the digit and point of a one-digit score such
                // as "8.", but only "10" of "10.".
                spa.setSpan(sizeSpan, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                StyleSpan style2 = new StyleSpan(Typeface.BOLD_ITALIC);
                spa.setSpan(style2, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                ratingTv.append(spa);

                SpannableString spb = new SpannableString(split[1]);
                StyleSpan style3 = new StyleSpan(Typeface.BOLD_ITALIC);
                spb.setSpan(style3, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                ratingTv.append(spb);

            } else {

                // A value with no decimal point, e.g. "8", is shown as "8." plus a bold italic
                // "0", giving "8.0" in the same style as the branch above.
                SpannableString spa = new SpannableString(split[0] + ".");

                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.7f);
                spa.setSpan(sizeSpan, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                StyleSpan style2 = new StyleSpan(Typeface.BOLD_ITALIC);
                spa.setSpan(style2, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                ratingTv.append(spa);

                SpannableString spb = new SpannableString("0");
                StyleSpan style3 = new StyleSpan(Typeface.BOLD_ITALIC);
                spb.setSpan(style3, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                ratingTv.append(spb);
            }


        }
    }
}
