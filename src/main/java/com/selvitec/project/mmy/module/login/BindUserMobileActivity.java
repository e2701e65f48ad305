/*
 * Collects a mobile number, asks the server through LoginPresenter to send a check code to it, and
 * on a true result opens MobileLoginActivity with the number and the openid from the starting
 * intent. The login button is enabled only while the field holds exactly 11 characters, so a
 * request is only sent for an 11-character number. The activity is pushed onto the StackManager
 * stack in init and popped in onDestroy.
 */
package com.selvitec.project.mmy.module.login;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.base.LoginBean;
import com.selvitec.project.mmy.manager.StackManager;
import com.selvitec.project.mmy.wight.RongDivisionEditText;

public class BindUserMobileActivity extends BaseActivity implements ILoginView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.edt_mobile)
    RongDivisionEditText mEdtMobile;
    @BindView(R.id.login)
    TextView mLogin;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    /**
     * Taken from the "openid" extra and forwarded unchanged to MobileLoginActivity; it is null
     * when the starting intent has no such extra.
     */
    private String mOpenid;
    private LoginPresenter mPresenter;
    private String mUserMobile;//用户手机号

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_user_mobile;
    }

    @Override
    protected void init() {
        StackManager.getManagerStack().pushActivity(this);
        mPresenter = new LoginPresenter(this);
        mOpenid = getIntent().getStringExtra("openid");
        initSetToolBar(mToolbar);
        initListener();
    }

    private void initListener() {
        mEdtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The test uses the field's getContent() value, not the raw s. With 10 characters
                // the button is disabled, with 11 it is enabled, and with 12 it is disabled again.
                String content = mEdtMobile.getContent();
                if (!TextUtils.isEmpty(content)) {
                    if (content.length() == 11) {
                        mLogin.setEnabled(true);
                    } else {
                        mLogin.setEnabled(false);
                    }
                } else {
                    mLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void start2MobileLogin() {
        // The number is stored in a field so start2Mobile can forward the same value when the
        // asynchronous check-code reply arrives later.
        mUserMobile = mEdtMobile.getContent();
        mPresenter.sendCheckCode(mUserMobile, this);
    }


    /**
     * Login replies are not used on this screen; only the BooleanBean overload below reacts.
     */
    @Override
    public void showNext(LoginBean basisBean, int loginCool) {
    }

    @OnClick(R.id.login)
    public void onViewClicked() {
        start2MobileLogin();
    }

    @Override
    public void showNext(BooleanBean basisBean) {
        // A true result moves on to code entry. A false result shows the server's message, and a
        // null reply shows the literal text "null".
        if (basisBean != null) {
            if (basisBean.isResult()) {
                start2Mobile();
            } else {
                getShortToastByString(basisBean.getMessage());
            }
        } else {
            getShortToastByString("null");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StackManager.getManagerStack().popActivity(this);
    }

    /**
     * Both extras are read by MobileLoginActivity under the keys "mobile" and "openid".
     */
    private void start2Mobile() {
        Intent intent = new Intent(this, MobileLoginActivity.class);
        intent.putExtra("mobile", mUserMobile);
        intent.putExtra("openid", mOpenid);
        startActivity(intent);
    }
}
