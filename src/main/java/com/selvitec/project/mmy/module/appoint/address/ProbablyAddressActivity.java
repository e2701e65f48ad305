/*
 * Screen where the user types a free-form meeting place and can pick a city, then returns the text
 * and city ids to the caller as an activity result. On init it reads a stored JSON location from
 * shared preferences into mBean. Tapping the city row opens LocationActivity, and the result it
 * sends back sets mCurrentBean and the city label. On submit, the trimmed text must be non-empty
 * and pass judgeWords before the result is set with code START_PROBABLY and the screen finishes.
 */
package com.selvitec.project.mmy.module.appoint.address;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.module.home.locati.LocationActivity;
import com.selvitec.project.mmy.module.home.shop.LocationTencentBean;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProbablyAddressActivity extends BaseActivity implements IProbablyAddressView {
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.ll_city)
    LinearLayout mLlCity;
    @BindView(R.id.edt_text)
    EditText mEdtText;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    private ProbablyAddressPresenter mPresenter;
    /**
     * Used twice: as the request code when starting this screen and as the result code it returns;
     * AppointShopActivity matches the result code against this constant.
     */
    public static final int START_PROBABLY = 111;
    /**
     * City chosen on this screen; stays null until a result with request code 71 arrives, and when
     * set it takes precedence over mBean for the returned ids.
     */
    private LocationTencentBean.ResultBean mCurrentBean;
    private LocationTencentBean mBean;

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, ProbablyAddressActivity.class);
        // Started for result so the calling activity receives the typed place in onActivityResult.
        context.startActivityForResult(intent, START_PROBABLY);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_probably_address;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mPresenter = new ProbablyAddressPresenter(this);
        String json = SPUtil.getString(UiUtil.getContext(), "KEY_USER_LOCATION_BEAN");
        // If the stored value yields no object, mBean is null and tapping the city row does
        // nothing.
        mBean = new Gson().fromJson(json, new TypeToken<LocationTencentBean>() {}.getType());
    }

    @OnClick({R.id.ll_city, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_city:
                if (mBean != null)
                    LocationActivity.startActivity(this, mBean.getResult(), mCurrentBean, 1);// 城市
                break;
            case R.id.tv_commit:
                // Trimmed, so input made only of spaces is treated as empty.
                String inputName = mEdtText.getText().toString().trim();
                if (TextUtils.isEmpty(inputName)) {
                    getShortToastByString("请填写约会地点");
                    break;
                }
                // judgeWords shows its own toast on failure, so a rejected input just keeps the
                // screen open.
                if (judgeWords(inputName)) {
                    Intent intent = new Intent();
                    intent.putExtra("data_name", inputName);
                    // A city picked here sends both city and county ids; otherwise only the city
                    // id from the stored location is sent; if neither exists, only the name is
                    // returned.
                    if (mCurrentBean != null) {
                        intent.putExtra("data_name", inputName);
                        intent.putExtra("city_id", mCurrentBean.getCityId());
                        intent.putExtra("county_id", mCurrentBean.getCountyId());
                    } else if (mBean != null) {
                        intent.putExtra("data_name", inputName);
                        intent.putExtra("city_id", mBean.getResult().getCityId());
                    }
                    // Returns START_PROBABLY (111) rather than RESULT_OK, so callers must compare
                    // the result code with this constant.
                    setResult(START_PROBABLY, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 71 && data != null) {
            mCurrentBean = (LocationTencentBean.ResultBean) data.getSerializableExtra("data");
            if (mCurrentBean != null) {
                // A county id of 0 shows the city name alone; otherwise city and county names are
                // joined with no separator.
                if (mCurrentBean.getCountyId() != 0) {
                    mTvCity.setText(mCurrentBean.getCityName() + mCurrentBean.getCountyName());
                } else {
                    mTvCity.setText(mCurrentBean.getCityName());
                }
            }
        }
    }

    /**
     * 判断敏感字
     *
     * @param theme
     * @return
     */
    private boolean judgeWords(String theme) {
        // Starts false, so the method returns true only when the input passes both the word list
        // and the digit check.
        boolean judge = false;
        String mDirtyWords = SPUtil.getString(UiUtil.getContext(), "dirty_words");
        if (!TextUtils.isEmpty(mDirtyWords)) {
            // The stored list is comma-separated; each entry is tested as a plain substring, and
            // the first hit shows a toast naming that word and returns false.
            String[] mDirtyWord = mDirtyWords.split(",");
            for (String mDirtyWord1 : mDirtyWord) {
                if (theme.contains(mDirtyWord1)) {
                    getShortToastByString("含有敏感字眼“" + mDirtyWord1 + "”，无法保存！");
                    return judge;
                }
            }
        }
        //\d{7,} 连续的数字
        Pattern pattern = Pattern.compile("^.*\\d{7}.*$");
        // Rejects any input containing seven or more consecutive digits: "room 1234567" fails,
        // while "123456" and "12 345 678" pass.
        Matcher matcher = pattern.matcher(theme);
        if (matcher.matches()) {
            getShortToastByString("含有7位数字及以上位数数字，无法保存！");
        } else {
            judge = true;
        }
        return judge;
    }
}
