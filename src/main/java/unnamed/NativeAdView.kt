/*
 * Loads one Google native ad and renders it into a LinearLayout that the base class gets from rIi.
 * obX(context) starts loading through loadNativeAd unless J9g.yGR() is false, and may then log an
 * ad_requested event. The AdLoader callback hands the ad to onNativeAdLoaded, which stores it and
 * inflates the layout using colors derived from the configured background. obX() marks the view
 * destroyed and frees the ad, and any ad that arrives afterwards is destroyed at once instead of
 * being shown.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.android.R
import com.calldorado.android.databinding.CdoNativeAdLayout2Binding
import com.calldorado.util.CustomizationUtil
import com.calldorado.util.ViewUtil
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class NativeAdView(context: Context, adProfileModel: AdProfileModel)
    : com.calldorado.ad.obX(context, adProfileModel) {

    companion object {
        private const val VISIBILITY_GONE = 8
    }

    private var container: LinearLayout = LinearLayout(context)
    private var nativeAd: NativeAd? = null
    /**
     * Set only by obX() and never reset, so any later load on the same instance discards its ad.
     */
    private var destroyed = false

    override fun rIi(): ViewGroup {
        return container
    }

    private fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Covers a load that finishes after teardown; without this check a destroyed view would
        // keep and show the ad.
        if (destroyed) {
            nativeAd.destroy()
            return
        }

        this.nativeAd = nativeAd
        renderNativeAd()
    }

    private fun renderNativeAd() {

        val parent = container
        val adNative = nativeAd
        val provider = adNative?.responseInfo?.mediationAdapterClassName

        AdLogger2.log(
            "BiddingAdLoader",
            "displayNativeAd: parent = $parent, native = $adNative, provider = $provider"
        )

        val inflater = parent.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val binding = DataBindingUtil.inflate<CdoNativeAdLayout2Binding>(
            inflater,
            R.layout.cdo_native_ad_layout_2,
            null,
            false
        )

        val configs = CalldoradoApplication.BHj(sXD)?.let { it.LxS() }

        // Without configs the background defaults to black, which then selects white text below.
        val backgroundColor = configs?._RK(sXD) ?: Color.BLACK

        // Text is white when its contrast with the background exceeds 1.5, otherwise black. On a
        // pure white background the contrast is 1.0, so the text is black.
        val textColor = if (ColorUtils.calculateContrast(Color.WHITE, backgroundColor) > 1.5) {
            Color.WHITE
        } else {
            Color.BLACK
        }


        // Headline
        binding.nativeTemplate1TitleTv.text = adNative?.headline
        binding.nativeTemplateRoot.headlineView = binding.nativeTemplate1TitleTv

        // Advertiser
       val advertiser = adNative?.advertiser;
        // An empty or missing advertiser hides the sponsored label and leaves advertiserView
        // unregistered.
        if (advertiser != null && advertiser.length > 0){
            binding.nativeTemplate1SponsoredTv.text = adNative?.advertiser
            binding.nativeTemplateRoot.advertiserView = binding.nativeTemplate1SponsoredTv
        }else{ binding.nativeTemplate1SponsoredTv.visibility = VISIBILITY_GONE
        }

        // Body
        binding.nativeTemplate1BodyTv.text = adNative?.body
        binding.nativeTemplateRoot.bodyView = binding.nativeTemplate1BodyTv

        // CTA Button
        binding.nativeTemplate1CtaBtn.text = adNative?.callToAction
        binding.nativeTemplate1CtaBtn.setTextColor(textColor)
        // The pressed state uses the background passed through manipulateColor with factor 0.7;
        // other states use the plain background.
        binding.nativeTemplate1CtaBtn.background = createPressedStateDrawable( backgroundColor,
            CustomizationUtil.manipulateColor(backgroundColor, 0.7f))
        binding.nativeTemplateRoot.callToActionView = binding.nativeTemplate1CtaBtn

        // Media
        adNative?.mediaContent?.let {
            binding.nativeTemplate1Media.mediaContent = it
            binding.nativeTemplateRoot.mediaView = binding.nativeTemplate1Media
        }

        // Ad attribution label
        ViewUtil.changeDrawableColor(binding.nativeTemplateDfpAttributionTv.background, backgroundColor)
        binding.nativeTemplateDfpAttributionTv.setTextColor(textColor)

        // Only the AdMob adapter, matched by its exact class name, hides the top spacer.
        if (provider == "com.google.ads.mediation.admob.AdMobAdapter") {
             AdLogger2.log("BiddingAdLoader", "buildNativeLayout: DFP layout");
            binding.nativeTemplateTopSpaceView.visibility = VISIBILITY_GONE
        }

        // setNativeAd comes after every asset view is assigned, so the ad view can register them.
        adNative?.let { binding.nativeTemplateRoot.setNativeAd(it) }

        parent.removeAllViews()
        parent.addView(binding.root)
    }

    override fun BvB(): Boolean {
       return true;
    }


    private fun createPressedStateDrawable(normalColor: Int, pressedColor: Int): StateListDrawable {
        return StateListDrawable().apply {
            // Pressed state
            addState(
                intArrayOf(android.R.attr.state_pressed),
                ColorDrawable(pressedColor)
            )

            // Default state
            addState(
                intArrayOf(),
                ColorDrawable(normalColor)
            )
        }
    }

    fun loadNativeAd() {

        AdLogger2.log("BiddingAdLoader", "load: started")

        // When J9g.obX(sXD) is true, a fixed ad unit ID replaces J9g.BHj().
        val adUnitId = if (J9g.obX(sXD))
                "ca-app-pub-3940256099942544/2247696110" else J9g.BHj()

        // Loaded ads go to onNativeAdLoaded, and AdChoices is placed top-left.
        val adLoader = AdLoader.Builder(sXD, adUnitId)
            .forNativeAd { nativeAd -> onNativeAdLoaded(nativeAd!!) }
            .withAdListener(AdListenerImpl(sXD, this))
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
                    .build()
            )
            .build()

        try{
           AdLogger2.log("BiddingAdLoader", "LOADE NOW")
            // Exceptions while starting the request are only logged; load results return through
            // AdListenerImpl.
            adLoader.loadAd(AdEventLogger.buildAdRequest(sXD, J9g))
        }catch (e : Exception){
            AdLogger2.log("BiddingAdLoader", "load: Error occurred while trying to load");
        }
    }

    override fun obX(context: Context) {
        if (!J9g.yGR()) {
            AdLogger.log("Force no fill")
            return
        }

        loadNativeAd()

        val configs = CalldoradoApplication.BHj(context).MDh()
        // The ad_requested event is logged after the load starts and only when this config check
        // holds.
        if (configs.obX().ayj()) {
            obX(
                AdEvent(
                    "dfp_open_bidding",
                    "ad_requested",
                    null,
                    null,
                    J9g.BHj(),
                    null,
                    J9g.hashCode()
                )
            )
        }
    }

    override fun obX() {
        // The flag is set before destroy so that a load still in flight is discarded in
        // onNativeAdLoaded.
        destroyed = true
        nativeAd?.destroy()
    }

}
