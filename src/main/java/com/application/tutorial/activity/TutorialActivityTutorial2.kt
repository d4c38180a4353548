/*
 * Runs the second tutorial page, reached from page one's Next. Next leads to the TransAdsLoading
 * ad screen, and Previous creates a new instance of page one. Each move finishes this activity, so
 * the page does not stay on the back stack. The large banner and the blocked back button work the
 * same way as on page one.
 */
package com.application.tutorial.activity

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import com.application.tutorial.R
import com.application.tutorial.activity.anim.Animatoo
import com.application.tutorial.databinding.ActivityTutorial2Binding
import engine.app.adshandler.AHandler
import engine.app.analytics.EngineAnalyticsConstant
import engine.app.analytics.logGAEvents

class TutorialActivityTutorial2 : BaseActivityTutorial() {
    private var binding: ActivityTutorial2Binding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTutorial2Binding.inflate(layoutInflater)
        setContentView(binding?.root)
        logGAEvents(this@TutorialActivityTutorial2, "TUTORIAL_PAGE2")
        // Next goes through TransAdsLoading rather than straight to page three, and that screen
        // decides whether an interstitial is shown first.
        binding?.btnNext?.setOnClickListener {
            logGAEvents(this@TutorialActivityTutorial2, "TUTORIAL_PAGE2_NEXT")
            startActivity(Intent(this@TutorialActivityTutorial2, TransAdsLoading::class.java))
            Animatoo.animateSlideLeft(this@TutorialActivityTutorial2)
            finish()
        }
        // Previous slides right, the opposite of Next's left slide, so the animation shows a move
        // backward.
        binding?.btnPrevious?.setOnClickListener {
            logGAEvents(this@TutorialActivityTutorial2, "TUTORIAL_PAGE2_PREV")
            startActivity(Intent(this@TutorialActivityTutorial2, TutorialActivityTutorial::class.java))
            Animatoo.animateSlideRight(this@TutorialActivityTutorial2)
            finish()
        }
        val adsBanner: LinearLayout = findViewById(R.id.adsBanner)
        adsBanner.addView(AHandler.getInstance().getBannerLargeTutorial(this, EngineAnalyticsConstant.GA_TUTORIAL_ACTIVITY))
        // Back does nothing here, so only the two buttons leave the page.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // back is disabled on this page
            }
        })
    }

}
