/*
 * Callbacks a video detail screen implements to receive results: the video itself, first and
 * further pages of past videos and of comments, and the result of liking a comment.
 */
package com.selvitec.project.mmy.module.home.nsvideo;

import com.selvitec.project.mmy.module.home.square.DynamicCommentListBean;

interface IVideoDetailView {

    //视频详情
    void showVideoDetail(VideoDetailModel response);

    //过去视频列表
    void showPastVideoList(VideoListModel response);

    //过去列表更多
    void morePastVideoList(VideoListModel response);

    //评论列表
    void showCommentResult(DynamicCommentListBean response);

    //获取评论更多
    void moreCommentResult(DynamicCommentListBean response);

    //评论点赞
    void showCommentEvaluate(VideoCommentResultBean response);

}
