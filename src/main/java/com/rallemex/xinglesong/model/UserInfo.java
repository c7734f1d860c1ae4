/*
 * Keeps the signed-in rider's login flag, credentials and profile values in one Serializable
 * object, so it can be written whole and read back. The first eight fields have setters for the
 * app to fill; now_count, today_count, scname, avatar_url and captain have getters only, so they
 * can only come from whatever deserializes the object.
 */
package com.rallemex.xinglesong.model;

import java.io.Serializable;

/**
 * The rider, saved under the "userInfo" key with ObjectSaveUtil.
 */
public class UserInfo implements Serializable {
    /**
     * Defaults to false, so a freshly built object counts as logged out until setLogin(true).
     */
    private boolean login;
    private String userName;
    private String pwd;
    private String wxId;
    private String status;
    private String orderben;
    private String true_name;
    private String account;
    private String now_count;
    private String today_count;
    private String scname;
    private String avatar_url;
    /**
     * Numeric, unlike the other profile values; it reads 0 when it was never filled.
     */
    private int captain;

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getWxId() {
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderben() {
        return orderben;
    }

    public void setOrderben(String orderben) {
        this.orderben = orderben;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNow_count() {
        return now_count;
    }

    public String getToday_count() {
        return today_count;
    }

    public String getScname() {
        return scname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public int getCaptain() {
        return captain;
    }
}
