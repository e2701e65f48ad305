/*
 * Shows each occupation group as its name plus a LabelsView of its children's names, ending in an
 * extra "+自定义" label. Children marked checked are preselected. Label taps are forwarded to an
 * optional OnLabelClick with the row position and label index.
 */
package com.selvitec.project.mmy.module.user;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.login.OccListBean;
import com.selvitec.project.mmy.view.LabelsView;

import java.util.ArrayList;

public class ProfessionAdapter extends BaseQuickAdapter<OccListBean.ResultBean, BaseViewHolder> {
    private HobbiesListActivity mActivity;
    private OnLabelClick mOnLabelClick;

    public ProfessionAdapter(HobbiesListActivity activity, int layoutResId) {
        super(layoutResId);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OccListBean.ResultBean item) {
        TextView name = helper.getView(R.id.tv_name);
        ImageView view = helper.getView(R.id.iv_tag);
        LabelsView lv_label = helper.getView(R.id.lv_label);
        name.setText(item.getName());
        ArrayList<String> arrayList = new ArrayList<>();
        // Collects the indices of checked children, which line up with label indices because
        // labels are added in the same order.
        ArrayList<Integer> select = new ArrayList<>();
        for (int i = 0; i < item.getChildren().size(); i++) {
            OccListBean.ResultBean.ChildrenBean childrenBean = item.getChildren().get(i);
            arrayList.add(childrenBean.getName());
            if (childrenBean.isChecked()) select.add(i);
        }
        // The custom label always sits last, so with 3 children its index is 3.
        arrayList.add("+自定义");
        lv_label.setLabels(arrayList);
        lv_label.setSelects(select);
        lv_label.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position, boolean isDiy) {
                // The row position is read at tap time so it matches the row's current place;
                // without a registered listener, taps do nothing.
                if (mOnLabelClick != null)
                    mOnLabelClick.click(helper.getAdapterPosition(), position);
            }
        });
    }

    public void setOnLabelClick(OnLabelClick click) {
        mOnLabelClick = click;
    }

    public interface OnLabelClick {
        /**
         * The second argument is the label's index within its row, where an index equal to the
         * child count means the custom label.
         */
        void click(int adapterPosition, int positionInAdapter);
    }
}
