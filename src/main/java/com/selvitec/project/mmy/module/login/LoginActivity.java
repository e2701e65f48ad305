/*
 * Entry screen that, on API 23 and later, requests external-storage write and fine-location
 * permissions, then makes the status bar transparent and registers itself on the StackManager
 * stack. One image opens LoginTypeActivity and the other opens GenderActivity. The activity is
 * popped from the stack in onDestroy.
 */
package com.selvitec.project.mmy.module.login;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.manager.StackManager;
import com.selvitec.project.mmy.utils.StatusBarUtil;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.iv_type_login)
    ImageView mIvTypeLogin;
    @BindView(R.id.iv_type_other)
    ImageView mIvTypeOther;


    @Override
    protected void init() {
        // Runtime permission prompts exist only from Android 6.0 (M); older versions grant these
        // permissions at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
            };
            // 111 is the request code that comes back with this request's permission results.
            ActivityCompat.requestPermissions(this, mPermissionList, 111);
        }
        StatusBarUtil.transparencyBar(this);
        StackManager.getManagerStack().pushActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.iv_type_login, R.id.iv_type_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_type_login:
                start2MobileLogin();
                break;
            case R.id.iv_type_other:
                start2Gender();
                break;
        }
    }

    private void start2MobileLogin() {
        Intent intent = new Intent(this, LoginTypeActivity.class);
        startActivity(intent);
    }


    private void start2Gender() {
        Intent intent = new Intent(this, GenderActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StackManager.getManagerStack().popActivity(this);
    }

}
