package engine.app.server.config;

import engine.app.server.v2.DataHubConstant;

/**
 * The implicit action of the app's deep links (the engine's mapper screen takes it).
 */
public class AppConstants {
    public static final String DEEPLINK_ACTION = DataHubConstant.CUSTOM_ACTION;
}
