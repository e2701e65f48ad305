/*
 * Binds each hobby category row: its name, a tag image loaded through NetUtil.glideNoneImg, and a
 * LabelsView with one label per child plus a trailing custom label. Children flagged as checked
 * are preselected by index. A label tap is forwarded to the listener set through setOnLabelClick,
 * along with the row's adapter position and the label position.
 */
package com.selvitec.project.mmy.module.user;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LabelsView;

import java.util.ArrayList;

public class HobbiesAdapter extends BaseQuickAdapter<HobbiesListBean.ResultBean, BaseViewHolder> {
    private OnLabelClick mOnLabelClick;
    private HobbiesListActivity mActivity;

    public HobbiesAdapter(HobbiesListActivity activity, int layoutResId) {
        super(layoutResId);
        mActivity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, HobbiesListBean.ResultBean item) {
        TextView name = helper.getView(R.id.tv_name);
        ImageView tag = helper.getView(R.id.iv_tag);
        LabelsView lv_label = helper.getView(R.id.lv_label);

        name.setText(item.getName());
        NetUtil.glideNoneImg(UiUtil.getContext(), item.getImageUrl(), tag);

        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<Integer> select = new ArrayList<>();
        // Label i and child i share an index, so the list of selected child indices lines up with
        // the labels. item.getChildren() must not be null.
        for (int i = 0; i < item.getChildren().size(); i++) {
            HobbiesListBean.ResultBean.ChildrenBean childrenBean = item.getChildren().get(i);
            arrayList.add(childrenBean.getName());
            if (childrenBean.isChecked()) {
                select.add(i);
            }
        }
        // Appended after every child, so it sits at index children.size() and is never
        // preselected.
        arrayList.add("+自定义");
        lv_label.setLabels(arrayList);
        lv_label.setSelects(select);
        lv_label.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position, boolean isDiy) {
                if (mOnLabelClick != null) {
                    // getAdapterPosition is read at tap time rather than bind time, so it reflects
                    // any moves since binding. If no listener has been set, the tap is ignored.
                    mOnLabelClick.click(helper.getAdapterPosition(), position);
                }
            }
        });
    }

    public void setOnLabelClick(OnLabelClick o) {
        this.mOnLabelClick = o;
    }

    /**
     * parentPosition is the row's adapter position, and childPosition is the position the
     * LabelsView reports.
     */
    public interface OnLabelClick {
        void click(int parentPosition, int childPosition);
    }
}
