/*
 * Stand-in for app.update.core (an SDK that can't be had): one installed app whose latest version
 * RemoteConfig looks up.
 */
package app.update.core.data;

public class AppInfo {
    private CharSequence appName;
    private String packageName;
    private String versionName;

    public CharSequence getAppName() {
        return appName;
    }

    public void setAppName(CharSequence appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
