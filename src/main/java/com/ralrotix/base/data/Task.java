/*
 * Mutable parameter bag: a caller sets the loading type and whatever fields that type needs, then
 * passes the task to TasksRepository.loadingData. Unset fields stay null or 0, and nothing here
 * checks which fields a type requires.
 */
package com.ralrotix.base.data;

/**
 * One request to a data source: the loading type picks what is loaded, the other fields carry its
 * parameters.
 */
public class Task {
    /**
     * The key both data sources dispatch on.
     */
    private String loadingType;
    /**
     * Untyped payload: its receiver must know the real type from the loading type, and
     * LocalDataSource.saveData stores this object.
     */
    private Object object;
    private String code;
    private String username;
    private int account_type;
    private int verifyType;
    private int numType;

    public String getLoadingType() {
        return loadingType;
    }

    public void setLoadingType(String loadingType) {
        this.loadingType = loadingType;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getAccount_type() {
        return account_type;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public int getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    public int getNumType() {
        return numType;
    }

    public void setNumType(int numType) {
        this.numType = numType;
    }
}
