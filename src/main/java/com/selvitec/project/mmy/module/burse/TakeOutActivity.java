package com.selvitec.project.mmy.module.burse;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.TakeoutAdapter;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.base.MmyApp;
import com.selvitec.project.mmy.base.TokeOutWxResult;
import com.selvitec.project.mmy.inputfl.CashierInputFilter;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.ClearEditText;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.List;

/**
 * 提现
 */

public class TakeOutActivity extends BaseActivity implements ITakeOutView {


    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.cet_money)
    ClearEditText mCetMoney;
    @BindView(R.id.tv_all_money)
    TextView mTvAllMoney;
    @BindView(R.id.tv_wechat_state)
    TextView mTvWechatState;
    @BindView(R.id.ll_wechat)
    LinearLayout mLlWechat;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.toolbar_save)
    AppCompatTextView mToolbarSave;
    @BindView(R.id.tv_charm)
    TextView mTvCharm;
    @BindView(R.id.rv_charm)
    RecyclerView mRvCharm;
    @BindView(R.id.tv_convert)
    TextView mTvConvert;
    /**
     * Charm total from the last product list response; it gates which products may be selected.
     */
    private double mCharm;

    /**
     * Starts from the intent extra and is replaced by the server value once the product list
     * loads.
     */
    private double mWithdrawAmout;
    private TakeoutAdapter mAdapter;
    private TakeOutPresenter mPresenter;
    private boolean mIsBindWx;
    /**
     * Stays 0 until a product is picked, and convert sends whatever value it holds.
     */
    private int mVipProductBeanId;
    private String mName;

    public static void startActivity(Context context, double withdrawAmount) {
        Intent intent = new Intent(context, TakeOutActivity.class);
        intent.putExtra("price", withdrawAmount);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_takeout;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        RxBus.get().register(this);
        String string = SPUtil.getString(UiUtil.getContext(), "takeout_username");
        if (!TextUtils.isEmpty(string)) {
            mEdtName.setText(string);
        }
        //字符串定位光标
        Editable etext = mEdtName.getText();
        // Places the cursor after any restored name so typing appends instead of inserting at the
        // start.
        Selection.setSelection(etext, etext.length());

        // Defaults to 0 when the extra is missing, which keeps commit blocked until the server
        // value arrives.
        mWithdrawAmout = getIntent().getDoubleExtra("price", 0);
        mIsBindWx = SPUtil.getBoolean(this, "key_user_is_bindwx");
        mPresenter = new TakeOutPresenter(this);
        mTvWechatState.setText(mIsBindWx ? "已绑定" : "未绑定");

        mTvAllMoney.setText("余额满30元可申请提现，当前余额 " + DensityUtil.doubleTrans2(mWithdrawAmout) + " 元");
        // Replaces any filters already on the field; the field accepts only what
        // CashierInputFilter lets through.
        InputFilter[] filters = {new CashierInputFilter()};
        mCetMoney.setFilters(filters);
        initListener();
        initRecycler();
        initData();

    }

    private void initListener() {
        mCetMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the submit button disabled while the amount is blank or whitespace only.
                mTvCommit.setEnabled(!TextUtils.isEmpty(mCetMoney.getText().toString().trim()));
            }
        });
    }

    private void initData() {
        mPresenter.loadCoinProductList(this);
    }

    private void initRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRvCharm.setLayoutManager(layoutManager);
        mAdapter = new TakeoutAdapter(R.layout.item_record);
        mRvCharm.setAdapter(mAdapter);
        mRvCharm.setNestedScrollingEnabled(false);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CoinProductListBean.ResultBean.VipProductBean vipProductBean = mAdapter.getData().get(position);

                // A product needs 10 charm per unit of price; for example a price of 5 requires a
                // charm of at least 50.
                if (mCharm >= vipProductBean.getPrice() * 10) {
                    mVipProductBeanId = vipProductBean.getId();
                    mTvConvert.setEnabled(true);
                    mAdapter.setSelect(position);
                } else {
                    getShortToastByString("魅力值不足");
                }
            }
        });
    }


    @OnClick({R.id.toolbar_save, R.id.ll_wechat, R.id.tv_commit, R.id.tv_convert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat://绑定微信
                //获取token，并进行登陆授权
                if (mIsBindWx) {
                    getShortToastByString("您已经绑定微信了");
                } else {
                    // Marks the next WeChat auth result as a bind request for this screen.
                    MmyApp.mWxType = 2;
                    wxLogin();
                }
                break;
            case R.id.toolbar_save:
                TakeOutRecordActivity.startActivity(this);
                break;
            case R.id.tv_commit:
                commit();
                break;
            case R.id.tv_convert:
                convert();
                break;
        }
    }

    /**
     * 兑换
     */
    private void convert() {
        mPresenter.convertVip(this, mVipProductBeanId);
    }

    /**
     * Validates in a fixed order, balance first, and sends the trimmed amount string as typed.
     */
    private void commit() {
        String money = mCetMoney.getText().toString().trim();
        mName = mEdtName.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            getShortToastByString("请输入提现金额！");
        } else {
            try {
                // A string that does not parse ends in the catch block with no message to the
                // user.
                double mon = Double.parseDouble(money);
                // Both the balance and the requested amount must be at least 30; the amount is not
                // compared against the balance here.
                if (mWithdrawAmout < 30) {
                    getShortToastByString("余额小于30元，无法提现");
                } else if (mon < 30) {
                    getShortToastByString("提现金额小于30元，无法提现");
                } else if (!mIsBindWx) {
                    getShortToastByString("请先绑定微信！");
                } else if (TextUtils.isEmpty(mName)) {
                    getShortToastByString("请输入真实姓名！");
                } else {
                    mPresenter.applyCharm(this, money, mName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void wxLogin() {
        //判断是否安装了微信客户端
        if (!MmyApp.mWxApi.isWXAppInstalled()) {
            getShortToastByString("您还未安装微信客户端");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // This state value goes with the request to WeChat and comes back with its response.
            req.state = "mmy_wx_login";
            MmyApp.mWxApi.sendReq(req);
        }
    }

    @Override
    public void showRecordList(CoinRecordBean response) {

    }

    @Override
    public void moreRecordList(CoinRecordBean response) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void moreError() {

    }

    @Override
    public void applyResult(BooleanBean response) {
        if (response.isResult()) {
            getShortToastByString("申请提现成功");
            //记录真实姓名，下次不用输入
            SPUtil.putString(UiUtil.getContext(), "takeout_username", mName);
            finish();
        } else {
            getShortToastByString(response.getMessage());
        }
    }

    /**
     * Receives the auth code posted on the bus after WeChat authorization; this needs the register
     * call in init.
     */
    @Subscribe
    public void WxBind(TokeOutWxResult result) {
        String code = result.code;
        mPresenter.bindWx(code, this);
    }

    @Override
    public void showBindResult(BooleanBean response) {
        if (response.isResult()) {
            getShortToastByString("绑定成功");
            mIsBindWx = response.isResult();
            mTvWechatState.setText(mIsBindWx ? "已绑定" : "未绑定");

            SPUtil.putBoolean(this, "key_user_is_bindwx", mIsBindWx);
        } else {
            getShortToastByString(response.getMessage());
        }
    }

    @Override
    public void showConvertResult() {
        getShortToastByString("兑换成功");
        //刷新
        initData();
    }

    @Override
    public void showCoinList(CoinProductListBean.ResultBean result) {
        mCharm = result.getCharm();
        mWithdrawAmout = result.getWithdrawAmount();
        mTvCharm.setText(mCharm + "");
        mTvAllMoney.setText("余额满30元可申请提现，当前余额 " + DensityUtil.doubleTrans2(mWithdrawAmout) + " 元");
        List<CoinProductListBean.ResultBean.VipProductBean> vipProduct = result.getVipProduct();
        // An empty or null product list keeps the items currently shown.
        if (vipProduct != null && vipProduct.size() > 0) {
            mAdapter.setNewData(vipProduct);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the bus so no more bind events reach a destroyed activity.
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
