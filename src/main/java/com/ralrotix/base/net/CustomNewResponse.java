/*
 * Read-only envelope with getters only; unlike CustomResponse it has no isSuccess, so callers
 * compare getCode() with 0 themselves.
 */
package com.ralrotix.base.net;

/**
 * Envelope of the newer backend answers: {"code": 0, "message": "", "data": ...}. A code of 0
 * means success.
 */
public class CustomNewResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
