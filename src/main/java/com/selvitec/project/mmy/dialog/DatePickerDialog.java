/*
 * Wraps a wheel date picker from the qqtheme picker library. The constructor only stores the year
 * range and the initial selection, and builder() creates and styles the DatePicker from them.
 * show(), cancle() and setSelectedItem then act on that one instance. When the user picks a date,
 * it goes out as year, month and day strings to the DialogClickListener, which is read at pick
 * time and may be absent.
 */
package com.selvitec.project.mmy.dialog;

import android.app.Activity;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.DensityUtil;

/**
 * 功能：选择时间
 */
public class DatePickerDialog {

    private Activity context;

    private DialogClickListener dialogClickListener;
    private DatePicker picker;
    /**
     * Passed as the year argument of the picker's setSelectedItem, together with selectMonth and
     * selectDay.
     */
    private int selectIndex;
    private int selectMonth;
    private int selectDay;
    private int startYear;
    private int endYear;

    //构造方法
    public DatePickerDialog(Activity context, int startYear, int endYear, int selectIndex, int selectMonth, int selectDay){
        this.context = context;
        this.startYear = startYear;
        this.endYear = endYear;
        this.selectIndex = selectIndex;
        this.selectMonth = selectMonth;
        this.selectDay = selectDay;
    }

    public DatePickerDialog builder() {
        picker = new DatePicker(context);
        picker.setCanceledOnTouchOutside(true);// 点击外部可取消
        picker.setUseWeight(true); //是否等权重
        picker.setDividerVisible(false); //设置不显示分割线
        picker.setTopPadding(ConvertUtils.toPx(context, 10));
        // The range covers whole years, from 1 January of startYear through 31 December of
        // endYear; e.g. 1950 and 2005 allow every date across those 56 years.
        picker.setRangeEnd(endYear, 12, 31); //最大时间
        picker.setRangeStart(startYear, 1, 1);//最小时间
        // Applied after both range ends are set, so the initial selection is placed within the
        // bounds just given.
        picker.setSelectedItem(selectIndex, selectMonth, selectDay); //设置默认值
        picker.setResetWhileWheel(false); //重置的时候是否要滚轮
        picker.setContentPadding(0, 10);
        picker.setTopPadding(20);
        picker.setLabel(null, null, null);
        picker.setTextColor(context.getResources().getColor(R.color.colorTextTheme)); //设置文字颜色
        picker.setTextSize(18); //文字大小
        picker.setContentPadding(0, 10);
        picker.setTopPadding(20);

        picker.setDividerColor(DensityUtil.getColor(R.color.colorBtnLogin));
        picker.setTopLineColor(DensityUtil.getColor(R.color.colorBtnLogin));

        // The picked values are forwarded unchanged as strings; nothing is parsed or validated
        // here.
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {      //设置选择监听
            @Override
            public void onDatePicked(String year, String month, String day) {
                if (dialogClickListener != null) {
                    dialogClickListener.onDatePicked(year ,month ,day);
                }
            }
        });
        return this;
    }

    /**
     * show() and cancle() need builder() first because picker is only created there.
     */
    public void show() {
        picker.show();
    }

    public void cancle() {
        picker.dismiss();
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    /**
     * Returns false before builder() instead of failing on the null picker.
     */
    public boolean isShown() {
        return picker != null ? picker.isShowing() : false;
    }

    /**
     * Does nothing until builder() has created the picker, so an early call is silently dropped.
     */
    public void setSelectedItem(int year, int month, int date) {
        if (picker != null) {
            picker.setSelectedItem(year, month, date);
        }
    }

    /**
     * Lets callers reach settings not wrapped here; returns null until builder() runs.
     */
    public DatePicker getPicker() {
        return picker;
    }

    /**
     * 设置dialog监听
     */
    public interface DialogClickListener {
        void onDatePicked(String year,String month,String day);
    }
}
