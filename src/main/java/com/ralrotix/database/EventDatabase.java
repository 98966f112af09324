/*
 * Room database with the single EventInfo table at schema version 1, with no schema file exported,
 * and its DAO.
 */
package com.ralrotix.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {EventInfo.class},version = 1,exportSchema = false)
public abstract class EventDatabase extends RoomDatabase {
    public abstract EventDao getEventDao();
}
