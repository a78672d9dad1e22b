/*
 * Read-only fields filled from outside; an absent status reads false and an absent code reads 0.
 */
package com.app.EdugorillaTest1.Modals;

/**
 * The JSON envelope every backend answer comes in: {"status", "msg", "code", "result": {"data"}}.
 */
public class Response {
    private boolean status;
    private String msg;
    private int code;
    private Result result;

    public boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    /**
     * Null when the JSON has no "result", so check it before calling getData.
     */
    public Result getResult() {
        return result;
    }
}
