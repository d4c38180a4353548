package com.ralrovo.wifimanager.model;

import android.graphics.drawable.Drawable;

/**
 * One installed app in the software-update lists: icon, name, package, version, apk size and
 * install date (actualdate holds it in epoch milliseconds). The icon is not stored with the lists.
 */
public class AppDetail {
    private transient Drawable image;
    private String appName;
    private String pkgName;
    private String version;
    private String appSize;
    private long apklength;
    private String installDate;
    public long actualdate;

    public Drawable getImage() {
        return image;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }

    public CharSequence getAppName() {
        return appName;
    }

    public void setAppName(CharSequence appName) {
        this.appName = appName == null ? null : appName.toString();
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAppSize() {
        return appSize;
    }

    public void setAppSize(String appSize) {
        this.appSize = appSize;
    }

    public long getApklength() {
        return apklength;
    }

    public void setApklength(long apklength) {
        this.apklength = apklength;
    }

    public String getInstallDate() {
        return installDate;
    }

    public void setInstallDate(String installDate) {
        this.installDate = installDate;
    }
}
