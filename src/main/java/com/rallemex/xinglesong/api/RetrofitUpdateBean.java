package com.rallemex.xinglesong.api;

/**
 * The latest app version and where to download it (not wrapped in the usual envelope).
 */
public class RetrofitUpdateBean {
    private int versionCode;
    private String versionName;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
