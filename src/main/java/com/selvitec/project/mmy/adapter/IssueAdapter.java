/*
 * Lists service questions, binding each item's question text to the row's single text view; the
 * list passed to the constructor becomes the adapter's data.
 */
package com.selvitec.project.mmy.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.bean.ServiceQuestionsBean;

import java.util.List;

public class IssueAdapter extends BaseQuickAdapter<ServiceQuestionsBean, BaseViewHolder> {

    public IssueAdapter(int layoutResId, @Nullable List<ServiceQuestionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceQuestionsBean item) {
        TextView tv_issue = helper.getView(R.id.tv_issue);

        // Each bind overwrites the text, so a recycled row never keeps an old question.
        tv_issue.setText(item.question);
    }
}
