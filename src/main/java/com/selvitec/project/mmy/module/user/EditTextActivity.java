/*
 * Edits one piece of profile text, chosen by the int type extra. Type 1 is an introduction capped
 * at 50 characters, and type 2 is a single-line nickname capped at 8; the data extra is shown as
 * the hint. Save trims the text and rejects empty input, any comma-separated word stored under
 * dirty_words, or a run of seven digits. An introduction goes through SavePresenter.saveSpec, and
 * the screen closes only when showNext reports success. A nickname goes through saveBasic and is
 * returned at once.
 */
package com.selvitec.project.mmy.module.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.info.IBooleanView;
import com.selvitec.project.mmy.info.SavePresenter;
import com.selvitec.project.mmy.module.login.AreaListBean;
import com.selvitec.project.mmy.module.login.bind.LikeTypeActivity;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditTextActivity extends BaseActivity implements IBooleanView {


    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_tool_title)
    TextView mTvToolTitle;

    @BindView(R.id.edt_text)
    EditText mEdtText;
    /**
     * Set once in init from the type extra. Both init and setEtFilter branch on it, so it must be
     * read before setEtFilter runs.
     */
    private int mType;
    private String mText;
    private SavePresenter mPresenter;


    /**
     * Starts LikeTypeActivity with type under the "type" key and no data extra.
     */
    public static void startActivity(Activity context, int type) {
        Intent intent = new Intent(context, LikeTypeActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_text;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);

        // Defaults to 0 when the extra is absent. That matches neither branch, so the title, hint
        // and filters stay as the layout sets them.
        mType = getIntent().getIntExtra("type", 0);
        String string = getIntent().getStringExtra("data");
        if (mType == 1) {
            mTvToolTitle.setText("内心独白");
            mEdtText.setHint(string);
            mEdtText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        } else if (mType == 2) {
            mTvToolTitle.setText("修改昵称");
            mEdtText.setHint(string);
            mEdtText.setSingleLine(true);
            mEdtText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            mEdtText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        }
        // Replaces the filters set just above with an array that also blocks emoji. The length
        // caps are repeated there because setFilters discards the previous array.
        setEtFilter(mEdtText);
        mPresenter = new SavePresenter(this);

    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        mText = mEdtText.getText().toString().trim();
        if (TextUtils.isEmpty(mText)) {
            getShortToastByString("请输入内容");
        } else {
            String mDirtyWords = SPUtil.getString(UiUtil.getContext(), "dirty_words");
            if (!TextUtils.isEmpty(mDirtyWords)) {
                String[] split = mDirtyWords.split(",");
                for (String s : split) {
                    if (mText.contains(s)) {
                        getShortToastByString("含有敏感字眼“" + s + "”，无法保存！");
                        return;
                    }
                }
            }
            if (Pattern.compile("^.*\\d{7}.*$").matcher(mText).matches()) {
                getShortToastByString("含有7位数字及以上位数数字，无法保存！");
            } else {
                // Holds a name/value pair for the introduction, or a single nickname key,
                // depending on type.
                HashMap<String, String> map = new HashMap<>(3);
                // Any type other than 1, including 0, takes the nickname path.
                if (mType == 1) {
                    map.put("name", "introduction");
                    map.put("value", mText);
                    mPresenter.saveSpec(map, EditTextActivity.this);
                } else {
                    map.put("nickname", mText);
                    mPresenter.saveBasic(map, EditTextActivity.this);
                    // The nickname is sent back under both edit_nick_name and data with result
                    // code 1, right after saveBasic is dispatched and without waiting for
                    // showNext.
                    Intent intent = new Intent();
                    intent.putExtra("edit_nick_name", mText);
                    intent.putExtra("data", mText);
                    setResult(1, intent);
                    finish();
                }
            }
        }
    }

    @Override
    public void showNext(BooleanBean response) {
        if (response.isResult()) {
            setResult(1);
            finish();
        } else {
            getShortToastByString(response.getMessage());
        }
    }

    @Override
    public void uploadSuccess(UpLoadFileBean response) {

    }

    @Override
    public void showAreaList(AreaListBean response) {

    }

    /**
     * Does nothing for a null EditText or for a type other than 1 or 2.
     */
    public void setEtFilter(EditText et) {
        if (et != null) {
            InputFilter emojiFilter = new InputFilter() {
                // Rejects the whole inserted chunk when any character in it falls in the emoji
                // ranges. Returning an empty string drops the input, while returning null keeps it
                // unchanged. Pasting "hi☀" inserts nothing, since ☀ is U+2600.
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // The pattern is compiled again on every edit. The two surrogate-pair classes
                    // cover supplementary emoji blocks, and the third covers U+2600 to U+27FF.
                    Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
                    Matcher emojiMatcher = emoji.matcher(source);
                    if (emojiMatcher.find()) {
                        return "";
                    }
                    return null;
                }
            };
            if (mType == 1) {
                et.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(50)});
            } else if (mType == 2) {
                et.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(8)});
            }
        }
    }
}
