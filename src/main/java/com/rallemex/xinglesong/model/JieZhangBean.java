/*
 * Holds one bill exactly as read, every value a string with getters only, so ispay and money need
 * parsing before any test or arithmetic.
 */
package com.rallemex.xinglesong.model;

/**
 * One bill; start_time and end_time are "yyyy-MM-dd".
 */
public class JieZhangBean {
    private String id;
    private String ispay;
    private String money;
    private String start_time;
    private String end_time;

    public String getId() {
        return id;
    }

    public String getIspay() {
        return ispay;
    }

    public String getMoney() {
        return money;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
