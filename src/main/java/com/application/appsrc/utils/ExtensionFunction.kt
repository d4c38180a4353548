/*
 * Kotlin extension helpers on View, Context, EditText and Activity cover view visibility, toasts,
 * a fixed language list, a text-change callback, a private text file, switching locale with an
 * activity restart, and checks for location providers, network and keyboard. writeFile and
 * readFile share one file, which getPath resolves. writeFile returns at once and writes on an IO
 * coroutine, so a readFile called right after it may not yet see the new data. Apart from that
 * file, the helpers share no state.
 */
package com.application.appsrc.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.application.appsrc.R
import com.application.appsrc.model.LanguageModel
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

const val COME_FROM = "come_from"

/**
 * INVISIBLE keeps the view's space in the layout, whereas hide uses GONE and removes the view from
 * layout.
 */
fun View.invisibleView() {
    this.visibility = View.INVISIBLE
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.hide() {
    this.visibility = View.GONE
}


fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Builds a new list of fourteen entries on each call and loads every flag drawable again. Each
 * entry holds a native name, an English name, a flag, a language code and false as its last
 * argument. The codes are the kind of value changeLanguage passes to Locale.
 */
fun Context.getLanguageData(): MutableList<LanguageModel?> {
    return mutableListOf(
        LanguageModel(
            "English", "English", ContextCompat.getDrawable(
                this,
                R.drawable.flag_usa
            ), "en", false
        ),
        LanguageModel(
            "عربي", "Arabic", ContextCompat.getDrawable(this, R.drawable.flag_arabia), "ar", false
        ),
        LanguageModel(
            "Nederlands",
            "Dutch",
            ContextCompat.getDrawable(
                this,
                R.drawable.flag_netherlands
            ),
            "nl",
            false
        ),
        LanguageModel(
            "Français", "French", ContextCompat.getDrawable(
                this,
                R.drawable.flag_france
            ), "fr", false
        ),
        LanguageModel(
            "Deutsch", "German", ContextCompat.getDrawable(
                this,
                R.drawable.flag_germany
            ), "de", false
        ),
        LanguageModel(
            "हिंदी", "Hindi", ContextCompat.getDrawable(this, R.drawable.ic_ind_flag), "hi", false
        ),
        LanguageModel(
            "Italiana", "Italian", ContextCompat.getDrawable(
                this,
                R.drawable.flag_italy
            ), "it", false
        ),
        LanguageModel(
            "Melayu",
            "Malay",
            ContextCompat.getDrawable(
                this,
                R.drawable.flag_malaysia
            ),
            "ms",
            false
        ),
        LanguageModel(
            "日本語",
            "Japanese",
            ContextCompat.getDrawable(
                this,
                R.drawable.flag_japan
            ),
            "ja",
            false
        ),
        LanguageModel(
            "한국인", "Korean", ContextCompat.getDrawable(
                this,
                R.drawable.flag_korea
            ), "ko", false
        ),
        LanguageModel(
            "Português",
            "Portuguese",
            ContextCompat.getDrawable(
                this,
                R.drawable.flag_portugal
            ),
            "pt",
            false
        ),
        LanguageModel(
            "Española",
            "Spanish",
            ContextCompat.getDrawable(
                this,
                R.drawable.flag_spain
            ),
            "es",
            false
        ),
        LanguageModel(
            "แบบไทย",
            "Thai",
            ContextCompat.getDrawable(
                this,
                R.drawable.flag_thailand
            ),
            "th",
            false
        ),
        LanguageModel(
            "Türkçe",
            "Turkish",
            ContextCompat.getDrawable(
                this,
                R.drawable.flag_turky
            ),
            "tr",
            false
        ),
    )
}

fun EditText.setTextChangeListener(callBack: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Runs the callback on every edit with the whole current text, not only the change. A null
        // sequence would reach the callback as the string "null", because Kotlin's toString on
        // null returns that.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            callBack(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {

        }

    })
}


/**
 * FileWriter opened without the append flag truncates the file, so each call replaces the earlier
 * content rather than adding to it. The write runs on a new IO-dispatcher scope that no lifecycle
 * owns, and any exception is only logged.
 */
fun Context.writeFile(data: String) {
    CoroutineScope(Dispatchers.IO).launch {
        try {
            val writer = FileWriter(getPath(this@writeFile))
            writer.append(data)
            writer.flush()
            writer.close()
        } catch (ex: Exception) {
            Log.d("TAG", "saveTextFile: >>" + ex.message)
        }
    }
}

fun Context.readFile(): String {
    val text = StringBuilder()
    try {
        // Reads synchronously on the caller's thread. A missing file throws FileNotFoundException,
        // an IOException, so the result is then an empty string.
        val br = BufferedReader(FileReader(getPath(this)))
        while (true) {
            var line: String = br.readLine() ?: break
            // Adds a newline after every line, so stored "a\nb" comes back as "a\nb\n".
            text.append(line)
            text.append('\n')
        }
        br.close()
    } catch (_: IOException) {
    }
    return text.toString()
}


/**
 * Creates the RouterData directory under filesDir if it is absent. The file itself appears only
 * when FileWriter first opens it.
 */
private fun getPath(context: Context): File {
    val pathName = "RouterData"
    var dir = File(context.filesDir, pathName)
    if (!dir.exists())
        dir.mkdirs()
    dir = File(dir, "router.text")
    return dir


}

/**
 * Changes the locale only when the current language differs from the requested code. For example,
 * "fr" while in "en" updates the configuration and restarts this activity class in a fresh task,
 * while "en" while in "en" does nothing.
 */
fun Activity.changeLanguage(languageCode: String? = null, languagePosition: Int? = 0, isFromSplash: Boolean = false) {
    Log.d("", "changeLanguage111111 A14 : "+languageCode)
    val displaymetrics = resources.displayMetrics
    val configuration = resources.configuration
    // A null code never equals a real language, so it always falls back to "en" and restarts, even
    // when the app is already in English.
    if (configuration.locale.language != languageCode) {
        configuration.locale = Locale(languageCode ?: "en")
        resources.updateConfiguration(configuration, displaymetrics)
        // The intent targets this activity's class with the clear-task and new-task flags.
        val refresh = Intent(this, this::class.java)
        refresh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        // When called from the splash screen, the resources are updated but the activity is
        // neither finished nor restarted.
        if (!isFromSplash) {
            finish()
            startActivity(refresh)
        }
    }
}


fun Activity.isGPSEnabled(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager;
    val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

    // Either the GPS or the network provider counts
    return gps || network
}


//Network connection check

fun Context.isWiFiConnected(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // If there is no active network or no capabilities, the result is false. hasTransport checks
    // only the link type, so Wi-Fi with no working internet still returns true.
    val network = connectivityManager.activeNetwork ?: return false
    val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false
    return when {
        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        else -> false
    }
}

/**
 * Only Wi-Fi, cellular or Ethernet transports count, so any other transport returns false.
 */
fun Context.isNetworkConnected(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkCapabilities = connectivityManager.activeNetwork ?: return false
    val actNw = connectivityManager.getNetworkCapabilities(networkCapabilities) ?: return false
    return when {
        actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        else -> false
    }
}


fun Activity.hideKeyboard() {
    val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // With nothing focused, a new View avoids a null dereference. That View is not attached, so
    // its windowToken is null.
    imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
}
