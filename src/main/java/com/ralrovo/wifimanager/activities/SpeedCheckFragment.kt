/*
 * Runs an internet speed test from a fragment: a button starts a scripted gauge animation, then a
 * background task times a connection and measures download and then upload with SpeedTestSocket.
 * All results travel as Messages to one Handler, which updates the gauge and text views on the
 * thread that created it, so the network callbacks never touch views directly. The order is fixed:
 * download completion or error starts the upload, and upload completion or error leads to
 * valueInilization. That method converts the figures to MBPS, saves them to the history database,
 * and opens SpeedCheckCompleteActivity while the fragment is resumed. A RESULT_OK from that
 * activity starts a new test, and displaySpeedUnit, read once when the view is built, decides
 * whether the views show kilobits or megabits.
 */
package com.ralrovo.wifimanager.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.github.anastr.speedviewlib.PointerSpeedometer
import com.ralrovo.wifimanager.R
import com.ralrovo.wifimanager.database.SpeedDataBase
import com.ralrovo.wifimanager.fragment.BaseFragment
import com.ralrovo.wifimanager.utils.AppSharedPreferences
import com.ralrovo.wifimanager.utils.AppUtils
import com.ralrovo.wifimanager.utils.SpeedMeter

import engine.app.adshandler.AHandler
import engine.app.analytics.logGAEvents
import engine.app.serviceprovider.Utils

import fr.bmartel.speedtest.SpeedTestReport
import fr.bmartel.speedtest.SpeedTestSocket
import fr.bmartel.speedtest.inter.ISpeedTestListener
import fr.bmartel.speedtest.model.SpeedTestError

import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.net.MalformedURLException
import java.net.URL
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar

class SpeedCheckFragment : BaseFragment() {
    /**
     * Values of Message.what sent to handler; each selects one branch of handleMessage, and any
     * code not listed there goes to the default Handler behaviour.
     */
    private val DOWNLOAD_STATUS = 1
    private val UPLOAD_STATUS = 2
    private val UPDATE_STATUS = 3
    private val TESTING_PING = 4
    private val NO_NETWORK = 5
    private val FILE_NOT_FOUND = 6
    private val UPLOAD_STATUS_NEW = 7
    /**
     * Carries the ping time in arg1, but the handler's branch for it is empty, so the measured
     * time is not displayed.
     */
    private val PING_STATUS = 0
    private var txtViewForDownload: TextView? = null
    private var txtViewForUpload: TextView? = null
    private var downloadUnit: TextView? = null
    private var uploadUnit: TextView? = null
    private var testAgain: TextView? = null
    private var rippleLayout: RelativeLayout? = null
    private var btnStart: TextView? = null
    private var speedView: PointerSpeedometer? = null
    private var decimalFormat: DecimalFormat? = null

    /**
     * Latest download rate in kilobits per second, shared by the download listener callbacks;
     * onError reuses whatever the last progress callback left here, or 0 if none arrived.
     */
    private var kpbs = 0.0
    private var mbps = 0.0

    /**
     * Used for the ping request, the download and as the upload target.
     */
    private val downloadURL =
        AppUtils.serverUrl("http://files.example/speedtest/assets/speedtest/TNFVUFmUEAgu7VOMAaR1QgNZEmmRcvAw.txt")
    private var preferences: AppSharedPreferences? = null
    private var speedDataBase: SpeedDataBase? = null
    /**
     * Read once in initialize; only "KBPS" and "MBPS", in any case, select a display branch, and
     * any other value leaves the result text unchanged.
     */
    private var displaySpeedUnit: String? = null
    private val KILOBIT_TO_MEGABIT = 0.0009765625 //1 / 1024;

    private var speedCheck: SpeedCheck? = null
    private var speedMeter: SpeedMeter? = null
    /**
     * True between onResume and onPause; valueInilization opens the completion screen only while
     * it is set.
     */
    private var isShowingToUser = false

