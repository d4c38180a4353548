/*
 * Keeps one shared AppLovin SDK instance and starts it asynchronously on the main dispatcher. On
 * the first call it applies privacy settings, builds SDK settings from the ad config, and creates
 * the instance with a key read from manifest metadata. Later calls reuse the stored instance. In
 * either case the listener runs once the SDK reports it is initialized, either immediately or from
 * the initialization callback.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import com.applovin.mediation.MaxAdFormat
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.calldorado.CalldoradoApplication
import com.facebook.ads.AdSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AppLovinSdkManager {
    private val TAG = this::class.java.simpleName
    /**
     * Null until the first initialize coroutine runs; later calls check it to skip setup.
     */
    var sdk: AppLovinSdk? = null

    /**
     * Initializes the max sdk on the main dispatcher, using coroutines
     */
    fun initialize(mContext: Context, mListener: (() -> Unit)?) {
        // launch returns at once, so sdk is not yet set when initialize returns; each call creates
        // a new scope that nothing cancels.
        CoroutineScope(Dispatchers.Main).launch {
            // Config flags are read on every call, but retry and consent values only take effect
            // when sdk is still null.
            val adRetryEnabled =
                CalldoradoApplication.getInstance(mContext).getConfigs()
                    .getAdConfig().isAdRetryEnabled()
            val hasUserConsent: Boolean = CalldoradoApplication.getInstance(mContext).getConfigs().getPrivacyConfig()
                .hasUserConsent()
            val doNotSell: Boolean = CalldoradoApplication.getInstance(mContext).getConfigs().getCcpaConfig()
                .isDoNotSell()
            val canCaptureAdvertisingId: Boolean = CalldoradoApplication.getInstance(mContext).getConfigs()
                .getAdConfig().canCaptureAdvertisingId()
            if (sdk == null) {

                // Do-not-sell is the inverse of data sharing: sharing allowed gives false, sharing
                // disallowed gives true.
                AppLovinPrivacySettings.setDoNotSell(
                    !CalldoradoApplication.getInstance(mContext).getConfigs().getDataSharingConfig()
                        .isDataSharingAllowed(), mContext
                )
                AppLovinPrivacySettings.setHasUserConsent(hasUserConsent, mContext)
                AppLovinPrivacySettings.setIsAgeRestrictedUser(false, mContext)
                // Passes an empty array of data processing options to the Facebook ad settings.
                AdSettings.setDataProcessingOptions(arrayOf())
                val applovinSdkSettings = AppLovinSdkSettings(mContext)
                // When retries are disabled, the settings carry the disable_auto_retry_ad_formats
                // parameter; the second call sets it to the MREC and native labels joined by a
                // comma.
                if (adRetryEnabled.not()) {
                    AdLogger.log(
                        TAG,
                        "initializeApplovin: disabling retries in applovin sdk"
                    )
                    applovinSdkSettings.setExtraParameter(
                        "disable_auto_retry_ad_formats",
                        MaxAdFormat.MREC.label
                    )
                    applovinSdkSettings.setExtraParameter(
                        "disable_auto_retry_ad_formats",
                        "${MaxAdFormat.MREC.label},${MaxAdFormat.NATIVE.label}"
                    )
                } else {
                    AdLogger.log(
                        TAG,
                        "initializeApplovin: ad retry is enabled"
                    )
                }
                // The key comes from readSdkKey, which yields null if the metadata lookup throws.
                sdk = AppLovinSdk.getInstance(
                    readSdkKey(mContext),
                    applovinSdkSettings,
                    mContext
                )
                // Sets the mediation provider to MAX and turns on verbose logging for every
                // instance created here.
                sdk?.mediationProvider = AppLovinMediationProvider.MAX
                sdk?.settings?.setVerboseLogging(true)
            }
            sdk?.let {
                // If the SDK is not yet initialized, the listener runs from the initialization
                // callback; otherwise it runs immediately.
                if (it.isInitialized.not()) {
                    it.initializeSdk { mListener?.invoke() }
                } else {
                    mListener?.invoke()
                }
            }
        }
    }

    /**
     * Reads cdo.applovin.sdk.key from the application's manifest metadata. Any exception, such as
     * a missing metadata bundle, is caught and yields null.
     */
    private fun readSdkKey(context: Context): String? {
        return try {
            val applicationInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val bundle = applicationInfo.metaData
            bundle.get("cdo.applovin.sdk.key").toString()
        } catch (e: Exception) {
            null
        }
    }

}
