/*
 * Turns paid-ad revenue callbacks from AppLovin MAX and Google ads into analytics events.
 * reportPaidAdLog dispatches on the log type to logAppLovinAdImpression or reportGoogleAdRevenue.
 * Both of those build a shared bundle with buildAdBundle. When the precision is usable, they send
 * that bundle to Firebase under five event names and then broadcast a stat copy without
 * pelririx_version; otherwise they send only an error stat. logAppLovinRevenue is a separate path
 * that sends one ad_impression event with its own smaller bundle.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.applovin.mediation.MaxAd
import com.pelririx.adssdk.ads.model.logs.adshown.AdMobAdLog
import com.pelririx.adssdk.ads.model.logs.adshown.AdRevenuePaidLog
import com.pelririx.adssdk.ads.model.logs.adshown.ApplovinAdLog
import com.pelririx.adssdk.ads.model.logs.adshown.GamAdLog
import com.calldorado.stats.StatsReceiver
import com.calldorado.util.IntentUtil
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.nativead.NativeAd

object AdRevenueReporter {

    @JvmStatic
    fun logAppLovinRevenue(context: Context, ad: MaxAd) {
        var tempRevenue = ad.revenue

        // Negative revenue is reported as 0.0 instead of being skipped.
        if (tempRevenue < 0)
            tempRevenue = 0.0

        val bundle = bundleOf()
        bundle.putString("ad_platform", "appLovin")

        val networkName = ad.networkName
        // Any network name containing admob, in any letter case, is reported as admob; for example
        // "AdMob Bidding" becomes "admob".
        if (networkName.contains("admob", true)) {
            bundle.putString(
                "ad_source",
                "admob"
            )
        } else
            bundle.putString(
                "ad_source", ad.networkName
            )

        bundle.putString("ad_format", ad.format.label)
        bundle.putString("ad_unit_name", ad.adUnitId)

        bundle.putDouble(
            "value",
            tempRevenue
        )
        bundle.putString("currency", "USD")

        IntentUtil.sendFirebaseEventIfPossibleExtended(
            context,
            "ad_impression",
            IntentUtil.EXTERNAL_BROADCAST_TYPE.firebase, null, bundle
        )
    }

    @JvmStatic
    fun logAppLovinAdImpression(context: Context, ad: MaxAd) {
        var revenue = ad.revenue
        val precision = ad.revenuePrecision

        val source = ad.networkName

        val adSource = if (source.contains("admob", true))
                "admob" else ad.networkName

        val eventBundle =
            buildAdBundle(
                "appLovin",
                adSource,
                ad.format.label, ad.adUnitId,
                revenue, ad.revenuePrecision, "USD"
            )

        // An impression counts as valid only with a non-blank precision other than "undefined" and
        // revenue of at least 0.0. For example, a blank precision or revenue -1.0 goes to the
        // error stat.
        if (!precision.isNullOrBlank() && precision != "undefined" && revenue >= 0.0) {
            broadcastFirebaseEvents(context, eventBundle)

            val cleanedEventBundle = copyWithoutVersion(eventBundle)

            StatsReceiver.broadcastStatWithBundle(context, "av_ad_impression", bundle = cleanedEventBundle)

        } else {
            // The error path sends no Firebase event, only the stat without pelririx_version.
            val cleanedEventBundle = copyWithoutVersion(eventBundle)

            StatsReceiver.broadcastStatWithBundle(context, "av_ad_impression_error", bundle = cleanedEventBundle)
            return
        }
    }

    /**
     * Stat bundles drop pelririx_version. Copying first means the bundle already sent to Firebase
     * keeps the key.
     */
    private fun copyWithoutVersion(oldBundle: Bundle): Bundle {
        return Bundle(oldBundle).apply {
            remove("pelririx_version")
        }
    }


    private fun broadcastFirebaseEvents(context: Context, eventBundle: Bundle) {
        // Sends the same bundle five times, as av_ad_impression, then av_ad_impression_2 through
        // av_ad_impression_5; index 0 keeps the bare name.
        repeat(5) { index ->
            val eventName =
                if (index == 0) "av_ad_impression" else "av_ad_impression_${index + 1}"

            IntentUtil.sendFirebaseEventIfPossibleExtended(
                context,
                eventName,
                IntentUtil.EXTERNAL_BROADCAST_TYPE.firebase,
                null,
                eventBundle
            )
        }
    }

    @JvmStatic
    fun buildAdBundle(
        adPlatform: String, adSource: String, adFormat: String,
        adUnit: String, value: Double, precision: String, currency: String
    ): Bundle {

        // value and av_revenue carry the same amount, as do currency and av_currency, while
        // pelririx_source and pelririx_version are fixed.
        return bundleOf(
            "ad_platform" to adPlatform,
            "ad_source" to adSource,
            "ad_format" to adFormat,
            "ad_unit_name" to adUnit,
            "value" to value,
            "av_revenue" to value,
            "precision" to precision,
            "currency" to currency,
            "av_currency" to currency,
            "pelririx_source" to "caller_sdk",
            "pelririx_version" to "8.1.7.3831"
        )
    }

    @JvmStatic
    fun reportGoogleAdRevenue(
        context: Context,
        googleAdType: AdProvider,
        adValue: AdValue?,
        gamNativeAd: NativeAd?,
        filledAdUnitId: String?,
        type: String?
    ) {
        // A null AdValue ends reporting with no event at all.
        val value = adValue ?: return

        // The source name becomes an empty string when the ad, its response info or the loaded
        // adapter info is absent.
        val sourceName =
            gamNativeAd?.responseInfo?.loadedAdapterResponseInfo?.adSourceName.orEmpty()

        val precision = precisionName(value.precisionType)

        // valueMicros is converted to whole currency units, so 1,250,000 micros becomes 1.25.
        val eventBundle = buildAdBundle(
            googleAdType.value,
            sourceName,
            type.orEmpty(),
            filledAdUnitId.orEmpty(),
            value.valueMicros.toDouble() / 1_000_000,
            precision,
            currency = value.currencyCode
        )
        // UNKNOWN is the only precision treated as an error here; Firebase is skipped and only the
        // stripped stat is sent.
        if(precision == "UNKNOWN") {
            StatsReceiver.broadcastStatWithBundle(
                context,
                "av_ad_impression_error",
                bundle = copyWithoutVersion(eventBundle)
            )
            return
        }
        broadcastFirebaseEvents(context, eventBundle)

        val cleanedEventBundle = copyWithoutVersion(eventBundle)

        StatsReceiver.broadcastStatWithBundle(
            context,
            "av_ad_impression",
            bundle = cleanedEventBundle
        )
    }

    @JvmStatic
    fun precisionName(value: Int): String = when (value) {
        AdValue.PrecisionType.ESTIMATED -> "ESTIMATED"
        AdValue.PrecisionType.PUBLISHER_PROVIDED -> "PUBLISHER_PROVIDED"
        AdValue.PrecisionType.PRECISE -> "PRECISE"
        else -> "UNKNOWN"
    }

    @JvmStatic
    fun reportPaidAdLog(context: Context, adRevenuePaidLog: AdRevenuePaidLog?){
        // A null log, or any other subtype, falls through and reports nothing.
        if(adRevenuePaidLog is ApplovinAdLog){
            logAppLovinAdImpression(context, adRevenuePaidLog.data)
        }else if(adRevenuePaidLog is GamAdLog){
            // For Google logs, a null adValue is skipped here, before reportGoogleAdRevenue's own
            // null check.
            adRevenuePaidLog.adValue?.run {
                reportGoogleAdRevenue(
                    context,
                    AdProvider.GAM,
                    this,
                    adRevenuePaidLog.ad,
                    adRevenuePaidLog.adUnit,
                    adRevenuePaidLog.format
                )
            }
        }else if(adRevenuePaidLog is AdMobAdLog){
            adRevenuePaidLog.adValue?.run {
                reportGoogleAdRevenue(
                    context,
                    AdProvider.ADMOB,
                    this,
                    adRevenuePaidLog.ad,
                    adRevenuePaidLog.adUnit,
                    adRevenuePaidLog.format
                )
            }
        }
    }
}
