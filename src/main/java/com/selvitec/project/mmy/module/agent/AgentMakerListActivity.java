/*
 * Shows one of two lists in a single RecyclerView, chosen by a type string in the launching
 * Intent: the agency's matchmakers, or members who recently arrived at the shop. Startup reads a
 * saved location and asks AgentShopPresenter for the agency at those coordinates. The
 * showAgentDetail callback then stores the agency id and requests both lists, and each result
 * lands in its own adapter. The bottom bar opens a confirmation dialog whose callback sends the
 * contact request with the stored agency id, and a true result shows a success dialog.
 */
package com.selvitec.project.mmy.module.agent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.VipUserAdapter;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.dialog.AppointmentDetailCancelDialog;
import com.selvitec.project.mmy.dialog.MianCoinAmpleDialog;
import com.selvitec.project.mmy.module.home.shop.LocationTencentBean;
import com.selvitec.project.mmy.module.soubrette.MatchHelpBean;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.StatusBarUtil;
import com.selvitec.project.mmy.utils.UiUtil;

import java.util.List;

/**
 * 机构红娘列表，或近期到店会员列表；底部按钮可联系红娘
 */

public class AgentMakerListActivity extends BaseActivity implements AgentShopView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_maker_list)
    LinearLayout llMakerList;
    @BindView(R.id.rv_maker)
    RecyclerView rvMaker;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private AgentShopPresenter mPresenter;
    private LocationTencentBean mBean;
    private List<AgentMemberBean.ResultBean> mResult1;
    /**
     * Agency id set by showAgentDetail and reused by the bottom-bar request; it stays 0 until an
     * agency detail with a non-null result arrives.
     */
    private int mAgentId;
    private int mTotalCount;
    private AgentMakerAdapter makerAdapter;
    private String type;
    private VipUserAdapter vipUserAdapter;


    /**
     * @param activity
     * @param type 为 "RecentVip" 时显示近期到店会员
     */
    public static void startActivity(Activity activity, String type) {
        Intent intent = new Intent(activity, AgentMakerListActivity.class);
        // The type is stored under this path-like key and init reads the same key back, so the two
        // must change together; passing "RecentVip" selects the member list.
        intent.putExtra("/agent/getRecentArriveShopMemberList", type);
        activity.startActivity(intent);
    }

    /**
     * @param activity
     * @param memberId
     */
    public static void startActivity(Activity activity, int memberId) {
        Intent intent = new Intent(activity, AgentMakerListActivity.class);
        // init reads only the type key, so a screen started here gets a null type and shows the
        // matchmaker list.
        intent.putExtra("/auth/getAuthInfoByMemberId", memberId);
        activity.startActivity(intent);
    }

    /**
     * @param activity
     */
    public static void startActivity(Activity activity) {
        // With no extras, type is null and the matchmaker list is shown.
        Intent intent = new Intent(activity, AgentMakerListActivity.class);
        activity.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_maker_list;
    }

    @Override
    protected void init() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        mPresenter = new AgentShopPresenter(this);
        type = getIntent().getStringExtra("/agent/getRecentArriveShopMemberList");
        initSetToolBar(toolbar);

        // TextUtils.equals accepts null, so a missing type keeps the default title and the
        // matchmaker mode.
        if(TextUtils.equals(type,"RecentVip")) {
            toolbarTitle.setText("近期到店会员");
        }
        initData();
        initRecycleView();
    }

    /**
     * 配置列表
     */
    private void initRecycleView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvMaker.setLayoutManager(layoutManager);
        // Both adapters are built in either mode, because showAgentDetail requests both lists and
        // each response writes into its own adapter; only the one attached below is visible.
        makerAdapter = new AgentMakerAdapter(R.layout.item_agent_maker_vertical, 1);
        vipUserAdapter = new VipUserAdapter(R.layout.item_agent_vip_user);


        if(TextUtils.equals(type,"RecentVip")) {
            rvMaker.setAdapter(vipUserAdapter);
            vipUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    AgentMemberBean.ResultBean mResult = vipUserAdapter.getData().get(position);
                    // The profile opens only for members who made their shop visit public; for
                    // everyone else a toast is shown instead.
                    if (mResult.isPublicArrivalShop){
                        UserInfoActivity.startActivity(AgentMakerListActivity.this,mResult.memberId,mResult.avatar,1);
                    }else {
                        getShortToastByString("对方未公开到店信息，不能查看对方信息");
                    }
                }
            });
        }else {
            rvMaker.setAdapter(makerAdapter);
            //点击事件
            makerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the adapter's current data, so the id belongs to the row
                    // that was tapped.
                    AgentMakerBean.ResultBean mResult = makerAdapter.getData().get(position);
                    MakerDetailsActivity.startActivity(AgentMakerListActivity.this,mResult.memberId);
                }
            });
        }
    }


    /**
     * 获取详情数据
     */
    private void initData() {
        // Depends on a location saved earlier under this key; if nothing was saved, Gson returns
        // null for the bean and no request is sent.
        String jsonBean = SPUtil.getString(UiUtil.getContext(), "KEY_USER_LOCATION_BEAN");
        mBean = new Gson().fromJson(jsonBean, new TypeToken<LocationTencentBean>() {
        }.getType());
        // Coordinates are read from result, so a stored bean with a null result also sends no
        // request.
        if (mBean != null && mBean.getResult() != null) {
            mPresenter.getAgentLoactionDetail(this, mBean.getResult().getLongitude(), mBean.getResult().getLatitude());
        }
    }


    @OnClick(R.id.ll_bottom)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bottom:
                //二次确认提示
                final AppointmentDetailCancelDialog detailCancelDialog;
                detailCancelDialog = new AppointmentDetailCancelDialog(this, R.layout.dialog_tip_sure, "是否联系红娘为你服务").builder();
                detailCancelDialog.setDialogClickListener(new AppointmentDetailCancelDialog.DialogClickListener() {
                    @Override
                    public void onConfirm() {
                        detailCancelDialog.cancle();
                    }

                    @Override
                    public void onCancel() {
                        detailCancelDialog.cancle();
                        // Sends mAgentId as last set by showAgentDetail, which is still 0 if no
                        // agency detail has arrived.
                        mPresenter.getMatchmakerArriveShop(AgentMakerListActivity.this,mAgentId);
                    }
                });
                detailCancelDialog.show();
                break;
        }

    }


    @Override
    public void showAgentDetail(AgentDetailBean response) {
        //带着机构id请求红娘列表和会员列表
        AgentDetailBean.ResultBean result = response.result;
        // Without a result the agency id keeps its previous value and neither list is requested.
        if (result != null) {
            mAgentId = result.id;
            mPresenter.getAgentMatchmakerList(this,mAgentId);
            mPresenter.getRecentArriveShopMemberList(this,mAgentId);
        }
    }

    @Override
    public void showMemberList(AgentMemberBean response) {
        // The list is kept in mResult1 so that moreMemberList can append later pages to it.
        mResult1 = response.result;
        if (mResult1 != null){
            vipUserAdapter.setNewData(mResult1);
        }
    }

    @Override
    public void moreMemberList(AgentMemberBean response) {
        List<AgentMemberBean.ResultBean> result = response.result;
        mTotalCount = response.totalCount;
        // A non-empty page is appended and paging stays open; a null or empty page ends paging.
        // For example, a page of 10 items calls loadMoreComplete, while a page of 0 items calls
        // loadMoreEnd.
        if (result != null && result.size() > 0) {
            mResult1.addAll(result);
            vipUserAdapter.loadMoreComplete();
        } else {
            vipUserAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showMatchList(AgentMakerBean response) {
        List<AgentMakerBean.ResultBean> mResult = response.result;
        // Unlike showMemberList, the result is handed to the adapter without a null check.
        makerAdapter.setNewData(mResult);
    }

    @Override
    public void showMatchMakerDetail(MatchMakerBean response) {

    }




    @Override
    public void showCreateResult(BooleanBean booleanBean) {

    }

    @Override
    public void showMatchHelp(MatchHelpBean response) {
        // A matchmaker-help response shows the same success dialog as a successful arrive-shop
        // request.
        showGetMakerSuccess();
    }

    @Override
    public void matchmakerArriveShop(BooleanBean response) {
        // Only a true result shows the success dialog; a false result gives no feedback.
        if (response.isResult() == true){
            MianCoinAmpleDialog ampleDialog = new MianCoinAmpleDialog(this, R.layout.dialog_getmaker_succese).builder();
            ampleDialog.setDialogClickListener(new MianCoinAmpleDialog.DialogClickListener() {
                @Override
                public void confirm() {
                    ampleDialog.cancle();
                }
            });
            ampleDialog.show();
        }
    }

    //获取成功
    private void showGetMakerSuccess() {
        // The listener only closes the dialog; the anonymous class captures ampleDialog, so the
        // variable must stay effectively final.
        MianCoinAmpleDialog ampleDialog = new MianCoinAmpleDialog(this, R.layout.dialog_getmaker_succese).builder();
        ampleDialog.setDialogClickListener(new MianCoinAmpleDialog.DialogClickListener() {
            @Override
            public void confirm() {
                ampleDialog.cancle();
            }
        });
        ampleDialog.show();

    }

    @Override
    public void showMatchVipStory(MatchVipBean response) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
