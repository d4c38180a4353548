package app.pnd.adshandler;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String MAPPER_ACTION = "action_m24wifipasswordv4_mapper";
    public static final String APP_ID = "m24wifipasswordv4";
    public static final String LIBRARY_PACKAGE_NAME = "app.pnd.adshandler";
}
