package com.ralrovo.wifimanager.fing

import android.view.View

/** Shows and hides the loader of the router page. */
object NetworkUtil {

    @JvmStatic
    fun showView(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hideView(view: View) {
        view.visibility = View.GONE
    }
}
