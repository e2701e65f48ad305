/*
 * Runs the verification-code step of phone login for the number passed in the "mobile" extra. A
 * 60-second CountDownTimer, started in init and again on each resend, locks the resend text while
 * it counts. The code, the number, an optional "openid" extra and the channel name go to
 * LoginPresenter.login. A type 2 LoginBean reply with a result is saved to SPUtil before TIM
 * login, followed by a jump to the main screen or to BindUserInfoActivity. The StackManager push
 * in init is matched by a pop in onDestroy.
 */
package com.selvitec.project.mmy.module.login;

import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.activity.BindUserInfoActivity;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.base.LoginBean;
import com.selvitec.project.mmy.manager.StackManager;
import com.selvitec.project.mmy.tim.TIMHelper;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.wight.VerificationCodeEditText;
import com.umeng.analytics.MobclickAgent;

public class MobileLoginActivity extends BaseActivity implements ILoginView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.login)
    TextView mLogin;
    @BindView(R.id.vedt_code)
    VerificationCodeEditText mVedtCode;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_trycode)
    TextView mTvTrycode;

    private LoginPresenter mPresenter;
    private String mUserMobile;
    /**
     * Read from the "openid" extra; it is null when the launching intent carries none, as when
     * LoginTypeActivity opens this screen.
     */
    private String mOpenid;
    /**
     * Counts 60000 ms in 1000 ms steps, and integer division shows whole seconds, so 59870 ms left
     * displays "59s后 重新发送". Clickable is turned off on every tick and back on only in onFinish.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mTvTrycode.setClickable(false);
            mTvTrycode.setText(millisUntilFinished / 1000 + "s后 重新发送");
        }

        @Override
        public void onFinish() {
            mTvTrycode.setClickable(true);
            mTvTrycode.setText("重新发送");
        }
    };

    @Override
    protected void init() {
        StackManager.getManagerStack().pushActivity(this);
        mPresenter = new LoginPresenter(this);
        initToolBar();
        initListener();
        mUserMobile = getIntent().getStringExtra("mobile");
        mOpenid = getIntent().getStringExtra("openid");
        setMobile(mUserMobile);
        // Starts the countdown at once, because LoginTypeActivity sends a code before it opens
        // this screen.
        timer.start();
    }

    private void initListener() {
        mVedtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String content = mVedtCode.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    // The login button gets its selected look only at exactly six characters after
                    // trimming.
                    if (content.length() == 6) {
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

    private void initToolBar() {
        mToolbar.setNavigationIcon(R.drawable.left_ic);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_mobile;
    }

    @OnClick({R.id.login, R.id.tv_trycode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login:
                login();
                break;
            case R.id.tv_trycode:
                // Restarting the timer before the request keeps the resend text unclickable for
                // the next 60 seconds.
                timer.start();
                tryCode();
                break;
        }
    }

    private void tryCode() {
        mPresenter.sendCheckCode(mUserMobile, this);
    }

    private void login() {
        String code = mVedtCode.getText().toString().trim();
        // Sends the trimmed code with the number read in init; the result comes back through
        // showNext with type 2.
        mPresenter.login(mUserMobile, code, mOpenid, this,DensityUtil.getChannelName(this));
    }

    private void setMobile(String userMobile) {
        mTvNumber.setText("短信验证码已发送至" + userMobile);
    }

    @Override
    public void showNext(LoginBean basisBean, int type) {
        // Acts only on type 2; a reply whose result is null shows the server message instead of
        // logging in.
        if (null != basisBean) {
            if (type == 2) {
                LoginBean.ResultBean result = basisBean.getResult();
                if (result != null) {
                    MobclickAgent.onEvent(MobileLoginActivity.this, "login", DensityUtil.getChannelName(MobileLoginActivity.this));
                    loginSuccess(result);
                } else {
                    getShortToastByString(basisBean.getMessage());
                }
            }
        } else {
            getShortToastByString("basis为null");
        }
    }

    @Override
    public void showNext(BooleanBean basisBean) {
        // Reply to a resend: shows a toast for success or the server's message, and the timer
        // keeps running either way.
        if (null != basisBean) {

            if (basisBean.isResult()) {
                getShortToastByString("发送验证码成功");
            } else {
                getShortToastByString(basisBean.getMessage());
            }
        } else {
            getShortToastByString("basis为null");
        }
    }

    private void loginSuccess(LoginBean.ResultBean basisBean) {
        String token = basisBean.getToken();
        String id = String.valueOf(basisBean.getId());
        // 把userid和token保存到本地,方便已后其它接口操作使用
        SPUtil.putString(this, "token_key", token);
        SPUtil.putString(this, "user_key", id);
        //保存imid和签名
        SPUtil.putString(this, "identifier", id);
        SPUtil.putString(this, "TIM_token", basisBean.getTimToken());
        SPUtil.putString(this, "acatar_user_key", basisBean.getAvatar());
        // Also stores whether basic info exists under "key_user_basic_info", the same flag that
        // picks the next screen below.
        SPUtil.putBoolean(this, "key_user_basic_info", basisBean.isIsBasic());
        SPUtil.putInt(this, "gender_key", basisBean.getGender());
        //初始化TIM
        TIMHelper.doTimLogin();
        //已获取数据的跳转首页，未获取的更多信息
        if (basisBean.isIsBasic()) {
            start2Main();
        } else {
            BindUserInfoActivity.startActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StackManager.getManagerStack().popActivity(this);
    }
}
