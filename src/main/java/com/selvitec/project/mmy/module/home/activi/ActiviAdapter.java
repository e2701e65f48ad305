/*
 * Adapter that fills each list row from an activity entry: a location line made of the province
 * name followed directly by the city name, the visit count, and the activity photo loaded into the
 * row's image view through NetUtil.
 */
package com.selvitec.project.mmy.module.home.activi;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

public class ActiviAdapter extends BaseQuickAdapter<ActivityListBean.ResultBean, BaseViewHolder> {

    public ActiviAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityListBean.ResultBean item) {
        helper.setText(R.id.tv_address, item.getProvinceName() + item.getCityName())
                .setText(R.id.tv_number, item.getVisitNumber());
        ImageView img = helper.getView(R.id.iv_photo);
        NetUtil.glideNoneImg750(UiUtil.getContext(), item.getActivityPhoto(), img);
    }
}
