/*
 * Opens the router page for the gateway address saved in GatewayStore inside a WebView, showing a
 * loader until the first page finishes. onCreate inflates the binding, turns on JavaScript and
 * installs PageLoadClient before calling loadUrl, so the first page's callbacks already reach the
 * client. PageLoadClient hides the loader when a page finishes and shows a toast when a load
 * fails.
 */
package com.ralrovo.wifimanager.fing

import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.ralrovo.wifimanager.R
import com.ralrovo.wifimanager.activities.BaseActivity
import com.ralrovo.wifimanager.databinding.WebViewBinding
import com.ralrovo.wifimanager.utils.GatewayStore

class WebViewActivity :  BaseActivity() {

    override fun getLayoutID() = R.layout.web_view

    override fun initialize() {
    }


    private lateinit var binding: WebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = WebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.let {
            // If no gateway has been saved, g is null, and the string template prints it as the
            // text null.
            val g = GatewayStore.getInstance(this@WebViewActivity)?.getGateway()
            Log.d("WebViewActivity", "initialize: https://$g")
            val ws = it.webView.settings
            ws.javaScriptEnabled = true
            NetworkUtil.showView(it.loader)
            it.webView.webViewClient = PageLoadClient(it, this@WebViewActivity)
            it.webView.loadUrl("http://$g/")
        }
    }

    class PageLoadClient(private val binding: WebViewBinding, private val activity: WebViewActivity) : WebViewClient() {
        /**
         * Loading the URL in the same view and returning true keeps followed links inside this
         * WebView instead of handing them to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            NetworkUtil.hideView(binding.loader)
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            Toast.makeText(activity, "Error:$description", Toast.LENGTH_SHORT).show()
        }
    }
}
