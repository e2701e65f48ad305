/*
 * Static helpers used across screens: dp conversions and screen metrics through UiUtil's context,
 * and lenient number parsing that yields 0 instead of throwing. Date handling is built on
 * toMillis, which accepts epoch seconds, epoch milliseconds or one of three date patterns, and
 * yields 0 for anything else; the callers here treat that 0 as "no time". The list and message
 * labels all rest on dayOffset, which compares local calendar days by their noon. Formats use the
 * default locale and time zone, except getTimeString, which formats in UTC.
 */
package com.selvitec.project.mmy.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.selvitec.project.mmy.base.MmyApp;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Screen units, number parsing and formatting, and the date texts the lists show.
 * Server times come as "yyyy-MM-dd HH:mm:ss" strings or as epoch numbers.
 */
public class DensityUtil {

    /**
     * Longest pattern first: parse accepts a match on a prefix of the text, so trying "yyyy-MM-dd"
     * first would drop the clock part of a full time.
     */
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpTpPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    private static DisplayMetrics metrics() {
        return UiUtil.getContext().getResources().getDisplayMetrics();
    }

    public static int getStatusHeight(Activity activity) {
        // Looks up the platform's status_bar_height dimension by name; the result is 0 when the
        // resource is absent.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(UiUtil.getContext(), colorRes);
    }

    public static String getChannelName(Context context) {
        return MmyApp.getChannelName(context);
    }

