/*
 * Shows the outcome of real-name face verification, read from the is_result and message extras. On
 * success it shows the pass image and starts a three-second countdown that relabels the button
 * each second and then closes the screen. On failure it shows the message and a retry button,
 * which also just closes the screen.
 */
package com.selvitec.project.mmy.module.auth;

import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;

public class RealNameResultActivity extends BaseActivity {

    @BindView(R.id.tv_tool_title)
    TextView mTvToolTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_real_result)
    ImageView mIvRealResult;
    @BindView(R.id.tv_real_result)
    TextView mTvRealResult;
    @BindView(R.id.tv_real_info)
    TextView mTvRealInfo;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    /**
     * Runs 3000 ms in total and ticks every 1000 ms. millisUntilFinished / 1000 truncates, so a
     * tick at 2400 ms shows 2s.
     */
    CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mTvCommit.setText("返回（" + millisUntilFinished / 1000 + "s）");
        }

        @Override
        public void onFinish() {
            finish();
            timer.cancel();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_realname_result;
    }

    @Override
    protected void init() {
        // When is_result is missing it defaults to false, which selects the failure view.
        Boolean isResult = getIntent().getBooleanExtra("is_result", false);
        String message = getIntent().getStringExtra("message");
        initSetToolBar(mToolbar);
        if (isResult) {
            mIvRealResult.setImageResource(R.drawable.real_result_true_ic);
            mTvRealResult.setText("恭喜您的认证通过！");
            // The label is set up front so it reads 3s before the timer's first tick.
            mTvCommit.setText("返回（3s）");
            timer.start();
        } else {
            mIvRealResult.setImageResource(R.drawable.real_result_false_ic);
            mTvRealResult.setText("人脸识别未通过身份认证");
            mTvRealInfo.setText(message);
            mTvCommit.setText("返回重试");
        }
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        finish();
    }
}
