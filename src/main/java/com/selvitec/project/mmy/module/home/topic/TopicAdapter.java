/*
 * Binds topic list entries as rows with a title, a summary, a participant count and a photo loaded
 * through NetUtil.glideNoneImg360.
 */
package com.selvitec.project.mmy.module.home.topic;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

public class TopicAdapter extends BaseQuickAdapter<TopicListBean.ResultBean, BaseViewHolder> {


    public TopicAdapter(int layoutID) {
        super(layoutID);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicListBean.ResultBean item) {
        // The title gets a leading # and the participant count is followed by the 次参与 label, so a
        // count of 12 shows as 12次参与.
        helper.setText(R.id.tv_title, "#" + item.getTitle())
                .setText(R.id.tv_content, "" + item.getSummary())
                .setText(R.id.tv_number, item.getParticipants() + "次参与");
        ImageView photo = (ImageView) helper.getView(R.id.iv_photo);
        NetUtil.glideNoneImg360(UiUtil.getContext(), item.getPhoto(), photo);
    }
}
