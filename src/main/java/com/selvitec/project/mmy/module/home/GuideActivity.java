/*
 * Shows a guide screen of ten tappable rows, each of which opens a web page through HHActivity or
 * a chat screen. BaseActivity hooks supply the layout and the toolbar setup. ButterKnife binds the
 * rows to fields and sends every click to one handler that routes by view id.
 */
package com.selvitec.project.mmy.module.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.HHActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.module.chat.MessageServiceActivity;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ll_shangchuan)
    LinearLayout mLlShangchuan;
    @BindView(R.id.ll_shenhe)
    LinearLayout mLlShenhe;
    @BindView(R.id.ll_tequan)
    LinearLayout mLlTequan;
    @BindView(R.id.ll_guifan)
    LinearLayout mLlGuifan;
    @BindView(R.id.ll_peidui)
    LinearLayout mLlPeidui;
    @BindView(R.id.ll_fujin)
    LinearLayout mLlFujin;
    @BindView(R.id.ll_xihuan)
    LinearLayout mLlXihuan;
    @BindView(R.id.ll_liaotian)
    LinearLayout mLlLiaotian;
    @BindView(R.id.ll_xxm)
    LinearLayout mLlXxm;
    @BindView(R.id.ll_xiugai)
    LinearLayout mLlXiugai;

    /**
     * 启动另一个 Activity
     *
     * @param context 上下文
     */
    public static void startActivity(Activity context) {
        // Starts the guide from any Activity with no extras, so the screen needs no input data.
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void init() {
        // Only the toolbar needs setup here, because the row listeners come from the @OnClick
        // binding below.
        initSetToolBar(mToolbar);
    }

    /**
     * One handler serves all ten row ids. There is no default case, so a click from any other id
     * does nothing.
     */
    @OnClick({R.id.ll_shangchuan, R.id.ll_shenhe, R.id.ll_tequan, R.id.ll_guifan, R.id.ll_peidui, R.id.ll_fujin, R.id.ll_xihuan, R.id.ll_liaotian, R.id.ll_xxm, R.id.ll_xiugai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_shangchuan:
                // Each web-guide case passes a different page address and the same second argument
                // 1 to HHActivity, so adding a row means adding one more case of this shape.
                HHActivity.startActivity(this, "http://wap.dating.example/memberGuide/guideOne", 1);
                break;
            case R.id.ll_shenhe:
                HHActivity.startActivity(this, "http://wap.dating.example/memberGuide/guideTwo", 1);
                break;
            case R.id.ll_tequan:
                HHActivity.startActivity(this, "http://wap.dating.example/memberGuide/guideThree", 1);
                break;
            case R.id.ll_guifan:
                HHActivity.startActivity(this, "http://wap.dating.example/memberGuide/guideFour", 1);
                break;
            case R.id.ll_peidui:
                HHActivity.startActivity(this, "http://wap.dating.example/memberGuide/guideFive", 1);
                break;
            case R.id.ll_fujin:
                HHActivity.startActivity(this, "http://wap.dating.example/memberGuide/guideSix", 1);
                break;
            case R.id.ll_xihuan:
                HHActivity.startActivity(this, "http://wap.dating.example/memberGuide/guideSeven", 1);
                break;
            case R.id.ll_liaotian:
                HHActivity.startActivity(this, "http://wap.dating.example/memberGuide/guideEight", 1);
                break;
            case R.id.ll_xxm:
                // This is the only row that opens a native screen instead of a page:
                // MessageServiceActivity with the int extra session_id set to 1002.
                Intent intent = new Intent(GuideActivity.this, MessageServiceActivity.class);
                intent.putExtra("session_id", 1002);
                startActivity(intent);
                break;
            case R.id.ll_xiugai:
                // The last row opens the ninth page, because the ll_xxm row before it uses a chat
                // screen and takes no page number.
                HHActivity.startActivity(this, "http://wap.dating.example/memberGuide/guideNine", 1);
                break;
        }
    }
}
