package com.zalrador.phonelive.bean;

/**
 * The latest app version: version code, name, apk url and name, changes (comma separated) and
 * mush 1 for a forced update.
 */
public class UpdateBean {
    private String version;
    private String versionName;
    private String url;
    private String apkName;
    private String repair;
    private int mush;

    public String getVersion() {
        return version;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUrl() {
        return url;
    }

    public String getApkName() {
        return apkName;
    }

    public String getRepair() {
        return repair;
    }

    public int getMush() {
        return mush;
    }
}
