/*
 * Shows the plan list and premium benefits, starts a Google Play purchase for the chosen plan
 * through InAppBillingManager, and records the result in BillingPreference and the Slave flags.
 * onCreate reads both plan lists from the response handler singletons, finds the views, starts the
 * top banner media, the optional experiment countdown and the continue-button countdown, and then
 * attaches the adapters. Tapping a row updates the subscribe button and the description. The
 * subscribe button buys the row the adapter has selected. The InAppBillingListener callbacks then
 * set or clear the purchase flags and may show a dialog that relaunches the app. Two
 * Handler/Runnable pairs drive the per-second timers, and finishPage removes both before the
 * activity finishes.
 */
package engine.app.inapp

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.pnd.adshandler.R

import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import engine.app.adshandler.AHandler
import engine.app.analytics.EngineAnalyticsConstant
import engine.app.analytics.logGAEvents
import engine.app.fcm.GCMPreferences
import engine.app.inapp.adaptor.BillingListAdapterTheme2
import engine.app.inapp.adaptor.BillingListPremiumAdapter
import engine.app.listener.InAppBillingListener
import engine.app.listener.OnBannerAdsIdLoaded
import engine.app.listener.RecyclerViewClickListener
import engine.app.openads.AppOpenAdsHandler
import engine.app.server.v2.Billing
import engine.app.server.v2.BillingPremium
import engine.app.server.v2.BillingPremiumResponseHandler
import engine.app.server.v2.BillingResponseHandler
import engine.app.server.v2.DataHubPreference
import engine.app.server.v2.Slave
import engine.app.serviceprovider.Utils
import engine.app.utils.Constants

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

// Class: BillingListActivitytheme2
// Extends: Activity

