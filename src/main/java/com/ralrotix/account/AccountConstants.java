/*
 * Constant codes for account work: task names, verification kinds and result codes. The task
 * strings match the loading types that AccountManager sets on each Task. AccountManager writes
 * those strings as literals rather than reading them from here, so editing a value here does not
 * change what it sends.
 */
package com.ralrotix.account;

public interface AccountConstants {

    interface TaskType {
        /**
         * Each value must match a loading-type string that the remote data source recognises. A
         * value that differs, even in case or in its underscore versus camelCase style, names a
         * different task.
         */
        String TAOBAO_LOGIN = "taobao_login";
        String PHONE_NUMBER_LOGIN = "phone_number_login";
        String GET_VERIFY = "get_verify";
        String GOTO_LOGOUT = "goto_logout";
        String ASSOCIATE_TAOBAO = "associate_taobao";
        String ASSOCIATE_PHONE = "associate_phone";
        String CHANGE_USER_INFO = "change_user_info";
        String NEW_USER_ASSOCIATE = "newUserAssociate";
        String YOUZAN_LOGIN = "youzan_login";
        String YOUZAN_LOGOUT = "youzan_logout";
        String TAOBAO_UNBIND = "taobaoUnbind";
        String SECOND_AUTH_RESULT = "secondAuthResult";
        String ADD_AUTH_ACTIVATION = "addAuthActivation";
        String ADD_AUTH_LIVELY = "addAuthLively";
        String MAGIC_INIT = "magic_init";
        String CHANGE_ACCOUNT_INFO = "change_account_info";
        String UPLOAD_ACCOUNT_IMAGE = "upload_account_image";
    }

    interface VerifyType {
        int VERIFY_PHONE = 1;
        int VERIFY_TAOBAO = 2;
        int VERIFY_FACE = 3;
    }

    interface ResultCode {
        int CODE_SUCCESS = 9000;
        int CODE_NETWORK_ERROR = 2000;
        int CODE_VERIFY_REQUIRED = 6000;
        int CODE_ACCOUNT_BOUND = 6001;
        int CODE_ACCOUNT_CONFLICT = 6002;
    }
}
