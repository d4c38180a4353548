/*
 * Runs the first tutorial page. It shows a large banner ad from AHandler and only lets the user
 * move forward to TutorialActivityTutorial2, finishing itself on the way so this page does not
 * stay on the back stack.
 */
package com.application.tutorial.activity

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import com.application.tutorial.R
import com.application.tutorial.activity.anim.Animatoo
import com.application.tutorial.databinding.ActivityTutorial1Binding
import engine.app.adshandler.AHandler
import engine.app.analytics.EngineAnalyticsConstant
import engine.app.analytics.logGAEvents

class TutorialActivityTutorial : BaseActivityTutorial() {
    private var binding: ActivityTutorial1Binding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTutorial1Binding.inflate(layoutInflater)
        setContentView(binding?.root)
        logGAEvents(this@TutorialActivityTutorial, "TUTORIAL_PAGE")
        // Next logs the tap, opens page two with a left slide and finishes this page. Page two's
        // Previous button creates a new instance of this page rather than returning to this one.
        binding?.btnNext?.setOnClickListener {
            logGAEvents(this@TutorialActivityTutorial, "TUTORIAL_NEXT")
            startActivity(Intent(this@TutorialActivityTutorial, TutorialActivityTutorial2::class.java))
            Animatoo.animateSlideLeft(this@TutorialActivityTutorial)
            finish()
        }
        // The container is looked up with findViewById rather than through binding, and the banner
        // view built by AHandler is appended to it.
        val adsBanner: LinearLayout = findViewById(R.id.adsBanner)
        adsBanner.addView(AHandler.getInstance().getBannerLargeTutorial(this, EngineAnalyticsConstant.GA_TUTORIAL_ACTIVITY))
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // back is disabled on this page
            }
        })
    }
}
