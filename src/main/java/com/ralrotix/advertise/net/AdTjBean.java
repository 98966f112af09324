/*
 * A mutable pair with a getter and setter for each field. The status stays null when no text is
 * set.
 */
package com.ralrotix.advertise.net;

/**
 * One ad tracking record: the method type of the lifecycle step (1 exposed, 2 clicked, 3 loaded or
 * completed, 9 error, 19-23 actions) and an optional status text.
 */
public class AdTjBean {
    private int methodType;
    private String status;

    public int getMethodType() {
        return methodType;
    }

    public void setMethodType(int methodType) {
        this.methodType = methodType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
