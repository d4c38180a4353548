/*
 * Serves debug ad settings by layering explicit overrides from adConfig over fallback values. Key,
 * ad type, loading mode, delay and preload getters read the override first. When it is blank or
 * null they use either the incoming zone's profile list from AdContainer or a value from
 * appConfig. Every setter writes its value and then calls adConfig.BvB(true), and
 * resetDebugSettings calls BvB(false) and clears the overrides. observeDebugLog streams one
 * SharedPreferences string separately from adConfig.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

import com.calldorado.CalldoradoApplication
import com.calldorado.ad.AdContainer

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

class DebugAdSettingsImpl(val context: Context) :
    DebugAdSettings {

    /**
     * Holds the overrides that every setter writes and that most getters check before any
     * fallback.
     */
    private val adConfig = CalldoradoApplication.BHj(context).MDh().kqB()
    /**
     * Supplies the fallback for loading mode, fail threshold, preload amount, delays and the
     * preload flag.
     */
    private val appConfig = CalldoradoApplication.BHj(context).MDh().BHj()
    /**
     * Computed once and used as the lookup key in every zone-config fallback below.
     */
    private val incomingZoneName =
        com.calldorado.ad.kqB.obX(
            com.calldorado.ad.a3L.obX.INCOMING
        )
    /**
     * Source of the zone profile lists; each fallback re-queries it, so zone changes show up
     * without caching.
     */
    private val adContainer = AdContainer(context)

    override fun getAdMobKey(): String {
        // First check if explicit settings has a value
        val settingsKey = adConfig.BHj()
        if (settingsKey.isNotBlank()) {
            return settingsKey
        }

        // Fall back to zone config
        val list = adContainer.obX()?.BHj(incomingZoneName)?.obX()
            ?.takeIf { it.size >= 2 }

        // A zone fallback happens only when the zone lists at least two profiles; with one
        // profile, even an "admob" one, the result is "". The first profile whose Mjc() starts
        // with "admob" wins.
        val profileModel = list?.firstOrNull { it.Mjc().startsWith("admob") }
        return profileModel?.BHj() ?: ""
    }

    override fun setAdMobKey(adMobKey: String) {
        adConfig.BvB(true)
        adConfig.BHj(adMobKey)
    }

    override fun getGamMrecKey(): String {
        // First check if explicit settings has a value
        val settingsKey = adConfig.yGR()
        if (settingsKey.isNotBlank()) {
            return settingsKey
        }

        // Fall back to zone config
        val list = adContainer.obX()?.BHj(incomingZoneName)?.obX()
            ?.takeIf { it.size >= 2 }

        // Both the "dfp" prefix and the MEDIUM_RECTANGLE format must match, so a dfp NATIVE
        // profile is skipped here.
        val profileModel = list?.firstOrNull { it.Mjc().startsWith("dfp") && it.obX() == "MEDIUM_RECTANGLE" }
        return profileModel?.BHj() ?: ""
    }

    override fun setGamMrecKey(gamMrecKey: String) {
        adConfig.BvB(true)
        adConfig.LxS(gamMrecKey)
    }

    override fun getGamKey(): String {
        // First check if explicit settings has a value
        val settingsKey = adConfig.qQ_()
        if (settingsKey.isNotBlank()) {
            return settingsKey
        }

        // Fall back to zone config
        val list = adContainer.obX()?.BHj(incomingZoneName)?.obX()
            ?.takeIf { it.size >= 2 }

        // Mirrors the MREC lookup but requires the NATIVE format instead.
        val profileModel = list?.firstOrNull { it.Mjc().startsWith("dfp") && it.obX() == "NATIVE" }
        return profileModel?.BHj() ?: ""
    }

    override fun setGamKey(gamKey: String) {
        adConfig.BvB(true)
        adConfig.sXD(gamKey)
    }

    override fun getAppLovinKey(): String {
        // First check if explicit settings has a value
        val settingsKey = adConfig._RK()
        if (settingsKey.isNotBlank()) {
            return settingsKey
        }

        // Fall back to zone config
        val list = adContainer.obX()?.BHj(incomingZoneName)?.obX()
            ?.takeIf { it.size >= 2 }

        val profileModel = list?.firstOrNull { it.Mjc().startsWith("applovin") }
        return profileModel?.BHj() ?: ""
    }

    override fun setAppLovinKey(applovinKey: String) {
        adConfig.BvB(true)
        adConfig.a3L(applovinKey)
    }

    override fun getLoadingMode(): LoadingMode {
        // First check if explicit settings has a value (BEFORE checking config)
        val settingsValue = adConfig.MDh()
        // A null value means no override was set; it is not a mode of its own.
        if (settingsValue != null) {
            return settingsValue
        }

        // Fall back to app config
        val configValue = appConfig.MIL()
        // For example, MIL() true with no override gives SEQUENTIAL, and false gives PARALLEL.
        return if (configValue) {
            LoadingMode.SEQUENTIAL
        } else {
            LoadingMode.PARALLEL
        }
    }

    override fun setLoadingMode(type: LoadingMode) {
        adConfig.obX(type)
        adConfig.BvB(true)
    }

    override fun setPrimaryAdType(typeValue: AdType) {
        adConfig.obX(typeValue)
        adConfig.BvB(true)
    }

    override fun setSecondaryAdType(typeValue: AdType) {
        adConfig.BHj(typeValue)
        adConfig.BvB(true)
    }

    /**
     * Maps each variant to a fixed profile index: PRIMARY is 0 and SECONDARY is 1. Unlike the key
     * getters, this has no two-profile minimum. For example, a zone of [applovin…, dfp
     * MEDIUM_RECTANGLE] gives APPLOVIN_NATIVE for PRIMARY and GAM_MREC for SECONDARY, while a
     * one-profile zone gives Null for SECONDARY.
     */
    override fun getAdTypeForVariant(variant: AdVariant): AdType {
        // First check if explicit settings have a value for the given variant
        val settingsAdType = when (variant) {
            AdVariant.PRIMARY -> adConfig.Hl9()
            AdVariant.SECONDARY -> adConfig.iLH()
        }

        if (settingsAdType != null) {
            return settingsAdType
        }

        // Fall back to zone config based on variant
        val position = when (variant) {
            AdVariant.PRIMARY -> 0
            AdVariant.SECONDARY -> 1
        }

        val list = adContainer.obX()?.BHj(incomingZoneName)?.obX()

        // getOrNull turns a missing position or a missing zone into AdType.Null instead of
        // throwing.
        val profileModel = list?.getOrNull(position)

        return profileModel?.let {
            when {
                it.Mjc().startsWith("applovin") -> AdType.APPLOVIN_NATIVE

                it.Mjc().startsWith("dfp") -> {
                    if (it.obX() == "NATIVE") {
                        AdType.GAM_NATIVE
                    } else if (it.obX() == "MEDIUM_RECTANGLE") {
                        AdType.GAM_MREC
                    } else {
                        // A dfp profile in any format other than NATIVE or MEDIUM_RECTANGLE has no
                        // matching AdType.
                        AdType.Null
                    }
                }

                it.Mjc().startsWith("admob") -> AdType.AdMob
                else -> AdType.Null
            }
        } ?: AdType.Null
    }

    override fun getAdTypes(): List<AdType> {
        // Returns every AdType constant in declaration order, including Null.
        return AdType.values().toList()
    }

    override fun getAutoPreloadFlag(): Boolean {
        // Reads adConfig directly with no fallback, as do the three flag getters below.
        return adConfig.c5e()
    }

    override fun setAutoPreloadFlag(isPreloadEnabled: Boolean) {
        adConfig.obX(if (isPreloadEnabled) FeatureState.ENABLED else FeatureState.DISABLED)
        adConfig.BvB(true)
    }

    override fun getLoadingModes(): List<LoadingMode> {
        return LoadingMode.values().toList()
    }

    override fun isTestMode(): Boolean {
        return adConfig.jMe()
    }

    override fun isAdsEnabled(): Boolean {
        return adConfig.ayj()
    }

    override fun isVerboseLogging(): Boolean {
        return adConfig.v1i()
    }

    /**
     * Emits the current stored string first and then one value per change to that key. A missing
     * value is sent as "".
     */
    override fun observeDebugLog(): Flow<String> = callbackFlow {
        val prefs =
            context.getSharedPreferences("cdo_config_debug", Context.MODE_PRIVATE)

        trySend(
            prefs.getString(
                "adSdkDebugLog",
                ""
            ) ?: ""
        ) // initial
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { sp, key ->
            if (key == "adSdkDebugLog") {
                // Changes to any other key in the same file are ignored.
                trySend(sp.getString(key, "") ?: "")
            }
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)

        // Suspends until the collector cancels and then unregisters, so the listener lives only as
        // long as a collection.
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }.buffer(Channel.UNLIMITED)

    override fun setCustomValue(value: String) {
        adConfig.Mjc(value)
        adConfig.BvB(true)
    }

    override fun getFailThresholdValue(): String {
        // First check if explicit settings has a value
        val settingsValue = adConfig.Mjc()
        if (settingsValue.isNotBlank()) {
            return settingsValue
        }

        // Fall back to config
        return appConfig.BHj().toString()
    }

    override fun getPreloadAmount(): String {
        // First check if explicit settings has a value
        val settingsValue = adConfig.LxS()
        if (settingsValue.isNotBlank()) {
            return settingsValue
        }

        // Fall back to config
        return appConfig.a3L().toString()
    }

    override fun setFailThresholdValue(value: String) {
        adConfig.i8P(value)
        adConfig.BvB(true)
    }

    override fun getBackFillDelay(): String {
        // First check if explicit settings has a value
        val settingsValue = adConfig.o6n()
        if (settingsValue.isNotBlank()) {
            return settingsValue
        }

        // Fall back to config
        return appConfig.obX().toString()
    }

    override fun setDebugString(value: String) {
        // Uses two overloads of BvB: the String form stores the value and the Boolean form sets
        // the flag every setter sets.
        adConfig.BvB(value)
        adConfig.BvB(true)

    }

    override fun isPreloadFlag(): Boolean {
        // First check if explicit settings has a value
        val flag = adConfig.sXD()
        return flag?.let {
            // If explicit flag exists, use it
            when (it) {
                FeatureState.ENABLED -> true
                FeatureState.DISABLED -> false
            }
        } ?: run {
            // Fall back to config
            val adConfigValue = appConfig.Hl9()
            // Used only when sXD() returns null, that is, when no preload state was set.
            adConfigValue
        }
    }

    override fun setGamFill(shouldFill: Boolean) {
        adConfig.LxS(shouldFill)
        adConfig.BvB(true)
    }

    override fun setDebugKey(value: String) {
        adConfig.o6n(value)
        adConfig.BvB(true)
    }

    override fun setDebugFill(shouldFill: Boolean) {
        adConfig.sXD(shouldFill)
        adConfig.BvB(true)
    }

    override fun setMrecFill(shouldFill: Boolean) {
        adConfig.J9g(shouldFill)
        adConfig.BvB(true)
    }

    override fun setApplovinFill(shouldFill: Boolean) {
        adConfig.MDh(shouldFill)
        adConfig.BvB(true)
    }

    override fun getInitialBackFillDelay(): String {
        // First check if explicit settings has a value
        val settingsValue = adConfig.J9g()
        if (settingsValue.isNotBlank()) {
            return settingsValue
        }

        // Fall back to config
        return appConfig._RK().toString()
    }

    override fun resetDebugSettings() {
        // Clear the edited flag
        adConfig.BvB(false)

        // Reset boolean flags
        adConfig.sXD(true) // debugFill
        // Fill flags go back to true rather than to an unset state.
        adConfig.LxS(true) // gamFill
        adConfig.MDh(true) // applovinFill
        adConfig.J9g(true) // mrecFill
        adConfig.a3L("") // applovinKey

        // Reset string values
        adConfig.sXD("") // gamKey
        adConfig.LxS("") // gamMrecKey
        adConfig.BHj("") // adMobKey
        // The null casts pick between the overloads of obX and BHj that share a name and differ
        // only in their nullable parameter type.
        adConfig.obX(null as AdType?) // primaryAdType
        adConfig.BHj(null as AdType?) // secondaryAdType
        adConfig.obX(null as LoadingMode?) // loadingMode
        // After the reset, the string getters see blank values and fall back to zone or app
        // config.
        adConfig.Mjc("") // customValue
        adConfig.BvB("") // debugString
        adConfig.i8P("") // failThresholdValue
        adConfig.o6n("") // backFillDelay
        // Clears the state that both getAutoPreloadFlag and isPreloadFlag read, so isPreloadFlag
        // falls back to appConfig.
        adConfig.obX(null as FeatureState?) // autoPreloadEnabled
    }

}
