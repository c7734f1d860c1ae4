/*
 * Carries a single wxopenid; CommonUtil.uploadLocation receives one as its answer.
 */
package com.rallemex.xinglesong.model;

public class Uid {
    private String wxopenid;

    public String getWxopenid() {
        return wxopenid;
    }
}
