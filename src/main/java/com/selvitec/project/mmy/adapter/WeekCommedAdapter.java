/*
 * Shows at most six recommended members with avatar, nickname and a radio button checked from
 * item.isSelect. The caller flips isSelect, then calls onClike to rebind that row.
 */
package com.selvitec.project.mmy.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.bean.GreetMemberBean;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

import java.util.List;

public class WeekCommedAdapter extends BaseQuickAdapter<GreetMemberBean.ResultBean, BaseViewHolder> {
    public WeekCommedAdapter(int layoutResId, @Nullable List<GreetMemberBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GreetMemberBean.ResultBean item) {
        ImageView rv_icon = helper.getView(R.id.rv_icon);
        NetUtil.glideNoneImg180(UiUtil.getContext(), item.avatar, rv_icon);
        helper.setText(R.id.tv_name, item.nickname);
        RadioButton selection = helper.getView(R.id.rb_select);
        // The checked state comes only from the bean, so a tap that does not update isSelect is
        // undone on the next bind.
        selection.setChecked(item.isSelect);
    }

    @Override
    public int getItemCount() {
        // With 9 items only 6 rows show; with 4 items the normal count is used.
        if (getData().size() <= 6) {
            return super.getItemCount();
        }
        return 6;
    }

    /**
     * Does not toggle anything; it only rebinds the row so it shows the bean's current isSelect.
     */
    public void onClike(int position) {
        notifyItemChanged(position);
    }
}
