/*
 * Holds one answered app's package name and version, as Gson reads each item of the update-check
 * reply.
 */
package com.ralrovo.wifimanager.versionservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppDetailsResponse {

    @Expose
    @SerializedName("package_name")
    public String package_name;

    @Expose
    @SerializedName("version")
    public String version;
}
