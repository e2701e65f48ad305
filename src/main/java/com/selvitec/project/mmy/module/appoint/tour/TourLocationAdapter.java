/*
 * Lists cities by name and scrolls to a letter section on request. The activity must pass its
 * LinearLayoutManager through setLayoutManager before scrollToSection can move anything. The data
 * is expected to be sorted by letter, so the first match marks the start of that section.
 */
package com.selvitec.project.mmy.module.appoint.tour;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.home.locati.LocationBean;

import java.util.List;

public class TourLocationAdapter extends BaseQuickAdapter<LocationBean.ResultBean, BaseViewHolder> {

    private LinearLayoutManager mLayoutManager;
    private List<String> mHotBean;

    public TourLocationAdapter(int layoutResId) {
        super(layoutResId);

    }


    @Override
    protected void convert(BaseViewHolder helper, LocationBean.ResultBean item) {
        TextView cityName = helper.getView(R.id.tv_city_name);
        cityName.setText(item.getName());
    }

    /**
     * Compares only the first character of the index with the first character of each city's
     * letter, scanning from the top. For example, index A stops at the first city whose letter
     * starts with A. Cities with an empty letter are skipped, and the method returns after the
     * first match whether or not it scrolled.
     */
    public void scrollToSection(String index) {
        if (mData == null || mData.isEmpty() || TextUtils.isEmpty(index)) {
            return;
        }
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            if (!TextUtils.isEmpty(mData.get(i).getLetter())) {
                if (TextUtils.equals(index.substring(0, 1), mData.get(i).getLetter().substring(0, 1))) {
                    if (mLayoutManager != null) {
                        // Offset 0 places the matched row at the top edge of the list.
                        mLayoutManager.scrollToPositionWithOffset(i, 0);
                        // Refresh the first item a moment after jumping to the "hot" section
                        if (TextUtils.equals(index.substring(0, 1), "热")){
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    notifyItemChanged(0);
                                }
                            },1000);
                        }
                        return;
                    } else {
                        return;
                    }
                }
            }
        }
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    public void setHotBean(List<String> hotBean) {
        mHotBean = hotBean;
    }

}
