/*
 * Covers a FrameLayout with a full-size clickable view 30 ms after the call, then broadcasts a
 * stats event. The view is tinted only when the debug config flag for highlighting is on, and
 * otherwise has a color value of 0. Each click on the view sends its own stats event.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import com.calldorado.CalldoradoApplication
import com.calldorado.stats.StatsReceiver

object AdLimitOverlay {
    /**
     * Adds a view on top of the given frame layout after a short delay
     */
    @JvmStatic
    fun showAdLimitOverlay(context: Context, frameLayout: FrameLayout) {
        // Posting on the layout's queue runs the block on the UI thread, and the width and height
        // are read when the block runs, not when showAdLimitOverlay is called.
        frameLayout.postDelayed({
            val overlayColor = if(CalldoradoApplication.getInstance(context).getConfigs().getDebugConfig().isAdLimitOverlayHighlighted()) {
                Color.parseColor("#60FF8166")
            } else {
                // transparent
                0
            }

            // The parameters copy the pixel size at that moment, so the overlay keeps that size if
            // the layout is resized later.
            val params = FrameLayout.LayoutParams(frameLayout.width, frameLayout.height)

            val view = View(context)
            view.setBackgroundColor(overlayColor)
            view.setOnClickListener(OverlayClickListener(context))

            frameLayout.addView(view,  params)

            StatsReceiver.broadCastNoShow(context, "ad_limit_overlay_show")
        }, 30)
    }

    private class OverlayClickListener(val context: Context) : View.OnClickListener {
        override fun onClick(view: View) {
            StatsReceiver.broadCastNoShow(context, "ad_limit_overlay_click")
        }
    }

}
