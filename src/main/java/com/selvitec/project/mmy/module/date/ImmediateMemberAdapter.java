/*
 * Adapts recommended members into rows that show only an avatar and a selection radio button, and
 * displays at most four rows however many members are loaded. Each row's checked state is read
 * from item.isSelect when it is bound. Callers flip that flag themselves and then call onClike to
 * redraw the row.
 */
package com.selvitec.project.mmy.module.date;

import android.widget.ImageView;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

public class ImmediateMemberAdapter extends BaseQuickAdapter<RecommendMemBean.ResultBean, BaseViewHolder> {


    public ImmediateMemberAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendMemBean.ResultBean item) {
        ImageView imgIcon = helper.getView(R.id.rv_icon);
        NetUtil.glideNoneImg360(UiUtil.getContext(), item.avatar, imgIcon);
        RadioButton rb_select = helper.getView(R.id.rb_select);
        rb_select.setChecked(item.isSelect);
    }

    @Override
    public int getItemCount() {
        // Caps the visible rows: with 10 members only the first 4 are shown, while with 3 the base
        // count is returned unchanged.
        if (getData().size() <= 4) {
            return super.getItemCount();
        } else {
            return 4;
        }
    }

    /**
     * Only re-binds the row at this position; the caller must change the item's data first for the
     * redraw to show anything new.
     */
    public void onClike(int position) {
        notifyItemChanged(position);
    }
}
