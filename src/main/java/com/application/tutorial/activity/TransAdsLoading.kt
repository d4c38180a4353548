/*
 * Shows an interstitial ad between tutorial page two and page three, then moves on to
 * TutorialActivityTutorial3. onCreate either gives onOpenTutorial to AHandler as the callback to
 * run after the ad, or calls it directly when the user has purchased or is offline. The back
 * button also calls onOpenTutorial.
 */
package com.application.tutorial.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.application.tutorial.activity.anim.Animatoo
import com.application.tutorial.databinding.TransAdsActivityBinding
import engine.app.adshandler.AHandler
import engine.app.analytics.EngineAnalyticsConstant
import engine.app.analytics.logGAEvents
import engine.app.server.v2.Slave
import engine.app.serviceprovider.Utils

class TransAdsLoading : BaseActivityTutorial() {

    private var binding: TransAdsActivityBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TransAdsActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        logGAEvents(this@TransAdsLoading, "TUTORIAL_PAGE")
        if (!Slave.hasPurchased(this@TransAdsLoading) && Utils.isNetworkConnected(this@TransAdsLoading)) {// ad only for non-purchasers that are online
            AHandler.getInstance().showFullAdsOnLaunchTutorial(this@TransAdsLoading, EngineAnalyticsConstant.GA_TRANS_ACTIVITY) {
                onOpenTutorial()
            }
        } else {
            onOpenTutorial()
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back skips straight to page three, so the user cannot return to page two from
                // this screen.
                onOpenTutorial()
            }
        })
    }

    private fun onOpenTutorial() {
        // The ad callback and a back press can both reach this method. Because finish() sets
        // isFinishing, a second call returns here instead of starting page three twice.
        if (isFinishing) return
        startActivity(Intent(this@TransAdsLoading, TutorialActivityTutorial3::class.java))
        Animatoo.animateSlideLeft(this@TransAdsLoading)
        finish()
    }
}
