package engine.app.openads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import engine.app.adshandler.AHandler;
import engine.app.enginev4.AdsEnum;
import engine.app.fcm.GCMPreferences;
import engine.app.listener.AppFullAdsListener;

/**
 * Shows the app-open ad when the app comes back to the foreground. A screen that sends the user
 * out of the app on purpose (settings, store, share) clears fromActivity first: that return
 * shows no ad, and the flag is set again. The splash, the launch-ad screen and the engine's own
 * screens (premium, exit, ads) never get one.
 */
public class AppOpenAdsHandler implements Application.ActivityLifecycleCallbacks {
    public static boolean fromActivity = true;

    private int startedActivities;
    private boolean launched;
    private boolean changingConfigurations;

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ > 0) {
            return;
        }
        if (changingConfigurations) {
            changingConfigurations = false;
            return;
        }
        if (!launched) {
            launched = true;
            return;
        }
        if (!fromActivity) {
            fromActivity = true;
            return;
        }
        GCMPreferences preferences = new GCMPreferences(activity);
        String name = activity.getClass().getName();
        if (name.equals(preferences.getSplashName()) || name.equals(preferences.getTransLaunchName())
                || name.startsWith("engine.app.")) {
            return;
        }
        AHandler.getInstance().showAppOpenAds(activity, new AppFullAdsListener() {
            @Override
            public void onFullAdLoaded() {
            }

            @Override
            public void onFullAdFailed(AdsEnum adsEnum, String msg) {
            }

            @Override
            public void onFullAdClosed() {
            }
        });
    }

    @Override
    public void onActivityStopped(Activity activity) {
        changingConfigurations = activity.isChangingConfigurations();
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
