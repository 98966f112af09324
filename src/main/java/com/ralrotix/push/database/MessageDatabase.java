/*
 * Keeps one lazily built Room database per process for MessageInfo rows and hands out its DAO.
 * getInstance and close use the same class lock, so once the cached instance is closed, the next
 * call builds a fresh one instead of returning the closed one.
 */
package com.ralrotix.push.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ralrotix.push.bean.MessageInfo;

/**
 * Received push messages (push_message.db), one instance per process. Schema version 1: changing
 * MessageInfo's columns requires raising it and adding a migration. Main-thread queries are allowed
 * because the push receiver saves on the thread the SDK calls it on; every write is one small row.
 */
@Database(entities = {MessageInfo.class}, version = 1, exportSchema = false)
public abstract class MessageDatabase extends RoomDatabase {
    private static final String DB_NAME = "push_message.db";
    // The shared instance. It is null until the first getInstance, and null again after close is
    // called on this same instance.
    private static MessageDatabase sInstance;

    public abstract MessageDao getMessageDao();

    public static synchronized MessageDatabase getInstance(Context context) {
        if (sInstance == null) {
            // Using the application context means the cached database never holds on to the
            // activity or service that first asked for it.
            sInstance = Room.databaseBuilder(context.getApplicationContext(), MessageDatabase.class, DB_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return sInstance;
    }

    /**
     * A closed instance is dropped, so the next getInstance opens a new one.
     */
    @Override
    public void close() {
        synchronized (MessageDatabase.class) {
            if (sInstance == this) {
                sInstance = null;
            }
        }
        super.close();
    }
}
