/*
 * String keys that choose which request PushRemoteDataSource.beginTask sends for a task.
 */
package com.ralrotix.push;

public interface PushActions {
    interface TaskType{
        String UPDATE_CLIENT_ID = "update_client_id";
        String MESSAGE_TASK_ID = "message_task_id";
        String BIND_JG_ID = "bindJgId";
        String UNBIND_JG = "unBindJg";
    }
}
