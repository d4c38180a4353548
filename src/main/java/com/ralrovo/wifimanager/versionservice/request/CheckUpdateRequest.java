/*
 * Collects device details and one AppDetailsRequest per package into the body that AppClient
 * serializes with Gson for the update check. The constructor fills the device and id fields from
 * GCMPreferences and RestUtils, while app_id comes from DataHubConstant. It then looks up each
 * listed package's label and version name in the PackageManager.
 */
package com.ralrovo.wifimanager.versionservice.request;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import engine.app.fcm.GCMPreferences;
import engine.app.rest.rest_utils.RestUtils;
import engine.app.server.v2.DataHubConstant;

import java.util.ArrayList;

public class CheckUpdateRequest {
    @SerializedName("country")
    public String country;
    @Expose
    @SerializedName("app_details")
    public ArrayList<AppDetailsRequest> app_details = new ArrayList<AppDetailsRequest>();
    @SerializedName("virtual_id")
    public String virtual_id;
    @Expose
    @SerializedName("unique_id")
    public String unique_id;
    @SerializedName("app_id")
    public String app_id = DataHubConstant.APP_ID;
    @SerializedName("version")
    public String version;
    @SerializedName("osversion")
    public String osversion;
    @SerializedName("dversion")
    public String dversion;
    @SerializedName("screen")
    public String screen;
    @SerializedName("launchcount")
    public String launchCount;

    public CheckUpdateRequest(Context context, ArrayList<String> list) {
        this.virtual_id = new GCMPreferences(context).getVirtualGCMID();
        this.country = RestUtils.getCountryCode(context);
        this.version = RestUtils.getVersion(context);
        this.osversion = RestUtils.getOSVersion(context);
        this.dversion = RestUtils.getDeviceVersion(context);
        this.screen = RestUtils.getScreenDimens(context);
        this.launchCount =RestUtils.getAppLaunchCount();

        this.unique_id =new GCMPreferences(context).getUniqueId();

        // Entries keep the order of list, one per string, duplicates included; an empty list sends
        // an empty app_details array, and a null list throws.
        for (int cnt = 0; cnt < list.size(); cnt++) {

            // For a package that is not installed, both helpers return an empty string, so its
            // entry carries the package name with an empty name and version.
            AppDetailsRequest appDetailsRequest = new AppDetailsRequest(appName(context, list.get(cnt)),
                    list.get(cnt), getVersion(context, list.get(cnt)));
            app_details.add(appDetailsRequest);
        }
    }

    private String appName(Context context, String pack_name) {
        final PackageManager pm = context.getPackageManager();
        ApplicationInfo ai = null;
        String applicationName = "";
        try {
            ai = pm.getApplicationInfo(pack_name, PackageManager.GET_META_DATA);

            // The label may be any CharSequence type, so it is converted to a plain
            // String.
            applicationName = pm.getApplicationLabel(ai).toString();
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }

        return applicationName;
    }

    private String getVersion(Context context, String pakName) {
        String finalVersion = "";

        try {
            // versionName is itself null when a package declares none, and then null is returned
            // rather than the empty default.
            finalVersion = context.getPackageManager().getPackageInfo(pakName, 0).versionName;

            System.out.println("this is package version " + finalVersion);
        } catch (PackageManager.NameNotFoundException e) {
            System.out.println(e);
        }
        return finalVersion;
    }
}