class BillingListActivitytheme2 : Activity(), RecyclerViewClickListener, View.OnClickListener,
    InAppBillingListener {

    /**
     * Subscribe button. A row tap sets its text from that row's button_text, or from
     * showDataAccordingToPurchase when something is already purchased.
     */
    private var buttonSubs: Button? = null
    private var textViewManageSubs: TextView? = null
    private var textViewWithADs: TextView? = null
    private var isShowBackArrow = false
    private var backArrow: ImageView? = null
    private var txtTopTitle: TextView? = null
    /**
     * Persisted purchase flags. setPurchaseData and setExpirePurchaseData write a flag here and
     * then copy it back into the matching Slave field.
     */
    private var mPreference: BillingPreference? = null
    /**
     * Rows of the main list. Adapter positions and selectedPos index into it with !!, so it must
     * be non-null whenever a row callback or the subscribe button fires.
     */
    private var mBillingList: ArrayList<Billing>? = null
    private var mBillingPremiumList: ArrayList<BillingPremium>? = null
    private var gcmPreference: GCMPreferences? = null
    private var tv_description: TextView?=null
    private var timerValidTill : TextView? = null
    private var expTimer : LinearLayout? = null
    private var txtSTime : TextView? = null
    private var txtSec : TextView? = null
    private var txtMTime : TextView? = null
    private var txtMinutes : TextView? = null
    private var txtHours : TextView? = null
    private var txtHTime : TextView? = null
    /**
     * The experiment countdown uses this handler, which onStartTimer creates only when the
     * experiment conditions hold. Otherwise it stays null, and the ?. calls on it in
     * countDownStart and finishPage do nothing.
     */
    private var handler: Handler?=null
    private var runnable: Runnable?=null
    private var inAppBillingManager: InAppBillingManager? = null
    /**
     * Set from the chosen plan's product_offer_text when the subscribe button is pressed. It is
     * later inserted into the success dialog text.
     */
    private var productName: String?=null
    /**
     * Millisecond units used to split the remaining experiment time. For example, daysInMilli =
     * 1000 * 60 * 60 * 24 = 86,400,000.
     */
    private var secondsInMilli: Long = 1000
    private var minutesInMilli: Long = secondsInMilli * 60
    private var hoursInMilli: Long = minutesInMilli * 60
    private var daysInMilli: Long = hoursInMilli * 24
    /**
     * Compared against the exact string "true". getStringExtra returns null when the extra is
     * absent, so after onCreate this can be null, and null takes the non-splash path.
     */
    private var isFromSplash:String ?= "false"
    private var isFromPageId:String ?= ""
    private var BannerUrl: String?=null
    private var imageViewDefault:ImageView ?= null
    private var videoViewInapp:VideoView ?= null
    private var mgDefaultPremium:ImageView ?= null
    private var lottieAnim: LottieAnimationView? = null

    /**
     * Countdown row shown in place of the continue and back controls while the continue timer
     * runs. onBackPressed checks its visibility.
     */
    var continueBtnTimer: LinearLayout? = null
    var continueBtnTimerTxt: TextView? = null
    /**
     * Handler for the continue-button countdown, created only when that countdown actually starts.
     */
    var handlerContinue: Handler ? = null
    var runnableContinue: Runnable?=null
    /**
     * Armed when an "Attempt" is reported and cleared by onPurchaseUserCancel, so only the first
     * cancel after each attempt is reported.
     */
    private var isUserCancellAttempt:Boolean=false
    /**
     * Set in onPause and read in onResume, so the banner video restarts only after the activity
     * comes back from a pause, not on the first resume.
     */
    private var isOnPauseVideo:Boolean=false
    /**
     * Its selectedPos decides which row the subscribe button buys. It stays null when the plan
     * list is null or empty, and then the button does nothing.
     */
    private var billingListAdapter: BillingListAdapterTheme2? = null

    companion object {
        private var mPackageName: String?=null
        /**
         * Intent extra key. Its value must be the string "true" to enable the splash-only continue
         * behaviour.
         */
        @JvmField
        var FromSplash="FromSplash"
        @JvmField
        var PageId="Billing_PageId"
    }

    /**
     * The order matters here. Views are looked up before onSetTopBanner, onStartTimer and
     * countDownStartForContinueBtn touch them. The billing manager is built before any click can
     * reach onClickPurchase. onSetUiAfterPurchase runs after the continue countdown, so its text
     * and visibility change comes last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.billing_list_layout_theme2)
        logGAEvents(this, EngineAnalyticsConstant.FIREBASE_INAPP_SHOW_PAGE2)
        //Process Package Name
        mPackageName = packageName
        //Get Bundle Value
        if (intent != null){
            // When an extra is absent, the two string extras become null, replacing the field
            // defaults.
            isShowBackArrow = intent.getBooleanExtra("isShowBackArrow",false)
            isFromSplash=intent.getStringExtra(FromSplash)
            isFromPageId=intent.getStringExtra(PageId)
        }

        timerValidTill =findViewById(R.id.expTimerValidTill)
        expTimer = findViewById(R.id.expTimer)
        txtHTime =findViewById(R.id.txtHTime)
        txtHours =findViewById(R.id.txtHours)
        txtMTime =findViewById(R.id.txtMTime)
        txtMinutes =findViewById(R.id.txtMinutes)
        txtSTime =findViewById(R.id.txtSTime)
        txtSec =findViewById(R.id.txtSec)
        txtTopTitle = findViewById(R.id.txtTopTitle)

        gcmPreference = GCMPreferences(this)

        //Initialize Preference
        mPreference = BillingPreference(this)

        //Process Convert String Data For Recycler View
        mBillingList = BillingResponseHandler.getInstance()!!.billingResponse
        // Both lists come from process-wide singletons filled elsewhere. getInstance()!! throws if
        // either handler is not available.
        mBillingPremiumList = BillingPremiumResponseHandler.getInstance()!!.billingResponse
        tv_description = findViewById(R.id.tvDescription)

        backArrow = findViewById(R.id.iv_back)

        textViewManageSubs = findViewById(R.id.manange_subs)
        // The manage-subscriptions link is shown on every start, whatever the purchase state.
        textViewManageSubs?.setVisibility(View.VISIBLE)

        textViewWithADs= findViewById(R.id.conti_with_ads)
        continueBtnTimer =findViewById(R.id.counDownContinueBtnTimer)
        continueBtnTimerTxt =findViewById(R.id.txtContinuetimer)
        if (textViewWithADs!=null){
            // ORs in the underline flag so the flags already set on the text paint are kept.
            textViewWithADs?.setPaintFlags(if (textViewWithADs!=null)textViewWithADs?.getPaintFlags()!! or Paint.UNDERLINE_TEXT_FLAG else Paint.UNDERLINE_TEXT_FLAG)
        }

        videoViewInapp=findViewById(R.id.videoPlay)
        imageViewDefault=findViewById(R.id.defaultImage)
        mgDefaultPremium=findViewById(R.id.mgDefaultPremium)
        lottieAnim=findViewById(R.id.lottieAnim)

        val tv_get_premimum=findViewById<TextView>(R.id.tv_get_premimum)
        val premiumRecycler = findViewById<RecyclerView>(R.id.premiumRecylerView)
        val mBuyTitle=findViewById<LinearLayout>(R.id.tv_get_premimum_subtext)

        if (txtTopTitle!=null)
        txtTopTitle?.setText(Slave.INAPP_TOP_TITLE)

        tv_get_premimum.setText(Slave.INAPP_BENEFIT_TITLE)
        // The benefits list is always shown and the buy subtitle row always hidden in this theme.
        premiumRecycler.visibility=View.VISIBLE
        mBuyTitle.visibility=View.GONE

        // onSetTopBanner picks the banner media, onStartTimer may start the experiment timer, and
        // the last call decides how the continue and back controls appear.
        onSetTopBanner()
        onStartTimer()
        countDownStartForContinueBtn()

        // This activity is passed both as the context and as the InAppBillingListener, so the
        // purchase callbacks below are delivered back here.
        inAppBillingManager = InAppBillingManager(this,this)

        buttonSubs = findViewById(R.id.subs_now)
        // Dereferences textViewWithADs with !!, so the conti_with_ads view must exist in the
        // layout.
        onSetUiAfterPurchase()

        if (buttonSubs!=null)
        buttonSubs?.setOnClickListener(this)

        if (textViewWithADs!=null)
        textViewWithADs?.setOnClickListener(this)

        if (backArrow!=null)
        backArrow?.setOnClickListener(this)

        if (textViewManageSubs!=null)
        textViewManageSubs?.setOnClickListener(this)

        val mRecyclerView = findViewById<RecyclerView>(R.id.mRecyclerViewTheme2)
        mRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // After two seconds, scrolls to the last plan row when there is more than one. For
        // example, 3 rows scroll to position 2. Any exception is swallowed.
        Handler().postDelayed({
            try {
                if ((mBillingList?.size ?: 0) > 1) {
                    mRecyclerView.smoothScrollToPosition(if (mBillingList != null) mBillingList!!.size - 1 else 0)
                }
            } catch (e: Exception) {
            }
        }, 2000)

        premiumRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // The benefits adapter is attached only when the premium list has at least one entry.
        mBillingPremiumList?.let {   if (it.size>0){
            val adapter4 = BillingListPremiumAdapter(this, it)
            premiumRecycler.adapter = adapter4
        }
        }


        //Only when list is not empty
        if (mBillingList != null && mBillingList!!.size > 0) {

            //Add List To Recycler View
            billingListAdapter = BillingListAdapterTheme2(
                    this, mBillingList!!, this
            )

            //Add RecyclerView Adapter
            mRecyclerView.adapter = billingListAdapter
        }

        // The footer banner view comes from AHandler and is appended to the adsBanner container
        // below.
        val adView = AHandler.getInstance()!!.getBannerFooter(this,
            "BillingListActvityTheme2",
            object : OnBannerAdsIdLoaded {
                override fun onBannerFailToLoad() {

                }

                override fun loadandshowBannerAds() {

                }
            })

        val adsBanner =findViewById<LinearLayout>(R.id.adsBanner)
        adsBanner.addView(adView)

    }


    /**
     * Restarts playback only when a pause happened and the configured URL has one of the video
     * suffixes accepted by isVideoPath.
     */
    override fun onResume() {
        super.onResume()
        val videoPath = Slave.INAPP_VIDEO_URL
        if (isOnPauseVideo){
            if (isVideoPath(videoPath!!)) {
                isOnPauseVideo=false
                startVideo(videoPath)
            }
        }


    }

    /**
     * The suffix check is case-sensitive per variant. ".mp4", ".MP4", ".3gp" and ".3GP" match, but
     * ".Mp4" does not.
     */
    private fun isVideoPath(url:String):Boolean{
        return url?.endsWith(".mp4") ?: false || url?.endsWith(".3GP") ?: false
                || url?.endsWith(".MP4") ?: false || url?.endsWith(".3gp") ?: false
    }
    override fun onPause() {
        super.onPause()

        // Flags the pause so onResume knows to restart the banner video.
        isOnPauseVideo=true
    }

    /**
     * Picks how to show the top banner from the configured URL's suffix. Image suffixes load into
     * imageViewDefault, ".gif" goes through Glide, ".json" plays as a Lottie animation, and any
     * other suffix is treated as a video stream. For example, a URL ending "clip.webm" reaches
     * startVideo. Nothing is loaded when the URL is empty or the network is down; the video view
     * is just hidden.
     */
    private fun onSetTopBanner(){
        val offerIcon=Slave.INAPP_THEME2_OFFER_ICON
        val thumbUrl=Slave.INAPP_THUMB_URL
        val videoPath=Slave.INAPP_VIDEO_URL
        val mDefaultPremium=Slave.INAPP_THEME2_PREMIUM_DEFAULT
        println("printing inapp page video path .. "+videoPath+"  "+thumbUrl+"  "+mDefaultPremium)
        // The default premium image is loaded only when its path is non-empty and the device is
        // online.
        if (mDefaultPremium != null && mDefaultPremium.length > 0 && Utils.isNetworkConnected(this)) {
            Constants.loadJsonFromAsset(mgDefaultPremium!!, mDefaultPremium)
            println("printing inapp page video path 1111.. "+videoPath+"  "+thumbUrl+"  "+offerIcon)
        }

        // The offer icon is only logged here. No view is set from it.
        if (offerIcon != null && offerIcon.length > 0 && Utils.isNetworkConnected(this)) {
            println("printing inapp page video path 222.. "+videoPath+"  "+thumbUrl+"  "+offerIcon)
        }

        if (videoPath!=null && videoPath.length!=0 && Utils.isNetworkConnected(this)){
            BannerUrl=videoPath
            // Six exact image suffixes are accepted, in lower-case and upper-case forms.
            if (videoPath!!.endsWith(".jpeg") ||videoPath!!.endsWith(".png")
                ||videoPath!!.endsWith(".JPEG") ||videoPath!!.endsWith(".PNG")
                ||videoPath!!.endsWith(".jpg") ||videoPath!!.endsWith(".JPG")
            ) {
                println("printing inapp page video path 4444.. "+videoPath+"  "+thumbUrl+"  "+offerIcon)
                Constants.loadJsonFromAsset(imageViewDefault!!, videoPath)
                videoViewInapp!!.visibility = View.GONE
                imageViewDefault!!.visibility = View.VISIBLE
            } else if (videoPath.endsWith(".gif")) {
                println("printing inapp page video path ..555 "+videoPath+"  "+thumbUrl+"  "+offerIcon)
                val options: RequestOptions = RequestOptions()
                Glide.with(this)
                    .load(videoPath)
                    .apply(options.diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(false))
                    .into(imageViewDefault!!)
                videoViewInapp!!.visibility = View.GONE
            } else if (videoPath.endsWith(".json")) {
                println("printing inapp page video path .6666. "+videoPath+"  "+thumbUrl+"  "+offerIcon)
                // Lottie fetches the animation from the URL. The image and video views are hidden
                // so only the animation shows.
                lottieAnim!!.setAnimationFromUrl(videoPath)
                lottieAnim!!.visibility = View.VISIBLE
                imageViewDefault!!.visibility = View.GONE
                videoViewInapp!!.visibility = View.GONE

            } else {
                println("printing inapp page video path .7777. "+videoPath+"  "+thumbUrl+"  "+offerIcon)
                // Anything that is not an image, a gif or a json file is handed to the video
                // player.
                startVideo(videoPath)
            }
        }
        else{
            println("printing inapp page video path 333.. "+videoPath+"  "+thumbUrl+"  "+offerIcon)
            videoViewInapp!!.visibility=View.GONE
        }
    }


    /**
     * Shows the video view and the default image together, so the image covers the video while it
     * prepares. Once prepared, the video loops and the image and Lottie view are hidden five
     * seconds later. On error, the video is hidden and the image is shown again. Returning false
     * marks the error as unhandled, so VideoView goes on with its own error handling.
     */
    private fun startVideo(videoPath:String) {
        videoViewInapp!!.visibility=View.VISIBLE
        imageViewDefault!!.visibility=View.VISIBLE
        val videoUrl = Uri.parse(videoPath)
        videoViewInapp!!.setVideoURI(videoUrl)
        println("BillingListActivitytheme2.startVideo")
        // VideoView defers start until the media is prepared. The listeners below are still in
        // place in time, because the prepare callback is delivered on the main thread after this
        // method returns.
        videoViewInapp!!.start()

        videoViewInapp!!.setOnPreparedListener { mp ->
            println("BillingListActivitytheme2.startVideo pre")
            mp.isLooping = true
            // Keeps the placeholder image up for 5,000 ms after preparation before revealing the
            // looping video.
            Handler().postDelayed({
                println("BillingListActivitytheme2.startVideo late")
                lottieAnim!!.visibility=View.GONE
                imageViewDefault!!.visibility=View.GONE
            }, 5000)
        }

        videoViewInapp!!.setOnCompletionListener { mp ->

        }
        videoViewInapp!!.setOnErrorListener { mp, what, extra ->
            videoViewInapp!!.visibility=View.GONE
            imageViewDefault!!.visibility=View.VISIBLE

            false
        }
    }

    /**
     * When the configured limit is above zero and the page came from splash, hides the continue
     * and back controls and counts down once per second. Each tick shows the current value and
     * then decrements it. For example, a limit of 3 shows 3, 2, 1 at 0 s, 1 s and 2 s, and at 3 s
     * the controls are restored. Without the splash flag or with a zero limit, back is shown at
     * once, and continue-with-ads only when coming from splash.
     */
    private fun countDownStartForContinueBtn() {
        var secondTime = getContinueTimerLimit()
        println("Inapp checking countDownStartForContinueBtn..." + secondTime + "  " + isFromSplash)

        if (secondTime>0 && isFromSplash == "true") {
            textViewWithADs?.visibility = View.GONE
            backArrow?.visibility = View.GONE
            continueBtnTimer?.visibility = View.VISIBLE

            println("Inapp checking countDownStartForContinueBtn 0000..." + secondTime)
            handlerContinue = Handler()
            runnableContinue = object : Runnable {
                override fun run() {
                    println("Inapp checking countDownStartForContinueBtn 111..." + secondTime)
                    try {
                        // The tick reposts itself before doing any work. The already-posted next
                        // tick must therefore be removed explicitly to stop, and a tick that
                        // throws still leaves the next one scheduled.
                        handlerContinue?.postDelayed(this, 1000)
                        if (secondTime > 0) {
                            continueBtnTimerTxt?.text = "" + secondTime
                            secondTime--
                            println("Inapp checking countDownStartForContinueBtn 222..." + secondTime)
                        } else {
                            runnableContinue?.let {
                                // Removes the tick posted at the start of this run, which ends the
                                // countdown.
                                handlerContinue?.removeCallbacks(it)
                                textViewWithADs?.visibility = View.VISIBLE
                                backArrow?.visibility = View.VISIBLE
                                continueBtnTimer?.visibility = View.GONE
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        println("Inapp checking countDownStartForContinueBtn --111..." + e.message)
                        textViewWithADs?.visibility = View.VISIBLE
                        backArrow?.visibility = View.VISIBLE
                        continueBtnTimer?.visibility = View.GONE
                    }
                }
            }
            handlerContinue?.postDelayed(runnableContinue!!, 0)
        } else {
            if (isFromSplash == "true") {
                textViewWithADs?.visibility = View.VISIBLE
            } else {
                textViewWithADs?.visibility = View.GONE
            }
            backArrow?.visibility = View.VISIBLE
            continueBtnTimer?.visibility = View.GONE
        }
    }

    /**
     * Parses the configured continue-timer seconds as an Int. A null or non-numeric value such as
     * "5s" gives 0, which skips the countdown.
     */
    private fun getContinueTimerLimit(): Int {
        try {
            return Slave.INAPP_CONTINUE_BTN_TIMER?.toInt() ?: 0
        } catch (e:Exception) {
            return 0
        }
    }

    private fun onStartTimer(){

        val experimentStatus=Slave.INAPP_EXPERIMENT_STATUS
        val experimentType=Slave.INAPP_EXPERIMENT_TYPE
        val experimentTimerStatus=Slave.INAPP_EXPERIMENT_ISTIMER
        // All three experiment values must be set. The status check ignores case, but the type
        // must be exactly "price" and the timer flag exactly "true". So status "TRUE" passes,
        // while a timer flag of "TRUE" does not.
        if (experimentStatus?.equals("true",true) ?:false && experimentType!=null
            && experimentType.equals("price") && experimentTimerStatus!=null
            && experimentTimerStatus.equals("true")
        ){
            handler = Handler()
            countDownStart()
        }else{
            timerValidTill?.visibility=View.GONE
            expTimer?.visibility=View.GONE
        }

    }

    /**
     * Every second, recomputes the time left until INAPP_EXPERIMENT_END_DATE, which is parsed as
     * epoch milliseconds. The difference is split into days, hours, minutes and seconds, and the
     * days are folded into the hours. For example, 90,061,000 ms is 1 day, 1 h, 1 min, 1 s, shown
     * as 25 HRS :01 MIN :01 SEC. After the end time, the views are hidden and the tick is removed.
     */
    private fun countDownStart() {
        runnable = object : Runnable {
            override fun run() {
                try {
                    handler?.postDelayed(this, 1000)

                    val c: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    val instanceCurr: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    val currentDate = Date()
                    val specifiedDate = Slave.INAPP_EXPERIMENT_END_DATE

                    // A null or non-numeric end date throws here. The catch then hides the timer
                    // views, while the tick posted above stays scheduled.
                    instanceCurr.setTimeInMillis(specifiedDate!!.toLong())

                    // "Not after" counts the exact end instant as still running, so it shows 00
                    // values rather than hiding.
                    if (!currentDate.after(instanceCurr.getTime())) {
                         expTimer?.visibility=View.VISIBLE
                        timerValidTill?.visibility=View.VISIBLE

                        expTimer?.visibility=View.VISIBLE


                        val differenceTime: Long = instanceCurr.getTime().time - currentDate.time
                        val elapsedDays = differenceTime / daysInMilli
                        var differenceTime1 = differenceTime % daysInMilli
                        var elapsedHours = differenceTime1 / hoursInMilli
                        differenceTime1 = differenceTime1 % hoursInMilli
                        val elapsedMinutes = differenceTime1 / minutesInMilli
                        differenceTime1 = differenceTime1 % minutesInMilli
                        val elapsedSeconds = differenceTime1 / secondsInMilli

                        // Hours are shown as a running total, so more than a day left gives values
                        // above 24.
                        if (elapsedDays.toInt()>0) {
                            elapsedHours =  elapsedHours + (elapsedDays * 24)
                        }

                        txtHTime?.text = String.format("%02d", elapsedHours)
                        txtHours?.text = "HRS"
                        txtMTime?.text = ":"+String.format("%02d", elapsedMinutes)
                        txtMinutes?.text ="MIN"
                        txtSTime?.text = ":"+String.format("%02d", elapsedSeconds)
                        txtSec?.text = "SEC"
                    }
                    else{
                        expTimer?.visibility=View.GONE
                        timerValidTill?.visibility=View.GONE
                        runnable?.let { handler?.removeCallbacks(it) }
                    }
                    val currentTime=currentDate.toString()
                    val endTime=Slave.INAPP_EXPERIMENT_END_DATE
                    println("printing inapp page experiment time current time " + currentTime + "  " + "endTime: " + endTime)

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    timerValidTill?.visibility=View.GONE
                    expTimer?.visibility=View.GONE
                    println("checking timer Exception..." + e.message)
                }
            }
        }
        handler?.postDelayed(runnable!!, 0)
    }

    /**
     * Removes both timer runnables before finishing, so no tick runs against the views of a
     * finished activity. RESULT_OK is returned to the caller.
     */
    private fun finishPage() {
        setResult(RESULT_OK)
        runnable?.let { handler?.removeCallbacks(it) }
        runnableContinue?.let { handlerContinue?.removeCallbacks(it) }
        finish()
    }

    /**
     * After a purchase, the continue link gets the plain continue text and is hidden. Otherwise it
     * gets the continue-with-ads text, and its visibility is left as countDownStartForContinueBtn
     * set it.
     */
    private fun onSetUiAfterPurchase() {
        if (Slave.hasPurchased(this)) {
            textViewWithADs!!.setText(resources.getString(R.string.continuet))
            textViewWithADs!!.setVisibility(View.GONE)
        } else {
            textViewWithADs!!.setText(resources.getString(R.string.continue_with_ads))
        }
    }

    /**
     * Row tap with position only. It also rebuilds the description: when iap_trial_des contains
     * "#", the text before and after the first "#" surrounds the row's price rendered from HTML.
     * For example, "Try 3 days free, then #/month" with price 4.99 becomes "Try 3 days free, then
     * 4.99/month". Joining the strings turns the rendered price into plain text.
     */
    override fun onViewClicked(position: Int) {
        val mDetails = mBillingList!![position]

        //Button Text Update
        if (Slave.hasPurchased(this)){
            showDataAccordingToPurchase()
        }
        else {
            buttonSubs!!.setText(mDetails.button_text)
        }


        if (mDetails.iap_trial_des!=null && mDetails.iap_trial_des!!.length!=0&&mDetails.iap_trial_des!!.contains("#")){

            val clean = mDetails.iap_trial_des!!.split("#".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()

            tv_description!!.text=""
            var finalText:String ="${clean[0]}"+  Html.fromHtml(mDetails.product_price)  +"${clean[1]}"
            tv_description!!.text=finalText
        }
        else{
            tv_description!!.text=mDetails.iap_trial_des
        }

    }




    /**
     * Row tap with a view. It updates only the subscribe button, the same way as the position-only
     * variant, and leaves the description unchanged.
     */
    override fun onViewClicked(mView: View, position: Int) {
        val mDetails = mBillingList!![position]
        //Button Text Update
        if (Slave.hasPurchased(this)){
            showDataAccordingToPurchase()
        }
        else
        {buttonSubs!!.setText(mDetails.button_text)}
    }

    override fun onListItemClicked(mView: View, reDirectUrl: String) {
    }


    /**
     * Buys the row at the given position, but only when no plan of the same or a longer tier is
     * owned. For example, with IS_QUARTERLY set, weekly, monthly and quarterly show the toast,
     * while halfYear and yearly proceed. "free" is blocked by any purchase, "pro" only by IS_PRO.
     * A billing_type that matches no branch does nothing.
     */
    private fun onClickForPurchaseButton(position: Int) {
        val mDetails = mBillingList!![position]
        productName = mDetails.product_offer_text
        Log.d("BillingListActivity", "Test onViewClicked....${mDetails.billing_type} " + position)
        when (mDetails.billing_type) {
            "pro" -> if (!Slave.IS_PRO) {
                logGAEvents(
                    this,
                    EngineAnalyticsConstant.FIREBASE_INAPP_ITEM_CLICK_PRO2
                )
                onClickPurchase(mDetails)
            } else {
                Toast.makeText(this, "You are already a premium member", Toast.LENGTH_SHORT).show()
            }
            "free" -> if (!Slave.hasPurchased(this)) {
                logGAEvents(
                    this,
                    EngineAnalyticsConstant.FIREBASE_INAPP_ITEM_CLICK_FREE2
                )
                onClickPurchase(mDetails)
            } else {
               Toast.makeText(this, "You are already a premium member", Toast.LENGTH_SHORT).show()
            }
            "weekly" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY && !Slave.IS_MONTHLY && !Slave.IS_WEEKLY) {
                logGAEvents(
                    this,
                    EngineAnalyticsConstant.FIREBASE_INAPP_ITEM_CLICK_WEEKLY2
                )
                onClickPurchase(mDetails)
            } else {
                Toast.makeText(this, "You are already a premium member", Toast.LENGTH_SHORT).show()
            }
            "monthly" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY && !Slave.IS_MONTHLY) {
                logGAEvents(
                    this,
                    EngineAnalyticsConstant.FIREBASE_INAPP_ITEM_CLICK_MONTHLY
                )
                onClickPurchase(mDetails)
            } else {
                Toast.makeText(this, "You are already a premium member", Toast.LENGTH_SHORT).show()
            }
            "quarterly" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY) {
                logGAEvents(
                    this,
                    EngineAnalyticsConstant.FIREBASE_INAPP_ITEM_CLICK_QUARTERLY
                )
                onClickPurchase(mDetails)
            } else {
                Toast.makeText(this, "You are already a premium member", Toast.LENGTH_SHORT).show()
            }
            "halfYear" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY) {
                logGAEvents(
                    this,
                    EngineAnalyticsConstant.FIREBASE_INAPP_ITEM_CLICK_HALFYEARLY2
                )
                onClickPurchase(mDetails)
            } else {
                Toast.makeText(this, "You are already a premium member", Toast.LENGTH_SHORT).show()
            }
            "yearly" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY) {
                logGAEvents(
                    this,
                    EngineAnalyticsConstant.FIREBASE_INAPP_ITEM_CLICK_YEARLY2
                )
                onClickPurchase(mDetails)
            } else {
               Toast.makeText(this, "You are already a premium member", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Reports "Attempt" first, which arms the user-cancel flag before the billing flow can call
     * back. A "pro" plan, matched without regard to case, is queried as a one-time INAPP product
     * and every other type as SUBS. The product id is handed to the manager before initBilling.
     */
    private fun onClickPurchase(b:Billing) {
        val productID=b.product_id
        callingExpApiForReport(productID,"Attempt")

        if (b.billing_type.equals("pro",true)){
            val productList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
            val product: QueryProductDetailsParams.Product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(b.product_id!!)
                .setProductType(ProductType.INAPP)
                .build()

            productList.add(product)
            inAppBillingManager!!.onSetProductId(b.product_id!!)
            inAppBillingManager!!.initBilling(ProductType.INAPP,productList,false)
        }
        else{
            val productList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
            val product: QueryProductDetailsParams.Product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(b.product_id!!)
                .setProductType(ProductType.SUBS)
                .build()

            productList.add(product)
            inAppBillingManager!!.onSetProductId(b.product_id!!)
            inAppBillingManager!!.initBilling(ProductType.SUBS,productList,false)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
                R.id.subs_now -> {

                    logGAEvents(this, EngineAnalyticsConstant.FIREBASE_INAPP_ATTEMPT_SUBS_BTN_CLICK2)
                    // Buys the adapter's selected row. When no adapter was attached because the
                    // list was empty, the tap is only logged.
                    billingListAdapter?.let { onClickForPurchaseButton(it.selectedPos) }
                }
                R.id.conti_with_ads -> {

                    logGAEvents(this, EngineAnalyticsConstant.FIREBASE_INAPP_CONTINUE_WITH_ADS2)
                    finishPage()

                }
                R.id.manange_subs -> {
                    logGAEvents(this, EngineAnalyticsConstant.FIREBASE_INAPP_MANAGE_CLICK2)
                    openPlaystoreAccount()
                }
                R.id.iv_back -> {
                    logGAEvents(this, EngineAnalyticsConstant.FIREBASE_INAPP_EXIT2)
                    finishPage()
                }
            }
        }

    /**
     * Each Purchase's product ids go to setPurchaseData to set the owned flag and show the dialog.
     * Then every id is reported as "Success".
     */
    override fun onPurchaseSuccess(purchase: ArrayList<Purchase>) {
        logGAEvents(this, EngineAnalyticsConstant.FIREBASE_INAPP_PURCHASE_SUCCESSFULL2)

        for (i in purchase) {
            setPurchaseData(i.skus)

            for (j in i.skus){
                callingExpApiForReport(j,"Success")
            }
        }
        Log.d("InAppBillingManager", "onPurchasesUpdated: listener "+"onPurchaseSuccess   ")
    }

    /**
     * Clears the stored flag for every plan type in the response list, not only the failed
     * products, and then reports each failed id.
     */
    override fun onPurchaseFailed(productID:List<String>) {
        logGAEvents(this, EngineAnalyticsConstant.FIREBASE_INAPP_PURCHASE_FAIL2)
        setExpirePurchaseData()

        for (i in productID){
            callingExpApiForReport(i,"Failed")
        }
        Log.d("InAppBillingManager", "onPurchasesUpdated: listener "+"onPurchaseFailed   ")
    }

    override fun onPurchaseUserCancel(productId:String) {
         logGAEvents(this, EngineAnalyticsConstant.FIREBASE_INAPP_PURCHASE_USER_CANCEL2)

        // Reports the cancel only when an attempt armed the flag, and disarms it, so repeated
        // cancel callbacks are reported once.
        if (isUserCancellAttempt) {
            isUserCancellAttempt = false
            callingExpApiForReport(productId,"UserCancel")
        }
    }

    /**
     * Walks the response list in order. The first row whose type is known and whose product_id is
     * among the purchased ids sets its preference flag, mirrors it into Slave and shows the
     * success dialog. The break then stops the loop, so one call sets at most one flag and shows
     * at most one dialog, even with several ids.
     */
    private fun setPurchaseData(productId: ArrayList<String>) {
        logGAEvents(this, EngineAnalyticsConstant.FIREBASE_INAPP_PURCHASE_SETDATA2)
        for (mBilling in BillingResponseHandler.getInstance()!!.billingResponse) {
            when (mBilling.billing_type) {
                "pro" -> {
                    if (productId.contains(mBilling.product_id)) {
                        mPreference!!.isPro = true
                        Slave.IS_PRO = mPreference!!.isPro()
                        logGAEvents(
                            this,
                            EngineAnalyticsConstant.FIREBASE_INAPP_PURCHASE_SUCCESSFULL_PRO2
                        )
                        showPurchaseDialog(mBilling.product_id!!)
                        break
                    }
                }
                "weekly" -> {
                    if (productId.contains(mBilling.product_id)) {
                        mPreference!!.isWeekly = true
                        logGAEvents(
                            this,
                            EngineAnalyticsConstant.FIREBASE_INAPP_PURCHASE_SUCCESSFULL_WEEKLY2
                        )
                        Slave.IS_WEEKLY = mPreference!!.isWeekly()
                        showPurchaseDialog(mBilling.product_id!!)
                        break
                    }
                }
                "monthly" -> {
                    if (productId.contains(mBilling.product_id)) {
                        logGAEvents(
                            this,
                             EngineAnalyticsConstant.FIREBASE_INAPP_PURCHASE_SUCCESSFULL_MONTHLY2
                        )
                        mPreference!!.isMonthly = true
                        Slave.IS_MONTHLY = mPreference!!.isMonthly()
                        showPurchaseDialog(mBilling.product_id!!)
                        break
                    }
                }
                "quarterly" -> {
                    if (productId.contains(mBilling.product_id)) {
                        logGAEvents(
                            this,
                            EngineAnalyticsConstant.FIREBASE_INAPP_PURCHASE_SUCCESSFULL_QUARTERLY2
                        )
                        mPreference!!.isQuarterly = true
                        Slave.IS_QUARTERLY = mPreference!!.isQuarterly()
                        showPurchaseDialog(mBilling.product_id!!)
                        break
                    }
                }
                "halfYear" -> {
                    if (productId.contains(mBilling.product_id)) {
                        logGAEvents(
                            this,
                            EngineAnalyticsConstant.FIREBASE_INAPP_PURCHASE_SUCCESSFULL_HALF_YEARLY2
                        )
                        mPreference!!.isHalfYearly = true
                        Slave.IS_HALFYEARLY = mPreference!!.isHalfYearly()
                        showPurchaseDialog(mBilling.product_id!!)
                        break
                    }
                }
                "yearly" -> {
                    if (productId.contains(mBilling.product_id)) {
                        logGAEvents(
                            this,
                            EngineAnalyticsConstant.FIREBASE_INAPP_PURCHASE_SUCCESSFULL_YEARLY2
                        )
                        mPreference!!.isYearly = true
                        Slave.IS_YEARLY = mPreference!!.isYearly()
                        showPurchaseDialog(mBilling.product_id!!)
                        break
                    }
                }
            }
        }
    }

    /**
     * Resets the flag of each plan type present in the response list to false and mirrors it into
     * Slave. Types not in the list keep their stored value.
     */
    private fun setExpirePurchaseData() {

        for (mBilling in BillingResponseHandler.getInstance()!!.billingResponse) {

            when (mBilling.billing_type) {
                "pro" -> {

                    mPreference!!.isPro = false
                    Slave.IS_PRO = mPreference!!.isPro()

                }
                "weekly" -> {
                    mPreference!!.isWeekly = false
                    Slave.IS_WEEKLY = mPreference!!.isWeekly()

                }
                "monthly" -> {

                    mPreference!!.isMonthly = false
                    Slave.IS_MONTHLY = mPreference!!.isMonthly()

                }
                "quarterly" -> {

                    mPreference!!.isQuarterly = false
                    Slave.IS_QUARTERLY = mPreference!!.isQuarterly()

                }
                "halfYear" -> {

                    mPreference!!.isHalfYearly = false
                    Slave.IS_HALFYEARLY = mPreference!!.isHalfYearly()

                }
                "yearly" -> {

                    mPreference!!.isYearly = false
                    Slave.IS_YEARLY = mPreference!!.isYearly()

                }
            }

        }
    }

    /**
     * Success dialog that cannot be dismissed by back or outside touch. The app name from
     * DataHubPreference has every "#" removed before it goes into the bold header. The description
     * uses productName from the last subscribe press. "Later" closes the dialog and finishes the
     * page, while "now" relaunches the app.
     */
    private fun showPurchaseDialog(productId: String) {
        val dialog = Dialog(this, R.style.BaseTheme)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.purchase_ok)
        logGAEvents(this, EngineAnalyticsConstant.FIREBASE_BILLING_PURCHASE_EVENT2 + productId)
        val header = dialog.findViewById<TextView>(R.id.tv_header)
        val description = dialog.findViewById<TextView>(R.id.tv_description)


        var appname = DataHubPreference(this).getAppname()
        if (appname!!.contains("#")) {
            appname = appname!!.replace("#", "")

        }
        header.setText(
            Html.fromHtml(
                "<b>$appname</b>" + " User,"
            )
        )
        description.text = Html.fromHtml(
            "You have been upgraded to <b>$productName</b> successfully."
        )
        val restartLater = dialog.findViewById<LinearLayout>(R.id.restartLater)
        val restartNow = dialog.findViewById<LinearLayout>(R.id.restartNow)
        restartLater.setOnClickListener { view2: View? ->
            dialog.cancel()
            finish()
        }
        restartNow.setOnClickListener { view2: View? ->
            dialog.dismiss()
            restartApplication()
        }
        dialog.show()
    }

    /**
     * Resets the first-time flags in GCMPreferences, then starts the launcher intent. NEW_TASK
     * together with CLEAR_TASK replaces the current task, so the app starts fresh. If the package
     * has no launch intent, nothing is started.
     */
    private fun restartApplication() {
        gcmPreference!!.isFirstTime = false
        gcmPreference!!.setFirsttimeString("false")
        val mStartActivity = baseContext.packageManager.getLaunchIntentForPackage(baseContext.packageName)
        if (mStartActivity != null) {
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(mStartActivity)

        }
    }

    /**
     * Back is ignored while the continue countdown is visible, or when that view is missing.
     * Otherwise the timers are stopped before the default back handling.
     */
    override fun onBackPressed() {
        if (continueBtnTimer!=null &&  continueBtnTimer?.visibility == View.GONE) {
            finishPage()
            super.onBackPressed()
        }
    }



    /**
     * Clears AppOpenAdsHandler.fromActivity before leaving for the Play Store subscriptions page
     * in a VIEW intent. If no app can open it, the error is only logged.
     */
    private fun openPlaystoreAccount(){
        AppOpenAdsHandler.fromActivity=false
        try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")))
        }
        catch (e:Exception){
            Log.d("BillingListActivity", "Test openPlaystoreAccount.." +e.message)
        }
    }

    /**
     * Applies every plan type found in the response list in turn without stopping, so a later row
     * can overwrite the button set by an earlier one. An owned pro or yearly plan disables the
     * button as "Subscribed". A lower owned tier with no higher one enables "Upgrade
     * Subscription". For example, only IS_MONTHLY set with rows weekly, monthly and yearly gives
     * "Upgrade Subscription".
     */
    private fun showDataAccordingToPurchase(){
        for (mBilling in BillingResponseHandler.getInstance()!!.billingResponse) {
            when (mBilling.billing_type) {
                "pro" -> {
                    if (Slave.IS_PRO) {
                        buttonSubs!!.setEnabled(false)
                        buttonSubs!!.setText("Subscribed")
                        if (buttonSubs!= null)
                            buttonSubs!!.setBackgroundDrawable(resources.getDrawable(R.drawable.inapp_unsub_btn))
                    }

                }
                "weekly" -> {
                    if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY && !Slave.IS_MONTHLY) {
                        if (Slave.IS_WEEKLY) {
                            buttonSubs!!.setEnabled(true)
                            buttonSubs!!.setText("Upgrade Subscription")
                        }
                    }

                }
                "monthly" -> {
                    if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY) {
                        if (Slave.IS_MONTHLY) {
                            buttonSubs!!.setEnabled(true)
                            buttonSubs!!.setText("Upgrade Subscription")
                        }
                    }

                }
                "quarterly" -> {
                    if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY) {
                        if (Slave.IS_QUARTERLY) {
                            buttonSubs!!.setEnabled(true)
                            buttonSubs!!.setText("Upgrade Subscription")
                        }
                    }

                }
                "halfYear" -> {
                    if (!Slave.IS_PRO && !Slave.IS_YEARLY) {
                        if (Slave.IS_HALFYEARLY) {
                            buttonSubs!!.setEnabled(true)
                            buttonSubs!!.setText("Upgrade Subscription")
                        }
                    }

                }
                "yearly" -> {
                     if (Slave.IS_YEARLY) {
                        buttonSubs!!.setEnabled(false)
                        buttonSubs!!.setText("Subscribed")
                        if (buttonSubs!= null)
                            buttonSubs!!.setBackgroundDrawable(resources.getDrawable(R.drawable.inapp_unsub_btn))

                    }
                }
            }
        }
    }


    /**
     * Only an "Attempt" changes state: it arms isUserCancellAttempt so the next user cancel gets
     * reported. For other types, only the log line runs.
     */
    private fun callingExpApiForReport(productID:String,inAppType:String){

        println("response INApp reporting calling purchase.." +inAppType+"  "+Slave.INAPP_EXPERIMENT_STATUS+"  " + productID)
        if(inAppType.equals("Attempt")){
            isUserCancellAttempt=true
        }

        if (Slave.INAPP_EXPERIMENT_STATUS?.equals("true",true) ?:false) {
         }

    }

}
