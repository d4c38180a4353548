/*
 * Shows an exit prompt as an expanded bottom sheet inside an otherwise empty activity. The sheet
 * holds a game or more-apps link, plus an ad chosen by the exit-type extra. The activity lives
 * only as long as the sheet: every dismissal finishes it, and the exit button also closes the rest
 * of the task.
 */
package engine.app.exitapp

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.pnd.adshandler.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import engine.app.adshandler.AHandler
import engine.app.analytics.EngineAnalyticsConstant
import engine.app.server.v2.Slave
import engine.app.serviceprovider.Utils

public class ExitAdsType2Activity : AppCompatActivity() {

    private var exitType: String? = null

    private var dialog: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AHandler.getInstance().getGameServicesSlaveValue("exitpage")
        val intent = intent
        if (intent != null) {
            exitType = intent.getStringExtra(EngineAnalyticsConstant.ExitPageType)
        }
        dialog = BottomSheetDialog(this@ExitAdsType2Activity, R.style.BottomSheetDialogNew)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.exit_layout_type2)
        dialog!!.setCancelable(true)
        dialog!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The sheet is not shown if the activity is already finishing. A BadTokenException is only
        // printed, so the views below may belong to a sheet that never appeared.
        if (!isFinishing) {
            try {
                dialog!!.show()
            } catch (e: WindowManager.BadTokenException) {
                e.printStackTrace()
            }
        }
        // These lookups run after setContentView, and each result is nullable, so a layout missing
        // an id just skips that part.
        val native_ads: LinearLayout? = dialog!!.findViewById(R.id.native_ads)
        val exit_btn_no: TextView? = dialog!!.findViewById(R.id.exit_btn_no)
        val gameData: TextView? = dialog!!.findViewById(R.id.gameData)
        // The game link is used only when the exitpage id is enabled and games are shown. If the
        // title flag is off, the text keeps its layout value and gets no listener.
        if (AHandler.getInstance().is_page_id("exitpage") && AHandler.getInstance()
                .isGameShow()
        ) {
            if (AHandler.getInstance().is_game_title()
            ) {
                gameData?.text = "" + Slave.game_ads_responce_title
                gameData?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                gameData?.setOnClickListener {
                    if (AHandler.getInstance().is_game_click_link()) {
                        AHandler.openGameUrl(
                            this@ExitAdsType2Activity, "exitpage"
                        )
                    }
                }
            }
        } else {
            gameData?.text = resources.getString(R.string.more_apps)
            gameData?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            gameData?.setOnClickListener { Utils().moreApps(this@ExitAdsType2Activity) }
        }

        // A null extra adds no ad, and any value other than exit_type_2 or exit_type_3 leaves the
        // container empty.
        exitType
            ?.also {
                if(it=="exit_type_2")
                {
                    native_ads?.addView(AHandler.getInstance().getNativeLarge(this@ExitAdsType2Activity, "ExitAdsType2Activity_"))
                }
                else if(it=="exit_type_3")
                {
                    native_ads?.addView(AHandler.getInstance().getBannerRectangle(this@ExitAdsType2Activity, "ExitAdsType2Activity_"))
                }
            }

        exit_btn_no?.setOnClickListener {
            dialog?.dismiss()
        }
        // Tapping No, pressing back or tapping outside all end here, so the activity never stays
        // open without its sheet.
        dialog?.setOnDismissListener { finish() }
    }

    // Exit button: closes the sheet and the whole app
    fun appExitExit(view: View?) {
        // Dismissing first triggers the listener's finish(), and finishAffinity then also closes
        // the activities below this one.
        dialog?.dismiss()
        finishAffinity()
    }
}
