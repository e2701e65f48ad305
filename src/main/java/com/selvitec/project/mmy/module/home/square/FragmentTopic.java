/*
 * Declares the four views of the topic layout for Butter Knife to bind and returns that layout id.
 * init does no loading, so the views stay as the layout defines them.
 */
package com.selvitec.project.mmy.module.home.square;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.GifView;

/**
 * Old square topic page that nothing shows any more (topics moved to the square feeds); it holds
 * only the views its committed binding sets.
 */
public class FragmentTopic extends BaseFragment {

    @BindView(R.id.gifView)
    GifView mGifView;
    @BindView(R.id.rv_topic)
    RecyclerView mRvTopic;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic;
    }

    @Override
    protected void init() {
    }
}
