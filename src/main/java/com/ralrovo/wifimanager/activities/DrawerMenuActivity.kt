/*
 * Displays a menu screen whose rows lead to language, settings, the remove-ads prompt, rating,
 * more apps, sharing, feedback, the privacy policy and about. onCreate inflates the binding, shows
 * or hides a privacy options control based on the consent handler, sends every row's clicks to the
 * shared onClick, and adds a rectangle banner ad. onClick compares the clicked view's id with each
 * row in turn and logs an analytics event for most rows. Many rows also call finish, so the menu
 * closes once the user picks them.
 */
package com.ralrovo.wifimanager.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import app.pnd.adshandler.R
import com.application.appsrc.Activity.LanguageActivity
import com.google.android.ump.UserMessagingPlatform
import com.ralrovo.wifimanager.databinding.ActivityDrawerBinding

import engine.app.adshandler.AHandler
import engine.app.adshandler.PromptHander
import engine.app.analytics.logGAEvents
import engine.app.analytics.EngineAnalyticsConstant
import engine.app.fcm.GCMPreferences
import engine.app.gdpr.ConsentRequestHandler
import engine.app.server.v2.Slave
import engine.app.serviceprovider.Utils

class DrawerMenuActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Created in onCreate; every view access below goes through safe calls on this nullable
     * binding.
     */
    private var binding: ActivityDrawerBinding? = null
    private var gcmPreferences: GCMPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The null checks let a repeated onCreate on the same instance reuse the existing binding
        // and preferences instead of creating them again.
        if (binding == null) binding = ActivityDrawerBinding.inflate(layoutInflater)
        if (gcmPreferences == null) gcmPreferences = GCMPreferences(this)

        val rdoption = binding?.revokeConsentIcon
        setContentView(binding?.root)
        // The privacy options button is only shown when the consent handler says it applies.
        if (ConsentRequestHandler(this, Runnable { }).isShowPrivacyOption(this)) {
            rdoption?.visibility = View.VISIBLE
        } else {
            rdoption?.visibility = View.GONE
        }
        // Opens the User Messaging Platform privacy options form so the user can change an earlier
        // consent choice.
        binding?.revokeConsentIcon?.setOnClickListener {
            UserMessagingPlatform.showPrivacyOptionsForm(this) {
                // Form errors are ignored.
            }
        }
        binding?.langActivity?.setOnClickListener(this)
        binding?.llPremium?.setOnClickListener(this)
        binding?.llSetting?.setOnClickListener(this)
        binding?.llPrivacy?.setOnClickListener(this)
        binding?.llRateUs?.setOnClickListener(this)
        binding?.llMoreApps?.setOnClickListener(this)
        binding?.llShare?.setOnClickListener(this)
        binding?.llFeedback?.setOnClickListener(this)
        binding?.llAboutsus?.setOnClickListener(this)
            // The banner is requested with this screen's name as its tag.
            binding?.banner?.addView(AHandler.getInstance().getBannerRectangle(this, "DrawerMenuActivity"));
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onClick(v: View) {
        // Each row is checked with its own if instead of a when, so a click on a view that matches
        // none of the ids does nothing.
        if (binding?.langActivity != null && v.id == binding?.langActivity?.id) {
            // The language screen gets come_from set to false; a full-screen ad is requested after
            // it starts, and then the menu closes.
            startActivity(Intent(this, LanguageActivity::class.java).putExtra("come_from", false))
            AHandler.getInstance().showFullAds(this, EngineAnalyticsConstant.GA_LEFTMENU, "language", false)
            finish()
        }
        if (binding?.llSetting != null && v.id == binding?.llSetting?.id) {
            logGAEvents("FIRBASE_MENU_SETTINGS")
            startActivity(
                Intent(this, SettingActivity::class.java)
            )
            AHandler.getInstance().showFullAds(this, EngineAnalyticsConstant.GA_LEFTMENU, "settings", false)
        }
        if (binding?.llPremium != null && v.id == binding?.llPremium?.id) {
            AHandler.getInstance().showRemoveAdsPrompt(this, "DrawerMenuActivity")
            finish()
        }
        if (binding?.llRateUs != null && v.id == binding?.llRateUs?.id) {
            logGAEvents("FIRBASE_MENU_RATE_APP")
            PromptHander().rateUsDialog(true, this)
        }
        if (binding?.llMoreApps != null && v.id == binding?.llMoreApps?.id) {
            logGAEvents("FIRBASE_MENU_MORE_APP")
            // finish only marks the activity to close, so the more-apps call after it still runs
            // with this activity as its context.
            finish()
            Utils().moreApps(this)
        }
        if (binding?.llShare != null && v.id == binding?.llShare?.id) {
            logGAEvents("FIRBASE_MENU_SHARE_APP")
            Utils().shareUrl(this)
        }
        if (binding?.llFeedback != null && v.id == binding?.llFeedback?.id) {
            logGAEvents("FIRBASE_MENU_FEEDBACK")
            finish()
            Utils().sendFeedback(this)
        }
        if (binding?.llPrivacy != null && v.id == binding?.llPrivacy?.id) {
            logGAEvents("FIRBASE_MENU_PRIVACY")
            finish()
            // The privacy policy address is opened by whichever app handles ACTION_VIEW for it.
            startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(Slave.ABOUTDETAIL_PRIVACYPOLICY)))
        }
        if (binding?.llAboutsus != null && v.id == binding?.llAboutsus?.id) {
            logGAEvents("FIRBASE_MENU_ABOUT_US")
            finish()
            AHandler.getInstance().showAboutUs(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sets the opt_push_left animation pair for the transition as the menu goes away.
        overridePendingTransition(R.anim.opt_push_left_out, R.anim.opt_push_left_in)
    }
}
