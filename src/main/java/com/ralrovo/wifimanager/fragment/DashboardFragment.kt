/*
 * Shows the device's Wi-Fi state on a dashboard and opens the Wi-Fi tools, several of them behind
 * rewarded-ad prompts. onCreate registers a receiver for connectivity broadcasts, onCreateView
 * binds the views and click handlers, and onResume refreshes the screen. addWifiStatus sets
 * isWifiConnected and the label, and setWifiValues then reads that flag to fill in the signal,
 * link speed and DHCP fields. The connect button opens a bottom sheet that routes to enableWifi or
 * disableWifi. On Android 10 and later, both of these send the user to the system Wi-Fi settings
 * instead of switching the radio.
 */
package com.ralrovo.wifimanager.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat

import com.android.vpnapp.interfaces.InappPromptListener
import com.android.vpnapp.utils.Utils.CONNECTED_DEVICE
import com.android.vpnapp.utils.Utils.WIFI_PASSWORD
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralrovo.wifimanager.R
import com.ralrovo.wifimanager.activities.KeyActivity
import com.ralrovo.wifimanager.activities.SimPhoneActivity
import com.ralrovo.wifimanager.application.MainApplication
import com.ralrovo.wifimanager.speedtest.activity.SpeedCheckActivity
import com.ralrovo.wifimanager.utils.AppUtils
import com.tools.wifi.activity.WifiScannerActivity

import engine.app.RewardedUtils
import engine.app.adshandler.AHandler
import engine.app.analytics.EngineAnalyticsConstant
import engine.app.analytics.logGAEvents
import engine.app.listener.OnRewardedEarnedItem
import engine.app.openads.AppOpenAdsHandler
import engine.app.server.v2.Slave
import engine.app.serviceprovider.Utils

/**
 * Implements InappPromptListener so that a premium-or-reward choice can come back here. A granted
 * reward then reopens the page named by fromPage.
 */
class DashboardFragment : BaseFragment(), InappPromptListener {
    private var phoneDetails: LinearLayout? = null
    private var simDetails: LinearLayout? = null
    private var connectedDevice: LinearLayout? = null
    private var wifiPass: LinearLayout? = null
    private var wifiSignal: TextView? = null
    private var wifiSpeed: TextView? = null
    private var textIp: TextView? = null
    private var textGateway: TextView? = null
    private var textMac: TextView? = null
    private var textDns: TextView? = null
    private var wifiName: TextView? = null
    private var tv_wifi_speeed_check: TextView? = null
    private var wifiStatusText: TextView? = null
    private var tvConnected: TextView? = null
    private var wifiIcon: ImageView? = null
    private var banner_rect: LinearLayout? = null
    /**
     * Set by addWifiStatus from whether the Wi-Fi radio is enabled, not from whether a network is
     * joined. The connect button, the bottom sheet action and setWifiValues all read it.
     */
    private var isWifiConnected: Boolean = false
    /**
     * Set when a reward is earned and cleared when the rewarded ad is dismissed. A dismissal
     * without an earned reward therefore opens nothing.
     */
    private var isRewardedCompleted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        // Registered through activity?, so nothing is registered if no activity is attached yet.
        // onDestroy unregisters the same receiver instance.
        registerBroadcast()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Most lookups below are null-checked before use. However, addWifiStatus and setWifiValues
        // dereference tvConnected, wifiSignal and wifiSpeed with !!, so the layout must contain
        // those ids.
        val view: View = inflater.inflate(R.layout.dashboard_fragment_layout, container, false)
        wifiSignal = view.findViewById(R.id.tv_wifi_signal)
        wifiSpeed = view.findViewById(R.id.tv_wifi_speeed)
        tvConnected = view.findViewById(R.id.tv_connected)
        wifiPass = view.findViewById(R.id.ll_wifi_password)
        phoneDetails = view.findViewById(R.id.ll_phone_details)
        simDetails = view.findViewById(R.id.ll_sim_details)
        tv_wifi_speeed_check = view.findViewById(R.id.tv_wifi_speeed_check)
        connectedDevice = view.findViewById(R.id.ll_connected_device)
        textIp = view.findViewById(R.id.tv_ip)
        textGateway = view.findViewById(R.id.tv_gateway)
        textMac = view.findViewById(R.id.tv_mac)
        textDns = view.findViewById(R.id.tv_dns)
        wifiName = view.findViewById(R.id.tv_wifi_name)
        wifiStatusText = view.findViewById(R.id.tv_wifi_status)
        wifiIcon = view.findViewById(R.id.iv_wifi)
        banner_rect = view.findViewById(R.id.banner_rect)

