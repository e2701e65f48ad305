/*
 * Fills each help row from a MatchHelpBean.ResultBean, putting its question in tv_title and its
 * answer in tv_content of the layout given to the constructor.
 */
package com.selvitec.project.mmy.module.soubrette;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;

class SoubretteHelpsAdapter extends BaseQuickAdapter<MatchHelpBean.ResultBean, BaseViewHolder> {

    public SoubretteHelpsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchHelpBean.ResultBean item) {
        helper.setText(R.id.tv_title, item.question)
        .setText(R.id.tv_content, item.answer);
    }
}
