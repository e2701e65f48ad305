/*
 * Fills one cell per hobby category: the category name, an icon loaded from its image address, and
 * a row of labels built from the category's items.
 */
package com.selvitec.project.mmy.module.user;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LabelsView;

import java.util.ArrayList;

class UserHobbiesAdapter extends BaseQuickAdapter<ModifyHobbiesBean, BaseViewHolder> {

    public UserHobbiesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModifyHobbiesBean item) {
        helper.setText(R.id.tv_type, item.getType());
        ImageView tag = helper.getView(R.id.iv_tag);
        LabelsView labelsView = helper.getView(R.id.labels);
        NetUtil.glideNoneImg(UiUtil.getContext(), item.getImageUrl(), tag);
        // A fresh list is built on each bind and handed to setLabels, so a recycled cell shows
        // only this category's values. The item order is kept, and a category with no items gives
        // an empty list.
        ArrayList<String> arrayList = new ArrayList<>();
        for (ModifyHobbiesBean.ItemsBean items : item.getItems()) {
            arrayList.add(items.getValue());
        }
        labelsView.setLabels(arrayList);
    }
}
