/*
 * Loads and shows a single interstitial ad through the Google Mobile Ads ad-manager API. load
 * builds a request from the profile's ad unit, comma-separated keywords and URL-encoded targeting
 * pairs. It passes a DfpLoadCallback, which later stores the ad in interstitialAd and sets
 * isLoaded; show only displays the ad once both are set. Request, load, fail and show counts go to
 * configs.getAdCounters(). The callback calls scheduleImpressionLog on load, which logs an
 * impression 1.1 s later unless cancelTimer or a dismissal stops it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.stats.StatsReceiver;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class DfpInterstitial extends BaseAdProvider {
	/**
	 * Written by DfpLoadCallback.onAdLoaded and cleared by release; show returns false while it is
	 * null.
	 */
	InterstitialAd interstitialAd;
	/**
	 * Reset to false at the start of every load and set true only in onAdLoaded, so after a failed
	 * reload show returns false even if an older ad is still held.
	 */
	boolean isLoaded;
	CountDownTimer countDownTimer;
	static final String TAG = "brZ";

	public DfpInterstitial(Context context, AdProfileModel adProfileModel, AdLogger adLogger) {
		this.context = context;
		this.adProfileModel = adProfileModel;
		this.adLogger = adLogger;
	}

	/***
	 * Creates a bundle with parsed targeting parameters
	 */
	private Bundle createTargetingBundle() {
		// Each value is URL-encoded as UTF-8 before it goes into the bundle, e.g. a value "red
		// shoes" is stored as "red+shoes"; load passes the bundle as AdMob network extras.
		calldoradoConfig = CalldoradoApplication.BHj(context).obX();
		Bundle bundle = new Bundle();
		Hashtable<String, String> targetingInfo = getTargetingParams();
		for (String key : targetingInfo.keySet()) {
			try {
				String value = URLEncoder.encode(targetingInfo.get(key), "UTF-8");
				bundle.putString(key, value);
				AdLogger2.d(TAG, "Tageting info: " + key + "=" + value);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return bundle;
	}

	/***
	 * @return Hashtable containing targeting parameters in intended format
	 */
	private Hashtable<String, String> getTargetingParams() {
		Hashtable<String, String> targetingInfo = new Hashtable<>();
		List<String> list = targetingParams != null ? targetingParams.toList() : null;
		if (list != null) {
			// entries come in key, value pairs
			for (Iterator<String> it = list.iterator(); it.hasNext(); ) {
				try {
					targetingInfo.put(it.next(), it.next());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return targetingInfo;
	}

	public void scheduleImpressionLog () {
		// onFinish fires once, 1100 ms after start, and the 100 ms ticks do nothing. Cancelling
		// through cancelTimer or FullScreenCallback's dismissal before then drops the impression
		// event.
		countDownTimer = new CountDownTimer(1100, 100) {
			@Override
			public void onTick(long l) {
			}

			@Override
			public void onFinish() {
				logEvent(context, "ad_interstitial_impression", "dfp", adProfileModel == null ? "" : adProfileModel.BHj(), adProfileModel.qQ_());
			}
		}.start();
	}

	@Override
	public void release() {
		// After this, show returns false until a new load succeeds; System.gc only asks the
		// runtime to collect.
		interstitialAd = null;
		System.gc();
	}

	@Override
	public void load(Context context) {
		this.context = context;
		isLoaded = false;

		if (adProfileModel != null) {

			// When obX(context) is true the ad unit is replaced by the fixed string below;
			// otherwise the profile's current value is written back unchanged.
			if (adProfileModel.obX(context)) {
				adProfileModel.BHj("ca-app-pub-3940256099942544/1033173712");
			} else {
				adProfileModel.BHj(adProfileModel.BHj());
			}
			AdLogger2.d(TAG, "adProfileModel.getAdunitID() = " + adProfileModel.BHj());
		}


		DfpLoadCallback dfpLoadCallback = new DfpLoadCallback(this, context);
		Bundle bundle = createTargetingBundle();

		AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
		// Keywords come as one comma-separated string, e.g. "news,sport" adds two keywords; a null
		// or empty string adds none.
		KeywordProvider.init(context);
		String kwString = KeywordProvider.getKeywords(context);
		if (!TextUtils.isEmpty(kwString)) {
			for (String keyword : kwString.split(",")) {
				builder.addKeyword(keyword);
			}
		}
		builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
		AdManagerAdRequest adRequest = builder.build();

		// The request is sent, logged and counted only when a profile with a non-null ad unit
		// exists; otherwise the callback never runs and isLoaded stays false.
		if (adProfileModel != null && adProfileModel.BHj() != null) {
			AdLogger2.d(TAG, "loading DFP interstitial");
			InterstitialAd.load(context, adProfileModel.BHj(), adRequest, dfpLoadCallback);
			StatsReceiver.broadCastAdCallbackEventProvider(context, adProfileModel, "ad_interstitial_requested", "dfp", adProfileModel == null ? "" : adProfileModel.BHj(), adProfileModel.qQ_());
			configs.getAdCounters().setRequestCount(configs.getAdCounters().getRequestCount() + 1);
		}
	}

	@Override
	public void cancelTimer() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	@Override
	public boolean show() {

		if (interstitialAd == null) {
			AdLogger2.w(TAG, "Can't display interstitial because it is null");
			return false;
		} else {
			AdLogger2.d(TAG, "Trying to display interstitial");
		}
		// isLoaded rejects an ad held from before the latest load call. The show count is raised
		// before the SDK call, and context must be an Activity for the cast to succeed.
		if (isLoaded) {
			AdLogger2.d(TAG, "Displaying loaded interstitial");
			configs.getAdCounters().setShowCount(configs.getAdCounters().getShowCount() + 1);
			interstitialAd.show((Activity) context);
			return true;
		} else {
			AdLogger2.w(TAG, "Interstitial not loaded");
			return false;
		}
	}

	@Override
	public boolean isSkipped() {
		return false;
	}
}
