/*
 * Holder for calendar reminders sent by a web page: a list of events plus the callback name to
 * answer, all read through getters.
 */
package com.ralrotix.base.bean;

import java.util.List;

/**
 * Calendar reminders that a web page asks the app to add, plus the JS callback to answer.
 */
public class CalendarEventBean {
    /**
     * Null until filled, so callers need to check it before iterating.
     */
    private List<CalendarEventInnertBean> events;
    private String callback;

    public List<CalendarEventInnertBean> getEvents() {
        return events;
    }

    public String getCallback() {
        return callback;
    }

    /**
     * One reminder: times in epoch milliseconds, remind in minutes before the start.
     */
    public static class CalendarEventInnertBean {
        private String title;
        private String description;
        private long startTime;
        private long endTime;
        private int remind;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getRemind() {
            return remind;
        }
    }
}
