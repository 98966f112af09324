/*
 * Maps a Throwable to ApiException by testing its type in a fixed order, and the first match wins.
 * An ApiException passes through unchanged, so an error that is already mapped is never wrapped
 * twice.
 */
package com.ralrotix.base.net.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a transport or parsing failure into an ApiException with a code and a message to show.
 */
public final class CustomException {
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int TIMEOUT_ERROR = 1004;

    private CustomException() {
    }

    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ApiException(PARSE_ERROR, "解析错误");
        }
        if (e instanceof SocketTimeoutException) {
            return new ApiException(TIMEOUT_ERROR, "网络连接超时");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(NETWORK_ERROR, "网络连接失败");
        }
        if (e instanceof HttpException) {
            // Example: a 404 answer gives HTTP_ERROR 1003 with the status code appended to the
            // message.
            return new ApiException(HTTP_ERROR, "网络错误 " + ((HttpException) e).code());
        }
        // Anything else keeps its own message under UNKNOWN, or a fixed text when it has no
        // message.
        return new ApiException(UNKNOWN, e.getMessage() == null ? "未知错误" : e.getMessage());
    }
}
