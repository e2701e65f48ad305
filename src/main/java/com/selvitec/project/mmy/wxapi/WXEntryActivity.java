/*
 * Receives the SDK's callbacks. Each incoming intent goes to MmyApp.mWxApi, which calls back onReq
 * or onResp on this activity, and the activity then closes. onResp reads MmyApp.mWxType only when
 * the answer arrives, so the requesting screen must have set it before sending the request.
 */
package com.selvitec.project.mmy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.hwangjr.rxbus.RxBus;
import com.selvitec.project.mmy.base.MmyApp;
import com.selvitec.project.mmy.base.TokeOutWxResult;
import com.selvitec.project.mmy.base.WxResult;
import com.selvitec.project.mmy.module.login.LoginTypeActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's answer to an authorization request. The code goes where MmyApp.mWxType says it was
 * asked for: 0 sign-in (LoginTypeActivity.onNewIntent, extra "code"), 1 the WeChat bind of
 * Settings (WxResult), 2 the bind for withdrawals (TokeOutWxResult).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MmyApp.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent being handled when this activity is
        // reused.
        setIntent(intent);
        MmyApp.mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                String code = ((SendAuth.Resp) resp).code;
                // Any other mWxType value drops the code; the activity still finishes.
                switch (MmyApp.mWxType) {
                    case 0:
                        Intent intent = new Intent(this, LoginTypeActivity.class);
                        intent.putExtra("code", code);
                        // CLEAR_TOP with SINGLE_TOP reuses a LoginTypeActivity already in the back
                        // stack and closes the screens above it. The code then arrives through
                        // onNewIntent rather than in a new instance.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        break;
                    case 1:
                        RxBus.get().post(new WxResult(code));
                        break;
                    case 2:
                        RxBus.get().post(new TokeOutWxResult(code));
                        break;
                }
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Toast.makeText(this, "已取消授权", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
            }
        }
        // finish runs for every response type and outcome, so this screen never stays open.
        finish();
    }
}
