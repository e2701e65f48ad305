/*
 * Binds nearby-place results into a list row with a title and an address line, and can colour the
 * first match of a search term in red. The check icon is always hidden here. The title uses the
 * place name when there is one and falls back to the city name otherwise. The term is set through
 * setSearchString, which stores it but does not refresh any rows. A new term therefore shows only
 * after the caller triggers a rebind.
 */
package com.selvitec.project.mmy.module.home.square;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;

public class CityFindAdapter extends BaseQuickAdapter<NearbyDynamicBean.ResultBean, BaseViewHolder> {
    /**
     * A null or empty value turns highlighting off, and every title is then shown as plain text.
     */
    private String mSearchString;

    public CityFindAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearbyDynamicBean.ResultBean item) {

        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvContent = helper.getView(R.id.tv_content);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        // Rows in this list never show the check mark, so each rebind hides it regardless of the
        // holder's earlier state.
        ivSelect.setVisibility(View.GONE);
        // With no place name the title falls back to the city name. If both are empty, the title
        // is hidden.
        if (TextUtils.isEmpty(item.getPlaceName())) {
            tvTitle.setVisibility(View.GONE);
            if (TextUtils.isEmpty(item.getCityName())) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(mSearchString)){
                    if(item.getCityName().contains(mSearchString)){
                        tvTitle.setText("");
                        // Example: city "Beijing West" and term "West" give index 8 and length 4,
                        // so the HTML becomes "Beijing " + red "West" + "". Only the first
                        // occurrence is coloured, because indexOf returns the earliest match.
                        int index = item.getCityName().indexOf(mSearchString);
                        int len = mSearchString.length();

                        Spanned temp = Html.fromHtml(item.getCityName().substring(0, index) + "<font color=#ff407f>" +
                                item.getCityName().substring(index, index + len) + "</font>" +
                                item.getCityName().substring(index + len, item.getCityName().length()));
                        tvTitle.setText(temp);
                    }else{
                        tvTitle.setText(item.getCityName());
                    }
                }else{
                    tvTitle.setText(item.getCityName());
                }

            }
        } else {

            tvTitle.setVisibility(View.VISIBLE);


            // This is the same highlighting as the city branch, applied to the place name. Both
            // conditions must hold; otherwise the plain name is shown.
            if(!TextUtils.isEmpty(mSearchString) && item.getPlaceName().contains(mSearchString)){
                tvTitle.setText("");
                int index = item.getPlaceName().indexOf(mSearchString);
                int len = mSearchString.length();

                Spanned temp = Html.fromHtml(item.getPlaceName().substring(0, index) + "<font color=#ff407f>" +
                        item.getPlaceName().substring(index, index + len) + "</font>" +
                        item.getPlaceName().substring(index + len, item.getPlaceName().length()));
                tvTitle.setText(temp);
            }else{
                tvTitle.setText(item.getPlaceName());
            }

            // The literal placeholder entry 不显示位置 gets a different text colour. Every other place
            // name resets to the theme colour, so a recycled view does not keep the placeholder
            // colour.
            if (TextUtils.equals(item.getPlaceName(), "不显示位置")) {
                tvTitle.setTextColor(DensityUtil.getColor(R.color.colorSearchBoyBg));
            } else {
                tvTitle.setTextColor(DensityUtil.getColor(R.color.colorTextTheme));
            }
        }
        // The address line is hidden rather than left blank when the place has no address.
        if (TextUtils.isEmpty(item.getPlaceAddress())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(item.getPlaceAddress());
        }
    }

    /**
     * This only stores the term. Call notifyDataSetChanged or reload the data afterwards so that
     * visible rows pick it up.
     */
    public void setSearchString(String string){
        this.mSearchString = string;
    }

}
