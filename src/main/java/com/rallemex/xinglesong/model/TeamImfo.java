/*
 * Holds a team member's wxopenid, scname and scphone exactly as read, with getters only.
 */
package com.rallemex.xinglesong.model;

/**
 * A member of the rider's team.
 */
public class TeamImfo {
    private String wxopenid;
    private String scname;
    private String scphone;

    public String getWxopenid() {
        return wxopenid;
    }

    public String getScname() {
        return scname;
    }

    public String getScphone() {
        return scphone;
    }
}
