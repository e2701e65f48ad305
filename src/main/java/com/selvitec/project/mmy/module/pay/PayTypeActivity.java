package com.selvitec.project.mmy.module.pay;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.manager.StackManager;
import com.selvitec.project.mmy.utils.LogUtils;
import com.selvitec.project.mmy.utils.UiUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Payment screen: picks a channel, asks for a pay id, then starts the chosen payment.
 */
public class PayTypeActivity extends BaseActivity implements IPayView {
    /**
     * Tag that ties the payment thread's message to its handler case.
     */
    private static final int SDK_PAY_FLAG = 65;


    @BindView(R.id.tv_order_id)
    TextView mTvOrderId;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.rb_wxpay)
    CheckBox mRbWxpay;
    @BindView(R.id.rb_alipay)
    CheckBox mRbAlipay;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.ll_wxpay)
    LinearLayout mLlWxpay;
    @BindView(R.id.ll_alipay)
    LinearLayout mLlAlipay;
    private int mType;
    private String mOrderId;
    private String mMoney;
    private String mPrice;
    private PayPresenter mPresenter;
    private int mPayType;
    private IWXAPI mIWXAPI;
    private String mAliPayLink;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_type;
    }

    @Override
    protected void init() {
        // Defaults to the first channel before any extras are read.
        selectPay(1);
        StackManager.getManagerStack().pushActivity(this);
        initSetToolBar(mToolbar);
        // Type 1 confirms the discounted price; any other value confirms the raw amount.
        mType = getIntent().getIntExtra("PAY_TYPE", 1);
        mOrderId = getIntent().getStringExtra("pay_id");
        mMoney = getIntent().getStringExtra("money");
        mPrice = getIntent().getStringExtra("price");
        mIWXAPI = WXAPIFactory.createWXAPI(UiUtil.getContext(), null);
        mIWXAPI.registerApp("YOUR_WX_APP_ID");
        mPresenter = new PayPresenter(this);

        mTvPrice.setText("￥" + mMoney);
        if (mType == 1) {
            mTvCommit.setText("确认支付 ￥" + mPrice);
        } else {
            mTvCommit.setText("确认支付 ￥" + mMoney);
        }
        mTvOrderId.setText("面面约订单-" + mOrderId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StackManager.getManagerStack().popActivity(this);
    }

    @OnClick({R.id.rb_wxpay, R.id.rb_alipay, R.id.ll_wxpay, R.id.ll_alipay, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_wxpay:
                selectPay(1);
                break;
            case R.id.rb_alipay:
                selectPay(2);
                break;
            case R.id.ll_wxpay:
                selectPay(1);
                break;
            case R.id.ll_alipay:
                selectPay(2);
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    /**
     * The channel is chosen only when the reply arrives, from whatever is selected then.
     */
    private void commit() {
        mPresenter.getPayId(mOrderId, mType, this, mPrice);
    }

    /**
     * 1 selects the first checkbox; any other value selects the second. The two stay mutually
     * exclusive.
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
    public void showCouponDetail(CouponAvailBean response) {

    }

    @Override
    public void showCreateResult(BooleanBean response) {
        if (response.isResult()) {
            String payId = response.getRelatedId();
            // Any type other than 1 takes the second branch.
            if (mPayType == 1) {
                mPresenter.payWx(payId, this);
            } else {
                mPresenter.payAli(payId, this);
            }
        } else {
            getShortToastByString(response.getMessage());
        }
    }

    @Override
    public void showWxResult(PayWxBean response) {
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
            mAliPayLink = result.getPayLink();
            goAliPay();
        } else {
            getShortToastByString("支付失败");
        }
    }

    private void goWechatPay(PayWxBean.ResultBean resultBean) {
        PayReq request = new PayReq();
        request.appId = resultBean.getAppid();
        request.partnerId = resultBean.getPartnerid();
        request.prepayId = resultBean.getPrepayid();
        request.packageValue = resultBean.getPackageX();
        request.nonceStr = resultBean.getNoncestr();
        request.timeStamp = resultBean.getTimeStamp();
        request.sign = resultBean.getSign();
        mIWXAPI.sendReq(request);
    }

    /**
     * The payment call blocks, so it runs off the main thread; the result comes back through
     * mHandler.
     */
    private void goAliPay() {
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    Runnable payRunnable = new Runnable() {

        @Override
        public void run() {
            String orderInfo = mAliPayLink;
            PayTask alipay = new PayTask(PayTypeActivity.this);
            // Reads mAliPayLink from this worker thread after it was set on the main thread before
            // the thread started.
            Map<String, String> result = alipay.payV2(orderInfo, true);
            LogUtils.e("ALIPAY_LINK: " + mAliPayLink);
            Message msg = new Message();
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
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    LogUtils.e("ALIPAY_STATUS: " + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MobclickAgent.onEvent(UiUtil.getContext(), "pay_success");
                        getShortToastByString("支付成功");
                        // On success every stacked screen but one is closed.
                        StackManager.getManagerStack().popAllActivityExceptOne();
                    } else {
                        MobclickAgent.onEvent(UiUtil.getContext(), "pay_channel");
                        getShortToastByString("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


}
