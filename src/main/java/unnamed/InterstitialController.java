/*
 * Keeps one process-wide list of interstitial loaders and starts their loading by ad zone.
 * loadInterstitial replaces any loader for a zone with a fresh InterstitialSerialLoader and starts
 * it. getInterstitial and checkForExitInterstitial look loaders up by zone or placement.
 * shouldShowInterstitials decides from premium and consent config whether interstitials may be
 * shown at all. The singleton keeps the context from its first getInstance call until setContext
 * replaces it, and every new loader is built with that stored context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.calldorado.CalldoradoApplication;

public class InterstitialController {
    private static final String TAG = "voF";

    private Context context;
    private CalldoradoApplication application;
    private InterstitialList interstitials;

    private static InterstitialController instance;

    private InterstitialController(Context context) {
        this.context = context;
        application = CalldoradoApplication.getInstance(context.getApplicationContext());
        interstitials = new InterstitialList();
    }

    /**
     * Takes the lock on every call. Contexts passed after the instance exists are ignored.
     */
    public static InterstitialController getInstance(Context context) {
        synchronized (InterstitialController.class) {
            if (instance == null) {
                instance = new InterstitialController(context);
                AdLogger2.i(TAG, "Creating new interstitial controller singleton");
            }
        }

        return instance;
    }

    public InterstitialList getInterstitials() {
        if (interstitials != null) {
            AdLogger2.i(TAG, "interstitial list size = " + interstitials.size());
        } else {
            AdLogger2.d(TAG, "interstitial list is null");
        }

        return interstitials;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Counts the request in stats first, then drops any existing loader for the zone before adding
     * the new one, and starts loading only once the new loader is in the list.
     */
    public void loadInterstitial(String zone, InterstitialStatusListener listener) {
        application.getConfigs().getStatsConfig().setInterstitialRequestCount(application.getConfigs().getStatsConfig().getInterstitialRequestCount() + 1);

        interstitials.removeInterstitial(zone);
        InterstitialSerialLoader interstitial = new InterstitialSerialLoader(context, zone, listener);
        interstitials.add(interstitial);
        interstitial.load();
    }

    public void clearInterstitials() {
        if (interstitials != null) {
            interstitials.clear();
        }
    }

    /**
     * Returns the last loader in list order whose zone equals the argument, because the loop keeps
     * overwriting the match. Returns null for an empty or null zone or when nothing matches.
     */
    public InterstitialSerialLoader getInterstitial(String zone) {
        InterstitialSerialLoader interstitialSerialLoader = null;

        if (!TextUtils.isEmpty(zone)) {
            if (!interstitials.isEmpty()) {
                for (InterstitialSerialLoader interstitial : interstitials) {
                    if (zone.equals(interstitial.getZone())) {
                        interstitialSerialLoader = interstitial;
                    }
                }
            }
        }
        return interstitialSerialLoader;
    }

    /**
     * Premium users never get interstitials. Otherwise the consent flag checked depends on
     * isAltOptInEnabled: alternative opt-in acceptance when it is enabled, normal opt-in
     * acceptance when it is not.
     */
    public static boolean shouldShowInterstitials(Context context, boolean showInDebug) {
        CalldoradoApplication capp = CalldoradoApplication.getInstance(context);
        if (!capp.getConfigs().getPremiumConfig().shouldShowAds()) {
            AdLogger2.w(TAG, "User is premium, not showing interstitials");
            return false;
        } else if (!capp.isAltOptInEnabled()) {
            if (!capp.getConfigs().getConsentConfig().isOptInAccepted()) {
                AdLogger2.w(TAG, "Opt-in not accepted, not showing interstitials");
                return false;
            }
        } else {
            if (!capp.getConfigs().getConsentConfig().isAltOptInAccepted()) {
                AdLogger2.w(TAG, "Opt-in not accepted, not showing interstitials");
                return false;
            }
        }

        return true;
    }

    /**
     * Static, so it runs without a context. It does nothing if no controller was ever created or
     * no loader matches the placement. Showing goes through the loader, which re-requests an
     * expired ad instead of showing it.
     */
    public static void checkForExitInterstitial(Activity activity, String selectedPlacement) {
        InterstitialList interstitials = instance == null ? null : instance.getInterstitials();

        InterstitialSerialLoader interstitial;
        if (interstitials != null) {
            interstitial = interstitials.findInterstitial(selectedPlacement);
            if (interstitial != null) {
                AdLogger2.i(TAG, "Getting loader from list");
                boolean loaded = interstitial.showInterstitial();
                if (interstitial != null) {
                    AdLogger2.i(TAG, "checkForExitInterstitial loaded = " + loaded);
                }
            }
        }
    }
}
