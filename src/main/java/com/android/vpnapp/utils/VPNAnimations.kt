/*
 * Builds TranslateAnimation objects that move a view between its off and on positions, each with
 * the given duration and an optional listener. The two builders differ only in that the off-to-on
 * one logs its coordinates first.
 */
package com.android.vpnapp.utils

import android.util.Log
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

object VPNAnimations {

    fun fromOffToOn(
        fromX: Float, fromY: Float, toX: Float,
        toY: Float, l: Animation.AnimationListener?, speed: Int
    ): Animation {
        Log.d("coordinates >>>", "asdd" + fromX + "," + toX + "," + fromY + "," + toY)
        // TranslateAnimation takes the x pair before the y pair, so the arguments are reordered
        // from the parameter list.
        val animation = TranslateAnimation(
            fromX, toX,
            fromY, toY
        )
        // speed is applied as the duration in milliseconds.
        animation.setDuration(speed.toLong())
        if (l != null) animation.setAnimationListener(l)

        return animation
    }

    fun fromOntoOff(
        fromX: Float, fromY: Float, toX: Float,
        toY: Float, l: Animation.AnimationListener?, speed: Int
    ): Animation {
        val animation = TranslateAnimation(
            fromX, toX,
            fromY, toY
        )
        animation.setDuration(speed.toLong())
        if (l != null) animation.setAnimationListener(l)

        return animation
    }


}
