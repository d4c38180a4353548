/*
 * Acts as a trampoline activity with no layout of its own: it reads the "URL" extra, checks
 * connectivity, adds app_id, version and country query parameters, and opens the result in a
 * Chrome Custom Tab. If that launch fails, it falls back to a generic ACTION_VIEW intent. Every
 * path through onCreate ends in finish(), so the activity never stays on screen.
 */
package engine.app.utils

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import app.pnd.adshandler.R
import engine.app.rest.rest_utils.RestUtils
import engine.app.server.v2.DataHubConstant

import java.util.Objects

class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val c: Context = this
        // The extra may be null; loadHelpUrl deals with that case.
        var url = intent.getStringExtra("URL")
        if (check_network_connection(c)) {
            loadHelpUrl(url)
        } else {
            finish()
            // Toast Required Connection...
            Toast.makeText(this, "Required Internet Connection...", Toast.LENGTH_SHORT).show()
        }
    }

    fun loadHelpUrl(url: String?) {
        try {
            // A missing "URL" extra makes the !! throw; the exception is logged and the activity finishes.
            openWebView(url!!, this)
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }


    fun openWebView(url: String, context: Context?) {
        var url = url
        // appendQueryParameter encodes each value and adds it even if the URL already has that
        // key. For example, a URL with no query gains ?app_id=…&version=…&country=….
        url = Uri.parse(url).buildUpon().appendQueryParameter(
            "app_id",
            DataHubConstant.APP_ID
        ).appendQueryParameter("version", RestUtils.getVersion(context)).appendQueryParameter(
            "country",
            RestUtils.getCountryCode(context)
        ).build().toString()
        val builder = CustomTabsIntent.Builder()
        // If the context is null, the !! throws here, and the catch in loadHelpUrl finishes the
        // activity.
        builder.setToolbarColor(ContextCompat.getColor(context!!, R.color.colorPrimary))

        val customTabsIntent = builder.build()
        openCustomTab(this, customTabsIntent, Uri.parse(url))
    }

    fun openCustomTab(
        context: Context,
        customTabsIntent: CustomTabsIntent,
        uri: Uri?
    ) {
        try {
            // If we hand in a custom Chrome Custom Tabs package name, a Custom Tabs
            // intent will be created.
            // If we want to launch different browsers, we need to hand in different
            // packages here.
            try {
                // Setting the package forces Chrome. If Chrome is not installed, or the uri is
                // null, launchUrl throws and the generic view intent below is tried instead,
                // letting any capable app handle it.
                val packageName = "com.android.chrome"
                customTabsIntent.intent.setPackage(packageName)
                customTabsIntent.launchUrl(context, uri!!)
                finish()
            } catch (e: Exception) {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                finish()
            }
        } catch (e: Exception) {
            finish()
        }
    }

    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }

    companion object {
        /**
         * This sits in the companion so it can be called without an instance. It returns true only
         * when active network info exists and reports itself as connected.
         */
        fun check_network_connection(c: Context): Boolean {
            val oConnectivityManager =
                c.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = Objects.requireNonNull(oConnectivityManager).activeNetworkInfo
            return info != null && info.isConnected
        }
    }
}
