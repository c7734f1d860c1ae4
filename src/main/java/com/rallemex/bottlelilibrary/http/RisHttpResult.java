/*
 * Gson fills these private fields by name from the response JSON, and RisSubscriber reads code to
 * choose between data and msg.
 */
package com.rallemex.bottlelilibrary.http;

/**
 * The server's envelope: {"code":200,"msg":"...","data":...}; code 200 means success.
 */
public class RisHttpResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
