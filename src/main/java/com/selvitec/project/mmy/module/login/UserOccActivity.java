/*
 * Shows a two-level occupation chooser: categories in one list and the children of the selected
 * category in a second list. init reads the "type" extra, wires both lists, and asks
 * UserOccPresenter for the data behind a loading state. showNext fills the lists and preselects
 * the first category. Tapping a child finishes the screen with that child's name in the "data"
 * extra.
 */
package com.selvitec.project.mmy.module.login;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.module.login.bind.OccAdapter;
import com.selvitec.project.mmy.module.login.bind.OccChildAdapter;
import com.selvitec.project.mmy.view.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class UserOccActivity extends BaseActivity implements IUserOccView {


    @BindView(R.id.tv_tool_title)
    TextView mTvToolTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_occ)
    RecyclerView mRvOcc;
    @BindView(R.id.rv_occ_child)
    RecyclerView mRvOccChild;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadingLayout;
    private List<OccListBean.ResultBean> mResult;
    /**
     * From the "type" extra, defaulting to 0. A value of 1 makes showNext append an extra "不限"
     * category.
     */
    private int mType;
    private OccAdapter mOccAdapter;
    private OccChildAdapter mOccChildAdapter;
    private List<OccListBean.ResultBean.ChildrenBean> mChildren;
    private UserOccPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_occ;
    }

    @Override
    protected void init() {
        mPresenter = new UserOccPresenter(this);
        mType = getIntent().getIntExtra("type", 0);
        initSetToolBar(mToolbar);
        initRecyclerView();
        iniData();
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // 设置职业列表
        mRvOcc.setLayoutManager(new LinearLayoutManager(this));
        mOccAdapter = new OccAdapter(R.layout.item_occ);
        mRvOcc.setAdapter(mOccAdapter);

        // 设置职业子类
        mRvOccChild.setLayoutManager(new LinearLayoutManager(this));
        mOccChildAdapter = new OccChildAdapter(R.layout.item_occ_child);
        mRvOccChild.setAdapter(mOccChildAdapter);

        // 职业点击事件
        mOccAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks before data arrives are ignored. The child list is replaced with whatever
                // the tapped category holds, which may be null.
                if (mResult != null) {
                    mOccAdapter.setSelectPosi(position);
                    mChildren = mResult.get(position).getChildren();
                    mOccChildAdapter.setNewData(mChildren);
                }
            }
        });

        // 职业子类点击事件
        mOccChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mChildren is null until a category with children is selected. A null set here
                // means child taps do nothing.
                if (mChildren != null) {
                    Intent intent = new Intent();
                    intent.putExtra("data", mChildren.get(position).getName());
                    // The result code is OCC_REQUEST rather than RESULT_OK, so the receiver has to
                    // match on that value.
                    setResult(UserIntroFragment.OCC_REQUEST, intent);
                    finish();
                }
            }
        });

    }

    private void iniData() {
        // The loading layout is switched to status 4 before the request and back to 0 in showNext.
        mLoadingLayout.setStatus(4);
        mPresenter.loadOccList(this);
    }

    /**
     * 请求职业接口返回
     */
    @Override
    public void showNext(OccListBean response) {
        mLoadingLayout.setStatus(0);
        mResult = response.getResult();
        // With type 1 an empty list is still accepted, because the "不限" entry is appended to it.
        // With any other type, a null or empty list falls through to status 1.
        if (mResult != null && (mType == 1 || !mResult.isEmpty())) {
            if(mType == 1){
                OccListBean.ResultBean resultBean = new OccListBean.ResultBean();
                resultBean.setName("不限");
                OccListBean.ResultBean.ChildrenBean childrenBean = new OccListBean.ResultBean.ChildrenBean();
                childrenBean.setName("不限");
                // Reuses the children list if the new bean already has one; otherwise it creates a
                // list holding the single "不限" child.
                List<OccListBean.ResultBean.ChildrenBean> children = resultBean.getChildren();
                if(children == null){
                    children = new ArrayList<>();
                }
                children.add(childrenBean);
                resultBean.setChildren(children);
                mResult.add(resultBean);
            }

            mOccAdapter.setNewData(mResult);
            // 默认显示第一个高亮
            mOccAdapter.setSelectPosi(0);
            // Preselects the first category; the list is never empty here.
            mChildren = mResult.get(0).getChildren();
            mOccChildAdapter.setNewData(mChildren);
        } else {
            mLoadingLayout.setStatus(1);
        }
    }
}
