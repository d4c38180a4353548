/*
 * Loads an AppLovin MAX MREC banner and turns its lifecycle callbacks into analytics events.
 * loadAd starts SDK initialization from a coroutine, and the init callback runs loadBanner, which
 * builds the MaxAdView, registers this loader for ad and revenue callbacks, sizes it and requests
 * an ad. The SDK then calls the MaxAdViewAdListener methods: load success and clicks are forwarded
 * to the base loader, and most events are logged only when the ad zone config enables open
 * bidding. adView is the shared state: isAdReady and getAdView read it, and it is set as soon as
 * loadBanner builds the view.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.AdClickTracker
import com.calldorado.ad.BaseAdLoader
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.util.IntentUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApplovinBannerLoader(context: Context, adProfileModel: AdProfileModel) :
    BaseAdLoader(context, adProfileModel), MaxAdViewAdListener {

    /**
     * Stays null until loadBanner passes every check; once set it is never cleared in this class.
     */
    private var adView: MaxAdView? = null

    /**
     * True as soon as the view exists, whether or not onAdLoaded has fired yet.
     */
    override fun isAdReady(): Boolean {
        return adView != null
    }

    companion object {
        /**
         * Called from the revenue listener set in loadBanner and sends one ad_impression event
         * with the revenue details in an extras bundle.
         */
        private fun reportImpressionRevenue(context: Context, ad: MaxAd) {

            var adValue = ad.revenue
            // Negative revenue is clamped, so -1.0 is reported as 0.0 and the reported value is
            // never below zero.
            if (adValue < 0) {
                adValue = 0.0
            }

            // Any network name containing "admob" in any case, such as "Google AdMob", is reported
            // as "admob"; other names pass through unchanged.
            val source =
                if (ad.networkName.contains("admob", ignoreCase = true)) "admob" else
                    ad.networkName

            val extendedExtras =
                bundleOf(
                    "ad_platform" to "appLovin",
                    "ad_source" to source,
                    "ad_format" to ad.format.label,
                    "ad_unit_name" to ad.adUnitId,
                    "value" to adValue,
                    "currency" to "USD"
                )

            IntentUtil.sendFirebaseEventIfPossibleExtended(
                context, "ad_impression", IntentUtil.EXTERNAL_BROADCAST_TYPE.firebase,
                null, extendedExtras
            )
        }
    }

    private fun loadBanner(context: Context) {
        // Without an ad unit ID no view is created, so isAdReady stays false and no listener
        // callback will fire.
        if (adProfileModel.adunitID.isEmpty()) {
            AdLogger.log("No ad unit ID for ApplovinBannerLoader")
            return
        }

        if (AppLovinSdkManager.sdk == null) {
            AdLogger.log("loading with a null applovin instance")
            return
        }

        // If the SDK is not yet initialized, the else branch only logs, and adView stays null.
        AppLovinSdkManager.sdk?.let {
            if (it.isInitialized) {

                adView =

                    MaxAdView(adProfileModel.adunitID, MaxAdFormat.MREC, it, context).apply {

                        // The label is needed because inside apply a bare this is the MaxAdView,
                        // not the loader.
                        setListener(this@ApplovinBannerLoader)

                    }

                // The revenue listener captures the same context that was passed to loadBanner,
                // and reportImpressionRevenue uses it for every paid impression.
                adView?.setRevenueListener { ad ->
                    reportImpressionRevenue(context, ad)
                }

                // MREC size is 300x250 dp

                val widthPx = AppLovinSdkUtils.dpToPx(context, 300)

                // dpToPx scales by screen density, so on a 2.0 density screen the view gets 600 by
                // 500 pixels.
                val heightPx = AppLovinSdkUtils.dpToPx(context, 250)

                adView?.layoutParams = FrameLayout.LayoutParams(widthPx, heightPx)



                // The elvis branch runs only when adView is null; right after the assignment
                // above, the request goes to loadAd.
                adView?.loadAd() ?: AdLogger.log("Error occurred.")
            } else {
                AdLogger.log("loading with an uninitialized applovin instance")
            }
        }


    }


    /**
     * The listener is notified before any logging, so the caller learns of the load even if a
     * later logging step throws.
     */
    override fun onAdLoaded(ad: MaxAd) {

        listener?.onLoaded()

        // A null cpmFloor is sent as an empty string here.
        logAdEvent(
            context,
            adProfileModel,
            "ad_loaded",
            "applovin_open_bidding",
            adProfileModel?.adunitID,
            adProfileModel?.cpmFloor ?: ""
        )

        AdEventLogger.log(context, "onAdLoaded")

        if (CalldoradoApplication.getInstance(context).adZone.config.isOpenBiddingEnabled()) {
            // When there is no waterfall, the let yields null and toString turns it into the text
            // "null". A null ad unit ID falls back to defaultAdUnitId.
            logEvent(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_success",
                    null,
                    null,
                    ad.adUnitId ?: defaultAdUnitId(),
                    ad.waterfall?.let { WaterfallInfoParser(it).parse() }.toString(),
                    hashCode()
                )
            )
        }
    }

    /**
     * Records the failure in three logs; the bidding event carries the SDK error code and message.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        AdLogger.log(error.message)

        logAdEvent(
            context,
            adProfileModel,
            "ad_failed",
            "applovin_open_bidding",
            adProfileModel?.adunitID ?: "",
            adProfileModel?.cpmFloor
        )

        // The SDK code and message are joined with # into one text, as
        // onAdFailedToLoad#<code>#<message>.
        AdEventLogger.log(context, "onAdFailedToLoad#${error.code}#${error.message}")

        if (CalldoradoApplication.getInstance(context).adZone.config.isOpenBiddingEnabled()) {
            logEvent(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_failed",
                    error.code,
                    error.message,
                    adUnitId,
                    null,
                    hashCode()
                )
            )
        }
    }

    /**
     * Sends an ad_impression event with the parsed waterfall; the revenue event comes separately
     * from reportImpressionRevenue.
     */
    override fun onAdDisplayed(ad: MaxAd) {
        if (CalldoradoApplication.getInstance(context).adZone.config.isOpenBiddingEnabled()) {
            logEvent(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_impression",
                    null,
                    null,
                    ad.adUnitId ?: defaultAdUnitId(),
                    ad.waterfall?.let {
                        WaterfallInfoParser(it).parse()
                    }.toString(),
                    hashCode()
                )
            )
        }
    }

    /**
     * Sends an ad_hidden event, and only when open bidding is enabled.
     */
    override fun onAdHidden(ad: MaxAd) {

        if (CalldoradoApplication.getInstance(context).adZone.config.isOpenBiddingEnabled()) {
            logEvent(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_hidden",
                    null,
                    null,
                    ad.adUnitId ?: defaultAdUnitId(),
                    ad.waterfall?.let {
                        WaterfallInfoParser(it).parse()
                    }.toString(),
                    hashCode()
                )
            )
        }
    }

    /**
     * The click is tracked and forwarded through notifyClick first; the open bidding event is
     * logged last.
     */
    override fun onAdClicked(ad: MaxAd) {

        AdClickTracker.track(CalldoradoApplication.getInstance(context))
        notifyClick()

        logAdClick(
            context,
            adProfileModel,
            "applovin_open_bidding",
            adProfileModel?.adunitID ?: "",
            adProfileModel?.cpmFloor
        )

        trackSource(context, "applovin_open_bidding")

        if (CalldoradoApplication.getInstance(context).adZone.config.isOpenBiddingEnabled()) {
            logEvent(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_click",
                    null,
                    null,
                    ad.adUnitId ?: defaultAdUnitId(),
                    ad.waterfall?.let { WaterfallInfoParser(it).parse() }.toString(),
                    hashCode()
                )
            )
        }
    }

    /**
     * An expanded banner is reported as ad_opened.
     */
    override fun onAdExpanded(ad: MaxAd) {
        AdEventLogger.log(context, "onAdOpened")

        if (CalldoradoApplication.getInstance(context).adZone.config.isOpenBiddingEnabled()) {
            logEvent(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_opened",
                    null,
                    null,
                    ad.adUnitId ?: defaultAdUnitId(),
                    ad.waterfall?.let {
                        WaterfallInfoParser(it).parse()
                    }.toString(),
                    hashCode()
                )
            )
        }
    }

    /**
     * A collapsed banner is reported as ad_closed.
     */
    override fun onAdCollapsed(ad: MaxAd) {
        if (CalldoradoApplication.getInstance(context).adZone.config.isOpenBiddingEnabled()) {
            logEvent(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_closed",
                    null,
                    null,
                    ad.adUnitId ?: defaultAdUnitId(),
                    ad.waterfall?.let {
                        WaterfallInfoParser(it).parse()
                    }.toString(),
                    hashCode()
                )
            )
        }
    }

    /**
     * Logs ad_impression_failed; the MaxError is not passed on, so the code and message fields
     * stay null.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        if (CalldoradoApplication.getInstance(context).adZone.config.isOpenBiddingEnabled()) {
            logEvent(
                AdEvent(
                    "applovin_open_bidding",
                    "ad_impression_failed",
                    null,
                    null,
                    ad.adUnitId ?: defaultAdUnitId(),
                    ad.waterfall?.let {
                        WaterfallInfoParser(it).parse()
                    }.toString(),
                    hashCode()
                )
            )
        }
    }

    /**
     * Returns null until loadBanner has created the view.
     */
    override fun getAdView(): ViewGroup? {
        return adView
    }

    /**
     * Each call creates a new CoroutineScope on Dispatchers.Default that is not kept or cancelled
     * here. loadBanner runs only when initialize invokes its callback.
     */
    override fun loadAd(context: Context) {
        CoroutineScope(Dispatchers.Default).launch {
            AppLovinSdkManager.initialize(context) {
                loadBanner(context)
            }
        }
    }
}
