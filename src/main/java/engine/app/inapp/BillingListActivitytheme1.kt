/*
 * Shows a paywall screen that lists billing packages from BillingResponseHandler, lets the user
 * pick one and buy it through InAppBillingManager, and records the resulting tier flags in
 * BillingPreference and Slave. onCreate builds the screen in a fixed order: intent extras, top
 * banner media, the experiment countdown, the continue-button countdown, the billing manager,
 * button wiring, the package list, the benefit lines and a footer banner ad. Two self-reposting
 * Handler tasks, one per countdown, share the activity's view fields, and finishPage cancels both.
 * Purchase results come back through the InAppBillingListener callbacks, which update the tier
 * flags and, on success, show a dialog that either finishes this screen or relaunches the app.
 * Tiers rank weekly, monthly, quarterly, halfYear, yearly, pro, and several methods compare them
 * in that order.
 */
package engine.app.inapp

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.pnd.adshandler.R

import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.squareup.picasso.Picasso

import engine.app.adshandler.AHandler
import engine.app.analytics.EngineAnalyticsConstant
import engine.app.analytics.logGAEvents
import engine.app.fcm.GCMPreferences
import engine.app.inapp.adaptor.BillingListAdaptertheme1
import engine.app.listener.InAppBillingListener
import engine.app.listener.OnBannerAdsIdLoaded
import engine.app.listener.RecyclerViewClickListener
import engine.app.openads.AppOpenAdsHandler
import engine.app.server.v2.Billing
import engine.app.server.v2.BillingResponseHandler
import engine.app.server.v2.DataHubPreference
import engine.app.server.v2.Slave
import engine.app.serviceprovider.Utils

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Implements the list-item, click and billing-result listener interfaces itself, so the adapter,
 * the buttons and InAppBillingManager all call back into this one instance.
 */
class BillingListActivitytheme1 : Activity(), RecyclerViewClickListener, View.OnClickListener, InAppBillingListener {
    /**
     * Handler and task for the experiment countdown. Both stay null unless onStartTimer finds the
     * experiment timer switched on.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    /**
     * Handler and task for the countdown that holds back the back arrow and the continue link.
     * Both stay null unless a positive limit is set and the page came from the splash.
     */
    private var handlerContinue: Handler? = null
    private var runnableContinue: Runnable? = null

    private var expTimer: LinearLayout? = null
    private var timerValidTill: TextView? = null
    private var txtMinutes: TextView? = null
    private var txtSec: TextView? = null
    private var txtHours: TextView? = null
    private var txtHTime: TextView? = null
    private var txtMTime: TextView? = null
    private var txtSTime: TextView? = null
    private var continueBtnTimer: LinearLayout? = null
    private var continueBtnTimerTxt: TextView? = null

    /**
     * Unit sizes used to split a remaining time into parts: 1000, 60000, 3600000 and 86400000 ms.
     */
    private var secondsInMilli = (1000).toLong()
    private var minutesInMilli = secondsInMilli * 60
    private var hoursInMilli = minutesInMilli * 60
    private var daysInMilli = hoursInMilli * 24

    private var billingListAdapter: BillingListAdaptertheme1? = null
    private var buttonSubs: Button? = null
    private var backArrow: ImageView? = null
    private var tv_description: TextView? = null
    private var isShowBackArrow = false
    /**
     * Compared against the exact string "true", so any other value, including null, counts as not
     * coming from the splash.
     */
    private var isFromSplash: String? = "false"
    private var isFromPageId: String? = ""
    private var gcmPreference: GCMPreferences? = null
    private var mPreference: BillingPreference? = null
    /**
     * Package list shared with the adapter. Positions passed in by the adapter index straight into
     * it, so they must stay in range of this list.
     */
    private var mBillingList: ArrayList<Billing>? = null

