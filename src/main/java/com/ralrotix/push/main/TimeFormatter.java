/*
 * Turns an epoch-millisecond time into short list text. It compares the time's calendar year and
 * day of year with the current ones in the default time zone, then formats the result using
 * Locale.CHINA.
 */
package com.ralrotix.push.main;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Message-list time text: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" earlier this year,
 * "yyyy-MM-dd" before that.
 */
public class TimeFormatter {

    public static String formatTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else {
            // Reached only within the same year. Example: on 1 January, a time from 31 December
            // has a different YEAR and prints as yyyy-MM-dd. A future time gives a negative count
            // and falls to MM-dd HH:mm.
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                pattern = "HH:mm";
            } else if (days == 1) {
                pattern = "'昨天' HH:mm";
            } else {
                pattern = "MM-dd HH:mm";
            }
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
