/*
 * Shows the wallet: coin, charm, gift and withdrawable balances, plus a grid of coin products and
 * a list of VIP products, all filled from one presenter request. Tapping a coin product compares
 * the charm balance with ten times the price. If the balance covers it, a dialog offers exchange
 * or payment; otherwise an order is created at once. The order result launches PayTypeActivity.
 * VIP products can only be exchanged for charm, through a confirmation dialog. After an exchange,
 * and on return from payment or withdrawal, the product list is requested again, so the balances
 * shown stay current.
 */
package com.selvitec.project.mmy.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.burse.BurseActivity;
import com.selvitec.project.mmy.module.burse.BursePresenter;
import com.selvitec.project.mmy.module.burse.CoinProductListBean;
import com.selvitec.project.mmy.module.burse.GiftActivity;
import com.selvitec.project.mmy.module.burse.IBurseView;
import com.selvitec.project.mmy.module.burse.RecordAdapter;
import com.selvitec.project.mmy.module.burse.TakeOutActivity;
import com.selvitec.project.mmy.module.burse.VipBurseAdapter;
import com.selvitec.project.mmy.module.pay.PayAliBean;
import com.selvitec.project.mmy.module.pay.PayTypeActivity;
import com.selvitec.project.mmy.module.pay.PayWxBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class BurseFragment extends BaseFragment implements IBurseView {

    /**
     * Request code shared by the withdrawal and payment screens, so returning from either reloads
     * the product list.
     */
    private static final int COIN_RECORD = 1;
    @BindView(R.id.tv_coin)
    TextView mTvCoin;//面面币
    @BindView(R.id.tv_charm)
    TextView mTvCharm;//魅力值
    @BindView(R.id.tv_takeout_num)
    TextView mTvTakeoutNum;//提现
    @BindView(R.id.ll_coin)
    LinearLayout mLlCoin;
    @BindView(R.id.tv_gift)
    TextView mTvGift;
    @BindView(R.id.ll_gift)
    LinearLayout mLlGift;
    @BindView(R.id.ll_takeout)
    LinearLayout mLlTakeout;
    @BindView(R.id.tv_recharge_record)
    TextView mTvRechargeRecord;
    @BindView(R.id.rv_record)
    RecyclerView mRvRecord;
    @BindView(R.id.rv_recharge_time)
    RecyclerView mRvRechargeTime;
    /**
     * Adapter for the coin product grid; its selection is updated on each tap.
     */
    private RecordAdapter mRvRecordAdapter;
    private BurseActivity mActivity;
    private BursePresenter mPresenter;

    /**
     * Balances copied from the latest showCoinList result; the click handlers read mCharm to
     * decide which path a tap takes.
     */
    private int mCoin;
    private double mCharm;
    private int mGift;
    /**
     * Set on each coin product tap and read later by the pay dialog and by showCreateResult, so
     * the dialog always acts on the most recent tap.
     */
    private int mRecordId;//面面费模块选中的id
    private int mVipProductBeanId;//魅力兑换选中的id
    /**
     * Price of the last tapped coin product; it drives the charm check (price times ten) and the
     * amount passed to PayTypeActivity.
     */
    private double mRecordPrice;
    /**
     * Created once in showPayTypeDialog and reused; its two amount views are cached so they can be
     * refreshed on each reopen.
     */
    private Dialog mPayTypeDialog;
    private TextView mTvConvertNumber;
    private TextView mTvPayNumber;
    private Dialog mConvertVipDialog;
    private TextView mVipContent;
    /**
     * Adapter for the VIP product list; it is given the charm balance with each new data set.
     */
    private VipBurseAdapter mAdapter;
    private double mWithdrawAmount;//可提现数量

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_burse;
    }

    @Override
    protected void init() {

        // The cast requires the host to be BurseActivity.
        mActivity = (BurseActivity) getActivity();
        mPresenter = new BursePresenter(this);

        // The adapters must exist before initListener attaches click listeners to them; the data
        // request comes last so the adapters are ready when results arrive.
        initRecycler();
        initListener();
        initData();
    }

    //初始化界面内容
    private void initView() {
        mTvCoin.setText("面面币：" + mCoin);
        mTvCharm.setText("" + DensityUtil.doubleTrans2(mCharm));
        mTvGift.setText("礼物：" + mGift);
    }


    //初始化事件处理
    private void initListener() {
        mRvRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                CoinProductListBean.ResultBean.CoinProductBean coinProductBean = mRvRecordAdapter.getData().get(position);
                mRecordId = coinProductBean.getId();
                mRecordPrice = coinProductBean.getPrice();
                // 魅力值能否兑换面面币的  10个魅力值等于一个面面币
                if (mCharm >= mRecordPrice * 10) {
                    //魅力值充足时，显示两个支付方式的dialog
                    showPayTypeDialog(mRecordPrice * 10, mRecordPrice);
                } else {
                    //魅力值不足时，直接创建支付订单
                    mPresenter.createCoinOrder(mActivity, mRecordId, mRecordPrice);
                }
                // The grid selection moves to the tapped item on both paths; notifyDataSetChanged
                // redraws the whole grid so the old selection is cleared.
                mRvRecordAdapter.setSelect(position);
                mRvRecordAdapter.notifyDataSetChanged();

            }
        });

        //魅力兑换VIP的点击处理
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                CoinProductListBean.ResultBean.VipProductBean vipProductBean = mAdapter.getData().get(position);
                mVipProductBeanId = vipProductBean.getId();

                // Uses the same ten-to-one rule as coin products; the VIP selection moves only
                // when the exchange dialog opens.
                if (mCharm >= vipProductBean.getPrice() * 10) {
                    showConvertVipDialog(vipProductBean.getPrice());
                    mAdapter.checkPosi(position);

                }else {
                    getShortToastByString("魅力值不足");
                }

            }
        });
    }

    //初始化recycler列表
    private void initRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        mRvRecord.setLayoutManager(layoutManager);
        mRvRecordAdapter = new RecordAdapter(R.layout.item_record);
        mRvRecord.setAdapter(mRvRecordAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        mRvRechargeTime.setLayoutManager(manager);
        mAdapter = new VipBurseAdapter(R.layout.item_vip_burse);
        mRvRechargeTime.setAdapter(mAdapter);

        //解决嵌套滚动问题
        mRvRecord.setNestedScrollingEnabled(false);
        mRvRechargeTime.setNestedScrollingEnabled(false);
    }

    //网络请求面面币支付数据
    private void initData() {
        mPresenter.loadCoinProductList(mActivity);

    }

    @OnClick({R.id.ll_coin, R.id.ll_gift, R.id.ll_takeout, R.id.tv_recharge_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_gift://礼物
                GiftActivity.startActivity(mActivity);
                break;
            case R.id.ll_takeout://提现
                Intent intent = new Intent(mActivity, TakeOutActivity.class);
                // Passes the withdrawable amount from the last showCoinList result, which is 0
                // until data has loaded.
                intent.putExtra("price", mWithdrawAmount);
                startActivityForResult(intent, COIN_RECORD);
                break;
        }
    }

    //面面币及魅力值兑换商品信息
    @Override
    public void showCoinList(CoinProductListBean.ResultBean result) {
        // A null result changes nothing. An empty or null product list keeps the adapter's
        // previous data, while the balances below are still overwritten.
        if (result != null) {
            List<CoinProductListBean.ResultBean.CoinProductBean> coinProduct = result.getCoinProduct();
            if (coinProduct != null && coinProduct.size() > 0) {
                mRvRecordAdapter.setNewData(coinProduct);
            }
            List<CoinProductListBean.ResultBean.VipProductBean> vipProduct = result.getVipProduct();
            if (vipProduct != null && vipProduct.size() > 0) {
                // The adapter receives the charm value before the new rows, so the rows are drawn
                // with the current balance.
                mAdapter.setCharm(result.getCharm());
                mAdapter.setNewData(vipProduct);
            }
            mCharm = result.getCharm();
            mCoin = result.getCoin();
            // Stores the coin balance as a string under key_user_coin, for reading elsewhere
            // through SPUtil.
            SPUtil.putString(mActivity, "key_user_coin", String.valueOf(mCoin));
            mGift = result.getGift();
            initView();

            mWithdrawAmount = result.getWithdrawAmount();
            mTvTakeoutNum.setText("可提现：" + DensityUtil.doubleTrans2(mWithdrawAmount));

        }
    }

    @Override
    public void showCreateResult(BooleanBean bean) {
        //友盟统计：新用户当天充值面面币
        Long loginUser = SPUtil.getLong(mActivity, "login_new_user", 0L);
        if (DensityUtil.isToday(loginUser)){
            MobclickAgent.onEvent(UiUtil.getContext(), "paytd_coin");
        }
        //友盟统计：充值面面币
        MobclickAgent.onEvent(UiUtil.getContext(), "pay_coin");
        Intent intent = new Intent(mActivity, PayTypeActivity.class);
        intent.putExtra("PAY_TYPE", 4);
        // The order id comes from the result bean, while both amounts come from mRecordPrice, the
        // price of the last tapped product.
        intent.putExtra("pay_id", bean.getRelatedId());
        intent.putExtra("money", String.valueOf(DensityUtil.doubleTrans2(mRecordPrice)));
        intent.putExtra("price", String.valueOf(DensityUtil.doubleTrans2(mRecordPrice)));
        startActivityForResult(intent,COIN_RECORD);
    }

    @Override
    public void showWxResult(PayWxBean response) {

    }

    @Override
    public void showAliResult(PayAliBean response) {

    }

    @Override

    public void showCreatePayIdResult(BooleanBean response) {

    }

    @Override
    public void showConvertResult() {
        getShortToastByString("兑换成功");
        // Reloads the list so the balances reflect the exchange.
        initData();
    }

    //展示支付选择的dialog
    private void showPayTypeDialog(double number, double price) {
        // The dialog and its view are built only once. Later calls reuse them and only rewrite the
        // two amount labels.
        if (mPayTypeDialog == null) {

            mPayTypeDialog = new Dialog(mActivity, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_reocrd_pay, null);

            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.iv_cancel:
                        //取消
                        mPayTypeDialog.dismiss();
                        break;
                    case R.id.ll_convert:
                        //兑换
                        if (mCharm >= mRecordPrice * 10) {
                            // The dialog closes only when the exchange request is sent; with too
                            // little charm it stays open and shows a toast.
                            mPresenter.convertCoin(mActivity, mRecordId);

                            mPayTypeDialog.dismiss();
                        }else {
                            getShortToastByString("魅力值不足");
                        }
                        break;
                    case R.id.ll_pay:
                        //支付
                        mPresenter.createCoinOrder(mActivity, mRecordId, mRecordPrice);
                        mPayTypeDialog.dismiss();

                        break;

                }
            };

            view.findViewById(R.id.iv_cancel).setOnClickListener(listener);
            view.findViewById(R.id.ll_convert).setOnClickListener(listener);
            view.findViewById(R.id.ll_pay).setOnClickListener(listener);

            mTvConvertNumber = view.findViewById(R.id.tv_convert_number);
            mTvPayNumber = view.findViewById(R.id.tv_pay_number);

            mPayTypeDialog.setContentView(view);
            mPayTypeDialog.show();
            // The labels are filled after show; the cached view references keep them editable on
            // later reopens.
            mTvConvertNumber.setText("(" + DensityUtil.doubleTrans2(number) + "魅力值)");
            mTvPayNumber.setText("(￥" + DensityUtil.doubleTrans2(price) + ")");

        } else {
            mPayTypeDialog.show();
            if (mTvConvertNumber != null) {
                mTvConvertNumber.setText("(" + DensityUtil.doubleTrans2(number) + "魅力值)");
                mTvPayNumber.setText("(￥" + DensityUtil.doubleTrans2(price) + ")");
            }
        }
    }

    //魅力值兑换VIP
    private void showConvertVipDialog(double price) {
        // Built once like the pay dialog. The confirm button sends whichever VIP id was stored by
        // the latest tap.
        if (mConvertVipDialog == null) {
            mConvertVipDialog = new Dialog(mActivity, R.style.SrcbDialog);

            View view = getLayoutInflater().inflate(R.layout.dialog_convert_vip, null);

            View.OnClickListener listener = v -> {

                switch (v.getId()) {
                    case R.id.tv_cencel:
                        mConvertVipDialog.dismiss();
                        break;

                    case R.id.tv_convert:
                        //魅力值兑换VIP
                        mPresenter.convertVip(mActivity, mVipProductBeanId);
                        mConvertVipDialog.dismiss();

                        break;
                }
            };

            view.findViewById(R.id.tv_cencel).setOnClickListener(listener);
            view.findViewById(R.id.tv_convert).setOnClickListener(listener);
            mVipContent = view.findViewById(R.id.tv_content);
            // Example: a price of 30 gives a prompt to spend 300 charm.
            mVipContent.setText("确定使用" + DensityUtil.doubleTrans2(price * 10) + "魅力值兑换？");

            mConvertVipDialog.setContentView(view);
            mConvertVipDialog.show();

        }else {
            mVipContent.setText("确定使用" + DensityUtil.doubleTrans2(price * 10) + "魅力值兑换？");
            mConvertVipDialog.show();
        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for either result code, so a cancelled payment or withdrawal also refreshes the
        // balances.
        if (requestCode == COIN_RECORD) {

            mPresenter.loadCoinProductList(mActivity);
        }

    }

}
