package com.selvitec.project.mmy.module.interact;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.ListDeviderDecoration;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BaseListResult;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.chat.ChatActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.module.vip.VipDredgeActivity;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.ext.message.TIMConversationExt;

import java.util.List;

/**
 * function:看
 */
public class WatchListActivity extends BaseActivity implements IBaseListView {

    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.load_complete)
    LoadingLayout mLoadlayout;
    @BindView(R.id.rv_unlock_avatar)
    RecyclerView mRvUnlockAvatar;
    @BindView(R.id.tv_lock)
    TextView mTvLock;
    @BindView(R.id.ll_unlock)
    LinearLayout mLlUnlock;
    @BindView(R.id.rv_lock_avatar)
    RecyclerView mRvLockAvatar;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_vip_dredge)
    TextView mTvVipDredge;
    @BindView(R.id.tv_knowvip)
    TextView mTvKnowvip;

    private WatchListAdapter mLockAdapter;
    private WatchListUnlockAdapter mUnLockAdapter;
    @BindView(R.id.tv_visit_num)
    TextView tv_visit_num;

    private UserWatchPresenter mPresenter;
	/*
     * 启动当前类
	   * context：将该参数的Activity的用户传给当前的类*/

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, WatchListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_watch;
    }

    @Override
    protected void init() {
        //初始化标题栏
        initSetToolBar(mToolbar);

        readMessage();
        mPresenter = new UserWatchPresenter(this);
        initView();
        initRecycler();
        initData();
        initListener();
        mLoadlayout.setStatus(4);
    }


    @Override
    protected void onResume() {
        super.onResume();

        boolean isvip = SPUtil.getBoolean(UiUtil.getContext(), "key_vip_info", false);
        if (isvip) {
            mLlUnlock.setVisibility(View.GONE);
            mRvLockAvatar.setVisibility(View.VISIBLE);
        } else {
            mLlUnlock.setVisibility(View.VISIBLE);
            mRvLockAvatar.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化页面上的数据
     */
    private void initView() {
        mToolbarSubtitle.setText("谁看过我");
        mLoadlayout.setEmptyImage(R.drawable.data_none_ic);
        mLoadlayout.setEmptyText("去首页寻找心动的Ta");
        mLoadlayout.setEmptyReloadBtnVisible(true);
        mLoadlayout.setReloadButtonText("去首页");
        mTvKnowvip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        boolean isvip = SPUtil.getBoolean(UiUtil.getContext(), "key_vip_info", false);
        if (isvip) {
            mLlUnlock.setVisibility(View.GONE);
            mRvLockAvatar.setVisibility(View.VISIBLE);
        } else {
            mLlUnlock.setVisibility(View.VISIBLE);
            mRvLockAvatar.setVisibility(View.GONE);
        }
    }

    /**
     * 会话已读
     */
    private void readMessage() {
        TIMConversation conversationTim = TIMManager.getInstance().getConversation(TIMConversationType.C2C,String.valueOf(1005));
        TIMConversationExt conversationTimExt = new TIMConversationExt(conversationTim);
        conversationTimExt.setReadMessage(null, new TIMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    private void initListener() {
        //空数据时点击按钮返回首页
        mLoadlayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                setResult(16);//标记来自于查看谁看过我
                finish();
            }
        });
        //加载更多监听事件
        mLockAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadMoreWatchList(WatchListActivity.this);
            }
        }, mRvLockAvatar);
        //控件按下监听事件
        mLockAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_icon:
                        Intent intentInfo = new Intent();
                        //跳转到用户主页
                        intentInfo.setClass(WatchListActivity.this, UserInfoActivity.class);
                        intentInfo.putExtra("/auth/getAuthInfoByMemberId", mLockAdapter.getData().get(position).getMemberId());
                        intentInfo.putExtra("AVATAR",mLockAdapter.getData().get(position).getAvatar());
                        startActivity(intentInfo);
                        break;
                    case R.id.iv_msg:
                        //消息
                        Intent intent = new Intent();
                        //跳转到聊天界面
                        intent.setClass(WatchListActivity.this, ChatActivity.class);
                        intent.putExtra("session_id", String.valueOf(mLockAdapter.getData().get(position).getMemberId()));
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    private void initData() {
        mPresenter.loadWatchList(this);
    }

    /**
     * 初始化RecycleView
     */
    private void initRecycler() {
        mRvLockAvatar.setLayoutManager(new LinearLayoutManager(this));
        mLockAdapter = new WatchListAdapter(R.layout.item_watch);
        mLockAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRvLockAvatar.setAdapter(mLockAdapter);

        mRvLockAvatar.addItemDecoration(new ListDeviderDecoration(UiUtil.getContext()));

        mRvUnlockAvatar.setLayoutManager(new GridLayoutManager(this, 3));
        mUnLockAdapter = new WatchListUnlockAdapter(R.layout.item_watch_unlock);
        mUnLockAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRvUnlockAvatar.setAdapter(mUnLockAdapter);
    }

    @Override
    public void showResultList(BaseListResult response) {
        mLoadlayout.setStatus(0);
        //显示访问你数据
        tv_visit_num.setText(response.getRelatedName() + "名");
        //这个记录初始控件显示
        List<BaseListResult.ResultBean> datas = response.getResult();
        if (datas != null && datas.size() > 0) {
            mLockAdapter.setNewData(datas);
            mUnLockAdapter.setNewData(datas);
        } else {
            if (mPresenter.getPage() == 1) {
                mLoadlayout.setStatus(1);
            }
        }
    }

    @Override
    public void moreOrderList(BaseListResult response) {
        //这个主要是记录后续点击加载更多显示的
        List<BaseListResult.ResultBean> datas = response.getResult();
        if (datas != null && datas.size() > 0) {
            mLockAdapter.loadMoreComplete();
            mLockAdapter.addData(datas);
        } else {
            mLockAdapter.loadMoreEnd();
        }

    }

    @Override
    public void likeResult(BooleanBean response) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void moreError() {
        mLockAdapter.loadMoreFail();
    }

    @OnClick({R.id.tv_vip_dredge, R.id.tv_knowvip, R.id.tv_lock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //三个按钮都进入开通VIP页面
            case R.id.tv_vip_dredge:
            case R.id.tv_knowvip:
            case R.id.tv_lock:
                VipDredgeActivity.startActivity(this);
                break;
        }
    }
}
