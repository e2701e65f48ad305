/*
 * Binds article list rows in one of two layouts, chosen by the type passed at construction. Type 1
 * fills the tv_article/iv_article views with visit, comment and like counts plus release time. Any
 * other value fills a smaller layout with no visit count or time. Both branches then load the
 * title and cover photo and register child clicks, so the hosting screen tells taps apart by view
 * id. setLikeNum and setDisLikeNum change one item's like state in the data list and leave the
 * redraw to the caller.
 */
package com.selvitec.project.mmy.module.home.article;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.RoundView;

public class ArticleAdapter extends BaseQuickAdapter<ArticleListModel.ResultBean, BaseViewHolder> {

    /**
     * Selects the branch in convert; it stays 0 with the one-argument constructor, so that form
     * always takes the non-1 branch.
     */
    private int type;

    public ArticleAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ArticleAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleListModel.ResultBean item) {
        // The branch must match the layout id given to the constructor, because each branch looks
        // up view ids that exist in only one of the two layouts.
        if (type == 1) {
            RoundView ivArticleIcon = helper.getView(R.id.iv_article_icon);
            NetUtil.glideNoneImg360(UiUtil.getContext(), item.avatar, ivArticleIcon);
            if (item.id == 1006) {
                helper.setGone(R.id.tv_article_xxm, true);
            } else {
                helper.setGone(R.id.tv_article_xxm, true);
            }

            // The counts are ints, so appending "" turns them into text; an int passed alone would
            // select the setText overload that takes a string resource id.
            helper.setText(R.id.tv_article_content, item.summary)
                    .setText(R.id.tv_article_name, item.nickname)
                    .setText(R.id.tv_article_look, item.visitNumber + "")
                    .setText(R.id.tv_article_comment, item.commentNumber + "")
                    .setText(R.id.tv_article_zan, item.likeNumber + "")
                    .setText(R.id.tv_release_time, item.createTime + "")
                    .setImageResource(R.id.iv_article_zan, item.isLike ? R.drawable.ic_fabulous_press : R.drawable.ic_fabulous_normal)
                    .setImageResource(R.id.iv_article_comment, item.isComment ? R.drawable.dynamic_comment_press : R.drawable.dynamic_comment_normal);
            helper.addOnClickListener(R.id.tv_article_content)
                    .addOnClickListener(R.id.tv_article_look)
                    .addOnClickListener(R.id.tv_article_comment)
                    .addOnClickListener(R.id.tv_article_zan)
                    .addOnClickListener(R.id.rl_article_zan)
                    .addOnClickListener(R.id.rl_article_comment);
        } else {
            RoundView iv_avatar = helper.getView(R.id.iv_avatar);

            NetUtil.glideNoneImg360(UiUtil.getContext(), item.avatar, iv_avatar);
            helper.setText(R.id.tv_content, item.summary)
                    .setText(R.id.tv_nickname, item.nickname)
                    .setText(R.id.tv_comment, item.commentNumber + "")
                    .setText(R.id.tv_zan, item.likeNumber + "")
                    .setImageResource(R.id.iv_zan, item.isLike ? R.drawable.dynamic_zan_press : R.drawable.dynamic_zan_normal)
                    .setImageResource(R.id.iv_comment,
                            item.isComment ? R.drawable.dynamic_comment_press : R.drawable.dynamic_comment_normal
                    );
        }
        // The title and photo views are shared by both layouts, so they are set after the branch.
        helper.setText(R.id.tv_title, item.title);
        ImageView iv_photo = helper.getView(R.id.iv_photo);
        NetUtil.glideNoneImg(UiUtil.getContext(), item.photo, iv_photo);
        helper.addOnClickListener(R.id.iv_photo)
                .addOnClickListener(R.id.ll_article)
                .addOnClickListener(R.id.iv_avatar)
                .addOnClickListener(R.id.tv_nickname)
                .addOnClickListener(R.id.tv_title)
                .addOnClickListener(R.id.rl_zan)
                .addOnClickListener(R.id.rl_comment);

    }

    /**
     * Marks the item liked and adds one to its count, e.g. 41 becomes 42. Only the model changes
     * here, so the row shows the new state after the caller notifies the adapter.
     */
    public void setLikeNum(int position) {
        ArticleListModel.ResultBean dataBean = getData().get(position);
        dataBean.isLike = true;
        String likeCount = String.valueOf(dataBean.likeNumber);
        // A negative count prints with a minus sign and fails the digits-only match, so it is left
        // unchanged.
        if (likeCount.matches("[0-9]+")) {
            int likeNum = DensityUtil.parseInt(likeCount);
            // Counts above 9999 are not changed: 9999 becomes 10000, but 10000 stays 10000 on the
            // next like.
            if (likeNum <= 9999) {
                dataBean.likeNumber = likeNum + 1;
            }
        }
    }

    /**
     * Mirrors setLikeNum under the same digits-only and 9999 limits: it clears the like flag and
     * takes one off the count, e.g. 42 becomes 41, and it does not redraw the row either.
     */
    public void setDisLikeNum(int position) {
        ArticleListModel.ResultBean dataBean = getData().get(position);
        dataBean.isLike = false;
        String likeCount = String.valueOf(dataBean.likeNumber);
        if (likeCount.matches("[0-9]+")) {
            int likeNum = DensityUtil.parseInt(likeCount);
            if (likeNum <= 9999) {
                dataBean.likeNumber = likeNum - 1;
            }
        }

    }
}
