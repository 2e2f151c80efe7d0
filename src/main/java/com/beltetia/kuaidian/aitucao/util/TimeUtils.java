package com.beltetia.kuaidian.aitucao.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * "yyyy-MM-dd".
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * "yyyy-MM-dd HH:mm".
     */
    public static String formatDateTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    public static String formatTime(Date date) {
        return formatDateTime(date);
    }

    public static String format(Date date) {
        return formatDateTime(date);
    }

    /**
     * Whole days between the two dates, whichever comes first.
     */
    public static int daysBetween(Date date1, Date date2) {
        return (int) (Math.abs(date1.getTime() - date2.getTime()) / DAY);
    }

    /**
     * One field (a Calendar constant such as Calendar.HOUR_OF_DAY) of date.
     */
    public static int getCalendarField(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    /**
     * The current time in milliseconds.
     */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }
}
