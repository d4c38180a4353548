/*
 * Runs the splash screen. It waits for two ad events before leaving: the full-screen ad cache
 * finishing, whether it succeeds or fails, and the footer banner loading or failing. It then opens
 * TransLaunchFullAdsActivity, or, on one activity result, MainActivityNew for buyers. Ads are
 * requested only from the consent handler's callback. isFulladsLoaded and isBannerLoaded are
 * shared flags, and whichever callback arrives second moves the flow on: returning users who
 * accepted the Calldorado conditions are launched automatically, with a 10-second fallback timer.
 * First-time users must tick the privacy box and press start, which appears once both events
 * arrive or after 5 seconds. Every launch path goes through mainLaunchApp, and the appLaunch flag
 * makes sure the next screen starts only once.
 */
package com.ralrovo.wifimanager.activities

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import com.calldorado.Calldorado
import com.ralrovo.wifimanager.R
import com.ralrovo.wifimanager.engine.AppMapperConstant
import com.ralrovo.wifimanager.engine.TransLaunchFullAdsActivity

import engine.app.adshandler.AHandler
import engine.app.analytics.logGAEvents
import engine.app.fcm.GCMPreferences
import engine.app.gdpr.ConsentRequestHandler
import engine.app.listener.OnBannerAdsIdLoaded
import engine.app.listener.OnCacheFullAdLoaded
import engine.app.server.v2.Slave
import engine.app.serviceprovider.Utils
import engine.util.LinearLayoutBannerAdsContainer

import java.sql.DriverManager

class SplashActivity : BaseActivity(), OnBannerAdsIdLoaded {
    private var mPreference: GCMPreferences? = null
    /**
     * Set to true by launchApp, so later launch attempts from timers or callbacks do nothing.
     */
    private var appLaunch: Boolean = false
    private var layoutStart: RelativeLayout? = null
    private var cbPrivacy: CheckBox? = null
    /**
     * Set once the full-screen ad cache finishes, whether it succeeded or failed.
     */
    private var isFulladsLoaded: Boolean = false
    /**
     * Set once the footer banner loads or fails.
     */
    private var isBannerLoaded: Boolean = false
    /**
     * Kept so that either ad callback can cancel the 5-second start-button timeout.
     */
    private var firstLaunchHandler: Handler? = null
    private var isFirstadsnotLoaded: Boolean = false
    /**
     * Holds the 10-second fallback launch for returning users; the ad callbacks and onDestroy
     * cancel it.
     */
    private var delayedLaunchHandler: Handler? = null
    public  override fun getLayoutID(): Int {
        return R.layout.activity_splash
    }

    override fun onDestroy() {
        // Removing the pending fallback stops it from launching the next screen after the splash
        // is gone.
        delayedLaunchHandler?.removeCallbacks(mainLaunchRunnable)
        super.onDestroy()
    }

    override fun initialize() {
        // When this activity is not the root of its task, the splash closes without running any of
        // its setup.
        if (!isTaskRoot) {
            finish()
            return
        }

        mPreference = GCMPreferences(this)
        cbPrivacy = findViewById(R.id.cbPrivacy)
        layoutStart = findViewById(R.id.layoutStart)
        logGAEvents("FIRBASE_SPLASH")
        appLaunch = false
        // requestAds runs only from this consent callback, so no ad request or launch timer starts
        // before the consent step completes.
        ConsentRequestHandler(this, Runnable {
            Log.d("ConsentRequestHandler", "Splash goForCaching ")
            requestAds()
        })

        layoutStart?.setOnClickListener {
            logGAEvents("FIRBASE_SPLASH_BTN")
            // Starting requires the privacy box to be ticked; it then clears the first-time flag
            // for good and launches. Without the tick, the user gets a toast.
            if (cbPrivacy!!.isChecked) {
                mPreference!!.setFirstTime(false)
                mainLaunchApp()
            } else Toast.makeText(
                this,
                resources.getString(R.string.please_read_and_accept),
                Toast.LENGTH_SHORT
            ).show()
        }

        // A user who has purchased is reported to Calldorado as premium.
        if (Slave.hasPurchased(this)) {
            Calldorado.updatePremiumUsers(this, true)
        }

        var layoutTNC = findViewById<LinearLayout>(R.id.layout_tnc)
        // The terms layout is shown only on the first run; the policy text helper gets true on the
        // first run or when the Calldorado conditions are not yet accepted.
        if (mPreference!!.isFirsttime) layoutTNC.visibility = View.VISIBLE
        else layoutTNC.visibility = View.GONE
        Utils().showPrivacyPolicy(
            this,
            layoutTNC,
            mPreference!!.isFirsttime || !getCallDoRadoConditions()
        )
    }

    private val mainLaunchRunnable: Runnable = Runnable { mainLaunchApp() }

