/*
 * Declares a store of debug ad overrides. It holds key getters and setters per network and format,
 * fill toggles, a preload flag, the selected LoadingMode, and a Flow of status text. The interface
 * has no behavior of its own. Callers can use isEnabled and isConfigured to decide whether these
 * overrides should replace normal ad settings.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface DebugAdSettings {
    fun getAdMobKey(): String
    fun setAdMobType(typeValue: AdType)
    fun setAdMobKey(adMobKey: String)
    fun setAdMobShouldFill(shouldFill: Boolean)

    fun getBannerKey(): String
    fun setBannerKey(value: String)

    fun getNativeKey(): String
    fun getNetworkTypes(): List<LoadingMode>
    fun observeStatus(): Flow<String>
    fun getInterstitialKey(): String
    fun reset()

    fun getGamKey(): String
    fun setGamKey(gamKey: String)
    fun setPreloadEnabled(isPreloadEnabled: Boolean)

    fun setNativeKey(value: String)
    fun setNativeShouldFill(shouldFill: Boolean)
    fun isNativeFillEnabled(): Boolean

    fun getAdTypes(): List<AdType>

    fun getRewardKey(): String
    fun setRewardKey(value: String)

    fun setInterstitialKey(value: String)
    fun isEnabled(): Boolean
    fun isPreloadEnabled(): Boolean

    /**
     * Returns one AdType for a given AdVariant.
     */
    fun getTypeFor(variant: AdVariant): AdType
    fun getAppLovinKey(): String
    fun setAppLovinType(typeValue: AdType)
    fun setAppLovinKey(applovinKey: String)
    fun setNetworkType(type: LoadingMode)
    fun setAppLovinShouldFill(shouldFill: Boolean)

    fun getNetworkType(): LoadingMode

    fun setGamMrecKey(gamMrecKey: String)
    fun setGamMrecShouldFill(shouldFill: Boolean)
    fun isGamMrecEnabled(): Boolean

    fun isConfigured(): Boolean
    fun getGamMrecKey(): String
}
