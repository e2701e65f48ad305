/*
 * View callbacks for a detail screen: detail data, first and further comment pages, a posted
 * comment's result, gift outcome, follow status and member info.
 */
package com.selvitec.project.mmy.module.married;

import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.user.MemberInfoBean;

interface IMarriedDetailView {
    void showMarriedDetail(MarriedDetailModel marriedDetailModel);

    void showMarriedComment(MarriedCommentModel marriedCommentModel);

    void moreMarriedComment(MarriedCommentModel marriedCommentModel);

    void notBlancel();

    void evaluateResult(MarriedCommentResultModel marriedCommentResultModel);
    void gifForBless(BooleanBean isSuccess);

    void showCare(Boolean followStatus);
    void showNext(MemberInfoBean.ResultBean memberInfoBean);
}