    /**
     * Fires 5 seconds after the first-time timer is posted and reveals the start button if the ad
     * events have not both arrived, so the user is not left waiting.
     */
    private val firstLaunchRunable: Runnable = Runnable {
        Log.d("ContentValues", "onCacheFullAd: hi ads callinwaaa 007")
        if (mPreference!!.isFirsttime || (!isFulladsLoaded || !isBannerLoaded)) {
            isFirstadsnotLoaded = true
            layoutStart!!.visibility = View.VISIBLE
        }
    }

    private fun requestAds() {

        // Success and failure are handled by the same method, so a failed cache still counts as
        // the full-ad event being done.
        AHandler.getInstance().v2CallOnSplash(this, object : OnCacheFullAdLoaded {
            override fun onCacheFullAd() {
                Log.d("ContentValues", "onCacheFullAd: hi ads callinwaaa 001 cache")
                openDashboardThroughFullAdsCaching()
            }

            override fun onCacheFullAdFailed() {
                Log.d("ContentValues", "onCacheFullAd: hi ads callinwaaa 002 fail")
                openDashboardThroughFullAdsCaching()
            }
        })
        // Returning users who accepted the conditions need no button: the checkbox is hidden, the
        // start area is made invisible but keeps its space, and a launch is scheduled after 10
        // seconds in case the ad events are slow.
        if (!mPreference!!.isFirsttime && getCallDoRadoConditions()) {
            cbPrivacy?.visibility = View.GONE
            layoutStart!!.visibility = View.INVISIBLE
            delayedLaunchHandler = Handler()
            delayedLaunchHandler!!.postDelayed(mainLaunchRunnable, 10000)
        }
        val adContainer: LinearLayout = findViewById(R.id.adsbanner)
        // Passing this as the listener routes the banner's load and fail callbacks to
        // onBannerFailToLoad and loadandshowBannerAds.
        val container = LinearLayoutBannerAdsContainer(this, this) // this is from engine library
        container.addView(AHandler.getInstance().getBannerFooter(this,"Splash",this))
        // Clearing the container first means a repeated call replaces the banner instead of
        // stacking a second one.
        adContainer.removeAllViews()
        adContainer.addView(container)

        // Only first-time users get the 5-second start-button timeout.
        if (mPreference!!.isFirsttime) checkLetStartButton()
    }

