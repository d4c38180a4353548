/*
 * Gives fragments shortcuts that hand ad, keyboard, permission-rationale and dialog requests to
 * the hosting activity. Every helper except showFullAds casts the host to BaseActivity, so those
 * calls need the fragment attached to a BaseActivity.
 */
package com.ralrovo.wifimanager.fragment

import android.app.Activity
import androidx.fragment.app.Fragment
import com.ralrovo.wifimanager.activities.BaseActivity
import engine.app.adshandler.AHandler

open class BaseFragment : Fragment() {

    /**
     * show interstitial ads
     */
    fun showFullAds(pageID:String, eventID:String) {
        // Nullable cast: when the fragment is detached, null is passed to AHandler rather than
        // failing here.
        val activity = activity as Activity?
        AHandler.getInstance().showFullAds(activity, pageID, eventID, false)
    }

    fun isFeatureLockForAds(): Boolean {
        return (activity as BaseActivity).isFeatureLockForAds()
    }

    fun hideKeyboard(context: Activity) {
        (activity as BaseActivity).hideKeyboard(context)
    }

    fun showKeyBoard() {
        (activity as BaseActivity).showKeyBoard()
    }

    fun shouldRequestPermissionRationale(permissions: Array<String>):Boolean {
        return (activity as BaseActivity).shouldRequestPermissionRationale(permissions)
    }

    fun showADialog(
        message: String,
        buttonPositive: String,
        buttonNegative: String,
        click: BaseActivity.ADialogClicked
    ) {
        (activity as BaseActivity).showADialog(message,buttonPositive,buttonNegative,click)
    }
}
