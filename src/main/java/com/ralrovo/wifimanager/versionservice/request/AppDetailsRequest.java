package com.ralrovo.wifimanager.versionservice.request;

import com.google.gson.annotations.SerializedName;

/** One installed app in the update request: its name, package and installed version. */
public class AppDetailsRequest {
    @SerializedName("app_name")
    public String app_name;
    @SerializedName("package_name")
    public String package_name;
    @SerializedName("version")
    public String version;

    public AppDetailsRequest(String appName, String packageName, String version) {
        this.app_name = appName;
        this.package_name = packageName;
        this.version = version;
    }
}
