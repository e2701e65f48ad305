/*
 * Callbacks AgentShopPresenter uses to hand each request's payload back to a screen on the main
 * thread. AgentShopDetailsActivity implements them.
 */
package com.selvitec.project.mmy.module.agent;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.soubrette.MatchHelpBean;

interface AgentShopView {
    void showAgentDetail(AgentDetailBean response);

    void showMemberList(AgentMemberBean response);

    /**
     * Receives later member pages, as opposed to the first page sent to showMemberList.
     */
    void moreMemberList(AgentMemberBean response);

    void showMatchList(AgentMakerBean response);

    void showMatchMakerDetail(MatchMakerBean response);

    void showCreateResult(BooleanBean booleanBean);

    void showMatchHelp(MatchHelpBean response);

    void matchmakerArriveShop(BooleanBean response);

    void showMatchVipStory(MatchVipBean response);

}
