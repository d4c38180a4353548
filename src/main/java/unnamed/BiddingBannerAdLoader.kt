/*
 * Loads one AdMob banner for a BaseAdLoader. requestAd reports "Force no fill" to loadListener
 * when fill is disabled. Otherwise it builds a new AdView and, if ad event tracking is enabled,
 * records an "ad_requested" event. Load results reach the base class through AdListenerImpl.
 * isAdLoaded looks only at the latest AdView.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.BaseAdLoader
import com.calldorado.ad.data_models.AdProfileModel
import com.google.android.gms.ads.AdView

/**
 * isAdLoaded is true only once the current AdView has a response from a filled ad.
 */
class BiddingBannerAdLoader(context: Context, adProfileModel: AdProfileModel) : BaseAdLoader(context, adProfileModel) {
    private var adView: AdView? = null
    override fun isAdLoaded(): Boolean = adView?.responseInfo != null

    fun loadAd() {
        AdLogger2.log("BiddingBannerAdLoader", "load: Start loading")
        // Each call replaces adView with a fresh instance, so isAdLoaded and getAdView reflect
        // only the latest request.
        adView = AdView(context).apply {
            // sample banner unit when test ads are requested
            adUnitId = if (adProfileModel.useTestAds(context)) "ca-app-pub-3940256099942544/6300978111" else adProfileModel.getAdUnitId()
            adListener = AdListenerImpl(context, this@BiddingBannerAdLoader)
            AdLogger2.log("BiddingBannerAdLoader","LOAD NOW")
            loadAd(buildAdRequest(context, adProfileModel))
        }
    }

    override fun requestAd(context: Context) {
        AdLogger2.log("BiddingBannerAdLoader", "requestAd: Started")

        if (!adProfileModel.isFillEnabled()) {
            loadListener.onLoadFailed("Force no fill")
            return
        }

        loadAd()


        // The event is tracked right after the load starts, before its outcome is known, and
        // whatever that outcome turns out to be.
        if (CalldoradoApplication.getInstance(context).getConfigs().getAdConfig().isAdEventTrackingEnabled()) {
            trackAdEvent(AdEvent(
                "dfp_open_bidding",
                "ad_requested",
                null,
                null,
                adProfileModel.getAdUnitId(),
                null,
                adProfileModel.hashCode())
            )
        }
    }

    /**
     * Returns null until loadAd has run at least once.
     */
    override fun getAdView(): ViewGroup? = adView

    /**
     * adView is kept after destroy(), so getAdView still returns it.
     */
    override fun destroy() {
        adView?.destroy()
    }

    companion object
}
