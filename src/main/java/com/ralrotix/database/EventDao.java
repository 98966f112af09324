/*
 * Declares the Room operations on the event_info table: inserting one or many EventInfo rows,
 * updating or deleting one row by its key, reading all rows and emptying the table.
 */
package com.ralrotix.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface EventDao{

    @Insert
    long insert(EventInfo eventInfo);

    @Insert
    void insertAll(EventInfo... eventInfos);

    @Update
    void update(EventInfo eventInfo);

    @Delete
    void delete(EventInfo eventInfo);

    @Query("SELECT * FROM event_info")
    List<EventInfo> getAll();

    @Query("DELETE FROM event_info")
    void deleteAll();

}
