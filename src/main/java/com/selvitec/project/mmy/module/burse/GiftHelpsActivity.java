/*
 * init titles the toolbar, then requests the gift help text on an io thread and handles the answer
 * on the main thread through a ProgressSubscriber tied to this activity. Only onSuccess is
 * overridden, so failures get the subscriber's default handling.
 */
package com.selvitec.project.mmy.module.burse;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BasisBean;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.listener.ProgressSubscriber;
import com.selvitec.project.mmy.net.HomeNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Gift rules: the help text the server keeps for gifts (giftHelp), shown as it comes.
 */
public class GiftHelpsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_tool_title)
    TextView mTvToolTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, GiftHelpsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_helps;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mTvToolTitle.setText("礼物说明");
        HomeNet.getHomeApi().giftHelp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<BooleanBean>>(this, true) {
                    @Override
                    public void onSuccess(BasisBean<BooleanBean> response) {
                        // If the envelope carries no BooleanBean, the content view keeps whatever
                        // text the layout gave it.
                        BooleanBean result = response.getResponse();
                        if (result != null) {
                            // relatedName wins unless it is null or empty. For example,
                            // relatedName "" and message "abc" shows "abc", while a non-empty
                            // relatedName is shown and message is ignored.
                            mTvContent.setText(TextUtils.isEmpty(result.getRelatedName()) ? result.getMessage() : result.getRelatedName());
                        }
                    }
                });
    }
}
