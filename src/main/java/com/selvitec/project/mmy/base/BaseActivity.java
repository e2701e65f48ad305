/*
 * Runs every screen through one setup order: onCreate sets the layout from getLayoutId(), then
 * binds the Butter Knife fields, then calls init(), so subclasses can use their views in init. The
 * class also keeps one progress-dialog helper and one frozen-account dialog per activity, and
 * reads the sign-in state from a saved token and stored flags. Static helpers build ready-styled
 * pickers from the qqtheme library; callers show them themselves.
 */
package com.selvitec.project.mmy.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvitec.project.mmy.MainActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.listener.CommonDialogUtils;
import com.selvitec.project.mmy.module.login.LoginTypeActivity;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.picker.OptionPicker;

/**
 * Base of the app's screens: onCreate sets getLayoutId(), binds the views and calls init().
 * Also the loading dialog, toasts, session checks and the wheel pickers the forms use.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created the first time it is needed and then reused for every showProgress and hideProgess
     * call on this screen.
     */
    private CommonDialogUtils mProgress;
    /**
     * Kept so that a second frozen-account response does not open a second dialog while the first
     * one is showing.
     */
    private AlertDialog mFrozenDialog;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: bind needs the content view to find the views, and init needs the
        // bound fields.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        init();
    }

    /**
     * Toolbar with the back arrow and no title text; the arrow closes the screen.
     */
    public void initSetToolBar(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.left_ic);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Pressing the arrow only finishes this screen; it does not go to any fixed parent screen.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    public void showProgress() {
        if (mProgress == null) {
            mProgress = new CommonDialogUtils();
        }
        // Each call dismisses before it shows again, so repeated calls go through the one helper
        // rather than creating more.
        mProgress.dismissProgress();
        mProgress.showProgress(this);
    }

    public void hideProgess() {
        // Does nothing if showProgress was never called on this screen.
        if (mProgress != null) {
            mProgress.dismissProgress();
        }
    }

    public void getShortToastByString(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Inflates a layout without a parent (list footers).
     */
    public View getView(int layoutId) {
        return getLayoutInflater().inflate(layoutId, null);
    }

    /**
     * True when no one is signed in; the callers then offer the sign-in themselves.
     */
    public boolean isNullLogin() {
        // Any empty or missing token counts as signed out.
        return TextUtils.isEmpty(NetUtil.getToken());
    }

    /**
     * Whether the signed-in member has completed the basic profile.
     */
    public boolean isBasicInfo() {
        return SPUtil.getBoolean(this, "key_user_basic_info");
    }

    public boolean isRealAuth() {
        return SPUtil.getBoolean(this, "key_user_real_auth");
    }

    /**
     * Opens the main screen as the only screen left, after sign-in or profile completion.
     */
    public void start2Main() {
        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task empties the back stack, so Back from the main screen does not return
        // to sign-in or profile forms.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The server answered code 5: the account is frozen. The dialog shows the server's message;
     * a signed-in user is then taken to sign-in, with the screens cleared as for codes 4 and 6.
     */
    public void showFrozenDialog(String message) {
        // The loading dialog is closed first, so it does not stay up behind the frozen-account
        // notice.
        hideProgess();
        // A finishing activity cannot show a dialog, and a second code-5 reply is ignored while
        // the first dialog is still showing.
        if (isFinishing() || (mFrozenDialog != null && mFrozenDialog.isShowing())) {
            return;
        }
        // An empty server message falls back to a built-in text. The dialog cannot be cancelled,
        // so it closes only through its button.
        mFrozenDialog = new AlertDialog.Builder(this)
                .setMessage(TextUtils.isEmpty(message) ? "您的账号已被冻结" : message)
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> {
                    // A signed-out user only has the dialog closed and stays on this screen. The
                    // token is not cleared here.
                    if (!isNullLogin()) {
                        Intent intent = new Intent(this, LoginTypeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                })
                .create();
        mFrozenDialog.show();
    }

    /**
     * Province/city/county picker over an assets JSON list (city.json, uncity.json).
     */
    public static AddressPicker getAddressDialog(Activity activity, String assetName,
                                                 AddressPicker.OnAddressPickListener listener) {
        String json = DensityUtil.readAssets(activity, assetName);
        // TypeToken keeps the generic List<Province> type, so Gson builds Province objects rather
        // than plain maps.
        List<Province> provinces = new Gson().fromJson(json, new TypeToken<List<Province>>() {
        }.getType());
        // The parsed list is copied into a new ArrayList before it is handed to the picker.
        AddressPicker picker = new AddressPicker(activity, new ArrayList<>(provinces));
        picker.setShadowVisible(true);
        picker.setTextColor(activity.getResources().getColor(R.color.colorTextTheme));
        picker.setTextSize(18);
        picker.setDividerVisible(false);
        picker.setDividerColor(DensityUtil.getColor(R.color.colorBtnLogin));
        picker.setTopLineColor(DensityUtil.getColor(R.color.colorBtnLogin));
        picker.setShadowColor(Color.WHITE);
        picker.setContentPadding(0, 10);
        picker.setTopPadding(20);
        picker.setOnAddressPickListener(listener);
        return picker;
    }

    /**
     * Two wheels side by side, e.g. a minimum and a maximum age.
     */
    public static DoublePicker getDoubleDialog(Activity activity, List<String> first, List<String> second,
                                               DoublePicker.OnPickListener listener) {
        DoublePicker picker = new DoublePicker(activity, first, second);
        picker.setOnPickListener(listener);
        return picker;
    }

    /**
     * One wheel of choices with selectedIndex preselected.
     */
    public static OptionPicker getMuiltDialog(Activity activity, String[] items, int selectedIndex,
                                              OptionPicker.OnOptionPickListener listener) {
        OptionPicker picker = new OptionPicker(activity, items);
        // An out-of-range index, such as -1, leaves the picker's own default selection instead of
        // throwing.
        if (selectedIndex >= 0 && selectedIndex < items.length) {
            picker.setSelectedItem(items[selectedIndex]);
        }
        picker.setOnOptionPickListener(listener);
        return picker;
    }

    public static OptionPicker getMuiltDialog(Activity activity, List<String> items, int selectedIndex,
                                              OptionPicker.OnOptionPickListener listener) {
        // Converts the list to an array, so the same index check applies to list callers.
        return getMuiltDialog(activity, items.toArray(new String[0]), selectedIndex, listener);
    }

    /**
     * Date wheels from 1 January of startYear to 31 December of endYear, opening on 1 January
     * of selectedYear.
     */
    public static DatePicker getDateDialog(Activity activity, int startYear, int endYear, int selectedYear,
                                           DatePicker.OnYearMonthDayPickListener listener) {
        // For example, a start year of 1950, an end year of 2000 and a selected year of 1990 give
        // a range from 1950-01-01 to 2000-12-31 that opens on 1990-01-01.
        return getDateDialog(activity, startYear, endYear, selectedYear, 1, 1, listener);
    }

    public static DatePicker getDateDialog(Activity activity, int startYear, int endYear, int year, int month,
                                           int day, DatePicker.OnYearMonthDayPickListener listener) {
        DatePicker picker = new DatePicker(activity);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setDividerVisible(false);
        // The range is set before the selected date, so the selection is placed within the final
        // range.
        picker.setRangeEnd(endYear, 12, 31);
        picker.setRangeStart(startYear, 1, 1);
        picker.setSelectedItem(year, month, day);
        // Moving the year wheel keeps the chosen month and day rather than resetting them.
        picker.setResetWhileWheel(false);
        picker.setContentPadding(0, 10);
        picker.setTopPadding(20);
        // Null labels leave the year, month and day numbers without unit text after them.
        picker.setLabel(null, null, null);
        picker.setTextColor(activity.getResources().getColor(R.color.colorTextTheme));
        picker.setTextSize(18);
        picker.setDividerColor(DensityUtil.getColor(R.color.colorBtnLogin));
        picker.setTopLineColor(DensityUtil.getColor(R.color.colorBtnLogin));
        picker.setOnDatePickListener(listener);
        return picker;
    }
}
