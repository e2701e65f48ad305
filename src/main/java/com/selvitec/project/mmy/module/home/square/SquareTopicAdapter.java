/*
 * Binds topic entries into list rows, where each row becomes either a regular topic cell or a
 * load-more cell depending on the item's title. A regular cell shows a badge whose text and
 * background depend on whether the row is at position 0. It also loads the photo into the icon and
 * shows the title, and tapping the icon opens TopicDetailActivity for the item's id. The load-more
 * cell opens TopicListActivity instead. Both screens are started from mActivity, which only the
 * two-argument constructor sets.
 */
package com.selvitec.project.mmy.module.home.square;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.home.topic.TopicDetailActivity;
import com.selvitec.project.mmy.module.home.topic.TopicListActivity;
import com.selvitec.project.mmy.module.home.topic.TopicListBean;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.RoundAngleImageView;

public class SquareTopicAdapter extends BaseQuickAdapter<TopicListBean.ResultBean, BaseViewHolder> {
    /**
     * Stays null when the adapter is built with the one-argument constructor, yet both click
     * handlers pass it to the activity start methods.
     */
    private Activity mActivity;

    public SquareTopicAdapter(int layoutResId) {
        super(layoutResId);
    }


    public SquareTopicAdapter(Activity activity, int layoutResId) {
        super(layoutResId);
        mActivity = activity;

    }


    @Override
    protected void convert(BaseViewHolder helper, final TopicListBean.ResultBean item) {
        // Registers these four child views with the adapter library as child-click targets.
        helper.addOnClickListener(R.id.ll_load_more)
                .addOnClickListener(R.id.iv_icon)
                .addOnClickListener(R.id.rl_item_layout)
                .addOnClickListener(R.id.ll_left_content);
        // Created on each bind so that it captures this row's item; it handles only the icon and
        // left-content ids, and any other id does nothing.
        View.OnClickListener mClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_icon:
                    case R.id.ll_left_content:
                        TopicDetailActivity.startActivity(mActivity, item.id);
                        break;

                }
            }
        };

        // A title equal to this sentinel marks the load-more row; item.title must be non-null, or
        // equals throws.
        if (item.title.equals("查看更多")) {
            // In BaseViewHolder, setGone(id, true) makes the view visible and false removes it, so
            // this cell shows the load-more controls and hides the topic content.
            helper.setGone(R.id.ll_load_more, true);
            helper.setGone(R.id.tv_topic_tag, true);
            helper.setGone(R.id.ll_left_content, false);
            helper.setGone(R.id.ll_topic_tag, false);
            helper.getView(R.id.ll_load_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TopicListActivity.startActivity(mActivity);
                }
            });
        } else {
            // Position 0 gets the first badge text and background, and every other row gets the
            // second; both branches set text and background so a recycled holder keeps no stale
            // badge.
            if (helper.getLayoutPosition() == 0) {
                helper.setBackgroundRes(R.id.ll_topic_tag, R.drawable.shape_topic_tag_bg);
                helper.setText(R.id.tv_tag, "热门");
                helper.setText(R.id.tv_topic_tag, "热门");
            } else {
                helper.setText(R.id.tv_tag, "话题");
                helper.setText(R.id.tv_topic_tag, "话题");
                helper.setBackgroundRes(R.id.ll_topic_tag, R.drawable.shape_topic_tag_yellow_bg);
            }
            // These are the opposite visibilities from the load-more branch; they must be reset
            // because holders are reused between both kinds of row.
            helper.setGone(R.id.ll_load_more, false);
            helper.setGone(R.id.tv_topic_tag, false);
            helper.setGone(R.id.ll_left_content, true);
            helper.setGone(R.id.ll_topic_tag, true);

            RoundAngleImageView angleImageView = helper.getView(R.id.iv_icon);
            angleImageView.setOnClickListener(mClickListener);
            // The photo field is split on commas, and each URL is passed to the same icon view in
            // turn; a value without a comma gives a single URL.
            String[] slipt = item.getPhoto().split(",");
            for (String photo : slipt) {
                NetUtil.glideNoneImg(UiUtil.getContext(), photo, angleImageView);
            }

            helper.setText(R.id.tv_topic_title, item.title + "");

        }


    }

    private onItemClickListener listener;

    public void setOnTopicListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback that receives a row position together with its topic item.
     */
    public interface onItemClickListener {
        void onItemClickUser(int position, TopicListBean.ResultBean item);

    }


}
