/*
 * Collects height and weight as one page of BindUserMoreActivity, which is the type the fragment
 * casts its host to in init. Each field opens an OptionPicker that is built on first tap and
 * reused afterwards. The picker's confirm callback stores the chosen label in mHei or mWei and
 * shows it. The next button advances the host only once both labels are set, and getHei and getWei
 * turn the labels back into numbers.
 */
package com.selvitec.project.mmy.module.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.utils.DensityUtil;

import java.util.ArrayList;

public class UserHeiFragment extends BaseFragment {


    @BindView(R.id.tv_out)
    TextView mTvOut;
    @BindView(R.id.tv_hei)
    TextView mTvHei;
    @BindView(R.id.tv_wei)
    TextView mTvWei;
    @BindView(R.id.tv_next)
    TextView mTvNext;

    private OptionPicker mWeiPicker;
    private OptionPicker mHeiPicker;
    private String mHei, mWei;
    private BindUserMoreActivity mActivity;

    @Override
    protected void init() {
        // Throws ClassCastException if the fragment is hosted by any other activity.
        mActivity = (BindUserMoreActivity) getActivity();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_heiwei;
    }

    @OnClick({R.id.tv_out, R.id.tv_hei, R.id.tv_wei, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_out:
                mActivity.currentItemOut(0);
                break;
            case R.id.tv_hei:
                showHeiDialog();
                break;
            case R.id.tv_wei:
                showWeiDialog();
                break;
            case R.id.tv_next:
                nextItem();
                break;
        }
    }

    private void nextItem() {
        // Height is checked first, so with both unset only the height toast shows.
        if (TextUtils.isEmpty(mHei)) {
            getShortToastByString("请选择身高");
        } else if (TextUtils.isEmpty(mWei)) {
            getShortToastByString("请选择体重");
        } else {
            mActivity.scrollNextItem();
        }
    }

    private void showWeiDialog() {
        if (null == mWeiPicker) {
            // Holds 123 labels: "40KG以下", then 40KG through 160KG, then "160KG以上", so position k
            // in between holds (39+k)KG.
            ArrayList<String> heiList = new ArrayList<>();
            heiList.add("40KG以下");
            for (int i = 40; i < 161; i++) {
                heiList.add(i + "KG");
            }
            heiList.add("160KG以上");

            // The third argument is 26 when mGender is 1 and 6 otherwise; in this list those
            // positions hold "65KG" and "45KG". The callback reads the picker's selected item, not
            // its index.
            mWeiPicker = getMuiltDialog(mActivity, heiList, mActivity.mGender == 1 ? 26 : 6, (index, item) -> {
                mWei = mWeiPicker.getSelectedItem();
                mTvWei.setTextColor(getResources().getColor(R.color.colorTextTheme));
                mTvWei.setText(mWei);
            });
            mWeiPicker.show();
            mWeiPicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mWeiPicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else {
            mWeiPicker.show();
        }
    }

    private void showHeiDialog() {
        if (null == mHeiPicker) {
            // Holds 93 labels: "130cm以下", 130cm through 220cm, then "220cm以上"; positions 41 and 31
            // used below hold "170cm" and "160cm".
            ArrayList<String> heiList = new ArrayList<>();
            heiList.add("130cm以下");
            for (int i = 130; i < 221; i++) {
                heiList.add(i + "cm");
            }
            heiList.add("220cm以上");

            mHeiPicker = getMuiltDialog(mActivity, heiList, mActivity.mGender == 1 ? 41 : 31, (index, item) -> {
                mHei = mHeiPicker.getSelectedItem();
                mTvHei.setTextColor(getResources().getColor(R.color.colorTextTheme));
                mTvHei.setText(mHei);
            });
            mHeiPicker.show();
            mHeiPicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mHeiPicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else {
            mHeiPicker.show();
        }
    }

    /**
     * Returns 0 when nothing is chosen. Reads the first two digits and, if they are under 20,
     * re-reads three: "65KG" gives 65, "100KG" gives 10 then 100, "160KG以上" gives 160 and "40KG以下"
     * gives 40.
     */
    public int getWei() {
        int wei;
        if (TextUtils.isEmpty(mWei)) {
            wei = 0;
        } else {
            // 两位数小于20说明是三位数体重（如"100KG"）
            wei = Integer.parseInt(mWei.substring(0, 2));
            if (wei < 20) {
                wei = Integer.parseInt(mWei.substring(0, 3));
            }
        }
        return wei;
    }

    /**
     * Every height label starts with three digits, so "130cm以下" gives 130 and "220cm以上" gives 220;
     * returns 0 when nothing is chosen.
     */
    public int getHei() {
        return !TextUtils.isEmpty(mHei) ? Integer.parseInt(mHei.substring(0, 3)) : 0;
    }
}
