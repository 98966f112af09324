/*
 * Room DAO for message_info with an insert, a newest-first listing and a single lookup by server
 * id; MessageDao_Impl implements exactly these three.
 */
package com.ralrotix.push.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ralrotix.push.bean.MessageInfo;

import java.util.List;

@Dao
public interface MessageDao {

    /**
     * Returns the new row id; an id of 0 lets SQLite assign one.
     */
    @Insert
    long insert(MessageInfo messageInfo);

    /**
     * Newest first.
     */
    @Query("SELECT * FROM message_info ORDER BY time DESC, id DESC")
    List<MessageInfo> getAll();

    /**
     * Returns the first match only. Nothing in the entity makes serverId unique, so PushManager
     * checks before it inserts.
     */
    @Query("SELECT * FROM message_info WHERE serverId = ? LIMIT 1")
    MessageInfo getByServerId(String serverId);
}
