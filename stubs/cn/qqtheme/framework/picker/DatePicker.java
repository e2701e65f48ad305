// Stand-in for AndroidPicker 1.5.x picker.DatePicker: year / month / day wheels within a range;
// submit passes the date (year, two-digit month and day) to the OnYearMonthDayPickListener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * In this stub the year, month and day wheels are Android NumberPicker widgets. AndroidPicker
 * draws them with its own WheelView. The picked date is parsed back from the text each wheel
 * shows.
 */
public class DatePicker extends WheelPicker {

    private int startYear = 1970;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear = 2050;
    private int endMonth = 12;
    private int endDay = 31;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private String yearLabel = "年";
    private String monthLabel = "月";
    private String dayLabel = "日";
    private boolean resetWhileWheel = true;
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;
    private OnYearMonthDayPickListener onDatePickListener;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar today = Calendar.getInstance();
        selectedYear = today.get(Calendar.YEAR);
        selectedMonth = today.get(Calendar.MONTH) + 1;
        selectedDay = today.get(Calendar.DAY_OF_MONTH);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
        refresh();
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
        refresh();
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        refresh();
    }

    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
        this.yearLabel = yearLabel;
        this.monthLabel = monthLabel;
        this.dayLabel = dayLabel;
    }

    /** false: months and days keep their place when the year or month wheel turns. */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onDatePickListener = listener;
    }

    public String getSelectedYear() {
        readWheels();
        return String.valueOf(selectedYear);
    }

    public String getSelectedMonth() {
        readWheels();
        return twoDigits(selectedMonth);
    }

    public String getSelectedDay() {
        readWheels();
        return twoDigits(selectedDay);
    }

    @Override
    protected void addWheels() {
        yearWheel = newWheel(yearLabel);
        monthWheel = newWheel(monthLabel);
        dayWheel = newWheel(dayLabel);
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readWheels();
                if (resetWhileWheel && picker == yearWheel) {
                    selectedMonth = 1;
                    selectedDay = 1;
                } else if (resetWhileWheel && picker == monthWheel) {
                    selectedDay = 1;
                }
                refresh();
            }
        };
        yearWheel.setOnValueChangedListener(listener);
        monthWheel.setOnValueChangedListener(listener);
        refresh();
    }

    @Override
    protected void onSubmit() {
        if (onDatePickListener != null) {
            onDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }

    private void readWheels() {
        if (yearWheel == null) {
            return;
        }
        selectedYear = shown(yearWheel);
        selectedMonth = shown(monthWheel);
        selectedDay = shown(dayWheel);
    }

    /** The number a wheel shows. */
    private static int shown(NumberPicker wheel) {
        return Integer.parseInt(wheel.getDisplayedValues()[wheel.getValue()]);
    }

    /** Clamps the selection into the range and shows it on the wheels. */
    private void refresh() {
        selectedYear = clamp(selectedYear, startYear, Math.max(startYear, endYear));
        selectedMonth = clamp(selectedMonth, firstMonth(selectedYear), lastMonth(selectedYear));
        selectedDay = clamp(selectedDay, firstDay(selectedYear, selectedMonth), lastDay(selectedYear, selectedMonth));
        if (yearWheel == null) {
            return;
        }
        setItems(yearWheel, numbers(startYear, Math.max(startYear, endYear), false), selectedYear - startYear);
        int firstMonth = firstMonth(selectedYear);
        setItems(monthWheel, numbers(firstMonth, lastMonth(selectedYear), true), selectedMonth - firstMonth);
        int firstDay = firstDay(selectedYear, selectedMonth);
        setItems(dayWheel, numbers(firstDay, lastDay(selectedYear, selectedMonth), true), selectedDay - firstDay);
    }

    private int firstMonth(int year) {
        return year == startYear ? startMonth : 1;
    }

    private int lastMonth(int year) {
        return year == endYear ? endMonth : 12;
    }

    private int firstDay(int year, int month) {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int lastDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == endYear && month == endMonth ? Math.min(endDay, days) : days;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, Math.max(min, max)));
    }

    private static List<String> numbers(int from, int to, boolean twoDigits) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(twoDigits ? twoDigits(i) : String.valueOf(i));
        }
        return list;
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
