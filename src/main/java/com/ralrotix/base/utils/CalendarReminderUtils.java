/*
 * addCalendarEvent finds or creates the app's calendar through calendarId, inserts the event into
 * it, then inserts one alert reminder tied to the new event's id. It reports true only when both
 * inserts return a row. The calendar is found by ACCOUNT_NAME alone, so every event lands in that
 * one calendar. openCalendarActivity works separately and only shows the calendar app at the
 * current moment.
 */
package com.ralrotix.base.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.ralrotix.base.bean.CalendarEventBean;

import java.util.TimeZone;

/**
 * Writes reminders into the system calendar (in a local calendar of the app's own, made on first
 * use) and opens the calendar app. Needs the calendar permissions; without them nothing is added.
 */
public class CalendarReminderUtils {

    private static final String ACCOUNT_NAME = "ralrotix";

    public static boolean addCalendarEvent(Context context, CalendarEventBean.CalendarEventInnertBean event) {
        if (context == null || event == null) {
            return false;
        }
        try {
            // Without calendar permissions the query or insert throws a SecurityException, which
            // is caught below and turns into false.
            long calendarId = calendarId(context);
            if (calendarId < 0) {
                return false;
            }
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            values.put(CalendarContract.Events.TITLE, event.getTitle());
            values.put(CalendarContract.Events.DESCRIPTION, event.getDescription());
            values.put(CalendarContract.Events.DTSTART, event.getStartTime());
            // An end time that is not after the start becomes the start plus one hour: start
            // 1,000,000 with end 0 gives an end of 4,600,000.
            long end = event.getEndTime() > event.getStartTime() ? event.getEndTime() : event.getStartTime() + 60 * 60 * 1000L;
            values.put(CalendarContract.Events.DTEND, end);
            values.put(CalendarContract.Events.HAS_ALARM, 1);
            // The provider requires a time zone on events that are not all-day.
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, values);
            if (eventUri == null) {
                return false;
            }
            ContentValues reminder = new ContentValues();
            // parseId takes the new event's row id from the end of the returned URI.
            reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
            // Reminders.MINUTES is the number of minutes before the start at which the alert
            // fires.
            reminder.put(CalendarContract.Reminders.MINUTES, event.getRemind());
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            return resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The id of the app's calendar, made when missing; -1 when the provider refuses. */
    private static long calendarId(Context context) {
        ContentResolver resolver = context.getContentResolver();
        // Filters on account name only, so the first calendar with that name, of any account type,
        // is used.
        Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI, new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.ACCOUNT_NAME + "=?", new String[]{ACCOUNT_NAME}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }
        }
        // Reached when no calendar matched or the query returned no cursor.
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // The provider lets only a sync adapter create calendars, which is why the URI carries
        // CALLER_IS_SYNCADAPTER together with the account name and type.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri created = resolver.insert(uri, values);
        return created == null ? -1 : ContentUris.parseId(created);
    }

    /** Opens the calendar app at today. */
    public static void openCalendarActivity(Context context) {
        // The "time" path with epoch milliseconds appended is the provider's URI for viewing a
        // moment in the calendar app.
        Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon().appendPath("time");
        ContentUris.appendId(builder, System.currentTimeMillis());
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(builder.build());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showSysToast("未找到日历应用");
        }
    }
}
