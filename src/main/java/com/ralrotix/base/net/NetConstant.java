/*
 * Constant holder only: the nested interfaces group keys and values as compile-time constants, and
 * the private constructor stops instances.
 */
package com.ralrotix.base.net;

/**
 * Keys and values of the backend's request bodies.
 */
public final class NetConstant {
    private NetConstant() {
    }

    /** Request body keys. */
    public interface RequestNetKey {
        /**
         * Interface fields are implicitly public static final, so these strings are inlined where
         * they are used; changing one means rebuilding the code that uses it.
         */
        String NET_REQ_USER_IMG = "head_image";
        String NET_REQ_USER_NAME = "name";
        String NET_REQ_TB_ID = "tb_id";
        String NET_REQ_TB_IMG = "tb_img";
        String NET_REQ_TB_NICK_NAME = "tb_nick_name";
        String NET_REQ_SOCIAL_USER_INFO = "social_user_info";
        String NET_REQ_CODE = "code";
        String NET_REQ_PHONE_NUMBER = "phone_number";
        String NET_REQ_RECORD = "record";
        String NET_REQ_OPEN_ID = "open_id";
        String NET_REQ_ASSOCIATE_TYPE = "associate_type";
    }

    /** Request body values. */
    public interface NetParams {
        /** Account type of a Taobao account (as in the login request's type 2). */
        int ASSOCIATE_TAOBAO = 2;
    }
}
