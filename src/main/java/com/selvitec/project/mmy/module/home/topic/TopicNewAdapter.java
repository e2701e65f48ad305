/*
 * Adapter that draws each topic row from its bean and lets callers mark a row as liked. convert()
 * writes the title, summary, counts and icon states, then loads the photo. setPraise() changes
 * only the bean, so the caller must refresh the row before the change shows.
 */
package com.selvitec.project.mmy.module.home.topic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.RoundAngleImageView;

public class TopicNewAdapter extends BaseQuickAdapter<TopicListBean.ResultBean, BaseViewHolder> {
    private int mPraise;

    public TopicNewAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicListBean.ResultBean item) {
        // The title is wrapped in '#' marks. The pressed or normal icons follow the bean's isLike
        // and isComment flags, which onActivityResult and setPraise update.
        helper.setText(R.id.tv_title, "#" + item.getTitle() + "#")
                .setText(R.id.tv_content, "" + item.getSummary())
                .setText(R.id.tv_comment, "" + item.commentNumber)
                .setText(R.id.tv_zan, "" + item.likeNumber)
                .setImageResource(R.id.iv_zan, item.isLike ? R.drawable.dynamic_zan_press : R.drawable.dynamic_zan_normal)
                .setImageResource(R.id.iv_comment, item.isComment ? R.drawable.dynamic_comment_press : R.drawable.dynamic_comment_normal);
        RoundAngleImageView roundAngleImageView = helper.getView(R.id.iv_photo);
        NetUtil.glideNoneImg680(UiUtil.getContext(), item.getPhoto(), roundAngleImageView);
    }

    /**
     * Sets the liked flag and raises the count only when it is all digits and at most 9999. For
     * example, "42" becomes "43" and "9999" becomes "10000", while "10000" or any non-numeric text
     * stays as it is.
     */
    public void setPraise(int positon) {

        mPraise = positon;
        TopicListBean.ResultBean resultBean = this.getData().get(positon);
        resultBean.isLike = true;
        String like = resultBean.likeNumber;
        if (like.matches("[0-9]+")){
            int parseInt = DensityUtil.parseInt(like);
            if(parseInt<=9999){
                resultBean.likeNumber = String.valueOf(parseInt+1);
            }
        }
    }
}
