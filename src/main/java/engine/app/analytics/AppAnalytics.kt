/*
 * Logs Firebase Analytics events from a Context or a Fragment. The event name is trimmed, and one
 * string parameter is packed into the event bundle.
 */
package engine.app.analytics

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics

fun Fragment.logGAEvents(eventN:String?){
    context?.logGAEvents(eventN)
}
@JvmOverloads
fun Context.logGAEvents(eventN:String?,paramN:String?=null,paramV:String?=null){

    if (eventN==null)
        return

    var eventName=eventN

    // Firebase event names are limited to 40 characters
    if(eventName.length>40)
    eventName=eventName.substring(0,40)

    // When paramN and paramV are both null, event "open" is sent with the bundle {"open": "open"}.
    val paramName:String=paramN?:eventName
    val paramValue:String?=paramV?:paramName

    val bundle=Bundle()
    bundle.putString(paramName, paramValue)
    FirebaseAnalytics.getInstance(this).logEvent(eventName,bundle)
}
