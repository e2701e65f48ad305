/*
 * Callbacks for a list screen: the first page of videos, then each further page.
 */
package com.selvitec.project.mmy.module.home.nsvideo;

interface IVideoListView {

    //视频列表
    void showVideoList(VideoListModel response);

    //更多视频列表
    void moreVideoList(VideoListModel response);
}
