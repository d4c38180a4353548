/*
 * Runs the last tutorial page. Next and the back button both end the tutorial through appLaunch,
 * while Previous creates a new instance of page two. appLaunch increments a counter in
 * GCMPreferences and sends a local broadcast with the action "Tutorial_Mapper_For_App". Whatever
 * receiver is registered for that action in this process then takes over, because this activity
 * only finishes itself and starts nothing.
 */
package com.application.tutorial.activity

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.application.tutorial.R
import com.application.tutorial.activity.anim.Animatoo
import com.application.tutorial.databinding.ActivityTutorial3Binding
import engine.app.adshandler.AHandler
import engine.app.analytics.EngineAnalyticsConstant
import engine.app.analytics.logGAEvents
import engine.app.fcm.GCMPreferences

class TutorialActivityTutorial3 : BaseActivityTutorial() {
    private var binding: ActivityTutorial3Binding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  ActivityTutorial3Binding.inflate(layoutInflater)
        setContentView(binding?.root)
        logGAEvents(this@TutorialActivityTutorial3, "TUTORIAL_PAGE3")
        binding?.btnNext?.setOnClickListener {
            // This logs the same event name as the page view in onCreate.
            logGAEvents(this@TutorialActivityTutorial3, "TUTORIAL_PAGE3")
            appLaunch()
        }
        binding?.btnPrevious?.setOnClickListener {
            logGAEvents(this@TutorialActivityTutorial3, "TUTORIAL_PAGE3_PREV")
            startActivity(Intent(this@TutorialActivityTutorial3, TutorialActivityTutorial2::class.java))
            Animatoo.animateSlideRight(this@TutorialActivityTutorial3)
            finish()
        }
        val adsBanner:LinearLayout = findViewById(R.id.adsBanner)
        adsBanner.addView(AHandler.getInstance().getBannerLargeTutorial(this, EngineAnalyticsConstant.GA_TUTORIAL_ACTIVITY))
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Unlike pages one and two, back is not blocked here. It ends the tutorial the
                // same way Next does.
                appLaunch()
            }
        })
    }

    private fun appLaunch() {
        val gcmPreferences = GCMPreferences(this@TutorialActivityTutorial3)
        // Read, then write back: the stored remainingTutorialPage goes up by one each time the
        // tutorial ends here, so for example a stored 0 becomes 1.
        val incrust = gcmPreferences.remainingTutorialPage
        gcmPreferences.remainingTutorialPage = incrust + 1
        val i = Intent("Tutorial_Mapper_For_App")
        // LocalBroadcastManager delivers only to receivers registered through it within this app
        // process. The broadcast is sent before finish() closes the page.
        LocalBroadcastManager.getInstance(this@TutorialActivityTutorial3).sendBroadcast(i)
        finish()
    }
}
