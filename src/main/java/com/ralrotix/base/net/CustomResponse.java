/*
 * isSuccess tests errCode alone, so data may still be null on success; errMsg is whatever text the
 * server sent.
 */
package com.ralrotix.base.net;

/**
 * Envelope of the backend's answers: {"errCode": 0, "errMsg": "", "data": ...}. An errCode of 0
 * means success.
 */
public class CustomResponse<T> {
    private int errCode;
    private String errMsg;
    private T data;

    public boolean isSuccess() {
        return errCode == 0;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public T getData() {
        return data;
    }
}