    private fun launchApp() {
        println("onCacheFullAd 1241 app launch logs " + appLaunch)
        if (!appLaunch) {
            appLaunch = true
            this.appLaunch(
                TransLaunchFullAdsActivity::class.java,

                )
            // Finishing keeps the Back button from returning to the splash.
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
        println("Onactivity reuslt checking.. asgjhkz $resultCode  $requestCode")
        // Only a result for request code 12345 that is not RESULT_OK launches here; this path does
        // not check the appLaunch flag.
        if (requestCode == 12345 && resultCode != RESULT_OK) {
            this.appLaunch(
                if (Slave.hasPurchased(this)) MainActivityNew::class.java
                else TransLaunchFullAdsActivity::class.java
            )
            finish()
        }
    }

    private fun appLaunch(cls: Class<*>) {
        val intent = intent

        // When both click_type and click_value arrived with the incoming intent, they are passed
        // on through launchAppWithMapper; otherwise the target starts with only the launch
        // full-ads marker.
        var click_type = intent.getStringExtra("click_type")
        var click_value = intent.getStringExtra("click_value")
        var PackageName = intent.getStringExtra("PackageName")
        println("meenu 123 SplashActivityV3.appLaunch $click_type $click_value")
        try {
            if (click_type != null && click_value != null) {
                launchAppWithMapper(cls, click_type, click_value, PackageName)
            } else {
                startActivity(
                    Intent(this, cls).putExtra(
                        AppMapperConstant.getInstance().FULLADSTYPE,
                        AppMapperConstant.getInstance().Launch_FullAds
                    )
                )
            }
        } catch (e: Exception) {
            // Any exception from the mapper path falls back to the plain launch, so a target
            // screen is still started.
            startActivity(
                Intent(this, cls).putExtra(
                    AppMapperConstant.getInstance().FULLADSTYPE,
                    AppMapperConstant.getInstance().Launch_FullAds
                )
            )
        }


    }

    private fun launchAppWithMapper(
        cls: Class<*>,
        clickType: String,
        click_value: String,
        packageName: String?
    ) {

        // The keyCDOOPEN value from the incoming intent is copied forward and may be null, as may
        // packageName.
        val prevAct: String? = intent.getStringExtra("keyCDOOPEN")
        startActivity(
            Intent(this, cls)
                .putExtra("click_type", clickType)
                .putExtra("click_value", click_value)
                .putExtra("keyCDOOPEN", prevAct)
                .putExtra("PackageName", packageName)
                .putExtra(AppMapperConstant.getInstance().FULLADSTYPE, AppMapperConstant.getInstance().Launch_FullAds)

        )
    }


    private fun acceptCallDoRadoConditions() {
        // Both conditions are marked accepted each time mainLaunchApp runs, so reaching any launch
        // path records acceptance.
        var conditions = mutableMapOf<Calldorado.Condition, Boolean>()
        conditions[Calldorado.Condition.EULA] = true
        conditions[Calldorado.Condition.PRIVACY_POLICY] = true
        Calldorado.acceptConditions(this, conditions)
    }

    private fun getCallDoRadoConditions(): Boolean {
        val mapConditions = Calldorado.getAcceptedConditions(this)
        // Expects the returned map to hold both keys; if either is missing, the !! throws a
        // NullPointerException.
        val eulaAccepted = mapConditions[Calldorado.Condition.EULA]!!
        val privacyAccepted = mapConditions[Calldorado.Condition.PRIVACY_POLICY]!!
        val accepted = (eulaAccepted && privacyAccepted)
        println("SplashActivity.getCallDoRadoConditions $accepted")
        return accepted
    }

    /**
     * Both banner outcomes take the same path, so a failed banner still counts as the banner event
     * being done.
     */
    override fun onBannerFailToLoad() {
        Log.d("ContentValues", "onCacheFullAd: hi ads callinwaaa 003 banner fail")
        openDashboardThroughBannerLoaded()
    }

    override fun loadandshowBannerAds() {
        Log.d("ContentValues", "onCacheFullAd: hi ads callinwaaa 004 banner load")
        openDashboardThroughBannerLoaded()
    }

    private fun openDashboardThroughBannerLoaded() {
        Log.d("ContentValues", "onCacheFullAd: hi ads callinwaaa 005")
        // Posting to the main looper makes the flag update and view changes run on the UI thread.
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            isBannerLoaded = true;
            // Example: a first-time user's full ad caches first (isFulladsLoaded true,
            // isBannerLoaded false, nothing happens); the banner then arrives, the start button
            // appears, and the 5-second timeout is cancelled.
            if ((mPreference!!.isFirsttime || !getCallDoRadoConditions()) && isFulladsLoaded) {
                layoutStart!!.visibility = View.VISIBLE
                try {
                    firstLaunchHandler?.removeCallbacks(firstLaunchRunable)
                } catch (e: Exception) {
                    DriverManager.println("exception splash 1 \$e")
                }
            }

            // For a returning user with both events in, the app launches at once and the 10-second
            // fallback is cancelled; the appLaunch guard prevents a second start.
            if (!mPreference!!.isFirsttime && isFulladsLoaded) {
                mainLaunchApp()
                try {
                    delayedLaunchHandler?.removeCallbacks(mainLaunchRunnable)
                } catch (e: Exception) {
                    DriverManager.println("exception splash 1 \$e")
                }

            }

        }
    }

    private fun openDashboardThroughLaunchFullAdsLoaded() {
        Log.d("ContentValues", "onCacheFullAd: hi ads callinwaaa 006")
        // Launches first, then cancels the 10-second fallback so it cannot fire a second time.
        mainLaunchApp()
        try {
            delayedLaunchHandler?.removeCallbacks(mainLaunchRunnable)
        } catch (e: Exception) {
            DriverManager.println("exception splash 1 \$e")
        }
    }


    private fun checkLetStartButton() {
        // The handler is stored in firstLaunchHandler so either ad callback can remove the pending
        // start-button timeout.
        lateinit var handler: Handler
        handler = Handler(Looper.getMainLooper())
        firstLaunchHandler = handler
        handler.postDelayed(firstLaunchRunable, 5000)
    }

    private fun openDashboardThroughFullAdsCaching() {
        Log.d("ContentValues", "onCacheFullAd: hi ads callinwaaa 008 ")
        isFulladsLoaded = true;
        // This mirrors the banner path: when the banner event arrived first, this second arrival
        // shows the start button for first-time or not-yet-accepted users.
        if ((mPreference!!.isFirsttime || !getCallDoRadoConditions()) && isBannerLoaded) {
            layoutStart!!.visibility = View.VISIBLE
            try {
                firstLaunchHandler?.removeCallbacks(firstLaunchRunable)
            } catch (e: Exception) {
                DriverManager.println("exception splash 1 \$e")
            }
        }

        // A returning user whose banner already arrived is launched here; exceptions from the
        // launch are only printed.
        if (!mPreference!!.isFirsttime && isBannerLoaded) {
            try {
                openDashboardThroughLaunchFullAdsLoaded()
            } catch (e: Exception) {
                DriverManager.println("exception splash 1 \$e")
            }
        }
    }

    /**
     * Accepts the Calldorado EULA and privacy policy conditions, then launches the app.
     */
    private fun mainLaunchApp() {
        // Acceptance is recorded before launchApp checks its guard, so every path that reaches
        // this point, including the start button, the fallback and both ad callbacks, accepts the
        // conditions.
        acceptCallDoRadoConditions()
        launchApp()
    }
}
