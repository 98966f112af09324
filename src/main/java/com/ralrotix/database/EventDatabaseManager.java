/*
 * Process-wide access point to the event database file. It builds the Room database on first use
 * and exposes synchronized insert, insertAll, update, delete and clearAll calls that skip null
 * input and forward to the DAO. Because these methods share one monitor, no two of them run at the
 * same time through this manager.
 */
package com.ralrotix.database;

import androidx.room.Room;

import com.ralrotix.base.utils.ContextUtil;

import java.util.List;

public class EventDatabaseManager {

    private EventDatabase database;


    private static class SingletonHolder {
        /**
         * The holder class is initialised only on the first getInstance call, and JVM class
         * initialisation creates the instance exactly once across threads.
         */
        private static EventDatabaseManager INSTANCE = new EventDatabaseManager();
    }

    public  static EventDatabaseManager getInstance(){
        return SingletonHolder.INSTANCE;
    }

    private EventDatabaseManager(){
        initDatabase();
    }

    private void initDatabase(){
        // The builder does not allow main-thread queries, so Room rejects every DAO call here made
        // on the main thread. Callers must use a worker thread.
        database = Room.databaseBuilder(ContextUtil.get().getContext(),
                EventDatabase.class, "tracker_event.db").build();
    }

    public synchronized void insert(EventInfo eventInfo){
        if(eventInfo == null){
            return;
        }
        EventDao eventDao = getDao();
        if(eventDao != null){
            eventDao.insert(eventInfo);
        }
    }


    public synchronized void insertAll(List<EventInfo> lists){
        if(lists == null){
            return;
        }
        EventDao eventDao = getDao();
        if(eventDao != null){
            // The list is copied into an array for the varargs DAO call. An empty list still opens
            // and commits an empty transaction.
            EventInfo[] items = new EventInfo[lists.size()];
            lists.toArray(items);
            eventDao.insertAll(items);
        }
    }


    public synchronized void clearAll(){
        EventDao eventDao = getDao();
        if(eventDao != null){
            eventDao.deleteAll();
        }
    }


    public synchronized void delete(EventInfo eventInfo){
        if(eventInfo == null){
            return;
        }
        EventDao eventDao = getDao();
        if(eventDao != null){
            eventDao.delete(eventInfo);
        }
    }


    /**
     * Not synchronized, unlike the other methods. It rebuilds the database only if the field is
     * null and returns the DAO cached by the database.
     */
    public EventDao getDao(){
        if(database == null){
            initDatabase();
        }
        return database.getEventDao();
    }

    public synchronized void update(EventInfo eventInfo){
        if(eventInfo == null){
            return;
        }
        EventDao eventDao = getDao();
        if(eventDao != null){
            eventDao.update(eventInfo);
        }

    }


}
