package engine.app.server.v2;

import android.content.Context;

import app.pnd.adshandler.BuildConfig;
import engine.app.ui.AboutUsActivity;

public class DataHubConstant {
    public static String APP_ID = BuildConfig.APP_ID;
    /** The intent action of the app's deep links (notifications); MapperActivity takes it. */
    public static String CUSTOM_ACTION = BuildConfig.MAPPER_ACTION;
    public static int APP_LAUNCH_COUNT = 0;

    private final Context context;

    public DataHubConstant(Context context) {
        this.context = context;
    }

    public Class<?> showAboutUsPage() {
        return AboutUsActivity.class;
    }
}
