/*
 * Binds second-level occupation entries, showing only each child's name in tv_name, with no
 * selection state kept.
 */
package com.selvitec.project.mmy.module.login.bind;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.login.OccListBean;

public class OccChildAdapter extends BaseQuickAdapter<OccListBean.ResultBean.ChildrenBean, BaseViewHolder> {

    public OccChildAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, OccListBean.ResultBean.ChildrenBean item) {
        TextView name = helper.getView(R.id.tv_name);
        name.setText(item.getName());
    }
}
