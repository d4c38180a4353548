/*
 * Converts dp to px using system density, truncating: 10 at density 2.75 gives 27.
 */
package unnamed

import android.content.res.Resources

object DpConverter {
    @JvmStatic
    fun Int.toPx(): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (this * density).toInt()
    }
}
