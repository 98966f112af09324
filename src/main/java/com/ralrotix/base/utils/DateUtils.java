/*
 * getDateFormatStrOne tries the input as a number first, then as the full text pattern, and
 * formats whatever parsed with the pattern chosen by type.
 */
package com.ralrotix.base.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** Output patterns by type: 0 date and seconds, 1 date and minutes, 2 date, 3 month and day. */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "MM月dd日"};

    /**
     * Formats a date given as epoch milliseconds, epoch seconds or "yyyy-MM-dd HH:mm:ss" text in
     * the pattern of the type; text that is none of these comes back unchanged.
     */
    public static String getDateFormatStrOne(int type, String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        Date parsed;
        try {
            long value = Long.parseLong(date.trim());
            // Values below 100,000,000,000 are taken as seconds: 1700000000 becomes
            // 1,700,000,000,000 ms, while millisecond stamps of recent times are already above
            // that limit.
            parsed = new Date(value < 100000000000L ? value * 1000 : value);
        } catch (NumberFormatException e) {
            try {
                // A new SimpleDateFormat is made on each call because the class is not
                // thread-safe.
                parsed = new SimpleDateFormat(PATTERNS[0], Locale.CHINA).parse(date.trim());
            } catch (Exception e2) {
                return date;
            }
        }
        // A type outside 0 to 3 falls back to the full pattern with seconds.
        String pattern = PATTERNS[type >= 0 && type < PATTERNS.length ? type : 0];
        return new SimpleDateFormat(pattern, Locale.CHINA).format(parsed);
    }
}
