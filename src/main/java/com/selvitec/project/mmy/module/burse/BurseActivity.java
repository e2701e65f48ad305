/*
 * Wallet recharge screen: it shows the coin balance, charm value and withdrawable amount with a
 * grid of coin products, and on pay creates an order and launches WeChat Pay or Alipay for the
 * chosen channel. Each step calls BursePresenter, and the result comes back through an IBurseView
 * callback. The chain runs createCoinOrder, showCreateResult, getPayId, showCreatePayIdResult,
 * payWx or payAli, then showWxResult or showAliResult. The Alipay SDK call runs on a new thread
 * and posts its outcome to the main thread through mHandler. The product list is fetched again on
 * every resume and after the withdrawal screen returns.
 */
package com.selvitec.project.mmy.module.burse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.module.pay.PayAliBean;
import com.selvitec.project.mmy.module.pay.PayResult;
import com.selvitec.project.mmy.module.pay.PayWxBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.LogUtils;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.StatusBarUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

/**
 * Function: 钱包充值
 */

public class BurseActivity extends BaseActivity implements IBurseView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_tool_title)
    TextView mTvToolTitle;
    @BindView(R.id.tv_tool_more)
    TextView mTvToolMore;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.tv_coin)
    TextView mTvCoin;
    @BindView(R.id.tv_charm)
    TextView mTvCharm;
    @BindView(R.id.tv_takeout_num)
    TextView mTvTakeoutNum;
    @BindView(R.id.rb_wxpay)
    CheckBox mRbWxpay;
    @BindView(R.id.rb_alipay)
    CheckBox mRbAlipay;
    @BindView(R.id.rv_record)
    RecyclerView mRvRecord;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.ll_wxpay)
    LinearLayout mLlWxpay;
    @BindView(R.id.ll_alipay)
    LinearLayout mLlAlipay;

    //充值类型：1微信2支付宝
    private int mPayType = 1;

    private BursePresenter mPresenter;
    /**
     * Adapter for the product grid. It also holds the selected position that commit() reads.
     */
    private RecordAdapter mRvRecordAdapter;
    /**
     * Only commit() sets the id and price of the product being bought. showCreateResult reads
     * mRecordPrice again to format the amount for getPayId.
     */
    private int mRecordId;

    private double mCharm;
    private double mRecordPrice;
    private int mCoin;
    /**
     * Withdrawable amount from the last list response. It is passed to TakeOutActivity as the
     * "price" extra.
     */
    private double mWithdrawAmount;
    /**
     * Created and registered once in init. goWechatPay sends each payment request through it.
     */
    private IWXAPI mIWXAPI;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BurseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_burse;
    }

    @Override
    protected void init() {
        //透明状态栏
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);

        // initRecycler must run before initData because showCoinList fills mRvRecordAdapter.
        // selectPay runs first so one channel checkbox is ticked from the start.
        mPresenter = new BursePresenter(this);
        mIWXAPI = WXAPIFactory.createWXAPI(UiUtil.getContext(), null);
        // The app is registered before any PayReq can be sent through this API in goWechatPay.
        mIWXAPI.registerApp("WX_APP_ID_PLACEHOLDER");

        selectPay(mPayType);
        initRecycler();
        initData();
    }

    private void initRecycler() {
        // Products are laid out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRvRecord.setLayoutManager(layoutManager);
        mRvRecordAdapter = new RecordAdapter(R.layout.item_record);
        mRvRecord.setAdapter(mRvRecordAdapter);
        mRvRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap only moves the adapter's selection. No order is created until the pay
                // button is pressed.
                mRvRecordAdapter.setSelect(position);
            }
        });
        mRvRecord.setNestedScrollingEnabled(false);
    }

    private void initData() {
        mPresenter.loadCoinProductList(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the balances whenever the user comes back to this screen, for
        // example after leaving for a payment app.
        initData();
    }

    @OnClick({R.id.iv_back, R.id.ll_alipay, R.id.ll_wxpay
            , R.id.rb_alipay, R.id.rb_wxpay, R.id.tv_pay, R.id.tv_takeout, R.id.tv_tool_more})
    public void onViewClicked(View view) {
        // The channel row and its checkbox call the same selectPay, so tapping either one picks
        // the channel.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_alipay:
                selectPay(2);

                break;
            case R.id.ll_wxpay:
                selectPay(1);
                break;
            case R.id.rb_alipay:
                selectPay(2);
                break;
            case R.id.rb_wxpay:
                selectPay(1);
                break;
            case R.id.tv_pay:
                commit();
                break;
            case R.id.tv_tool_more:
                RechargeRecordActivity.startActivity(this);
                break;
            case R.id.tv_takeout:
                Intent intent = new Intent(this, TakeOutActivity.class);
                intent.putExtra("price", mWithdrawAmount);
                // onActivityResult matches request code 1 to reload the balances once the
                // withdrawal screen closes.
                startActivityForResult(intent, 1);
                break;
            default:
        }
    }

    /**
     * Creates an order for the selected product. The size check skips the call when the list is
     * empty or the selection is past its end, for example selection 2 with only 2 items loaded.
     */
    private void commit() {
        if (mRvRecordAdapter.getData().size() > mRvRecordAdapter.getSelect()) {
            CoinProductListBean.ResultBean.CoinProductBean coinProductBean =
                    mRvRecordAdapter.getData().get(mRvRecordAdapter.getSelect());
            mRecordId = coinProductBean.getId();
            mRecordPrice = coinProductBean.getPrice();
            //创建订单
            mPresenter.createCoinOrder(this, mRecordId, mRecordPrice);
        }
    }

    /**
     * Any type other than 1 is treated as Alipay. Both checkboxes are set on every call so exactly
     * one stays ticked. mPayType is read only later, in showCreatePayIdResult, so the channel
     * chosen at that moment decides which SDK is used.
     */
    private void selectPay(int type) {
        mPayType = type;
        if (type == 1) {
            mRbWxpay.setChecked(true);
            mRbAlipay.setChecked(false);
        } else {
            mRbWxpay.setChecked(false);
            mRbAlipay.setChecked(true);
        }
    }

    @Override
    public void showCoinList(CoinProductListBean.ResultBean result) {
        // A null result leaves the screen untouched. A null or empty product list keeps the
        // previous grid, while the balances are still updated.
        if (result != null) {
            List<CoinProductListBean.ResultBean.CoinProductBean> coinProduct = result.getCoinProduct();
            if (coinProduct != null && coinProduct.size() > 0) {
                mRvRecordAdapter.setNewData(coinProduct);
            }
            mCharm = result.getCharm();
            mCoin = result.getCoin();
            mWithdrawAmount = result.getWithdrawAmount();

            // The coin count is stored as a string through SPUtil under key_user_coin.
            SPUtil.putString(this, "key_user_coin", String.valueOf(mCoin));

            initView();
        }
    }

    private void initView() {
        // mCoin is an int, so it is shown without decimals. Charm and the withdrawable amount are
        // doubles formatted by DensityUtil.doubleTrans2.
        mTvCoin.setText(mCoin + "");
        mTvCharm.setText(DensityUtil.doubleTrans2(mCharm) + "");
        mTvTakeoutNum.setText("可提现：￥" + DensityUtil.doubleTrans2(mWithdrawAmount));
    }

    @Override
    public void showCreateResult(BooleanBean bean) {
        //首充、当日、购买
        Long loginTime = SPUtil.getLong(this, "login_new_user", 0L);
        if (DensityUtil.isToday(loginTime)) {
            //友盟-充值埋点
            MobclickAgent.onEvent(UiUtil.getContext(), "paytd_coin");//当天首充
        }
        MobclickAgent.onEvent(UiUtil.getContext(), "pay_coin");//普通充值

        mPresenter.getPayId(bean.getRelatedId(), 4, this, String.valueOf(DensityUtil.doubleTrans2(mRecordPrice)));
    }

    @Override
    public void showCreatePayIdResult(BooleanBean bean) {
        // On failure the server message is shown and the flow stops here. On success the payment
        // id goes to the channel selected at this moment.
        if (bean.isResult()) {
            String payId = bean.getRelatedId();
            if (mPayType == 1) {
                mPresenter.payWx(payId, this);
            } else {//支付宝
                mPresenter.payAli(payId, this);
            }
        } else {
            getShortToastByString(bean.getMessage());
        }
    }

    @Override
    public void showConvertResult() {

    }

    @Override
    public void showWxResult(PayWxBean response) {
        // A missing result ends with a failure toast instead of opening WeChat.
        PayWxBean.ResultBean result = response.getResult();
        if (result != null) {
            goWechatPay(result);
        } else {
            getShortToastByString("支付失败");
        }
    }

    @Override
    public void showAliResult(PayAliBean response) {
        PayAliBean.ResultBean result = response.getResult();
        if (result != null) {
            // Stored in a field because payRunnable reads it on the worker thread that goAliPay
            // starts next.
            mAliPayLink = result.getPayLink();
            goAliPay();
        } else {
            getShortToastByString("支付失败");
        }
    }

    /**
     * 微信支付
     * @param resultBean
     */
    private void goWechatPay(PayWxBean.ResultBean resultBean) {

        // Every field is copied as-is from the server response. The client computes nothing,
        // including the signature.
        PayReq request = new PayReq();
        request.appId = resultBean.getAppid();
        request.partnerId = resultBean.getPartnerid();
        request.prepayId = resultBean.getPrepayid();
        request.packageValue = resultBean.getPackageX();
        request.nonceStr = resultBean.getNoncestr();
        request.timeStamp = resultBean.getTimeStamp();
        request.sign = resultBean.getSign();
        // Nothing in this class handles the outcome of this request. Balances refresh through
        // onResume when the user returns.
        mIWXAPI.sendReq(request);
    }

    /**************************Ali支付*************************************/
    private static final int SDK_PAY_FLAG = 65;  // Ali
    /**
     * Set on the main thread in showAliResult just before the worker thread that reads it is
     * started.
     */
    private String mAliPayLink;

    //    1、接支付宝提供的服务端SDK，调用支付sdk拉起快捷支付
    Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            PayTask alipay = new PayTask(BurseActivity.this);
            // payV2 blocks until the Alipay flow ends, so it runs off the main thread. The true
            // argument asks the SDK to show its loading indicator.
            Map<String, String> result = alipay.payV2(mAliPayLink, true);

            LogUtils.e("ALIPAY_LINK: " + mAliPayLink);

            Message msg = new Message();
            // The tag lets handleMessage recognise this message. The raw result map travels in
            // obj.
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;

            mHandler.sendMessage(msg);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // The raw map is wrapped. Only its status string decides which branch runs.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功

                    LogUtils.e("ALIPAY_STATUS: " + resultStatus);

                    // Any other status takes the failure branch, including a null one, since
                    // TextUtils.equals treats null as unequal. Both branches only log an analytics
                    // event and show a toast. Balances are refreshed later by onResume.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MobclickAgent.onEvent(UiUtil.getContext(), "pay_success");//支付成功
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        getShortToastByString("支付成功");
                    } else {
                        MobclickAgent.onEvent(UiUtil.getContext(), "pay_channel");//支付渠道
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        getShortToastByString("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void goAliPay() {
        // A new thread is started for each payment attempt, and no reference to it is kept.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored, so the list reloads whether or not a withdrawal took place.
        if (requestCode == 1) {
            mPresenter.loadCoinProductList(this);
        }
    }
}
