/*
 * Lets the user type hobby text, with input limits applied by NetUtil.setEtFilter. On save, the
 * text is rejected if it contains any comma-separated word stored under dirty_words in SPUtil, or
 * a run of seven digits. Otherwise the trimmed text is returned to the caller as the edit_hobbies
 * extra and the screen closes.
 */
package com.selvitec.project.mmy.module.user;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;

import java.util.regex.Pattern;

public class EditHobbiesActivity extends BaseActivity {


    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_tool_title)
    TextView mTvToolTitle;

    @BindView(R.id.edt_text)
    EditText mEdtText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_hobbies;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);

        NetUtil.setEtFilter(mEdtText, 0, 20);
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        // Empty text is not rejected here; it is returned as an empty string.
        String hobbies = mEdtText.getText().toString().trim();
        String mDirtyWords = SPUtil.getString(UiUtil.getContext(), "dirty_words");
        if (!TextUtils.isEmpty(mDirtyWords)) {
            String[] split = mDirtyWords.split(",");
            for (String s : split) {
                // A plain substring test that stops at the first listed word found, which the
                // toast then names.
                if (hobbies.contains(s)) {
                    getShortToastByString("含有敏感字眼“" + s + "”，无法保存！");
                    return;
                }
            }
        }
        // Matches any text holding seven consecutive digits. "abc1234567" is rejected, while
        // "123-4567" passes because the run is broken.
        if (Pattern.compile("^.*\\d{7}.*$").matcher(hobbies).matches()) {
            getShortToastByString("含有7位数字及以上位数数字，无法保存！");
        } else {
            Intent intent = new Intent();
            intent.putExtra("edit_hobbies", hobbies);
            // The caller reads the text back under edit_hobbies with result code 892.
            setResult(892, intent);
            finish();
        }
    }

}
