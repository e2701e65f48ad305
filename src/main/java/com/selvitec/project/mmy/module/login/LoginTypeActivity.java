/*
 * Drives the first login screen, where a phone-number field and a WeChat button both go through
 * LoginPresenter, which reports back via the two showNext callbacks of ILoginView. For phone
 * login, the number is stored in mUserMobile before the check-code request. A successful
 * BooleanBean reply then opens MobileLoginActivity with that number. For WeChat login, an auth
 * request goes to MmyApp.mWxApi, and a "code" later delivered through onNewIntent is passed to
 * loginWx; its LoginBean reply either leads to binding a mobile number or saves the session and
 * moves on. The activity is pushed onto StackManager in init and popped in onDestroy.
 */
package com.selvitec.project.mmy.module.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.HHActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.activity.BindUserInfoActivity;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.base.LoginBean;
import com.selvitec.project.mmy.base.MmyApp;
import com.selvitec.project.mmy.manager.StackManager;
import com.selvitec.project.mmy.tim.TIMHelper;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.StatusBarUtil;
import com.selvitec.project.mmy.wight.LoadingDialog;
import com.selvitec.project.mmy.wight.RongDivisionEditText;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.analytics.MobclickAgent;

/**
 * 描    述：登录
 */

public class LoginTypeActivity extends BaseActivity implements ILoginView {

    @BindView(R.id.edt_mobile)
    RongDivisionEditText mEdtMobile;
    @BindView(R.id.login)
    TextView mLogin;
    @BindView(R.id.iv_wxlogin)
    ImageView mIvWxlogin;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;

    /**
     * Created in init with this view; every server call and both showNext callbacks go through it.
     */
    private LoginPresenter mPresenter;
    /**
     * Set only in start2MobileLogin, just before the check-code request, so start2Mobile later
     * forwards the same number that was sent.
     */
    private String mUserMobile;
    private LoadingDialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_type;
    }

    @Override
    protected void init() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        // Pairs with popActivity in onDestroy, so StackManager's list matches the activities that
        // are alive.
        StackManager.getManagerStack().pushActivity(this);
        mPresenter = new LoginPresenter(this);
        initListener();
        // Starts the login button in its unselected look, since the field is empty at first.
        mLogin.setSelected(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents whose "code" extra is non-empty reach the presenter; any other new intent
        // is ignored.
        String code = intent.getStringExtra("code");
        if (!TextUtils.isEmpty(code)) {
            mPresenter.loginWx(code, this);
        }
    }

    private void initListener() {
        mEdtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The button gets its selected look only when getContent() has exactly 11
                // characters, so 10 or 12 characters leave it unselected; this is visual only,
                // which is why the click handler checks the length again.
                String content = mEdtMobile.getContent();
                if (!TextUtils.isEmpty(content)) {
                    if (content.length() == 11) {
                        mLogin.setSelected(true);
                    } else {
                        mLogin.setSelected(false);
                    }
                } else {
                    mLogin.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.login, R.id.iv_wxlogin, R.id.ll_wxlogin, R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login:
                // Re-checks here because the button is clickable in either look: an empty field
                // and a wrong length each get their own toast, and only 11 characters start the
                // request.
                String content = mEdtMobile.getContent();
                if (!TextUtils.isEmpty(content)) {
                    if (content.length() == 11) {
                        start2MobileLogin();
                    } else {
                        getShortToastByString("请输入11位手机号");
                    }
                } else {
                    getShortToastByString("请输入手机号");
                }
                break;
            case R.id.iv_wxlogin:
            // The icon and its surrounding layout share one handler, so a tap on either starts the
            // same WeChat auth.
            case R.id.ll_wxlogin:
                MmyApp.mWxType = 0;
                wxLogin();
                break;
            case R.id.tv_protocol:
                // Opens HHActivity with an "h5_url" page address and a "type" extra of 2.
                Intent intent = new Intent(LoginTypeActivity.this, HHActivity.class);
                intent.putExtra("h5_url", "http://www.app.example/secret.html");
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }
    }

    private void start2MobileLogin() {
        mUserMobile = mEdtMobile.getContent();
        mPresenter.sendCheckCode(mUserMobile, this);
    }

    public void wxLogin() {
        // Without the WeChat app installed, only a toast is shown and no request is sent.
        if (!MmyApp.mWxApi.isWXAppInstalled()) {
            getShortToastByString("您还未安装微信客户端");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "mmy_wx_login";
            MmyApp.mWxApi.sendReq(req);
        }
    }

    @Override
    public void showNext(LoginBean basisBean, int type) {
        // Only replies of type 3 are acted on here; other types do nothing, and a null bean shows
        // a toast.
        if (null != basisBean) {
            if (type == 3) {
                MobclickAgent.onEvent(LoginTypeActivity.this, "login_wx", DensityUtil.getChannelName(LoginTypeActivity.this));
                LoginBean.ResultBean result = basisBean.getResult();
                // A reply with no result leads to BindUserMobileActivity, with getRelatedId()
                // passed as the "openid" extra.
                if (result == null) {
                    Intent intent = new Intent(LoginTypeActivity.this, BindUserMobileActivity.class);
                    intent.putExtra("openid", basisBean.getRelatedId());
                    startActivity(intent);
                } else {
                    String token = result.getToken();
                    String id = String.valueOf(result.getId());
                    // Saves the session under the same SPUtil keys that
                    // MobileLoginActivity.loginSuccess writes. The user id is stored twice, also
                    // as "identifier" beside "TIM_token", and all of it is written before
                    // TIMHelper.doTimLogin is called.
                    SPUtil.putString(LoginTypeActivity.this, "token_key", token);
                    SPUtil.putString(LoginTypeActivity.this, "user_key", id);
                    SPUtil.putString(LoginTypeActivity.this, "acatar_user_key", result.getAvatar());
                    SPUtil.putInt(LoginTypeActivity.this, "gender_key", result.getGender());
                    //保存imid和签名
                    SPUtil.putString(LoginTypeActivity.this, "identifier", id);
                    SPUtil.putString(LoginTypeActivity.this, "TIM_token", result.getTimToken());
                    //初始化TIM
                    TIMHelper.doTimLogin();
                    //已获取数据的跳转首页，未获取的更多信息
                    if (result.isIsBasic()) {
                        start2Main();
                    } else {
                        BindUserInfoActivity.startActivity(this);
                    }
                }
            }
        } else {
            getShortToastByString("null");
        }
    }

    /**
     * Reply to sendCheckCode: on success the user moves to the code-entry screen; otherwise the
     * server's message is shown.
     */
    @Override
    public void showNext(BooleanBean basisBean) {
        if (null != basisBean) {
            if (basisBean.isResult()) {
                start2Mobile();
            } else {
                getShortToastByString(basisBean.getMessage());
            }
        } else {
            getShortToastByString("null");
        }
    }

    private void start2Mobile() {
        // Passes mUserMobile as the "mobile" extra, which MobileLoginActivity reads in its init
        // and uses for resending and for login.
        Intent intent = new Intent(this, MobileLoginActivity.class);
        intent.putExtra("mobile", mUserMobile);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StackManager.getManagerStack().popActivity(this);
    }
}
