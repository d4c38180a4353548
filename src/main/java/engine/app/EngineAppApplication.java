package engine.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import engine.app.openads.AppOpenAdsHandler;
import engine.app.remote_config.FirebaseConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The engine's application: keeps track of whether one of the app's screens is in the foreground,
 * so that work such as an ad's close callback runs only while the user is in the app.
 */
public class EngineAppApplication extends Application implements Application.ActivityLifecycleCallbacks {

    public interface AppForegroundStateListener {
        void onAppForeground();
    }

    private final List<AppForegroundStateListener> pendingListeners = new ArrayList<>();
    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        registerActivityLifecycleCallbacks(new AppOpenAdsHandler());
        FirebaseConfig.getInstance().init(this);
    }

    /** Runs the listener at once while the app is in the foreground, else on its next move there. */
    public void addAppForegroundStateListener(AppForegroundStateListener listener) {
        if (startedActivities > 0) {
            listener.onAppForeground();
        } else {
            pendingListeners.add(listener);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0 && !pendingListeners.isEmpty()) {
            List<AppForegroundStateListener> listeners = new ArrayList<>(pendingListeners);
            pendingListeners.clear();
            for (AppForegroundStateListener listener : listeners) {
                listener.onAppForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
