/*
 * Holds the app's shared intent keys, type strings, HTTP and local status codes and timeouts,
 * along with helpers that other code calls without an instance. runOnUiThread and isMainThread
 * share one Handler bound to the main looper: work runs inline or is posted to it. convertDate
 * builds on isSameDay, and both take epoch-millisecond timestamps passed as strings. The remaining
 * helpers cover connectivity checks, asset bitmap loading, view visibility, clipboard copying and
 * Gson conversion, and each one stands on its own.
 */
package engine.app.utils

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.view.View
import android.widget.ImageView

import com.facebook.FacebookSdk
import com.google.gson.Gson

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

object Constants {
    const val TIMEOUT = 30L
    const val TYPE_STATIC = "static"
    /**
     * The timeouts are given in seconds and converted to milliseconds, so 1500 seconds becomes
     * 1,500,000 ms and 1000 seconds becomes 1,000,000 ms.
     */
    val CONNECTION_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(1500)
    val READ_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(1000)
    val WRITE_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(1000)
    const val TYPE_DYNAMIC = "dynamic"
    const val DOWNLOAD_HD_TYPE = "download_hd_type"
    const val DOWNLOAD_ORIGINAL_TYPE = "download"
    const val DOWNLOAD_WITH_CONTENT_TYPE = "download_with_content_type"
    const val SHARE_TYPE = "Share"
    const val CLICK_TYPE = "click"
    const val DOWNLOADS_FOLDER = "Downloads"
    const val ACTION_COMPOSE_MESSAGE = "action_compose_message"
    const val IS_COME_FROM_EDIT_PAGE = "isComeFromEditPage"
    const val PROFILE_USER_ICON = "Profile-user-icon.jpeg"
    const val PAGE_VIEW_TYPE = "PAGE_VIEW_TYPE"
    const val SUB_CAT_IDS = "SUB_CAT_IDS"
    const val IS_BUSINESS_KEY = "is_business"
    const val LOGIN_TYPE = "login_type"
    const val SHARED_PREFERENCE_NAME = "poster"
    const val PAGE_TITLE = "PAGE_TITLE"
    const val IS_FROM_DOWNLOADING_SUCCESS_PROMPT="Calling_from_downloading_success_prompt"
    const val IS_FROM_EDIT_PROFILE_PAGE="Calling_from_edit_profilepage"
    const val HTTP_CODE_200 = 200                 // OK: The request has succeeded.
    const val HTTP_CODE_201 = 201                 // Created: The request has been fulfilled, resulting in the creation of a new resource.
    const val HTTP_CODE_401 = 401                 // Unauthorized: The request requires user authentication.
    const val HTTP_CODE_403 = 403                 // Forbidden: The server understood the request, but is refusing to fulfill it.
    const val HTTP_CODE_404 = 404                 // Not Found: The requested resource could not be found.
    const val HTTP_CODE_409 = 409                 // Conflict: The request could not be processed because of conflict in the current state of the resource.
    const val HTTP_CODE_500 = 500                 // Internal Server Error: The server encountered an unexpected condition.
    const val HTTP_CODE_502 = 502                 // Bad Gateway: The server, while acting as a gateway, received an invalid response from the upstream server.
    const val HTTP_CODE_208 = 208                 // Already Reported: The members of a DAV binding have already been enumerated in a previous reply to this request.
    /**
     * These local codes are negative, so they can never collide with a real HTTP status code.
     */
    const val NETWORK_NOT_FOUND = -3               // Network not found
    const val BAD_REQUEST_FIELD = -2               // Bad request with missing fields
    /**
     * isSameDay formats with this pattern, but its result depends only on the Calendar fields.
     */
    const val DATE_FORMAT = "MMM dd, yyyy HH:mm"
    const val READ_TIMEOUT_SECONDS = 15L
    const val CONNECT_TIMEOUT_SECONDS = 15L

    /**
     * The Handler is created when the object is first used and is tied to the main looper, so
     * anything posted to it runs on the UI thread.
     */
    private val mainHandler: Handler? = Handler(Looper.getMainLooper())

    /**
     * Passing post = false means the runnable runs immediately when the caller is already on the
     * main thread.
     */
    fun runOnUiThread(runnable: Runnable) {
        runOnUiThread(false, runnable)
    }

