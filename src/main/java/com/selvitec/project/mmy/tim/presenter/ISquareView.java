/*
 * Adds a callback taking a NewDynamicBean to all ChatView callbacks, for square-detail views.
 */
package com.selvitec.project.mmy.tim.presenter;

import com.selvitec.project.mmy.module.home.square.NewDynamicBean;

public interface ISquareView extends ChatView {

    /**
     * 其他广场详情点赞
     *
    */
    void showDynamicOtherResult(NewDynamicBean response);

}
