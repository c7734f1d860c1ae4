/*
 * Holds five per-tab counts as strings with getters only; a caller must parse them before
 * comparing or summing, and a missing one stays null.
 */
package com.rallemex.xinglesong.model;

/**
 * Order counts per tab, as numeric text.
 */
public class OrderNumInfo {
    private String qr;
    private String qc;
    private String sc;
    private String qx;
    private String qd;

    public String getQr() {
        return qr;
    }

    public String getQc() {
        return qc;
    }

    public String getSc() {
        return sc;
    }

    public String getQx() {
        return qx;
    }

    public String getQd() {
        return qd;
    }
}
