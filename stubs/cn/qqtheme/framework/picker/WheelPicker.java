// Stand-in for AndroidPicker 1.5.x: the bottom dialog its pickers share (cancel / title / submit
// bar over one NumberPicker wheel per column), with the look setters the app calls on them.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class WheelPicker {

    protected final Activity activity;
    private Dialog dialog;
    private LinearLayout rootLayout;
    private LinearLayout topBar;
    private LinearLayout wheelLayout;
    private View topLine;
    private TextView cancelButton;
    private TextView submitButton;
    private TextView titleView;
    private final List<NumberPicker> wheels = new ArrayList<>();
    private final List<TextView> labels = new ArrayList<>();

    private boolean canceledOnTouchOutside = true;
    private String titleText = "";
    private String submitText = "确定";
    private int textColor = 0xFF333333;
    private int textSize = 16;
    private int dividerColor = 0xFFDDDDDD;
    private boolean dividerVisible = true;
    private int topLineColor = 0xFFDDDDDD;
    private int topPadding = 10;
    private int contentLeftRightPadding = 0;
    private int contentTopBottomPadding = 0;
    private boolean shadowVisible = false;
    private int shadowColor = Color.WHITE;
    private boolean cycleDisable = false;
    private boolean useWeight = true;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** Adds the picker's wheels with {@link #newWheel}. */
    protected abstract void addWheels();

    /** Called on submit, after the dialog is closed. */
    protected abstract void onSubmit();

    public void show() {
        build();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public TextView getCancelButton() {
        build();
        return cancelButton;
    }

    public TextView getSubmitButton() {
        build();
        return submitButton;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        applyStyle();
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        applyStyle();
    }

    public void setSubmitText(String submitText) {
        this.submitText = submitText;
        applyStyle();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        applyStyle();
    }

    /** Wheel text size in sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        applyStyle();
    }

    public void setDividerColor(int dividerColor) {
        // applyStyle never reads dividerColor, so the wheels keep the platform's divider colour,
        // while the library draws its divider lines in this colour.
        this.dividerColor = dividerColor;
        applyStyle();
    }

    public void setDividerVisible(boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
        applyStyle();
    }

    public void setTopLineColor(int topLineColor) {
        this.topLineColor = topLineColor;
        applyStyle();
    }

    /** Top bar padding in dp. */
    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
        applyStyle();
    }

    /** Wheel area padding in dp. */
    public void setContentPadding(int leftRight, int topBottom) {
        this.contentLeftRightPadding = leftRight;
        this.contentTopBottomPadding = topBottom;
        applyStyle();
    }

    public void setShadowVisible(boolean shadowVisible) {
        // The shadow settings are stored but never applied to any wheel, so no shade appears,
        // while the library's wheels draw one from them.
        this.shadowVisible = shadowVisible;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    /** true: a wheel stops at its ends instead of wrapping round. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
        applyStyle();
    }

    /** true: the wheels share the width equally. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    /** A new wheel at the right end, followed by its label if it has one. */
    protected NumberPicker newWheel(String label) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        LinearLayout.LayoutParams lp = useWeight
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wheelLayout.addView(wheel, lp);
        wheels.add(wheel);
        if (!TextUtils.isEmpty(label)) {
            TextView labelView = new TextView(activity);
            labelView.setText(label);
            wheelLayout.addView(labelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            labels.add(labelView);
        }
        return wheel;
    }

    /** Shows these items on the wheel (one empty entry when there are none), at selected. */
    protected static void setItems(NumberPicker wheel, List<String> items, int selected) {
        String[] values;
        if (items == null || items.isEmpty()) {
            values = new String[]{""};
        } else {
            values = new String[items.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = items.get(i) == null ? "" : items.get(i);
            }
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.max(0, Math.min(selected, values.length - 1)));
    }

    private void build() {
        if (rootLayout != null) {
            return;
        }
        rootLayout = new LinearLayout(activity);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(Color.WHITE);

        topBar = new LinearLayout(activity);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        cancelButton = new TextView(activity);
        cancelButton.setText("取消");
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        submitButton = new TextView(activity);
        int pad = dp(15);
        cancelButton.setPadding(pad, 0, pad, 0);
        submitButton.setPadding(pad, 0, pad, 0);
        topBar.addView(cancelButton);
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        topBar.addView(submitButton);
        rootLayout.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        topLine = new View(activity);
        rootLayout.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        wheelLayout = new LinearLayout(activity);
        wheelLayout.setOrientation(LinearLayout.HORIZONTAL);
        wheelLayout.setGravity(Gravity.CENTER);
        rootLayout.addView(wheelLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addWheels();

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmit();
            }
        });

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootLayout);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        applyStyle();
    }

    private void applyStyle() {
        if (rootLayout == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        titleView.setText(titleText);
        submitButton.setText(submitText);
        int barPad = dp(topPadding);
        topBar.setPadding(0, barPad, 0, barPad);
        topLine.setBackgroundColor(topLineColor);
        wheelLayout.setPadding(dp(contentLeftRightPadding), dp(contentTopBottomPadding),
                dp(contentLeftRightPadding), dp(contentTopBottomPadding));
        for (TextView label : labels) {
            label.setTextColor(textColor);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        for (NumberPicker wheel : wheels) {
            wheel.setWrapSelectorWheel(!cycleDisable);
            // NumberPicker gains setTextColor, setTextSize and setSelectionDividerHeight only at
            // API 29, so on older devices the wheels keep the platform's text colour, size and
            // divider, while the library's own wheels take these settings on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextColor(textColor);
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                        activity.getResources().getDisplayMetrics()));
                wheel.setSelectionDividerHeight(dividerVisible ? dp(1) : 0);
            }
        }
    }

    private int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }
}
