/*
 * Prepares Google ad requests for an ad profile and announces ad events inside the app.
 * buildAdRequest creates a builder and passes it to applyAdRequestOptions, which may broadcast a
 * waterfall stat, may add a non-personalized-ads extra and then adds keywords.
 * sendAdEventBroadcast is independent of the request path.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.stats.StatsReceiver
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest

object AdEventLogger {

    @JvmStatic
    fun buildAdRequest(context: Context, adProfileModel: AdProfileModel): AdRequest {
        val builder = AdRequest.Builder()
        applyAdRequestOptions(context, builder, adProfileModel)
        return builder.build()
    }

    @JvmStatic
    fun applyAdRequestOptions(context: Context, adRequestBuilder: AdRequest.Builder, adProfileModel: AdProfileModel) {
        // Any exception in these steps is caught, so the builder keeps whatever options were added
        // before the failure.
        try {
            val configs = CalldoradoApplication.BHj(context).MDh()
            val bundle: Bundle
            // When this check is false only a stat is broadcast; the request itself is not changed
            // here.
            if (!configs.obX().rIi()) { //no personalized ads
                StatsReceiver.broadCastWaterfallEventProvider(
                    context, adProfileModel, "ad_dfp_npa_requested",
                    adProfileModel.qQ_()
                )
            }
            // The npa=1 extra is added only when both checks hold, independently of the stat sent
            // above.
            if (CalldoradoApplication.BHj(context).Eub()
                && !configs.a3L().hS9()
            ) {
                bundle = Bundle()
                bundle.putString("npa", "1")
                adRequestBuilder.addNetworkExtrasBundle(
                    AdMobAdapter::class.java,
                    bundle
                )
            }
            // initialize runs before getKeywords, and its return value is not used by the let
            // block.
            val strKeywords =
                KeywordProvider.initialize(context).let {
                    KeywordProvider.getKeywords(
                        context
                    )
                }
            if (strKeywords != null && strKeywords.length > 0) {
                // Keywords are split on commas without trimming, so "a, b" adds "a" and " b".
                strKeywords.split(",".toRegex())
                    .toTypedArray().forEach { adRequestBuilder.addKeyword(it) }
            }
        } catch (exception: Exception) {
        }
    }

    @JvmStatic
    fun sendAdEventBroadcast(context: Context, adEvent: String) {
        val eventIntent = Intent().apply {
            // Limiting the intent to this package means only receivers in this app get it.
            setPackage(context.packageName)
            action = "com.sdk.event.ad"
            putExtra("adEvent", adEvent)
        }
        context.sendBroadcast(eventIntent)
    }
}