        // The banner uses the placement name "Dashboard_", the same one the bottom sheet uses for
        // its ad slot.
        if (banner_rect != null) {
            banner_rect!!.addView(AHandler.getInstance().getBannerRectangle(requireActivity(), "Dashboard_"))
        }

        // The icon is chosen first by purchase state, then by isFeatureLockForAds. All three
        // branches set ic_wifi_icon, so giving a state its own icon means editing only that
        // branch.
        if (Slave.hasPurchased(context)) {
            if (wifiIcon != null) wifiIcon!!.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_wifi_icon,
                    null
                )
            )
        } else {
            if (isFeatureLockForAds()) {
                if (wifiIcon != null) wifiIcon!!.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_wifi_icon,
                        null
                    )
                )
            } else {
                if (wifiIcon != null) wifiIcon!!.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_wifi_icon,
                        null
                    )
                )
            }
        }

        if (tvConnected != null) {
            // Opens the sheet in disconnect mode when the radio is flagged as enabled, and in
            // connect mode otherwise.
            tvConnected!!.setOnClickListener { view: View? ->
                if (!isWifiConnected) {
                    askWIFIConnectedDialog(false)
                } else {
                    askWIFIConnectedDialog(true)
                }
            }
        }

        if (wifiPass != null) {
            // Only onFeatureAccess continues to the password page. onCrossAccess is empty, so that
            // outcome leaves the user on the dashboard.
            wifiPass!!.setOnClickListener { view: View? ->
                RewardedUtils(activity as Activity?).showRewardedAndContinuePrompt(
                    "REWARDED_FEATURE_2",
                    R.drawable.app_icon,
                    object : RewardedUtils.RewardedContinueCallback {
                        override fun onFeatureAccess() {
                            openWifiPassPage()
                        }

                        override fun onCrossAccess() {}
                    })

            }
        }
        if (phoneDetails != null) {
            phoneDetails!!.setOnClickListener { view: View? ->
                logGAEvents(
                    this@DashboardFragment,
                    "FIREBASE_DASHBOARD_PHONE"
                )
                // If access is granted, the phone-details screen opens with "KEY_TYPE_PHONE" and a
                // full-screen ad is then requested.
                RewardedUtils(activity as Activity?).showRewardedAndContinuePrompt(
                    "REWARDED_FEATURE_3",
                    R.drawable.app_icon,
                    object : RewardedUtils.RewardedContinueCallback {
                        override fun onFeatureAccess() {
                            SimPhoneActivity.openSimPhoneActivity(
                                activity,
                                "KEY_TYPE_PHONE"
                            )
                            showFullAds(EngineAnalyticsConstant.GA_DASHBOARD, "phone details")
                        }

                        override fun onCrossAccess() {}
                    })
            }
        }
        if (simDetails != null) {
            simDetails!!.setOnClickListener { view: View? ->
                logGAEvents(
                    this@DashboardFragment,
                    "FIREBASE_DASHBOARD_SIM"
                )
                // The SIM row opens the same speed-test screen as the speed-check text below. Only
                // the logged event name differs.
                startActivity(Intent(context, SpeedCheckActivity::class.java))
                showFullAds(EngineAnalyticsConstant.GA_DASHBOARD, "speed test")
            }
        }

        if (tv_wifi_speeed_check != null) {
            tv_wifi_speeed_check!!.setOnClickListener { view: View? ->
                logGAEvents(
                    this@DashboardFragment,
                    "GA_FIREBASE_DASHBOARD_CHECK_SPEED"
                )
                startActivity(Intent(context, SpeedCheckActivity::class.java))
                showFullAds(EngineAnalyticsConstant.GA_DASHBOARD, "speed test")
            }
        }

        if (connectedDevice != null) {
            // Uses "REWARDED_FEATURE_1", and access continues through openConnectedDevice, which
            // adds the GPS and Wi-Fi checks.
            connectedDevice!!.setOnClickListener { view: View? ->
                RewardedUtils(activity as Activity?).showRewardedAndContinuePrompt(
                    "REWARDED_FEATURE_1",
                    R.drawable.app_icon,
                    object : RewardedUtils.RewardedContinueCallback {
                        override fun onFeatureAccess() {
                            openConnectedDevice()
                        }

                        override fun onCrossAccess() {}
                    })

            }
        }


        return view
    }

    /**
     * WifiInfo reports a UTF-8 SSID wrapped in double quotes, so "\"HomeNet\"" becomes HomeNet. A
     * null info or SSID yields null.
     */
    fun getConnectedWifiName(context: Context): String? {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo // Get connected WiFi info
        return if (wifiInfo != null && wifiInfo.ssid != null) {
            wifiInfo.ssid.replace("\"", "") // Remove extra quotes from SSID
        } else null
    }

    /**
     * Returns the radio state as read right after the request. Below Android 10,
     * setWifiEnabled(true) is called first, so the result can already be true. On Android 10 and
     * later, the dialog is only shown, and the return is still false while Wi-Fi is off. In that
     * case callers skip their launch, and the user must retry after enabling Wi-Fi in settings.
     */
    private fun enableWifi(context: Context, requestcode: Int): Boolean {
        if (!MainApplication.wifiManager!!.isWifiEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val builder = AlertDialog.Builder(context)
                builder.setTitle("WIFI Permission")
                builder.setMessage("The app needs WIFI permissions. Please grant this permission to continue using the features of the app.")
                builder.setPositiveButton(
                    android.R.string.yes
                ) { dialog: DialogInterface, which: Int ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Cleared just before leaving for system settings. The request code passed
                        // in goes with the launched intent.
                        AppOpenAdsHandler.fromActivity = false
                        startActivityForResult(
                            Intent(Settings.ACTION_WIFI_SETTINGS),
                            requestcode
                        )
                        dialog.dismiss()
                    } else {
                        MainApplication.wifiManager.setWifiEnabled(true)
                    }
                }
                // Declining re-runs addWifiStatus so that the label and name match the unchanged
                // radio state.
                builder.setNegativeButton(android.R.string.no) { dialog, which ->
                    addWifiStatus()
                    dialog.dismiss()
                }
                builder.show()
            } else {
                MainApplication.wifiManager.setWifiEnabled(true)
            }
        }
        return MainApplication.wifiManager.isWifiEnabled()
    }

    /**
     * Does nothing when the radio is already off. Otherwise it turns Wi-Fi off directly below
     * Android 10, or opens Wi-Fi settings with request code 100.
     */
    private fun disableWifi() {
        if (MainApplication.wifiManager!!.isWifiEnabled()) {
            AppOpenAdsHandler.fromActivity = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startActivityForResult(Intent(Settings.ACTION_WIFI_SETTINGS), 100)
            } else {
                MainApplication.wifiManager.setWifiEnabled(false)
            }
        }
    }

    /**
     * Enabled radio: shows the connected label and makes the SSID name visible. Disabled radio:
     * hides the name and shows the disconnect style, whether or not another network is up.
     */
    private fun addWifiStatus() {
        if (MainApplication.wifiManager!!.isWifiEnabled()) {
            AppUtils.getCurrentSsid(
                context
            )
            isWifiConnected = true
            tvConnected!!.text = getString(R.string.connected)
            tvConnected!!.setTextColor(resources.getColor(R.color.white_inapp))
            tvConnected!!.setBackgroundDrawable(resources.getDrawable(R.drawable.wifi_connected_bg_btn))
             if (wifiName != null) {
                wifiName!!.setVisibility(View.VISIBLE)
            }
             if (wifiName != null) {
                // If the fragment has no context, the name text is set to null.
                wifiName!!.text = context?.let { getConnectedWifiName(it) }
            }
        } else {
            if (Utils.isNetworkConnected(context)) {
                isWifiConnected = false
                if (wifiName != null) {
                    wifiName!!.setVisibility(View.GONE)
                }
                tvConnected!!.text = getString(R.string.disconnect)
                tvConnected!!.setTextColor(resources.getColor(R.color.wifi_unselected_text_color))
                tvConnected!!.setBackgroundDrawable(resources.getDrawable(R.drawable.wifi_dis_connected_bg_btn))
            } else {
                isWifiConnected = false
                if (wifiName != null) {
                    wifiName!!.setVisibility(View.GONE)
                }
                tvConnected!!.text = getString(R.string.disconnect)
                tvConnected!!.setBackgroundDrawable(resources.getDrawable(R.drawable.wifi_dis_connected_bg_btn))
                tvConnected!!.setTextColor(resources.getColor(R.color.wifi_unselected_text_color))
            }
        }
    }

    /**
     * Fills the signal, speed and address fields from WifiManager. The signal is a fixed "100%" or
     * "0%" chosen by isWifiConnected, not a measured level. If there is no manager or no usable
     * connection info, signal and speed fall back to 0% and 0.
     */
    private fun setWifiValues() {

        if (MainApplication.wifiManager != null) {
            val connectionInfo =
                MainApplication.wifiManager!!.getConnectionInfo()
            // An SSID shorter than two characters is treated like no connection and takes the
            // zero-value branch.
            if (connectionInfo != null && connectionInfo.ssid != null && connectionInfo.ssid.length >= 2) {
                connectionInfo.ssid.substring(1, connectionInfo.ssid.length - 1)
                if (isWifiConnected) wifiSignal!!.text =
                    resources.getString(R.string.signal_value, "100%")
                else wifiSignal!!.text = resources.getString(R.string.signal_value, "0%")
                if (wifiSpeed != null) wifiSpeed!!.text =
                    getString(R.string.speed_mbps, connectionInfo.linkSpeed)

                // The IP, gateway and first DNS come from the DHCP ints via
                // AppUtils.formatIpAddress. The MAC comes from AppUtils.getMacAddr, independent of
                // the DHCP data.
                val dhcpInfo =
                    MainApplication.wifiManager!!.getDhcpInfo()
                if (textIp != null) textIp!!.text = AppUtils.formatIpAddress(dhcpInfo.ipAddress)
                if (textGateway != null) textGateway!!.text =
                    AppUtils.formatIpAddress(dhcpInfo.gateway)
                if (textMac != null) textMac!!.text =
                    AppUtils.getMacAddr()
                if (textDns != null) textDns!!.text =
                    AppUtils.formatIpAddress(dhcpInfo.dns1)
            } else {
                wifiSignal!!.text = resources.getString(R.string.signal_value, "0%")
                wifiSpeed!!.text = getString(R.string.speed_mbps, 0)
            }
        } else {
            wifiSignal!!.text = resources.getString(R.string.signal_value, "0%")
            wifiSpeed!!.text = getString(R.string.speed_mbps, 0)
        }

    }


    override fun onResume() {
        super.onResume()
        // Order matters: setWifiValues reads isWifiConnected, which addWifiStatus has just set.
        addWifiStatus()
        setWifiValues()
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, matching the registration made in onCreate.
        activity?.unregisterReceiver(networkChangeReceiver)
        super.onDestroy()
    }


    companion object {
        /**
         * Takes no arguments and sets no bundle, so every instance starts with default state.
         */
        fun getInstance(): DashboardFragment {
            val fragment = DashboardFragment()
            return fragment
        }
    }


    private fun registerBroadcast() {
        // Both the general connectivity action and the Wi-Fi network-state action trigger the same
        // refresh.
        val filter = IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        }
        activity?.registerReceiver(networkChangeReceiver, filter)
    }

    private val networkChangeReceiver = object : BroadcastReceiver() {
        // Any exception from the refresh, including one from a view not yet bound, is printed and
        // swallowed so the broadcast does not crash the app.
        override fun onReceive(context: Context, intent: Intent) {
            try {
                if (intent.action != null) {
                    updateWifiDetails()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    private fun updateWifiDetails() {
        // Runs only while a network is connected. On Android 10 and later, it just reveals the
        // status text, and the full refresh happens in onResume.
        if (Utils.isNetworkConnected(activity)) {
            if (wifiStatusText != null) wifiStatusText!!.visibility = TextView.VISIBLE
            // Below Android 10 the status and values are refreshed directly here
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                addWifiStatus()
                setWifiValues()
            }
        }
    }

    class WifiConnectionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null) {
                intent.action
            }
        }
    }


    /**
     * goPremium shows the remove-ads prompt. Otherwise a rewarded or full-screen ad is shown, and
     * the requested page opens only after both a reward and a dismissal.
     */
    override fun onInAppOptionClick(goPremium: Boolean, fromPage: String?) {
        if (goPremium) {
            AHandler.getInstance().showRemoveAdsPrompt(context, "DashBoard")
        } else {
            AHandler.getInstance()
                .showRewardedVideoOrFullAds(
                    activity as Activity?,
                    "DashBoard",
                    true,
                    object : OnRewardedEarnedItem {
                        override fun onUserEarnedReward(rewardItem: RewardItem) {
                            isRewardedCompleted = true
                        }

                        override fun onRewardedFailed(error: String) {}

                        // Clears the flag before dispatching so that a later dismissal cannot
                        // reopen a page. fromPage must equal CONNECTED_DEVICE or WIFI_PASSWORD,
                        // and any other value opens nothing.
                        override fun onRewardedDismiss() {

                            if (isRewardedCompleted) {
                                isRewardedCompleted = false
                                if (fromPage != null && fromPage == CONNECTED_DEVICE){
                                    openConnectedDevice()
                                }else if (fromPage != null && fromPage == WIFI_PASSWORD){
                                    openWifiPassPage()
                                }
                            }
                        }

                        override fun onRewardedLoaded() {}
                    })
        }
    }


    /**
     * isWifiEnable picks only the texts and color: disconnect in red when true, connect in blue
     * when false. The layout must contain native_ad_view, tv_disconnected and tv_cancel, because
     * all three are dereferenced with !!.
     */
    private fun askWIFIConnectedDialog(isWifiEnable: Boolean) {
        val sheetDialog: BottomSheetDialog =
            BottomSheetDialog(requireActivity(), R.style.RoundedBottomSheet)
        sheetDialog.setContentView(R.layout.bottom_sheet_wifi_connected)
        val linearLayoutCompat: LinearLayoutCompat =
            sheetDialog.findViewById<LinearLayoutCompat>(R.id.native_ad_view)!!
        linearLayoutCompat.removeAllViews()
        linearLayoutCompat.addView(AHandler.getInstance().getBannerRectangle(requireActivity(), "Dashboard_"))
        val cancel: TextView? = sheetDialog.findViewById<TextView>(R.id.tv_cancel)
        val title_wifi: TextView? = sheetDialog.findViewById<TextView>(R.id.wifi_title)
        val wifi_subtitle: TextView? = sheetDialog.findViewById<TextView>(R.id.wifi_subtitle)
        val tvDisConnected: TextView? = sheetDialog.findViewById<TextView>(R.id.tv_disconnected)
        if (isWifiEnable) {
            if (title_wifi != null) title_wifi.text = resources.getString(R.string.disconnect)
            if (wifi_subtitle != null) wifi_subtitle.text =
                resources.getString(R.string.would_you_like_to_disconnect_wifi)
            if (tvDisConnected != null) tvDisConnected.text =
                resources.getString(R.string.disconnect)
            if (tvDisConnected != null) tvDisConnected.setTextColor(resources.getColor(R.color.red_disconnected))
        } else {
            if (title_wifi != null) title_wifi.text = resources.getString(R.string.connect)
            if (wifi_subtitle != null) wifi_subtitle.text =
                resources.getString(R.string.would_you_like_to_connect_wifi)
            if (tvDisConnected != null) tvDisConnected.text = resources.getString(R.string.connect)
            if (tvDisConnected != null) tvDisConnected.setTextColor(resources.getColor(R.color.blue_connected))
        }
        // Reads isWifiConnected at tap time, not the isWifiEnable argument, then always dismisses
        // the sheet. Enabling uses request code 100, the same code disableWifi uses.
        tvDisConnected!!.setOnClickListener(View.OnClickListener { v: View? ->
            if (!isWifiConnected) {
                if (context != null) {
                    enableWifi(context!!, 100)
                }
            } else {
                disableWifi()
            }
            sheetDialog.dismiss()
        })
        cancel!!.setOnClickListener(View.OnClickListener { v: View ->
            sheetDialog.dismiss()
        })
        sheetDialog.show()
    }

    fun openConnectedDevice(){
        logGAEvents(this@DashboardFragment, "FIREBASE_HOME_WIFI_CONNECTED_DEVICE")
        // GPS must be on first (request code 403). Then Wi-Fi must be enabled (code 103). Only
        // then does the scanner open and a full-screen ad get requested.
        if (AppUtils.onGPS(activity, 403, true)) {
            if (enableWifi(requireContext(), 103)) {
                startActivity(
                    Intent(
                        context,
                        WifiScannerActivity::class.java
                    )
                )
                showFullAds(EngineAnalyticsConstant.GA_DASHBOARD, "connected devic")
            }
        }
    }
   /**
    * Same gate as openConnectedDevice, but with codes 402 and 102. It opens KeyActivity from the
    * fragment's context, so nothing starts if the context is null.
    */
   fun openWifiPassPage(){
       logGAEvents(this@DashboardFragment, "FIREBASE_HOME_WIFI_PASSWORD")
       if (AppUtils.onGPS(activity, 402, true)) {
           if (enableWifi(requireContext(), 102)) {
               val context: Context? = getContext()
               context?.startActivity(
                   Intent(
                       activity,
                       KeyActivity::class.java
                   )
               )
               showFullAds(EngineAnalyticsConstant.GA_DASHBOARD, "wifipassword")
           }
       }
    }
}
