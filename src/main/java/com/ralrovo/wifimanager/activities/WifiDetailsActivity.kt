/*
 * Shows a device-details screen with a banner ad and lets the user copy each shown field to the
 * clipboard. onCreate inflates the view binding and makes it the content view before initView
 * wires the toolbar, copy buttons, banner and block button, so binding is non-null by the time any
 * listener runs.
 */
package com.ralrovo.wifimanager.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.widget.Toast

import com.ralrovo.wifimanager.R
import com.ralrovo.wifimanager.databinding.ActivityWifiDetailsBinding

import engine.app.adshandler.AHandler

class WifiDetailsActivity : BaseActivity() {
    private var binding: ActivityWifiDetailsBinding? = null

    companion object {
        const val KEY_FING_DATA = "key_fing_data"
        const val KEY_FROM_FING = "key_from_fing"
    }

    override fun getLayoutID(): Int = R.layout.activity_wifi_details

    override fun initialize() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWifiDetailsBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        initView()
    }

    private fun initView() {
        // This block runs only when the binding exists. Each copy listener reads its field's text
        // at click time, so whatever the view shows at that moment is what gets copied.
        binding?.let { binding ->
            binding.toolbar.setNavigationOnClickListener {
                onBackPressed()
            }

            binding.copyDeviceName.setOnClickListener {
                copyToClipBoard(binding.deviceName.text.toString())
            }
            binding.copyBrand.setOnClickListener {
                copyToClipBoard(binding.brand.text.toString())
            }
            binding.copyIpAddress.setOnClickListener {
                copyToClipBoard(binding.ipAddress.text.toString())
            }
            binding.copyMacAddressName.setOnClickListener {
                copyToClipBoard(binding.macAddress.text.toString())
            }

            // The banner is requested with the placement string WifiDetails_page and appended to
            // adsHolder.
            binding.adsHolder.addView(AHandler.getInstance().getBannerRectangle(this@WifiDetailsActivity,"WifiDetails_page"))

            // Tapping block only shows a toast asking the user to check their Wi-Fi network.
            binding.blockButton.setOnClickListener {
                Toast.makeText(
                    this@WifiDetailsActivity,
                    getString(R.string.please_check_your_wi_fi_network),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    }

    /**
     * Replaces the system's primary clip with the given text as plain text. An empty field copies
     * an empty string and still shows the success toast.
     */
    private fun copyToClipBoard(copyTex: String) {
        val clipBoard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("label", copyTex)
        clipBoard.setPrimaryClip(clipData)
        Toast.makeText(this@WifiDetailsActivity, "Copy Successfully", Toast.LENGTH_SHORT).show()
    }


}
