/*
 * Collects a school-name and graduation-year filter for FindActivity. The year comes from an
 * OptionPicker listing years that end in "届", and the year is stored without the suffix.
 * getFindMap adds the suffix back and reads the name field at call time. isNext first checks the
 * VIP preference and then requires either a name or a year.
 */
package com.selvitec.project.mmy.module.find;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentFindSchool extends BaseFragment {
    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.ll_year)
    LinearLayout mLlYear;
    @BindView(R.id.edt_school)
    EditText mEdtSchool;

    private OptionPicker mEduDialog;
    private FindActivity mActivity;
    /**
     * Holds the year without its suffix, for example "2010" from "2010届"; it is null until the
     * user picks one.
     */
    private String mEduYear;
    private String mSchool;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_school;
    }

    @Override
    protected void init() {
        mActivity = (FindActivity) getActivity();
        NetUtil.setEtFilter(mEdtSchool, 0, 20);
    }

    @OnClick(R.id.ll_year)
    public void onViewClicked() {
        showYearDialog();
    }

    private void showYearDialog() {
        // The picker and its list are built once and reused on later clicks.
        if (mEduDialog == null) {
            ArrayList<String> ageList = new ArrayList<>();
            // Counts down from 2017 while i > 1978, giving 39 entries from "2017届" to "1979届".
            for (int i = 2017; i > 1978; i--) {
                ageList.add(String.valueOf(i) + "届");
            }


            mEduDialog = getMuiltDialog(mActivity, ageList, 7, (index, item) -> {
                // strip the trailing "届" suffix to keep only the year
                mEduYear = mEduDialog.getSelectedItem().substring(0, mEduDialog.getSelectedItem().length() - 1);
                // The label keeps the full item with its suffix, while mEduYear holds only the
                // year.
                mTvYear.setText(mEduDialog.getSelectedItem());

            });

            mEduDialog.show();
            mEduDialog.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mEduDialog.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else {

            mEduDialog.show();

        }
    }

    public HashMap<String, String> getFindMap() {
        // Reads the current text, trimmed, each time; schoolName is always present, and schoolYear
        // appears only once a year has been picked.
        mSchool = mEdtSchool.getText().toString().trim();
        HashMap<String, String> map = new HashMap<>();
        map.put("schoolName", NetUtil.isStringNull(mSchool));
        if (!TextUtils.isEmpty(mEduYear))
            map.put("schoolYear", mEduYear + "届");
        return map;
    }

    public boolean isNext() {

        // Without the VIP preference it shows the VIP dialog and returns false; otherwise a
        // non-blank name or any picked year is enough.
        if (!SPUtil.getBoolean(UiUtil.getContext(), "key_vip_info")) {
            mActivity.showVipDialog();
        } else {
            mSchool = mEdtSchool.getText().toString().trim();
            if (!TextUtils.isEmpty(mSchool) || !TextUtils.isEmpty(mEduYear))
                return true;
        }

        return false;
    }
}
