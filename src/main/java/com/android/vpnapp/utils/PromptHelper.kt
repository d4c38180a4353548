/*
 * Shows a full-screen upsell dialog to users who have not purchased. The dialog offers a premium
 * option and a rewarded-video option and reports the choice through InappPromptListener. The
 * single entry point returns whether a dialog was actually shown, so callers can carry on with
 * their own flow on false. The dialog's text and icon follow fromPage, its watch row follows the
 * rewarded-ads settings, and a rectangle banner from AHandler fills its ads container.
 */
package com.android.vpnapp.utils

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.android.vpnapp.interfaces.InappPromptListener
import com.apps.vpn.R
import engine.app.adshandler.AHandler
import engine.app.server.v2.Slave

object PromptHelper {

    /**
     * Returns true only after dialog.show(). It returns false with no UI when Slave.hasPurchased
     * is true, when Slave.ETC_4 is null, or when Slave.ETC_4 holds any value other than "1".
     */
    fun showInAppBindPrompt(
        context: Activity, goForRewarded: Boolean,
        fromPage: String,
        inappPromptListener: InappPromptListener,
    ): Boolean {

        if (Slave.hasPurchased(context)) {
            return false
        }
        if (Slave.ETC_4 != null) {
            if (Slave.ETC_4 == "1") {
                val dialog = Dialog(context)
                dialog.setContentView(R.layout.inapp_bind_prompt)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
                dialog.window?.setLayout(-1, -1)
                dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                // With cancel turned off, back presses and outside taps do not close the prompt;
                // only the premium, watch and cross listeners below dismiss it.
                dialog.setCancelable(false)

                val txtTitle = dialog.findViewById(R.id.tv_inapp_title) as TextView
                val txtSubTitle = dialog.findViewById(R.id.tv_inapp_sub_title) as TextView
                val imgIcon = dialog.findViewById(R.id.iv_inapp_prompt_icon) as ImageView
                val cross = dialog.findViewById(R.id.iv_cross) as ImageView
                val txtPremium = dialog.findViewById(R.id.tv_premium) as TextView
                val txtWatchVideo = dialog.findViewById(R.id.tv_watch_video) as TextView
                val rlWatchLayout = dialog.findViewById(R.id.rl_watch_layout) as RelativeLayout?

                val layAds = dialog.findViewById(R.id.adsContainer) as LinearLayout
                // Every call builds a new Dialog, so a fresh banner labelled "Prompt" is requested
                // and added each time the prompt is shown.
                layAds.addView(
                    AHandler.getInstance().getBannerRectangle(context, "Prompt")
                )

                if (goForRewarded) {
                    rlWatchLayout!!.setVisibility(View.VISIBLE)
                } else {
                    rlWatchLayout!!.setVisibility(View.GONE)
                }

                // This check runs after the goForRewarded branch, so Utils.isShowRewardedAds
                // decides the watch row's final visibility. For example, goForRewarded true with
                // rewarded ads off leaves the row GONE.
                if (engine.app.serviceprovider.Utils.isShowRewardedAds(context)) {
                    rlWatchLayout?.setVisibility(View.VISIBLE)
                } else {
                    rlWatchLayout?.setVisibility(View.GONE)
                }

                // Only these four page constants set the title, subtitle and icon; any other
                // fromPage keeps whatever the layout itself defines.
                if (fromPage == Utils.CONNECTED_DEVICE) {
                    txtTitle.text = context.getString(R.string.inapp_prompt_connected_device_title)
                    txtSubTitle.text = context.getString(R.string.inapp_prompt_connected_device_subtitle)
                    imgIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.ic_inapp_prompt_connected_device_icon, null))
                } else if (fromPage == Utils.WIFI_PASSWORD) {
                    txtTitle.text = context.getString(R.string.inapp_prompt_wifi_pass_title)
                    txtSubTitle.text = context.getString(R.string.inapp_prompt_wifi_pass_subtitle)
                    imgIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.ic_inapp_prompt_wifi_pass_icon, null))
                }
                else if (fromPage == Utils.VPN_SERVER) {
                    txtTitle.text = context.getString(R.string.inapp_prompt_vpn_title)
                    txtSubTitle.text = context.getString(R.string.inapp_prompt_vpn_subtitle)
                    imgIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.ic_inapp_prompt_vpn_icon, null
                        )
                    )
                }
                else if (fromPage == Utils.INTERNET_BLOCKER) {
                    txtTitle.text = context.getString(R.string.inapp_prompt_net_title)
                    txtSubTitle.text = context.getString(R.string.inapp_prompt_net_subtitle)
                    imgIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.ic_inapp_prompt_net_blocker_icon, null
                        )
                    )
                }

                // The listener receives true for premium and false for the video option, together
                // with fromPage, and it is called before the dialog is dismissed.
                txtPremium.setOnClickListener {
                    inappPromptListener.onInAppOptionClick(true,fromPage)
                    dialog.dismiss()
                }

                txtWatchVideo.setOnClickListener {
                    inappPromptListener.onInAppOptionClick(false,fromPage)
                    dialog.dismiss()
                }

                // The cross closes the prompt without calling the listener, so the caller gets no
                // callback when the user declines this way.
                cross.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.show()
                return true

            }
        }
        return false
    }
}