    companion object {
        /**
         * Rounds half-up through the float's decimal string, so round(2.345f, 2) works on "2.345"
         * and gives 2.35 rather than a value skewed by the float's binary form.
         */
        fun round(d: Float, decimalPlace: Int): Float {
            var bd = BigDecimal(d.toString())
            bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP)
            return bd.toFloat()
        }
    }

    /**
     * Registered in a field initializer so the launcher exists before the fragment is created; a
     * RESULT_OK from the completion screen starts another test at once, and any other result does
     * nothing.
     */
    var speedCheckCompleteLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                startSpeedMeter()
            }

        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for the history menu.
        setHasOptionsMenu(true)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.activity_speed_check, container, false)
        initialize(view)
        return view
    }

    /**
     * Builds the helpers and binds the views; it must run before startSpeedMeter or
     * valueInilization, since those dereference these fields with !!. The gauge spans 0 to 150
     * with six ticks, and "##.##" shows at most two decimals, e.g. 2560.456 as "2560.46".
     */
    fun initialize(view: View) {
        speedDataBase = SpeedDataBase(context)
        preferences = AppSharedPreferences(context)
        displaySpeedUnit = preferences!!.get_Display_Speed_Unit(context)
        speedMeter = SpeedMeter(context)
        speedView = view.findViewById(R.id.speedView)
        speedView?.setMinSpeed(0f)
        speedView?.setMaxSpeed(150f)
        speedView?.setTickNumber(6)
        decimalFormat = DecimalFormat("##.##")
        txtViewForDownload = view.findViewById(R.id.txtViewForDownload)
        txtViewForUpload = view.findViewById(R.id.txtViewForUpload)
        downloadUnit = view.findViewById(R.id.tv_download_unit)
        uploadUnit = view.findViewById(R.id.tv_upload_unit)
        rippleLayout = view.findViewById(R.id.rl_ripple_layout)
        testAgain = view.findViewById(R.id.tv_test_again)
        btnStart = view.findViewById(R.id.btnStart)
        // Both buttons start the same test; only the logged event differs.
        btnStart?.setOnClickListener {
            logGAEvents("FIREBASE_INTERNET_SPEED_TEST_BTN")
            startSpeedMeter()
        }
        testAgain?.setOnClickListener {
            logGAEvents("FIREBASE_INTERNET_SPEED_TEST_AGAIN")
            startSpeedMeter()
        }
    }

    /**
     * When offline it only shows a toast. Otherwise it resets both readings to 0 KBPS and disables
     * the start button until valueInilization re-enables it. It then plays a fixed gauge script:
     * 50 at once, 30 over 3 s from 2 s, 10 over 4 s from 3.5 s, and at 9 s sets 5 and starts
     * SpeedCheck.
     */
    private fun startSpeedMeter() {
        if (Utils.isNetworkConnected(context)) {
            rippleLayout!!.visibility = View.GONE
            speedView!!.visibility = View.VISIBLE
            testAgain!!.visibility = View.GONE
            txtViewForDownload!!.visibility = View.VISIBLE
            txtViewForDownload!!.text = "0"
            downloadUnit!!.text = "KBPS"
            txtViewForUpload!!.text = "0"
            uploadUnit!!.text = "KBPS"
            btnStart!!.isEnabled = false
            speedView!!.speedTo(50f)
            // These two steps use new Handler instances, so removeCallbacksAndMessages on handler
            // in onDestroy does not cancel them; the 9 s step below is posted on handler and is
            // cancelled there.
            Handler().postDelayed({ speedView!!.speedTo(30f, 3000) }, 2000)
            Handler().postDelayed({ speedView!!.speedTo(10f, 4000) }, 3500)
            handler.postDelayed({
                speedView!!.speedTo(5f)
                // A new task is created for each run because an AsyncTask can be executed only
                // once.
                speedCheck = SpeedCheck(this)
                speedCheck!!.execute()
            }, 9000)

        } else {
            Toast.makeText(
                context,
                "" + resources.getString(R.string.no_network_con),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onResume() {
        super.onResume()
        isShowingToUser = true
    }

    override fun onPause() {
        super.onPause()
        isShowingToUser = false
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_speed_history, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Opens the history screen and a full-screen ad for the history item, then lets super decide
     * the return value.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_history) {
            logGAEvents("FIREBASE_INTERNET_SPEED_HISTORY_PAGE");
            startActivity(Intent(activity, SpeedHistoryActivity::class.java))
            showFullAds("SpeedCheck", "history")
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Runs on the SpeedCheck background thread. It sends TESTING_PING first so the checking label
     * shows, then times from start until the response stream is available; the body is never read.
     * For example, a start at 1000 ms and a stream at 1180 ms sends 180 in arg1 of PING_STATUS.
     */
    private fun getPingSpeed() {
        var stream: InputStream? = null
        try {
            val startTime = System.currentTimeMillis()

            var msg = Message.obtain(handler, TESTING_PING)
            handler.sendMessage(msg)
            val url = URL(downloadURL)
            val urlConnection = url.openConnection()
            // Caching is turned off so the timing comes from a real request.
            urlConnection.useCaches = false
            stream = urlConnection.getInputStream()
            val endTime = System.currentTimeMillis()
            val timeTaken = endTime - startTime
            msg = Message.obtain(handler, PING_STATUS)
            msg.arg1 = timeTaken.toInt()
            handler.sendMessage(msg)


        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
            val msg = Message.obtain(handler, NO_NETWORK)
            handler.sendMessage(msg)
        } finally {
            try {
                stream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Starts the download on a new SpeedTestSocket and returns; results arrive through the
     * listener. Each progress callback sends UPDATE_STATUS for the gauge, and completion or error
     * sends DOWNLOAD_STATUS and then calls getUploadSpeed, so the upload starts only after the
     * download ends.
     */
    private fun getDownloadSpeed() {
        // Reset so an error before any progress reports 0 rather than the previous run's rate.
        kpbs = 0.0
        mbps = 0.0

        val speedTestSocket = SpeedTestSocket()
        speedTestSocket.addSpeedTestListener(object : ISpeedTestListener {
            override fun onCompletion(report: SpeedTestReport) {
                // called when download/upload is complete
                kpbs = report.transferRateOctet.toDouble()
                kpbs *= 8.0 // 1 byte = 8 bits
                kpbs /= 1024.0 //1 kilobit = 1024 bits
                // transferRateOctet is bytes per second, so 1,310,720 B/s becomes 10,485,760
                // bit/s, then 10,240 kbit/s and here 10 Mbit/s.
                mbps = kpbs * KILOBIT_TO_MEGABIT


                val speedInfo = SpeedInfo()
                try {
                    // Kilobits per second times 1000, truncated by toLong; 10,240 kbit/s stores
                    // 10,240,000.
                    val downSpeed = (kpbs * 1000).toLong()
                    val megabits = mbps
                    // This turns megabits back into kilobits: 1024 * megabits. For example, 8
                    // megabits gives 8192.
                    val kilobits = 1024 * megabits
                    speedInfo.downloadSpeed = downSpeed.toDouble()
                    speedInfo.kilobits = kilobits
                    speedInfo.megabits = megabits
                } catch (e: Exception) {
                    Log.e("Speed", "Excpetion$e")
                }
                // DOWNLOAD_STATUS writes the final download figure, stores it in preferences and
                // drops the gauge to 0.
                val msg = Message.obtain(handler, DOWNLOAD_STATUS, speedInfo)
                handler.sendMessage(msg)
                // Called from the library callback, not the handler, so the upload begins as soon
                // as the message is queued, before it is shown.
                getUploadSpeed()
            }

            override fun onProgress(percent: Float, report: SpeedTestReport) {
                // called to notify download/upload progress
                kpbs = 0.0
                kpbs = report.transferRateOctet.toDouble()
                kpbs *= 8.0 // 1 byte = 8 bits
                kpbs /= 1024.0 //1 kilobit = 1024 bits
                mbps = kpbs * KILOBIT_TO_MEGABIT

                val speedInfo = SpeedInfo()
                try {
                    val downSpeed = (kpbs * 1000).toLong()
                    // Progress messages carry the raw kpbs and mbps.
                    val kilobits = kpbs
                    val megabits = mbps
                    speedInfo.downloadSpeed = downSpeed.toDouble()
                    speedInfo.kilobits = kilobits
                    speedInfo.megabits = megabits
                    Log.i("Speed", speedInfo.kilobits.toString() + "::Speed:" + speedInfo.megabits / KILOBIT_TO_MEGABIT)

                } catch (e: Exception) {
                    Log.e("Speed", "Excpetion$e")
                }
                val msg = Message.obtain(
                    handler,
                    UPDATE_STATUS, speedInfo
                )
                handler.sendMessage(msg)
            }

            // An error still ends the download step: it reports the last rate seen, so a failed
            // transfer shows a partial or zero speed and the test moves on to the upload.
            override fun onError(speedTestError: SpeedTestError, errorMessage: String) {
                // called when a download/upload error occur
                val speedInfo = SpeedInfo()
                try {
                    val downSpeed = (kpbs * 1000).toLong()
                    val kilobits = kpbs
                    val megabits = mbps
                    speedInfo.downloadSpeed = downSpeed.toDouble()
                    speedInfo.kilobits = kilobits
                    speedInfo.megabits = megabits
                    Log.i("Speed", speedInfo.kilobits.toString() + "::Speed:" + speedInfo.megabits / KILOBIT_TO_MEGABIT)

                } catch (e: Exception) {
                    Log.e("Speed", "Excpetion$e")
                }
                val msg = Message.obtain(handler, DOWNLOAD_STATUS, speedInfo)
                handler.sendMessage(msg)
                getUploadSpeed()
            }
        })

        speedTestSocket.startDownload(downloadURL)

    }

    /**
     * Second pass, after the download: uploads 1 MiB to the same URL. Completion or error posts
     * UPLOAD_STATUS, which ends the test.
     */
    private fun getUploadSpeed() {
        val speedTestSocket = SpeedTestSocket()
        speedTestSocket.addSpeedTestListener(object : ISpeedTestListener {
            override fun onCompletion(report: SpeedTestReport) {
                val speedInfo = SpeedInfo()
                // The same conversion as the download in one expression; 131,072 B/s gives
                // 1,048,576 bit/s, 1024 kbit/s and 1 Mbit/s, and kilobits becomes 1024.
                speedInfo.megabits = report.transferRateOctet.toDouble() * 8 / 1024 * KILOBIT_TO_MEGABIT
                speedInfo.kilobits = 1024 * speedInfo.megabits
                handler.sendMessage(Message.obtain(handler, UPLOAD_STATUS, speedInfo))
            }

            // Upload progress is not reported, so the gauge stays where DOWNLOAD_STATUS left it
            // until the upload ends.
            override fun onProgress(percent: Float, report: SpeedTestReport) {
            }

            override fun onError(speedTestError: SpeedTestError, errorMessage: String) {
                // A failed upload reports an empty SpeedInfo, so the upload shows 0 and the test
                // still finishes.
                handler.sendMessage(Message.obtain(handler, UPLOAD_STATUS, SpeedInfo()))
            }
        })
        speedTestSocket.startUpload(downloadURL, 1024 * 1024)
    }


    /**
     * Bound to the looper of the thread that constructs the fragment, so the background task and
     * the library callbacks can post results here and have the views changed on that thread.
     */
    private val handler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            println("SpeedCheckFragment.handleMessage sgjsdhjfga " + msg.what)
            if (msg.what == PING_STATUS) {

            } else if (msg.what == DOWNLOAD_STATUS) {
                try {
                    val speedInfo = msg.obj as SpeedInfo
                    println("SpeedCheckFragment.handleMessag11111e..." + displaySpeedUnit)


                    // In KBPS mode the view shows kilobits while preferences store kilobits /
                    // 1024, so both modes save megabits; 2048 kbit/s shows 2048 and stores 2.0.
                    if (displaySpeedUnit.equals("KBPS", ignoreCase = true)) {
                        txtViewForDownload!!.setText("" + decimalFormat!!.format(speedInfo.kilobits))
                        downloadUnit!!.setText("kbps")
                        preferences!!.setHistoryDOWNLOAD(
                            context,
                            (speedInfo.kilobits / 1024).toString()
                        )
                    } else if (displaySpeedUnit.equals("MBPS", ignoreCase = true)) {
                        txtViewForDownload!!.setText("" + decimalFormat!!.format(speedInfo.megabits))
                        downloadUnit!!.setText("mbps")
                        preferences!!.setHistoryDOWNLOAD(
                            context,
                            speedInfo.megabits.toString()
                        )
                    }
                    // The final download value stays in the text view while the gauge returns to 0
                    // for the upload.
                    calculateSpeed(0f, "0.0")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (msg.what == UPLOAD_STATUS) {


                try {
                    val speedInfo = msg.obj as SpeedInfo
                    if (displaySpeedUnit.equals("KBPS", ignoreCase = true)) {
                        txtViewForUpload!!.text = "" + decimalFormat!!.format(speedInfo.kilobits)
                        uploadUnit!!.text = "kbps"
                        txtViewForUpload!!.visibility = View.VISIBLE
                        preferences!!.setHistoryUPLOAD(
                            context,
                            (speedInfo.kilobits / 1024).toString()
                        )
                    } else if (displaySpeedUnit.equals("MBPS", ignoreCase = true)) {
                        txtViewForUpload!!.text = "" + decimalFormat!!.format(speedInfo.megabits)
                        uploadUnit!!.text = "mbps"
                        preferences!!.setHistoryUPLOAD(
                            context,
                            speedInfo.megabits.toString()
                        )
                    }
                    // Ends the test: the gauge drops to 0 and valueInilization converts, saves and
                    // shows the results.
                    calculateSpeed(0f, "Completed")
                    valueInilization()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (msg.what == UPLOAD_STATUS_NEW) {
                try {
                    val speedInfo = msg.obj as SpeedInfo
                    if (displaySpeedUnit.equals("KBPS", ignoreCase = true)) {
                        txtViewForUpload!!.visibility = View.VISIBLE
                        txtViewForUpload!!.text = "" + decimalFormat!!.format(speedInfo.kilobits)
                        uploadUnit!!.text = "kbps"
                        preferences!!.setHistoryUPLOAD(
                            context,
                            (speedInfo.kilobits / 1024).toString()
                        )
                    } else if (displaySpeedUnit.equals("MBPS", ignoreCase = true)) {
                        txtViewForUpload!!.text = "" + decimalFormat!!.format(speedInfo.megabits)
                        uploadUnit!!.text = "mbps"
                        preferences!!.setHistoryUPLOAD(
                            context,
                            speedInfo.megabits.toString()
                        )
                    }
                    speedMeter!!.calculateAngleOfDeviation(0f, "0.0")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (msg.what == UPDATE_STATUS) {
                try {
                    val speedInfo = msg.obj as SpeedInfo

                    // In KBPS mode SpeedMeter gets kilobits / 1024 while calculateSpeed gets the
                    // raw kilobits; for 3072 kbit/s SpeedMeter receives 3.0 and calculateSpeed
                    // 3072, which maps to 90 degrees and so moves the gauge to 3072.
                    if (displaySpeedUnit.equals("KBPS", ignoreCase = true)) {
                        speedMeter!!.calculateAngleOfDeviation(
                            (speedInfo.kilobits).toFloat() / 1024,
                            decimalFormat!!.format(speedInfo.kilobits / 1024)
                        )
                        calculateSpeed(
                            speedInfo.kilobits.toFloat(),
                            decimalFormat!!.format(speedInfo.kilobits / 1024))

                    } else if (displaySpeedUnit.equals("MBPS", ignoreCase = true)) {

                        // In MBPS mode only calculateSpeed is updated, with megabits and a label
                        // of megabits / 1024.
                        calculateSpeed(
                            speedInfo.megabits.toFloat(),
                            decimalFormat!!.format(speedInfo.megabits / 1024)
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (msg.what == TESTING_PING) {
                // Shows the checking label on SpeedMeter at zero while the ping request runs.
                try {
                    speedMeter!!.calculateAngleOfDeviation(
                        0f,
                        resources.getString(R.string.checking_speed)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (msg.what == NO_NETWORK) {
                try {
                    Toast.makeText(
                        context,
                        "" + resources.getString(R.string.no_network_con),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (msg.what == FILE_NOT_FOUND) {
                try {
                    Toast.makeText(
                        context,
                        "" + resources.getString(R.string.sd_requried),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                super.handleMessage(msg)
            }
        }
    }

    /**
     * Passed in Message.obj; kilobits and megabits are rates per second and differ by a factor of
     * 1024.
     */
    private class SpeedInfo {
        var kilobits = 0.0
        var megabits = 0.0
        var downloadSpeed = 0.0
    }


    /**
     * Runs the ping and starts the download off the main thread; the upload and the final saving
     * happen later through the listeners and the handler, not in this task.
     */
    private class SpeedCheck(activity: SpeedCheckFragment) :
        AsyncTask<String?, String?, String?>() {
        private val activityWeakReference: WeakReference<SpeedCheckFragment>

        init {

            activityWeakReference = WeakReference(activity)
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
        }


        override fun doInBackground(vararg params: String?): String? {
            // The fragment is held only weakly so this task does not keep it alive after it is
            // destroyed. Once it is gone, the task does nothing.
            val activity = activityWeakReference.get() ?: return null
            activity.getPingSpeed()
            activity.getDownloadSpeed()
            // Written as soon as getDownloadSpeed returns, so the date and the run counter, raised
            // by one here, are recorded on every run that gets this far, even if the transfers
            // later fail.
            activity.preferences!!.setHistoryDate(
                activity.context,
                System.currentTimeMillis().toString()
            )
            activity.preferences!!.setCounter(
                activity.context,
                activity.preferences!!.getCounter(activity.context) + 1
            )
            return null
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }

    }

    /**
     * Final step after UPLOAD_STATUS, on the handler's thread. It re-enables the buttons, reads
     * both figures back from the text views, converts them to MBPS and writes them to
     * SpeedCheckCompleteActivity's static fields and the views. It then adds a history row with
     * the network type. If parsing or saving throws, the rest of that block is skipped, but the
     * completion screen still opens below.
     */
    private fun valueInilization() {
        Log.d("SpeedTestFragment", "ValueInit")

        testAgain!!.setVisibility(View.VISIBLE)
        btnStart!!.isEnabled = true

        try {
            // Parses what DOWNLOAD_STATUS and UPLOAD_STATUS wrote, so the values are kilobits in
            // KBPS mode and megabits otherwise; the same DecimalFormat formatted them.
            val upSpeed = decimalFormat!!.parse(txtViewForUpload!!.text.toString().replace(" kbps", ""))!!.toFloat()
            val downSpeed = decimalFormat!!.parse(txtViewForDownload!!.text.toString().replace(" kbps", ""))!!.toFloat()
            val divisor = if (displaySpeedUnit.equals("KBPS", ignoreCase = true)) 1024f else 1f

            // In KBPS mode values are divided by 1024, and all values are rounded to 2 places. For
            // example, 2560 gives 2.5.
            val finalDownloadValue = round(downSpeed / divisor, 2)
            val finalUploadValue = round(upSpeed / divisor, 2)


            // Static fields, so the completion activity can read these values once launched; each
            // is set with and without the unit suffix.
            SpeedCheckCompleteActivity.UPLOAD = finalUploadValue.toString() + " MBPS"
            SpeedCheckCompleteActivity.DOWNLOAD = finalDownloadValue.toString() + " MBPS"

            SpeedCheckCompleteActivity.DOWNLOAD_WITHOUT = finalDownloadValue.toString()
            SpeedCheckCompleteActivity.UPLOAD_WITHOUT = finalUploadValue.toString()

            txtViewForUpload!!.text = "" + finalUploadValue
            uploadUnit!!.text = "MBPS"
            txtViewForDownload!!.text = "" + finalDownloadValue
            downloadUnit!!.text = "MBPS"
            println("SpeedCheckFragment.valueInilization..noooo..." + preferences!!.getCounter(context))

            // Month, day, hour and minute with AM/PM, in the default locale.
            val date = SimpleDateFormat("MMM dd, h:mm a").format(Calendar.getInstance().time)
            // Adds one history row per finished test with the rounded MBPS values, the date text
            // and the network type string.
            speedDataBase!!.addSpeedTest(
                "",
                finalDownloadValue.toString(),
                finalUploadValue.toString(),
                date,
                checkNetworkStatus()
            )
        } catch (e: Exception) {
        }
        println("SpeedCheckFragment.valueInilization asgkjshklgklash>>>>>")
        // The completion screen and the full-screen ad are shown only while the fragment is
        // resumed.
        if (isShowingToUser) {
            println("SpeedCheckFragment.valueInilization asgkjshklgklash>>>>> 001")
            val intent = Intent(activity, SpeedCheckCompleteActivity::class.java)
            speedCheckCompleteLauncher.launch(intent)
            // The ad is requested right after the completion screen is launched; both are skipped
            // while the fragment is paused, though the results above are still saved.
            AHandler.getInstance()
                .showFullAds(activity, "SpeedCheckFragment", "SpeedCheckFragment", false)
        }
    }


    /*
        Returns "wifi", "mobile" or "noNetwork" for the current connection,
        or an empty string when the network info is unavailable
     */
    fun checkNetworkStatus(): String {


        // If the fragment is not attached, activity is null and the result is an empty string.
        val connManager =
            activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return ""
        // Both lookups use the per-type NetworkInfo API, and either may be null.
        val wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        val mobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)

        // Wifi connected gives "wifi"; wifi present but down gives "mobile" when mobile is
        // connected and "noNetwork" when it is present but down. A null wifi, or a null mobile
        // while wifi is down, falls through to the empty string.
        if (wifi != null) {
            if (wifi.isConnected) {

                return "wifi"
            }
            if (mobile != null) {
                return if (mobile.isConnected) {

                    "mobile"
                } else {

                    "noNetwork"
                }
            }
        }
        return ""
    }


    /**
     * Chooses how far to move the gauge. The bands give 60 at 1024, 120 at 5120, 150 at 10240 and
     * 180 at 20480, and above 50480 the value is fixed at 180. Only the threshold of 100 is used:
     * any speed up to about 3755 moves the gauge to the speed itself, and anything higher pins it
     * at 100. For example, 5000 gives 60 + 3976 × 0.0146484375 ≈ 118.2, so the gauge goes to 100.
     */
    fun calculateSpeed(currentSpeed: Float, text: String) {
        // maps the speed onto gauge degree bands
        var degreeValue = 0f
        if (currentSpeed <= 1024) {
            degreeValue = 0.05859375f * currentSpeed
        } else if (currentSpeed > 1024 && currentSpeed <= 5 * 1024) {
            degreeValue = 60f + (currentSpeed - 1024) * 0.0146484375F
        } else if (currentSpeed > 5 * 1024 && currentSpeed <= 10 * 1024) {
            degreeValue = 60f + 60f + (currentSpeed - 5 * 1024) * 0.005859375f
        } else if (currentSpeed > 10 * 1024 && currentSpeed <= 20 * 1024) {
            degreeValue = 60f + 60f + 30f + (currentSpeed - 10 * 1024) * 0.0029296875f
        } else if (currentSpeed > 20 * 1024 && currentSpeed <= 50480) {
            degreeValue = 60f + 60f + 30f + (currentSpeed - 20 * 1024) * 0.0029296875f
        } else {
            degreeValue = 180f
        }
        if (degreeValue > 100) {
            speedView!!.speedTo(100f)

        } else {

            speedView!!.speedTo(currentSpeed)

        }

        Log.d("SpeedMeter", "Test calculateAngleOfDeviation..." + currentSpeed + "  " + degreeValue)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cleared so that a listener callback arriving after destruction cannot open the
        // completion screen.
        isShowingToUser = false
        if (speedCheck != null) {
            // Only a task still running is cancelled.
            if (speedCheck!!.status == AsyncTask.Status.RUNNING) {
                speedCheck!!.cancel(true)
            }
        }
        // Pending handler messages are cleared so no UI updates reach the destroyed views.
        handler.removeCallbacksAndMessages(null)
    }
}
