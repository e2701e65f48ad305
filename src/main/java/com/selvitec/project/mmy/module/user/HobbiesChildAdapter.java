/*
 * Binds one hobby child to a row that shows its name, a check mark when the child is checked, and
 * a custom icon when getIsSelf is true.
 */
package com.selvitec.project.mmy.module.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;

public class HobbiesChildAdapter extends BaseQuickAdapter<HobbiesListBean.ResultBean.ChildrenBean, BaseViewHolder> {


    public HobbiesChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HobbiesListBean.ResultBean.ChildrenBean item) {
        TextView name = helper.getView(R.id.tv_name);
        ImageView diy = helper.getView(R.id.iv_diy);
        ImageView select = helper.getView(R.id.iv_select);

        name.setText(item.getName());

        // Both icons are set on every bind because row holders are reused. GONE also removes their
        // space from the layout.
        select.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
        diy.setVisibility(item.getIsSelf() ? View.VISIBLE : View.GONE);
    }
}