    /**
     * Text of an assets file ("" if it cannot be read).
     */
    public static String readAssets(Context context, String fileName) {
        // The stream is closed by try-with-resources on every path. The text is decoded as UTF-8
        // only after the whole file is buffered, so a multi-byte character split across two
        // 4096-byte reads stays intact.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 0 for an empty or malformed number.
     */
    public static int parseInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            // A value Integer rejects is retried as a double and truncated toward zero. "12.7"
            // gives 12 and "-3.9" gives -3; "3000000000" saturates to 2147483647; text that is no
            // number at all ends as 0 through parseDouble.
            return (int) parseDouble(value);
        }
    }

    /**
     * Compares dotted versions part by part as numbers, so "1.3.0" is newer than "1.2.10". Missing
     * parts count as 0; where all parts agree, the longer version ("1.0.0" over "1.0") is newer.
     */
    public static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Each part goes through parseInt, so a part like "2-beta" counts as 0. Comparing
            // "1.2" with "1.2.0" finds no difference in the loop, and the length test then ranks
            // "1.2.0" higher.
            int d = Integer.compare(i < x.length ? parseInt(x[i]) : 0, i < y.length ? parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return Integer.compare(x.length, y.length);
    }

    public static double parseDouble(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            // Trimming allows surrounding spaces: " 12.5 " gives 12.5; malformed text yields 0,
            // the same as an empty value.
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Up to two decimals without trailing zeros: 30.0 gives "30", 12.5 gives "12.5".
     */
    public static String doubleTrans2(double value) {
        // toPlainString keeps whole values out of exponent form: 100.0 scales to 100.00,
        // stripTrailingZeros makes that 1E+2, and it prints as "100".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String doubleToString(double value) {
        return doubleTrans2(value);
    }

    public static long getCurrenDate() {
        return System.currentTimeMillis();
    }

    /**
     * Today's date, the content AESUtil signs for sendCode.
     */
    public static String getDate() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    public static String getDateYear() {
        return format(System.currentTimeMillis(), "yyyy");
    }

    /**
     * The date that lies days after today (0 = today), in the given pattern.
     */
    public static String getOldDate(int days, String pattern) {
        Calendar c = Calendar.getInstance();
        // Negative days count back: -7 gives the date a week ago, and Calendar rolls months and
        // years over as needed.
        c.add(Calendar.DAY_OF_YEAR, days);
        return format(c.getTimeInMillis(), pattern);
    }

    public static String getTimeFromMillisecond(long millis) {
        return format(millis, "HH:mm");
    }

    /**
     * A duration in milliseconds (e.g. a player position) in the given pattern.
     */
    public static String getTimeString(long millis, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.getDefault());
        // UTC keeps the device's zone offset out of a duration: 90000 ms with "mm:ss" gives
        // "01:30" everywhere. With "HH" the hour wraps past 24 hours.
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    /**
     * Epoch milliseconds of a server time string ("yyyy-MM-dd HH:mm:ss" or a number); 0 if none.
     */
    public static Long parseToLoong(String time) {
        return toMillis(time);
    }

    /**
     * Epoch milliseconds of a time string such as a VIP expiry (compared with currentTimeMillis).
     */
    public static Long timeStrToSecond(String time) {
        return toMillis(time);
    }

    public static boolean isToday(Long millis) {
        return millis != null && dayOffset(millis) == 0;
    }

    public static boolean isYesterday(Long millis) {
        return millis != null && dayOffset(millis) == -1;
    }

    public static boolean isThisWeek(Long millis) {
        if (millis == null) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        // Both calendars start weeks on Monday, so a Sunday belongs to the week of the Monday
        // before it.
        now.setFirstDayOfWeek(Calendar.MONDAY);
        Calendar then = Calendar.getInstance();
        then.setFirstDayOfWeek(Calendar.MONDAY);
        then.setTimeInMillis(millis);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.WEEK_OF_YEAR) == then.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * Whole days from the given time to now (e.g. how long ago an auth passed).
     */
    public static int daysBetween(String time) {
        long millis = toMillis(time);
        // Empty or unreadable input counts as 0 days, the same as today.
        if (millis == 0) {
            return 0;
        }
        // dayOffset is negative for past days, so negating it gives a positive count: a time two
        // calendar days ago gives 2, and a future one gives a negative number.
        return (int) -dayOffset(millis);
    }

    /**
     * The birthday as "yyyy-MM-dd", the form the date picker writes back.
     */
    public static String daysTBu(String birthday) {
        long millis = toMillis(birthday);
        // Text that toMillis cannot read comes back unchanged; a numeric birthday is read as
        // seconds or milliseconds and reformatted.
        return millis == 0 ? birthday : format(millis, "yyyy-MM-dd");
    }

    /**
     * Publish date of an article.
     */
    public static String parseDataYear(String time) {
        long millis = toMillis(time);
        // Unreadable text is shown as given.
        return millis == 0 ? time : format(millis, "yyyy-MM-dd");
    }

    /**
     * List time: today "HH:mm", yesterday "昨天", this year "MM-dd", else "yyyy-MM-dd".
     */
    public static String parseData(long millis) {
        long offset = dayOffset(millis);
        if (offset == 0) {
            return format(millis, "HH:mm");
        } else if (offset == -1) {
            return "昨天";
        } else if (sameYear(millis)) {
            return format(millis, "MM-dd");
        }
        return format(millis, "yyyy-MM-dd");
    }

    /**
     * Message time with the clock: today "HH:mm", yesterday "昨天 HH:mm", else with the date.
     */
    public static String showTime(long millis) {
        long offset = dayOffset(millis);
        if (offset == 0) {
            return format(millis, "HH:mm");
        } else if (offset == -1) {
            return "昨天 " + format(millis, "HH:mm");
        } else if (sameYear(millis)) {
            return format(millis, "MM-dd HH:mm");
        }
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    /**
     * As showTime for an IM timestamp in seconds.
     */
    public static String parseDataThousand(long seconds) {
        return showTime(seconds * 1000L);
    }

    /**
     * Relative time of a post or comment: "刚刚", "N分钟前", "N小时前", "昨天", then the date.
     */
    public static String parseDynamicData(Object time) {
        long millis;
        if (time instanceof Number) {
            millis = ((Number) time).longValue();
            // Same seconds-or-milliseconds rule as toMillis: 1500000000 is below 10^11 and is
            // multiplied by 1000, while 1500000000000 is kept.
            millis = millis < 100000000000L ? millis * 1000L : millis;
        } else {
            millis = toMillis(time == null ? null : String.valueOf(time));
        }
        if (millis == 0) {
            return "";
        }
        // A future time makes diff negative and also shows "刚刚".
        long diff = System.currentTimeMillis() - millis;
        if (diff < 60 * 1000L) {
            return "刚刚";
        } else if (diff < 60 * 60 * 1000L) {
            // Whole minutes, truncated: 150000 ms ago gives "2分钟前".
            return diff / (60 * 1000L) + "分钟前";
        } else if (dayOffset(millis) == 0) {
            // Reached only after the first hour, so an earlier time today shows at least "1小时前".
            return diff / (60 * 60 * 1000L) + "小时前";
        } else if (dayOffset(millis) == -1) {
            return "昨天";
        } else if (sameYear(millis)) {
            return format(millis, "MM-dd");
        }
        return format(millis, "yyyy-MM-dd");
    }

    private static String format(long millis, String pattern) {
        // A new SimpleDateFormat per call, since the class keeps parse and format state and is not
        // thread-safe to share.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Calendar days from today to the given time: 0 today, -1 yesterday, 1 tomorrow.
     */
    private static long dayOffset(long millis) {
        // Both ends are moved to noon before subtracting, and the day count is rounded, so a 23-
        // or 25-hour day around a daylight-saving change still counts as one: 23 h / 24 h = 0.96,
        // which rounds to 1.
        return Math.round((startOfDay(millis) - startOfDay(System.currentTimeMillis())) / (24 * 60 * 60 * 1000.0));
    }

    private static long startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        // Noon keeps the anchor away from the day's edges, where daylight-saving shifts happen.
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static boolean sameYear(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        // Compares the calendar year in the default zone only, so a time in the last week of the
        // previous year is not "same year".
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
    }

    /**
     * A number below 10^11 is taken as seconds, a larger one as milliseconds.
     */
    private static long toMillis(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        String t = time.trim();
        if (t.matches("\\d+")) {
            long n = Long.parseLong(t);
            // 1500000000 becomes 1500000000000 ms; negative or decimal text fails the digits test
            // and goes on to the date patterns.
            return n < 100000000000L ? n * 1000L : n;
        }
        for (String pattern : DATE_PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(t).getTime();
            } catch (ParseException ignored) {
            }
        }
        // Nothing matched: 0, which the callers here read as no time.
        return 0;
    }
}
