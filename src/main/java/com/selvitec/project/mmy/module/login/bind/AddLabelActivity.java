/*
 * Screen for typing one custom tag, which is checked and then returned to LikeTypeActivity. Saving
 * refuses text that contains any word from the comma-separated "dirty_words" preference or a run
 * of seven or more digits. Otherwise the trimmed text is returned as the "label" extra and the
 * screen closes.
 */
package com.selvitec.project.mmy.module.login.bind;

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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddLabelActivity extends BaseActivity {


    @BindView(R.id.edt_diy)
    EditText mEdtDiy;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_tool_title)
    TextView mTvToolTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_label;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        NetUtil.setEtFilter(mEdtDiy, 0, 6);
    }


    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        String label = mEdtDiy.getText().toString().trim();
        // When the preference is empty the word check is skipped entirely; otherwise the first
        // listed word found in the label is named in the toast and saving stops.
        String mDirtyWords = SPUtil.getString(UiUtil.getContext(), "dirty_words");
        if (!TextUtils.isEmpty(mDirtyWords)) {
            String[] split = mDirtyWords.split(",");
            for (String s : split) {
                if (label.contains(s)) {
                    getShortToastByString("含有敏感字眼“" + s + "”，无法保存！");
                    return;
                }
            }
        }
        // Matches a run of seven consecutive digits anywhere in the text, so "ab1234567" is
        // refused while "123 4567" passes.
        Pattern pattern = Pattern.compile("^.*\\d{7}.*$"); //含有7位数字及以上位数数字
        Matcher matcher = pattern.matcher(label);
        if (matcher.matches()) {
            getShortToastByString("含有7位数字及以上位数数字，无法保存！");
        } else {
            Intent intent = new Intent();
            intent.putExtra("label", label);
            // The result code is the request-code constant; LikeTypeActivity checks only
            // requestCode and a non-null intent, and drops an empty label.
            setResult(LikeTypeActivity.ADD_LABEL_REQUEST, intent);
            finish();
        }
    }
}
