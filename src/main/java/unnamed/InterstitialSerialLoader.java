/*
 * Loads one interstitial for a zone by trying the zone's ad profiles in order until one provider
 * reports success. load resets the position and calls loadCurrentProfile, which creates a provider
 * ad for the current profile. An invalid, no-fill, uncreatable or failed profile calls
 * tryNextProfile, which advances the index and either loads the next profile or ends with
 * onFailed. Success marks loading finished and fires onLoaded, after which showInterstitial can
 * display the ad once. The load path and the provider callbacks both change the index, the
 * finished flags and the current interstitial.
 */
package unnamed;

import android.content.Context;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.AdLoader;
import com.calldorado.ad.data_models.AdProfileList;
import com.calldorado.ad.data_models.AdProfileModel;

public class InterstitialSerialLoader {
    private static final String TAG = "xlr";

    private Interstitial currentInterstitial;
    private Context context;
    private CalldoradoApplication capp;
    private final String zone;
    private InterstitialStatusListener statusListener;
    private TargetingParams targeting;
    /**
     * Null when ad settings have no entry for this zone; load then does nothing and never calls
     * the status listener.
     */
    private AdProfileList adProfileList;

    /**
     * Position of the profile being tried; only load resets it to 0.
     */
    private int index = 0;
    /**
     * Set on success and also when the list is exhausted, so it means loading stopped, not that an
     * ad exists.
     */
    private boolean finishedLoading = false;
    /**
     * Set only on success.
     */
    private boolean hasInterstitialResult = false;
    private int loadAttempts = 0;

    public InterstitialSerialLoader(Context context, String zone, InterstitialStatusListener listener) {
        this.context = context;
        this.zone = zone;
        statusListener = listener;

        capp = CalldoradoApplication.getInstance(context);
        targeting = capp.getTargeting();
        if (capp.getAdSettings() != null
                && capp.getAdSettings().getZones() != null
                && capp.getAdSettings().getZones().getZone(zone) != null) {
            adProfileList = (capp.getAdSettings().getZones().getZone(zone)).getProfiles();
        } else {
            AdLogger2.w(TAG, "adProfileList is null");
        }
    }

    /**
     * Tries the profile at index. A null or empty list, or an index already at the end, goes to
     * tryNextProfile, which pushes the index past the end and reports failure. A profile passes
     * when it skips validation or validates, and shouldFill false counts as a forced no-fill that
     * moves on.
     */
    private void loadCurrentProfile() {
        if (adProfileList == null || adProfileList.isEmpty() || index == adProfileList.size()) {
            tryNextProfile();
            AdLogger2.d(TAG, "Trying next because list is null, empty or reached the end");
        } else {
            AdProfileModel profile = adProfileList.get(index);

            if (profile.skipsValidation() || profile.isValid(context)) {
                if (profile.shouldFill()) {
                    AdLogger2.i(TAG, "Adprofile is valid. Creating request");
                    // The provider listener captures this profile, so the request status is
                    // recorded on the profile that made the request.
                    currentInterstitial = AdProviderFactory.create(
                            context,
                            profile,
                            new AdRequestListener() {
                                @Override
                                public void onSuccess(final AdLoader loader) {
                                    AdLogger2.i(TAG, "onSuccess loader");
                                    profile.setRequestStatus("SUCCESS");
                                    finishedLoading = true;
                                    hasInterstitialResult = true;
                                    if (statusListener != null) {
                                        statusListener.onLoaded();
                                    }
                                }

                                @Override
                                public void onFailure(String message) {
                                    // Advances before recording the failure, so the next profile's
                                    // request is already started, or failure already reported,
                                    // before this status is set.
                                    tryNextProfile();
                                    profile.setRequestStatus("Failed=" + message);
                                }
                            }
                    );

                    if (currentInterstitial != null) {
                        // Only the dfp provider receives the shared targeting parameters.
                        if ("dfp".equals(profile.getProvider())) {
                            currentInterstitial.setTargeting(targeting);
                        }
                        AdLogger2.i(TAG, "Valid provider " + profile.getProvider() + ", requesting ad");
                        currentInterstitial.requestAd(context);
                    } else {
                        AdLogger2.i(TAG, "mCurrentInterstitial == null, trying next");
                        tryNextProfile();
                    }
                } else {
                    profile.setRequestStatus("FAILED=Forced nofill");
                    tryNextProfile();
                }
            } else {
                AdLogger2.w(TAG, "Adprofile is not valid. May be caused by the format of the AdUnit ID. Trying next in list");
                AdLogger2.w(TAG, profile.toString());
                tryNextProfile();
            }
        }
    }

