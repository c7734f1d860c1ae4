/*
 * Holds one day's figures as six strings with getters only, so any sum or comparison, for instance
 * of jiesuan against ewai, needs a parse first.
 */
package com.rallemex.xinglesong.model;

/**
 * One day's unsettled report.
 */
public class TodayUnpay {
    private String date;
    private String jiesuan;
    private String count;
    private String total_caipin;
    private String active;
    private String ewai;

    public String getDate() {
        return date;
    }

    public String getJiesuan() {
        return jiesuan;
    }

    public String getCount() {
        return count;
    }

    public String getTotal_caipin() {
        return total_caipin;
    }

    public String getActive() {
        return active;
    }

    public String getEwai() {
        return ewai;
    }
}