    private var textViewWithADs: TextView? = null
    private var textViewManageSubs: TextView? = null
    /**
     * Set from the chosen package's offer text just before a purchase starts, and shown later in
     * the success dialog.
     */
    private var productName: String? = null
    /**
     * Set in onPause so that onResume knows the banner video was interrupted.
     */
    private var isOnPauseVideo = false
    private var videoViewInapp: VideoView? = null
    private var BannerUrl: String? = null
    private var imageViewDefault: ImageView? = null
    private var lottieAnim: LottieAnimationView? = null
    private var txtTopTitle: TextView? = null
    private var inAppBillingManager: InAppBillingManager? = null
    /**
     * Becomes true when an Attempt is reported and is consumed by the first user-cancel callback,
     * so at most one UserCancel report is sent per attempt.
     */
    private var isUserCancellAttempt = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.billing_list_layout_theme1)

        logGAEvents(EngineAnalyticsConstant.FIREBASE_INAPP_SHOW_PAGE)

        // Stored in the companion object, so the value outlives this instance.
        mPackageName = packageName

        // getStringExtra returns null for an absent key, and that null replaces the "false"
        // default; both count as not from the splash below.
        if (intent != null) {
            isShowBackArrow = intent.getBooleanExtra("isShowBackArrow", false)
            isFromSplash = intent.getStringExtra(FromSplash)
            isFromPageId = intent.getStringExtra(PageId)
        }

        // init
        timerValidTill = findViewById<TextView>(R.id.expTimerValidTill)
        expTimer = findViewById<LinearLayout>(R.id.expTimer)
        txtHTime = findViewById<TextView>(R.id.txtHTime)
        txtHours = findViewById<TextView>(R.id.txtHours)
        txtMTime = findViewById<TextView>(R.id.txtMTime)
        txtMinutes = findViewById<TextView>(R.id.txtMinutes)
        txtSTime = findViewById<TextView>(R.id.txtSTime)
        txtSec = findViewById<TextView>(R.id.txtSec)
        txtTopTitle = findViewById<TextView>(R.id.txtTopTitle)

        gcmPreference = GCMPreferences(this)
        mPreference = BillingPreference(this)
        // setPurchaseData, setExpirePurchaseData and showDataAccordingToPurchase ask
        // BillingResponseHandler again instead of reading this field.
        mBillingList = BillingResponseHandler.getInstance().getBillingResponse()

        tv_description = findViewById<TextView>(R.id.tvDescription)
        backArrow = findViewById<ImageView>(R.id.iv_back)
        continueBtnTimer = findViewById<LinearLayout>(R.id.counDownContinueBtnTimer)
        continueBtnTimerTxt = findViewById<TextView>(R.id.txtContinuetimer)
        textViewManageSubs = findViewById<TextView>(R.id.manange_subs)
        if (textViewManageSubs != null)
            textViewManageSubs!!.visibility = View.VISIBLE
        textViewWithADs = findViewById<TextView>(R.id.conti_with_ads)
        // Underlines the continue-with-ads link by adding the underline bit to its existing paint
        // flags.
        if (textViewWithADs != null) textViewWithADs!!.setPaintFlags(
            textViewWithADs!!.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG
        )

        videoViewInapp = findViewById<VideoView>(R.id.videoPlay)
        imageViewDefault = findViewById<ImageView>(R.id.defaultImage)
        lottieAnim = findViewById<LottieAnimationView>(R.id.lottieAnim)
        var tv_get_premimum = findViewById<TextView>(R.id.tv_get_premimum)
        var tv_get_premimum_subtext = findViewById<LinearLayout>(R.id.tv_get_premimum_subtext)

        // Sets only the first visibility. countDownStartForContinueBtn and onSetUiAfterPurchase
        // below may change both views again.
        if (isFromSplash == "true") {
            if (textViewWithADs != null)
                textViewWithADs!!.visibility = View.VISIBLE
            if (backArrow != null) backArrow!!.visibility = View.VISIBLE

        } else {
            if (textViewWithADs != null)
                textViewWithADs!!.visibility = View.GONE
            if (backArrow != null) backArrow!!.visibility = View.VISIBLE

        }

        // Top title and benefit title come straight from the Slave configuration values.
        if (txtTopTitle != null) txtTopTitle!!.text = Slave.INAPP_TOP_TITLE
        tv_get_premimum.setText(Slave.INAPP_BENEFIT_TITLE)


        // The banner media, the experiment timer and the continue countdown are set up before
        // buttonSubs is looked up, and none of them touch it.
        onSetTopBanner()

        // for start timer....................
        onStartTimer()

        // start countdown for continue btn............

        countDownStartForContinueBtn()

        // Created before any click listener is attached, because onClickPurchase dereferences it
        // with !!.
        inAppBillingManager = InAppBillingManager(this@BillingListActivitytheme1, this)

        buttonSubs = findViewById<Button>(R.id.subs_now)

        // Runs after the visibility choices above, so for a user who has already bought it is the
        // step that hides the continue link at creation. It dereferences textViewWithADs with !!,
        // so the layout has to contain that view.
        onSetUiAfterPurchase()

        // setting up click listener.
        if (buttonSubs != null) buttonSubs!!.setOnClickListener(this)
        if (textViewWithADs != null) textViewWithADs!!.setOnClickListener(this)
        if (backArrow != null) backArrow!!.setOnClickListener(this)
        if (textViewManageSubs != null) textViewManageSubs!!.setOnClickListener(this)

        val mRecyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)

        // Initializing the layout manager that is used here is Linearlayout Manager
        mRecyclerView.setLayoutManager(
            LinearLayoutManager(
                this@BillingListActivitytheme1,
                LinearLayoutManager.VERTICAL,
                false
            )
        )

        // After two seconds, scrolls to the last package when the list has more than one entry;
        // five packages, for example, scroll to position 4. A null list makes the !! throw, and
        // the empty catch leaves the list where it is.
        Handler().postDelayed({
            try {
                if ((if (mBillingList != null) mBillingList!!.size else null)!! > 1) {
                    mRecyclerView.smoothScrollToPosition(if (mBillingList != null) mBillingList!!.size - 1 else 0)
                }
            } catch (exception: Exception) {
            }
        }, 2000)

        // Each line of the benefit subtitle becomes its own TextView with a leading icon. Empty
        // pieces after the last newline are dropped, so "A\nB\n" gives two rows.
        val mybenefit: String = Slave.INAPP_BENEFIT_SUBTITLE
        try {
            val mainTxt: List<String> = mybenefit.split("\n").dropLastWhile { it.isEmpty() }
            mainTxt.forEach {
                var tv_benefits = TextView(this@BillingListActivitytheme1)
                var params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                tv_benefits.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.inapp_des_icon_new,
                    0,
                    0,
                    0
                )
                tv_benefits.setCompoundDrawablePadding(10)
                params.setMargins(0, 5, 0, 0)
                tv_benefits.text = it
                tv_benefits.setTextColor(ContextCompat.getColor(this, R.color.clr_202020))
                tv_benefits.layoutParams = params
                tv_get_premimum_subtext.addView(tv_benefits)
            }
        } catch (e: Exception) {
            // If building the rows throws, the whole subtitle is shown as one plain white TextView
            // without the icon.
            var tv_benefits = TextView(this)
            var params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tv_benefits.text = mybenefit
            tv_benefits.setTextColor(ContextCompat.getColor(this, R.color.white))
            tv_benefits.layoutParams = params
            tv_get_premimum_subtext.addView(tv_benefits)
        }


        // The adapter is attached only for a non-empty list. Without an adapter the subscribe
        // button does nothing, because onClick checks billingListAdapter first.
        if (mBillingList != null) {
            if (mBillingList!!.size > 0) {
                billingListAdapter = BillingListAdaptertheme1(
                    this@BillingListActivitytheme1,
                    mBillingList!!,
                    this@BillingListActivitytheme1
                )
                mRecyclerView.setAdapter(billingListAdapter)
            }
        }


        // Adds the footer banner returned by AHandler to the adsBanner container. Both load
        // callbacks take no action here.
        val llAdView = findViewById<LinearLayout>(R.id.adsBanner);
        llAdView.addView(
            AHandler.getInstance().getBannerFooter(
                this, "BillingListActivityTheme1",
                object : OnBannerAdsIdLoaded {
                    override fun loadandshowBannerAds() {

                    }

                    override fun onBannerFailToLoad() {

                    }
                })
        )
    }

    override fun onResume() {
        super.onResume()
        val isVideoPath: String? = Slave.INAPP_VIDEO_URL
        // resume the banner video that was interrupted by onPause
        if (isOnPauseVideo) {
            if (isVideoPath(isVideoPath!!)) {
                isOnPauseVideo = false
                videoViewInapp?.start()
            }
        }
    }

    /**
     * Holds back the exits while a countdown runs. With INAPP_CONTINUE_BTN_TIMER "3" and
     * FromSplash "true", the timer view shows 3, 2, 1 one second apart; on the next tick the
     * continue link and back arrow appear and the timer view goes away. Otherwise the link shows
     * only for splash launches and the arrow always shows.
     */
    private fun countDownStartForContinueBtn() {
        // Captured by the runnable below and decremented there, so this local holds the
        // countdown's state between ticks.
        var countDown: Int = getContinueTimerLimit()
        if (countDown > 0 && isFromSplash == "true") {
            if (textViewWithADs != null) textViewWithADs!!.visibility = View.GONE
            if (backArrow != null) backArrow!!.visibility = View.GONE
            if (continueBtnTimer != null) continueBtnTimer!!.visibility = View.VISIBLE

            handlerContinue = Handler()
            runnableContinue = object : Runnable {
                override fun run() {
                    try {
                        if (handlerContinue != null) {
                            // Reposts before doing the work, so the tick continues even if a later
                            // step throws. The removeCallbacks in the zero branch then cancels
                            // this just-posted repost.
                            handlerContinue!!.postDelayed(this, 1000)
                        }
                        // Shows the current number, then decrements it, so a limit of N displays N
                        // down to 1 and ends the countdown on tick N+1.
                        if (countDown > 0) {
                            if (continueBtnTimerTxt != null) continueBtnTimerTxt!!.text =
                                countDown.toString() + ""
                            countDown--
                        } else {
                            if (runnableContinue != null) {
                                if (handlerContinue != null) handlerContinue!!.removeCallbacks(
                                    runnableContinue!!
                                )

                                if (textViewWithADs != null) textViewWithADs!!.visibility =
                                    View.VISIBLE
                                if (backArrow != null) backArrow!!.visibility = View.VISIBLE
                                if (continueBtnTimer != null) continueBtnTimer!!.visibility =
                                    View.GONE
                            }
                        }
                    } catch (e: Exception) {
                        // An error in this tick is printed and hides the experiment timer views.
                        e.printStackTrace()
                        if (timerValidTill != null) timerValidTill!!.visibility = View.GONE
                        if (expTimer != null) expTimer!!.visibility = View.GONE
                        println("checking timer Exception...${e.message}")
                    }
                }
            }
            // A delay of 0 runs the first tick on the next pass of the message loop, so the first
            // number appears without a one-second wait.
            if (handlerContinue != null) {
                handlerContinue!!.postDelayed(runnableContinue!!, 0)
            }
        } else {
            if (isFromSplash == "true") {
                if (textViewWithADs != null) textViewWithADs!!.visibility = View.VISIBLE
            } else {
                if (textViewWithADs != null) textViewWithADs!!.visibility = View.GONE
            }
            if (backArrow != null) backArrow!!.visibility = View.VISIBLE
            if (continueBtnTimer != null) continueBtnTimer!!.visibility = View.GONE
        }
    }

    /**
     * A missing or non-numeric value yields 0, which turns the continue countdown off.
     */
    private fun getContinueTimerLimit(): Int {
        return try {
            val countDown: Int = Slave.INAPP_CONTINUE_BTN_TIMER.toInt()
            countDown
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Case matters here: only these four exact suffixes count, so ".Mp4" is rejected.
     */
    private fun isVideoPath(videoPath: String): Boolean {
        if (videoPath.endsWith(".mp4") || videoPath.endsWith(".3GP") || videoPath.endsWith(".MP4")
            || videoPath.endsWith(".3gp")
        ) {
            return true
        }
        return false
    }

    /**
     * Only sets the flag; the VideoView itself is not stopped here.
     */
    override fun onPause() {
        super.onPause()
        isOnPauseVideo = true
    }

    /**
     * Picks the banner renderer from the URL suffix. jpeg, jpg or png in lower or upper case go to
     * Picasso, .gif to Glide, .json to Lottie, and any other suffix is treated as a video. With no
     * URL or no network, the video view is hidden and the layout's default image stays.
     */
    private fun onSetTopBanner() {
        var mUrl = Slave.INAPP_VIDEO_URL

        if (mUrl != null && mUrl.length != 0 && Utils.isNetworkConnected(this)) {
            BannerUrl = mUrl
            if (mUrl.endsWith(".jpeg") || mUrl.endsWith(".png") || mUrl.endsWith(".JPEG") || mUrl.endsWith(
                    ".PNG"
                )
                || mUrl.endsWith(".jpg") || mUrl.endsWith(".JPG")
            ) {
                Picasso.get()
                    .load(mUrl)
                    .placeholder(R.drawable.ic_inapp_bg)
                    .into(imageViewDefault)
                videoViewInapp!!.visibility = View.GONE
                imageViewDefault!!.visibility = View.VISIBLE
            } else if (mUrl.endsWith(".gif")) {
                // Glide caches the downloaded source data on disk and keeps memory caching on.
                Glide.with(this)
                    .load(mUrl)
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(false)
                    )
                    .into(imageViewDefault!!)

                videoViewInapp!!.visibility = View.GONE
            } else if (mUrl.endsWith(".json")) {
                lottieAnim!!.setAnimationFromUrl(mUrl)
                lottieAnim!!.visibility = View.VISIBLE
                imageViewDefault!!.visibility = View.GONE;
                videoViewInapp!!.visibility = View.GONE;
            } else {
                // Every URL not matched above reaches this branch, including one with no
                // recognised suffix at all.
                startVideo(mUrl)
            }
        } else {
            videoViewInapp!!.visibility = View.GONE
        }
    }

    /**
     * Shows the video view at once. When the video is prepared, playback loops and the image and
     * Lottie views are hidden; on a playback error the view falls back to the default image.
     */
    private fun startVideo(videoPath: String) {
        videoViewInapp!!.visibility = View.VISIBLE
        val uri = Uri.parse(videoPath)
        videoViewInapp!!.setVideoURI(uri)
        videoViewInapp!!.scaleX = 1F
        videoViewInapp!!.setOnPreparedListener { mp ->
            mp.setLooping(true)
            videoViewInapp!!.visibility = View.VISIBLE
            imageViewDefault!!.visibility = View.GONE
            lottieAnim!!.visibility = View.GONE
        }

        videoViewInapp!!.setOnErrorListener(object : MediaPlayer.OnErrorListener {
            override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
                videoViewInapp!!.visibility = View.GONE
                imageViewDefault!!.visibility = View.VISIBLE
                // Returning false tells MediaPlayer the error was not handled, so VideoView goes
                // on with its own error handling.
                return false
            }
        })
        videoViewInapp!!.start()
    }

    /**
     * Starts the countdown only when the experiment status is "true" in any case, the type is
     * exactly "price" and the timer flag is exactly "true". Otherwise both timer views are hidden.
     */
    private fun onStartTimer() {
        if (Slave.INAPP_EXPERIMENT_STATUS != null && Slave.INAPP_EXPERIMENT_STATUS.equals(
                "true",
                ignoreCase = true
            ) && Slave.INAPP_EXPERIMENT_TYPE != null && Slave.INAPP_EXPERIMENT_TYPE.equals("price") && Slave.INAPP_EXPERIMENT_ISTIMER != null && Slave.INAPP_EXPERIMENT_ISTIMER.equals(
                "true"
            )
        ) {
            handler = Handler()
            countDownStart()
        } else {
            if (timerValidTill != null) timerValidTill!!.visibility = View.GONE
            if (expTimer != null) expTimer!!.visibility = View.GONE
        }
    }

    /**
     * Ticks once a second and shows the time left until INAPP_EXPERIMENT_END_DATE, which is read
     * as epoch milliseconds. Once the current time passes the end, the views hide and the task
     * cancels itself.
     */
    private fun countDownStart() {
        runnable = object : Runnable {
            override fun run() {
                try {
                    if (handler != null) {
                        handler!!.postDelayed(this, 1000)
                    }
                    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

                    val endTime: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    val currentDate = Date()
                    endTime.timeInMillis = Slave.INAPP_EXPERIMENT_END_DATE.toLong()
                    // Equal times still count as running, because only a current time strictly
                    // after the end stops the timer.
                    if (!currentDate.after(endTime.time)) {
                        if (expTimer != null) expTimer!!.visibility = View.VISIBLE

                        if (timerValidTill != null) timerValidTill!!.visibility = View.VISIBLE
                        if (expTimer != null) expTimer!!.visibility = View.VISIBLE
                        // Worked example: 90061000 ms left splits into 1 day, 1 hour, 1 minute and
                        // 1 second.
                        val diffInMs = endTime.time.time - currentDate.time
                        val days = diffInMs / daysInMilli
                        var rem1 = diffInMs % daysInMilli
                        var hours = rem1 / hoursInMilli
                        var rem2 = rem1 % hoursInMilli
                        val minutes = rem2 / minutesInMilli
                        var rem3 = rem2 % minutesInMilli
                        val seconds = rem3 / secondsInMilli
                        // Days are folded into the hour figure because there is no day field, so
                        // the example shows 25 HRS :01 MIN :01 SEC.
                        if (days.toInt() > 0) {
                            hours += days * 24
                        }
                        if (txtHTime != null) txtHTime!!.text = String.format("%02d", hours)
                        if (txtHours != null) txtHours!!.text = "HRS"
                        if (txtMTime != null) txtMTime!!.text = ":" + String.format("%02d", minutes)
                        if (txtMinutes != null) txtMinutes!!.text = "MIN"
                        if (txtSTime != null) txtSTime!!.text = ":" + String.format("%02d", seconds)
                        if (txtSec != null) txtSec!!.text = "SEC"
                    } else {
                        if (expTimer != null) expTimer!!.visibility = View.GONE
                        if (timerValidTill != null) timerValidTill!!.visibility = View.GONE
                        // Removing the task after the repost at the top of run cancels the pending
                        // next tick.
                        if (runnable != null) if (handler != null) handler!!.removeCallbacks(runnable!!)
                    }
                    println("printing inapp page experiment time current time $currentDate  endTime: ${Slave.INAPP_EXPERIMENT_END_DATE}")
                } catch (e: Exception) {
                    // A non-numeric end date throws above and lands here, hiding the timer. The
                    // repost made at the top of run means the next tick tries again.
                    e.printStackTrace()
                    if (timerValidTill != null) timerValidTill!!.visibility = View.GONE
                    if (expTimer != null) expTimer!!.visibility = View.GONE
                    println("checking timer Exception...${e.message}")
                }
            }
        }
        if (handler != null) {
            handler!!.postDelayed(runnable!!, 0)
        }
    }

    /**
     * Sets RESULT_OK on every exit that goes through here, then removes both countdown tasks so
     * they stop reposting onto the views of a finished activity.
     */
    private fun finishPage() {
        setResult(Activity.RESULT_OK)
        if (runnable != null) {
            if (handler != null) handler!!.removeCallbacks(runnable!!)
        }
        if (runnableContinue != null) {
            if (handlerContinue != null) handlerContinue!!.removeCallbacks(runnableContinue!!)
        }
        finish()
    }

    /**
     * For a purchased user, sets the continue text and hides the link. Otherwise it sets the
     * continue-with-ads text and leaves visibility unchanged.
     */
    private fun onSetUiAfterPurchase() {
        if (Slave.hasPurchased(this)) {
            textViewWithADs!!.text = resources.getString(R.string.continuet)
            textViewWithADs!!.visibility = View.GONE
        } else {
            textViewWithADs!!.text = resources.getString(R.string.continue_with_ads)
        }
    }

    /**
     * Called by the adapter when a package is selected. For a purchased user the button reflects
     * the tier already held; otherwise it shows the package's own button text.
     */
    override fun onViewClicked(position: Int) {
        val billing: Billing = mBillingList!![position]

        if (Slave.hasPurchased(this)) {
            showDataAccordingToPurchase()
        } else {
            buttonSubs!!.text = billing.button_text
        }

        // A "#" in the trial description marks where the price goes. For example, "Try free, then
        // # per month" with price "$4.99" becomes "Try free, then $4.99 per month". Html.fromHtml
        // turns any HTML entities in the price into plain characters.
        if (billing.iap_trial_des != null && billing.iap_trial_des.length != 0
            && billing.iap_trial_des.contains("#")
        ) {
            var trialDescription: Array<String> = billing.iap_trial_des.split("#")
                .dropLastWhile { it.isEmpty() }.toTypedArray()
            tv_description!!.text = ""
            var descriptionText = trialDescription[0] + "" + Html.fromHtml(billing.product_price)
                .toString() + trialDescription[1]
            tv_description!!.text = descriptionText
        } else {
            tv_description!!.text = billing.iap_trial_des
        }
    }

    /**
     * Makes the same button update as the position-only overload but leaves the description
     * unchanged.
     */
    override fun onViewClicked(mView: View, position: Int) {
        val billing: Billing = mBillingList!![position]
        if (Slave.hasPurchased(this)) {
            showDataAccordingToPurchase()
        } else {
            buttonSubs!!.text = billing.button_text
        }
    }

    /**
     * Redirect clicks from list items take no action on this screen.
     */
    override fun onListItemClicked(mView: View, reDirectUrl: String) {

    }

    /**
     * Lets a purchase through only if the user holds no tier at or above the chosen one. With
     * IS_MONTHLY set, tapping quarterly starts a purchase, while weekly or monthly shows the
     * already-premium toast. A "free" package is blocked by any purchase, and an unknown
     * billing_type does nothing.
     */
    private fun onClickForPurchaseButton(position: Int) {
        val billing: Billing = mBillingList!![position]

        // Kept for the success dialog, which reads this field rather than the product that was
        // actually purchased.
        productName = billing.product_offer_text
        Log.d("BillingListActivity", "Test onViewClicked...." + billing.billing_type + " " + position)

        when (billing.billing_type) {
            "weekly" -> {
                if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY && !Slave.IS_MONTHLY && !Slave.IS_WEEKLY) {
                    logGAEvents(EngineAnalyticsConstant.FIREBASE_INAPP_ITEM_CLICK_WEEKLY)
                    onClickPurchase(billing)
                } else {
                    Toast.makeText(
                        this@BillingListActivitytheme1,
                        "You are already a premium member",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
            "monthly" -> {
                if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY && !Slave.IS_MONTHLY) {
                    logGAEvents(EngineAnalyticsConstant.FIREBASE_INAPP_ITEM_CLICK_MONTHLY)
                    onClickPurchase(billing)
                } else {
                    Toast.makeText(
                        this@BillingListActivitytheme1,
                        "You are already a premium member",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
            "quarterly" -> {
                if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY) {
                    logGAEvents(EngineAnalyticsConstant.FIREBASE_INAPP_ITEM_CLICK_QUARTERLY)
                    onClickPurchase(billing)
                } else {
                    Toast.makeText(
                        this@BillingListActivitytheme1,
                        "You are already a premium member",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
            "halfYear" -> {
                if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY) {
                    logGAEvents(EngineAnalyticsConstant.FIREBASE_INAPP_ITEM_CLICK_HALFYEARLY)
                    onClickPurchase(billing)
                } else {
                    Toast.makeText(
                        this@BillingListActivitytheme1,
                        "You are already a premium member",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
            "yearly" -> {
                if (!Slave.IS_PRO && !Slave.IS_YEARLY) {
                    logGAEvents(EngineAnalyticsConstant.FIREBASE_INAPP_ITEM_CLICK_YEARLY)
                    onClickPurchase(billing)
                } else {
                    Toast.makeText(
                        this@BillingListActivitytheme1,
                        "You are already a premium member",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
            "pro" -> {
                if (!Slave.IS_PRO) {
                    logGAEvents(EngineAnalyticsConstant.FIREBASE_INAPP_ITEM_CLICK_PRO)
                    onClickPurchase(billing)
                } else {
                    Toast.makeText(
                        this@BillingListActivitytheme1,
                        "You are already a premium member",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
            "free" -> {
                if (!Slave.hasPurchased(this)) {
                    logGAEvents(EngineAnalyticsConstant.FIREBASE_INAPP_ITEM_CLICK_FREE)
                    onClickPurchase(billing)
                } else {
                    Toast.makeText(
                        this@BillingListActivitytheme1,
                        "You are already a premium member",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
    }

    /**
     * Reports the attempt first, which arms isUserCancellAttempt before the billing flow can call
     * back. A "pro" package is bought as a one-time "inapp" product, and every other type goes
     * through the "subs" product type. The product id is set on the manager before initBilling
     * starts.
     */
    private fun onClickPurchase(b: Billing) {
        callingExpApiForReport(b.product_id, "Attempt")
        //code for inapp purchase
        if ("pro".equals(b.billing_type, ignoreCase = true)) {
            val productList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(b.product_id)
                    .setProductType("inapp")
                    .build()
            )

            inAppBillingManager!!.onSetProductId(b.product_id);
            inAppBillingManager!!.initBilling("inapp", productList, false)

        } else {
            val productList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(b.product_id)
                    .setProductType("subs")
                    .build()
            )

            inAppBillingManager!!.onSetProductId(b.product_id);
            inAppBillingManager!!.initBilling("subs", productList, false)
        }

    }


    /**
     * Continue-with-ads and back both end the page through finishPage. Manage opens the
     * subscriptions account page, and subscribe buys whatever package the adapter currently has
     * selected.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.conti_with_ads -> {
                logGAEvents(EngineAnalyticsConstant.FIREBASE_INAPP_CONTINUE_WITH_ADS)
                finishPage()
            }
            R.id.manange_subs -> {
                logGAEvents(EngineAnalyticsConstant.FIREBASE_INAPP_MANAGE_CLICK)
                openPlaystoreAccount()
            }
            R.id.iv_back -> {
                logGAEvents(EngineAnalyticsConstant.FIREBASE_INAPP_EXIT)
                finishPage()
            }
            R.id.subs_now -> {
                logGAEvents(EngineAnalyticsConstant.FIREBASE_INAPP_ATTEMPT_SUBS_BTN_CLICK)
                if (billingListAdapter != null) {
                    onClickForPurchaseButton(billingListAdapter!!.selectedPos)
                }
            }
        }
    }

    /**
     * Applies each purchase's product ids to the tier flags first, then reports each id as
     * Success.
     */
    override fun onPurchaseSuccess(purchase: ArrayList<Purchase>) {
        logGAEvents(EngineAnalyticsConstant.FIREBASE_INAPP_PURCHASE_SUCCESSFULL)
        purchase.forEach {
            setPurchaseData(ArrayList<String>(it.skus))
            it.skus.forEach {
                callingExpApiForReport(it, "Success");
            }
        }
        Log.d("InAppBillingManager", "onPurchasesUpdated: listener onPurchaseSuccess   ")
    }

    /**
     * Reports Failed once per product id, after the reset.
     */
    override fun onPurchaseFailed(productID: List<String>) {
        logGAEvents(EngineAnalyticsConstant.FIREBASE_INAPP_PURCHASE_FAIL)
        setExpirePurchaseData();//this will set non-premium data
        productID.forEach {
            callingExpApiForReport(it, "Failed")
        }
        Log.d("InAppBillingManager", "onPurchasesUpdated: listener onPurchaseFailed   ")
    }

    /**
     * Sends the analytics event on every cancel, but sends the UserCancel report only while an
     * attempt is still armed.
     */
    override fun onPurchaseUserCancel(productId: String) {
        logGAEvents(EngineAnalyticsConstant.FIREBASE_INAPP_PURCHASE_USER_CANCEL)
        if (isUserCancellAttempt) {
            isUserCancellAttempt = false
            callingExpApiForReport(productId, "UserCancel")
        }
    }

    /**
     * For the package that matches, writes the tier into BillingPreference first, then copies the
     * stored value into the matching Slave flag, then shows the success dialog.
     */
    private fun setPurchaseData(productId: ArrayList<String>) {
        logGAEvents(EngineAnalyticsConstant.FIREBASE_INAPP_PURCHASE_SETDATA)

        // only the first package matching a purchased product is applied
        for (billing in BillingResponseHandler.getInstance().billingResponse) {
            when (billing.billing_type) {
                "weekly" -> {
                    if (productId.contains(billing.product_id)) {
                        mPreference!!.setWeekly(true)
                        logGAEvents(EngineAnalyticsConstant.FIREBASE_INAPP_PURCHASE_SUCCESSFULL_WEEKLY)

                        // The Slave flag is read back from the preference rather than set to true
                        // directly, so it mirrors what was stored.
                        Slave.IS_WEEKLY = mPreference!!.isWeekly
                        showPurchaseDialog(billing.product_id)
                        // Because of this break, a single call shows at most one success dialog,
                        // even when several purchased ids match packages.
                        break
                    }
                }
                "monthly" -> {
                    if (productId.contains(billing.product_id)) {
                        logGAEvents(EngineAnalyticsConstant.FIREBASE_INAPP_PURCHASE_SUCCESSFULL_MONTHLY)

                        mPreference!!.setMonthly(true)
                        Slave.IS_MONTHLY = mPreference!!.isMonthly
                        showPurchaseDialog(billing.product_id)
                        break
                    }

                }
                "quarterly" -> {
                    if (productId.contains(billing.product_id)) {
                        logGAEvents(EngineAnalyticsConstant.FIREBASE_INAPP_PURCHASE_SUCCESSFULL_QUARTERLY)

                        mPreference!!.setQuarterly(true)
                        Slave.IS_QUARTERLY = mPreference!!.isQuarterly
                        showPurchaseDialog(billing.product_id)
                        break
                    }

                }
                "halfYear" -> {
                    if (productId.contains(billing.product_id)) {
                        logGAEvents(EngineAnalyticsConstant.FIREBASE_INAPP_PURCHASE_SUCCESSFULL_HALF_YEARLY)

                        mPreference!!.setHalfYearly(true)
                        Slave.IS_HALFYEARLY = mPreference!!.isHalfYearly
                        showPurchaseDialog(billing.product_id)
                        break
                    }

                }
                "yearly" -> {
                    if (productId.contains(billing.product_id)) {
                        logGAEvents(EngineAnalyticsConstant.FIREBASE_INAPP_PURCHASE_SUCCESSFULL_YEARLY)

                        mPreference!!.setYearly(true)
                        Slave.IS_YEARLY = mPreference!!.isYearly
                        showPurchaseDialog(billing.product_id)
                        break
                    }

                }
                "pro" -> {
                    if (productId.contains(billing.product_id)) {
                        mPreference!!.setPro(true)
                        Slave.IS_PRO = mPreference!!.isPro
                        logGAEvents(EngineAnalyticsConstant.FIREBASE_INAPP_PURCHASE_SUCCESSFULL_PRO)

                        showPurchaseDialog(billing.product_id)
                        break
                    }
                }
            }
        }
    }

    /**
     * Clears the tier flag of every billing type that appears in the package list, first in
     * BillingPreference and then in Slave. Tiers with no package in the list keep their current
     * values.
     */
    private fun setExpirePurchaseData() {
        BillingResponseHandler.getInstance().billingResponse.forEach {
            when (it.billing_type) {
                "weekly" -> {
                    mPreference!!.setWeekly(false)
                    Slave.IS_WEEKLY = mPreference!!.isWeekly
                }
                "monthly" -> {
                    mPreference!!.setMonthly(false)
                    Slave.IS_MONTHLY = mPreference!!.isMonthly
                }
                "quarterly" -> {
                    mPreference!!.setQuarterly(false)
                    Slave.IS_QUARTERLY = mPreference!!.isQuarterly
                }
                "halfYear" -> {
                    mPreference!!.setHalfYearly(false)
                    Slave.IS_HALFYEARLY = mPreference!!.isHalfYearly
                }
                "yearly" -> {
                    mPreference!!.setYearly(false)
                    Slave.IS_YEARLY = mPreference!!.isYearly
                }
                "pro" -> {
                    mPreference!!.setPro(false)
                    Slave.IS_PRO = mPreference!!.isPro
                }
            }
        }
    }

    /**
     * Back presses and outside taps cannot dismiss the dialog, so the user must pick one of the
     * two actions. Later closes the dialog and finishes this screen; now relaunches the app.
     */
    private fun showPurchaseDialog(productId: String) {
        val dialog = Dialog(this, R.style.BaseTheme)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.purchase_ok)
        logGAEvents(EngineAnalyticsConstant.FIREBASE_BILLING_PURCHASE_EVENT + productId)

        val tv_header = dialog.findViewById<TextView>(R.id.tv_header)
        val tv_description = dialog.findViewById<TextView>(R.id.tv_description)
        val restartNow = dialog.findViewById<LinearLayout>(R.id.restartNow)
        val restartLater = dialog.findViewById<LinearLayout>(R.id.restartLater)
        var appname = DataHubPreference(this).appname

        // Removes every "#" from the app name before it is shown in bold, so "My#App" becomes
        // "MyApp".
        if (appname.contains("#")) {
            appname = appname.replace("#", "")
        }

        tv_header.text = Html.fromHtml("<b>$appname</b> User,")
        // productName is the offer text of the last package the user tried to buy from this
        // screen.
        tv_description.text = Html.fromHtml("You have been upgraded to <b>$productName</b> successfully.")

        restartLater.setOnClickListener {
            dialog.cancel()
            finish()
        }
        restartNow.setOnClickListener {
            dialog.dismiss()
            restartApplication()
        }
        dialog.show()
    }

    /**
     * Marks the first-run preferences as done, then starts this package's launcher activity with
     * flags that clear the current task, which removes this screen along with the rest of the
     * stack. If the package has no launch intent, nothing is started.
     */
    private fun restartApplication() {
        gcmPreference!!.setFirstTime(false)
        gcmPreference!!.setFirsttimeString("false")
        val mStartActivity = baseContext.packageManager
            .getLaunchIntentForPackage(baseContext.packageName)
        if (mStartActivity != null) {
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(mStartActivity)
        }
    }


    /**
     * Back works only when the timer view exists and is gone. While the continue countdown is
     * showing, or if the layout has no such view, the press is swallowed.
     */
    override fun onBackPressed() {
        if (continueBtnTimer != null && continueBtnTimer!!.visibility == View.GONE) {
            // finishPage already calls finish, and super.onBackPressed then runs the default back
            // handling as well.
            finishPage()
            super.onBackPressed()
        }
    }

    /**
     * Sets AppOpenAdsHandler.fromActivity to false, then opens the subscriptions account page
     * through ACTION_VIEW. If no app can handle the intent, the exception is logged instead of
     * crashing the screen.
     */
    private fun openPlaystoreAccount() {
        AppOpenAdsHandler.fromActivity = false
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions")
                )
            )
        } catch (e: Exception) {
            Log.d("BillingListActivity", "Test openPlaystoreAccount.." + e.message)
        }
    }

    /**
     * Runs one check per package in the list, and a later package can overwrite what an earlier
     * one set. A user whose highest tier is weekly through halfYear gets an enabled "Upgrade
     * Subscription" button if that tier has a package; yearly or pro gives a disabled "Subscribed"
     * button. When no tier flag matches, the button is left as it was.
     */
    private fun showDataAccordingToPurchase() {
        BillingResponseHandler.getInstance().billingResponse.forEach {
            when (it.billing_type) {
                "weekly" -> {
                    if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY && !Slave.IS_MONTHLY && Slave.IS_WEEKLY) {
                        buttonSubs!!.isEnabled = true
                        buttonSubs!!.text = "Upgrade Subscription"
                    }
                }
                "monthly" -> {
                    if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY && Slave.IS_MONTHLY) {
                        buttonSubs!!.isEnabled = true
                        buttonSubs!!.text = "Upgrade Subscription"
                    }

                }
                "quarterly" -> {
                    if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && Slave.IS_QUARTERLY) {
                        buttonSubs!!.isEnabled = true
                        buttonSubs!!.text = "Upgrade Subscription"
                    }

                }
                "halfYear" -> {
                    if (!Slave.IS_PRO && !Slave.IS_YEARLY && Slave.IS_HALFYEARLY) {
                        buttonSubs!!.isEnabled = true
                        buttonSubs!!.text = "Upgrade Subscription"
                    }

                }
                "yearly" -> {
                    if (Slave.IS_YEARLY) {
                        buttonSubs!!.isEnabled = false
                        buttonSubs!!.text = "Subscribed"
                    }
                }
                "pro" -> {
                    if (Slave.IS_PRO) {
                        buttonSubs!!.isEnabled = false
                        buttonSubs!!.text = "Subscribed"
                    }
                }
            }
        }
    }

    /**
     * Prints the report, and an "Attempt" report arms isUserCancellAttempt so that
     * onPurchaseUserCancel sends a single UserCancel report.
     */
    private fun callingExpApiForReport(productID: String, inAppType: String) {
        println("response INApp reporting calling purchase.." + inAppType + "  " + Slave.INAPP_EXPERIMENT_STATUS + "  " + productID)
        if (inAppType.equals("Attempt"))
            isUserCancellAttempt = true;
        if (Slave.INAPP_EXPERIMENT_STATUS != null && Slave.INAPP_EXPERIMENT_STATUS.equals(
                "true",
                ignoreCase = true
            )
        ) {

        }
    }


    /**
     * mPackageName holds the package name stored in onCreate and is shared by every instance.
     */
    companion object {
        private var mPackageName: String? = null
        @JvmField
        var PageId: String = "Billing_PageId"
        /**
         * Intent extra key whose value must be the exact string "true" for the splash behaviour:
         * the continue link and the continue countdown.
         */
        @JvmField
        var FromSplash: String = "FromSplash"

    }

}
