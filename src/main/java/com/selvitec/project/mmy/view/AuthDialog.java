/*
 * Shows a centered, title-less dialog for one completed verification, chosen by an integer type
 * from 1 to 5. Callers pass the type, name, verification time and card number through setData
 * before showing it. onCreate then inflates the layout, picks the background and texts for that
 * type, and shows the elapsed time as days or as whole 30-day months.
 */
package com.selvitec.project.mmy.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;

public class AuthDialog extends Dialog {

    private ImageView mCancel;
    private TextView mAuthName;
    /**
     * Chooses the branch in onCreate. Each of 1 to 5 sets its own background and labels; any other
     * value leaves the views as inflated.
     */
    private int mType;
    private String mName;
    private String mAuthTime;
    /**
     * Shown as is for type 2 and after a graduation-year prefix for type 3; types 1, 4 and 5
     * ignore it.
     */
    private String mCardNumber;
    private TextView mValue;
    private TextView mTime;
    private ConstraintLayout mLlAuthBg;
    private Context context;

    public AuthDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_auth_dialog);
        mLlAuthBg = findViewById(R.id.ll_auth_bg);
        mAuthName = findViewById(R.id.tv_authname);
        mValue = findViewById(R.id.tv_value);
        mTime = findViewById(R.id.tv_time);
        mCancel = findViewById(R.id.iv_cancel);
        mCancel.setOnClickListener(v -> {

            dismiss();
        });
        // The fields are read here, so setData must run before the first show; a later setData
        // call does not refresh views that are already filled.
        int days = DensityUtil.daysBetween(mAuthTime);
        // Months are counted as 30-day blocks. For 45 days, months is 1.5 and month is 1, so the
        // month text is used; for 29 days, months is about 0.97, which is below 1.0, so the day
        // count is shown.
        double months = days / 30.0;
        int month = (int) months;
        if (mType == 1) {
            mLlAuthBg.setBackgroundResource(R.drawable.mobile_dialog_bg);
            mAuthName.setText(mName);
            mValue.setVisibility(View.GONE);
            if (months < 1.0) {
                mTime.setText("手机认证通过时间：" + days + "天前");
            } else {
                mTime.setText("手机认证通过时间：" + month + "月前");
            }
        } else if (mType == 2) {
            mValue.setVisibility(View.VISIBLE);
            mLlAuthBg.setBackgroundResource(R.drawable.real_dialog_bg);
            mAuthName.setText(mName);
            mValue.setText(mCardNumber);
            if (months < 1.0) {
                mTime.setText("实名认证通过时间：" + days + "天前");
            } else {
                mTime.setText("实名认证通过时间：" + month + "月前");
            }

        } else if (mType == 3) {
            mValue.setVisibility(View.VISIBLE);
            mLlAuthBg.setBackgroundResource(R.drawable.edu_dialog_bg);
            mAuthName.setText(mName);
            mValue.setText("毕业届数：" + mCardNumber);
            if (months < 1.0) {
                mTime.setText("学历认证通过时间：" + days + "天前");
            } else {
                mTime.setText("学历认证通过时间：" + month + "月前");
            }

        } else if (mType == 4) {
            mValue.setVisibility(View.GONE);
            mLlAuthBg.setBackgroundResource(R.drawable.house_dialog_bg);
            // Types 4 and 5 show a fixed submitted message instead of mName and hide the value
            // line.
            mAuthName.setText("房产证已提交");
            if (months < 1.0) {
                mTime.setText("房产认证通过时间：" + days + "天前");
            } else {
                mTime.setText("房产认证通过时间：" + month + "月前");
            }


        } else if (mType == 5) {
            mValue.setVisibility(View.GONE);
            mLlAuthBg.setBackgroundResource(R.drawable.identity_dialog_bg);
            mAuthName.setText("身份证已提交");
            if (months < 1.0) {
                mTime.setText("身份证认证通过时间：" + days + "天前");
            } else {
                mTime.setText("身份证认证通过时间：" + month + "月前");

            }
        }

        initLayoutParams();
    }

    /**
     * 设置Dialog样式
     */
    private void initLayoutParams() {
        // Edits the window's attributes and writes them back with setAttributes, which centers the
        // dialog at full opacity.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.alpha = 1.0f;
        getWindow().setAttributes(attributes);
    }

    /**
     * Only stores the values; the views are filled from them when onCreate runs.
     */
    public void setData(int type, String name, String authTime, String cardNumber) {
        this.mType = type;
        this.mName = name;
        this.mAuthTime = authTime;
        this.mCardNumber = cardNumber;
    }
}
