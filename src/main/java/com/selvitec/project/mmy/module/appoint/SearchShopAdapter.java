/*
 * Shows the search results as rows with name, category, per-person price, distance and logo. In
 * pick mode, type 0, it also keeps a single checked radio button across rows by tracking which
 * position is selected.
 */
package com.selvitec.project.mmy.module.appoint;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

public class SearchShopAdapter extends BaseQuickAdapter<SearchShopBean.ResultBean, BaseViewHolder> {

    /**
     * -1 means no row is selected; lastPosi keeps the previous selection so its row can be
     * refreshed when the choice moves.
     */
    private int lastPosi = -1;
    private int selectPosi = -1;

    private int mType;

    public SearchShopAdapter(int layoutResId, int type) {
        super(layoutResId);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchShopBean.ResultBean item) {
        TextView name = helper.getView(R.id.tv_name);
        TextView type = helper.getView(R.id.tv_type);
        TextView yuan = helper.getView(R.id.tv_yuan);
        TextView location = helper.getView(R.id.tv_location);
        ImageView icon = helper.getView(R.id.iv_icon);
        // Only the pick-mode row has the rb_select radio button, so other types skip it.
        if (mType == 0) {
            RadioButton select = helper.getView(R.id.rb_select);

            // The checked state is set both ways because rows are recycled, and a reused holder
            // would otherwise keep another row's check.
            if (helper.getAdapterPosition() == selectPosi) {
                select.setChecked(true);
            } else
                select.setChecked(false);
        }
        name.setText(item.getName());
        type.setText(item.getCategoryName());
        // The per-person amount is placed between the per-capita prefix and the yuan suffix.
        yuan.setText("人均" + item.getConsumptionPerPerson() + "元");
        location.setText(item.getDistance());
        NetUtil.glideNoneImg180(UiUtil.getContext(), item.getLogo(), icon);
    }

    /**
     * Called by the activity on a tap before it reads the shop. Example: picking row 2 after row 5
     * sets selectPosi to 2 and refreshes rows 5 and 2, so row 5 unchecks; tapping row 2 again
     * refreshes nothing.
     */
    public void checkPosi(int position) {
        selectPosi = position;
        if (position != lastPosi) {
            notifyItemChanged(lastPosi);
            notifyItemChanged(position);
        }
        lastPosi = position;
    }
}
