/*
 * Shows each string of a list as one row of the given layout. For every row it binds,
 * BaseQuickAdapter calls convert, which puts the string into that row's tv_content text view.
 */
package com.selvitec.project.mmy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;

import java.util.List;

/**
 * Answer choices under a truth-or-dare question in the chat; a tapped answer is sent as the reply.
 */
public class TrueWordsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TrueWordsAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
    }
}
