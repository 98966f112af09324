/*
 * Room entity for queued tracking events. It is a plain bean whose private fields Room reads and
 * writes through the getters and setters, and the database fills in id on insert.
 */
package com.ralrotix.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One tracked event waiting to be sent: the event as JSON, two free fields and a send status.
 * Table event_info of tracker_event.db (columns as EventDatabase_Impl creates them).
 */
@Entity(tableName = "event_info")
public class EventInfo {
    /** 0 until inserted; SQLite then assigns it. */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * Stored as given; nothing here checks that it is valid JSON.
     */
    private String eventJson;
    /**
     * The two extra fields are free text columns with no meaning fixed in this class; null stays
     * null.
     */
    private String extraFieldOne;
    private String extraFieldTwo;
    /**
     * 0 on a new object; this class fixes no meaning for any code.
     */
    private int status;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEventJson() {
        return eventJson;
    }

    public void setEventJson(String eventJson) {
        this.eventJson = eventJson;
    }

    public String getExtraFieldOne() {
        return extraFieldOne;
    }

    public void setExtraFieldOne(String extraFieldOne) {
        this.extraFieldOne = extraFieldOne;
    }

    public String getExtraFieldTwo() {
        return extraFieldTwo;
    }

    public void setExtraFieldTwo(String extraFieldTwo) {
        this.extraFieldTwo = extraFieldTwo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