    public String getZone() {
        return zone;
    }

    /**
     * Shows the current ad at most once. shown is set after any show attempt, even one returning
     * false, so a second call only logs. An expired ad is not shown; instead the whole profile
     * list is loaded again from the first profile and false is returned.
     */
    public boolean showInterstitial() {
        boolean isShown = false;

        if (currentInterstitial != null) {
            if (!currentInterstitial.shown) {
                if (!currentInterstitial.isExpired()) {
                    isShown = currentInterstitial.show();
                    currentInterstitial.shown = true;

                    AdLogger2.i(TAG, "Showing interstitial " + isShown);
                } else {
                    AdLogger2.d(TAG, "The interstitial has expired! Requesting new.");
                    load();
                }
            } else {
                AdLogger2.d(TAG, "Not showing interstitial, already shown!");
            }
        } else {
            AdLogger2.d(TAG, "Cannot show current interstitial because it is null");
        }

        return isShown;
    }

    /**
     * Returns null until finishedLoading is set. That flag is also set when every profile failed,
     * so use hasResult to tell success apart.
     */
    public Interstitial getCurrentInterstitial() {
        if (finishedLoading)
            return currentInterstitial;
        else {
            AdLogger2.d(TAG, "Not done loading interstitial...");
            return null;
        }
    }

    public boolean hasResult() {
        return hasInterstitialResult;
    }

    public void destroyInterstitial() {
        if (currentInterstitial != null) {
            currentInterstitial.destroy();
        } else {
            AdLogger2.d(TAG, "Cannot destroy current interstitial because it is null");
        }
    }

    /**
     * With 3 profiles and index 2, the increment gives 3, which is not below the size, so loading
     * stops with onFailed and the targeting is released. With index 0 it gives 1, and that profile
     * is loaded. Failures reported synchronously recurse through loadCurrentProfile one level per
     * profile.
     */
    public void tryNextProfile() {
        AdLogger2.i(TAG, "Trying next adprofile model on index${} " + index);
        ++index;
        if (adProfileList == null || index >= adProfileList.size()) {
            // finished the list of ad profiles, can just abort loading because of failure
            finishedLoading = true;

            if (statusListener != null) {
                statusListener.onFailed();
            }

            if (targeting != null) {
                targeting.release();
            }
        } else {
            loadCurrentProfile();
        }
    }

    /**
     * Has effect only after load has created an interstitial; before that the listener is dropped
     * with only a log.
     */
    public void setInterstitialListener(InterstitialListener listener) {
        if (currentInterstitial != null) {
            AdLogger2.i(TAG, "Setting interface on interstitial ");
            currentInterstitial.setListener(listener);
        } else {
            AdLogger2.d(TAG, "Cannot set interface on current interstitial because it is null");
        }
    }

    /**
     * Does nothing and notifies no listener when there are no profiles or the premium config says
     * ads should not show. Otherwise it restarts from the first profile. hasInterstitialResult is
     * not reset, so it stays true from an earlier success.
     */
    public void load() {
        if (adProfileList == null || adProfileList.isEmpty() || !capp.getConfigs().getPremiumConfig().shouldShowAds()) {
            if (adProfileList == null) {
                AdLogger2.w(TAG, "adProfileList is null");
            } else if (adProfileList.isEmpty()) {
                AdLogger2.w(TAG, "adProfileList is empty");
            } else {
                AdLogger2.d(TAG, "Premium=" + capp.getConfigs().getPremiumConfig().shouldShowAds());
            }
        } else {
            AdLogger2.i(TAG, "loading, adProfileList size = " + adProfileList.size());
            index = 0;
            finishedLoading = false;
            loadCurrentProfile();
        }
    }

    @Override
    public String toString() {
        return "InterstitialSerialLoader{" +
                "zone='" + zone + '\'' +
                ", interstitialStatusListener=" + statusListener +
                ", context=" + context +
                ", targeting=" + targeting +
                ", adProfileList=" + adProfileList +
                ", capp=" + capp +
                ", index=" + index +
                ", finishedLoading=" + finishedLoading +
                ", hasInterstitialResult=" + hasInterstitialResult +
                ", mCurrentInterstitial=" + currentInterstitial +
                '}';
    }
}
