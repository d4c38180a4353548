package engine.app.server.config;

/**
 * Ad-config values that the app reads outside the engine: "1" opens the update list from the
 * update notice, anything else routes it through the splash.
 */
public class AdConfig {
    public static String updateScreenFlag = "1";
}
