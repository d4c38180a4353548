@file:JvmName("AppAnalyticsCalls")

package engine.app.analytics

import android.content.Context
import androidx.fragment.app.Fragment

/** The plain-call forms of logGAEvents that the screens use: logGAEvents(context, "NAME"). */
fun logGAEvents(context: Context?, eventN: String?) {
    context?.logGAEvents(eventN)
}

fun logGAEvents(fragment: Fragment, eventN: String?) {
    fragment.logGAEvents(eventN)
}