    /**
     * With post = true the runnable is always queued, even on the main thread, so it runs only
     * after the current message finishes. Off the main thread it is always queued.
     */
    fun runOnUiThread(post: Boolean, runnable: Runnable) {
        if (!post && isMainThread())
            runnable.run()
        else
            mainHandler?.post(runnable)
    }

    /**
     * Threads without a looper get null from myLooper(), so the result is false for them.
     */
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    /**
     * This returns false when there is no active network, because getNetworkCapabilities then
     * returns null. It checks only the INTERNET capability, not whether the connection has been
     * validated.
     */
    fun Context.isInternetAvailable() : Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }


    /**
     * Both arguments are epoch milliseconds as strings, and toLong() throws NumberFormatException
     * for non-numeric text. The days are compared in the default time zone, so two instants an
     * hour apart that straddle local midnight count as different days.
     */
    @SuppressLint("SimpleDateFormat")
    fun isSameDay(millis1: String, millis2: String): Boolean {
        val date1 = Date(millis1.toLong())
        val date2 = Date(millis2.toLong())
        val simpleDateFormat = SimpleDateFormat(DATE_FORMAT)
        val dateString1 = simpleDateFormat.format(date1)
        val dateString2 = simpleDateFormat.format(date2)

        // Calendar.getInstance uses the default time zone and locale.
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()

        calendar1.time = date1
        calendar2.time = date2

        return calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR]
                && calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
    }

    /**
     * The use block closes the stream even if decoding throws. A missing file raises IOException,
     * which is printed, and the ImageView is left unchanged.
     */
    fun loadImageFromAssets(context: Context, fileName: String, imageView: ImageView) {
        try {
            val bitmap = context.assets.open(fileName).use { inputStream -> BitmapFactory.decodeStream(inputStream) }
            imageView.setImageBitmap(bitmap)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * The result is either "Today" or "day month-name year". For example, a timestamp that formats
     * as 05/03/2024 becomes "05 March 2024".
     */
    fun convertDate(dateInMilliseconds: String): String {
        val today = System.currentTimeMillis().toString()
        var dateFormat = if(isSameDay(today, dateInMilliseconds)){
            "Today"
        } else {
            // Android's DateFormat formats in the device's default time zone, which matches the
            // Calendar used in isSameDay.
            DateFormat.format("dd/MM/yyyy", dateInMilliseconds.toLong()).toString()
        }
        if(dateFormat != "Today"){
            // The dd/MM/yyyy string always splits into exactly three parts: day, month and year.
            dateFormat = dateFormat.split("/").let {
                "${it[0]} ${
                        when (it[1]) {
                            "01" -> "Jan"
                            "02" -> "Feb"
                            "03" -> "March"
                            "04" -> "April"
                            "05" -> "May"
                            "06" -> "June"
                            "07" -> "July"
                            "08" -> "Aug"
                            "09" -> "Sept"
                            "10" -> "Oct"
                            "11" -> "Nov"
                            "12" -> "Dec"
                            else -> null
                        }
                } ${it[2]}"
            }
        }
        return dateFormat
    }

    /**
     * GONE also removes the view from layout, unlike INVISIBLE.
     */
    fun View.hide() {
        this.visibility = View.GONE
    }

    fun View.show() {
        this.visibility = View.VISIBLE
    }

    /**
     * This replaces whatever is on the primary clip, using the fixed label "label".
     */
    fun Context.copyToClipboard(text: CharSequence) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * A new Gson is built on every call. Because only a Class is passed, generic type arguments
     * such as list element types cannot be recovered.
     */
    fun <T> String.jsonToObject(className: Class<T>): T {
        return Gson().fromJson(this, className)
    }

    fun <T> T.objectToJson(): String {
        return Gson().toJson(this)
    }
    /**
     * Like loadImageFromAssets, this decodes a bitmap, but it takes the application context from
     * FacebookSdk instead of a parameter and catches every Exception. Any failure in obtaining the
     * context, opening the file or decoding it is printed, and the image is left as it was.
     */
    fun loadJsonFromAsset(imageView: ImageView, fileName: String) {
        try {
            val assetManager = FacebookSdk.getApplicationContext().assets
            val buffer = assetManager.open(fileName).use { inputStream -> BitmapFactory.decodeStream(inputStream) }
            imageView.setImageBitmap(buffer)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
