/*
 * Provides a single microphone button for a Calldorado custom view; once tapped, the button turns
 * green and stops responding. getRootView builds a 30dp RelativeLayout holding a centred 30dp
 * ImageButton with 5dp padding. It also resets isVoiceRecordingPossible to true, so each newly
 * built view starts out active.
 */
package com.ralrovo.wifimanager.calldorado

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout

import com.calldorado.ui.views.custom.CalldoradoCustomView
import com.ralrovo.wifimanager.R

import engine.app.utils.DebugLogger

class WicActionCustomView(context: Context) : CalldoradoCustomView(context) {
    private lateinit var wicButton1: ImageButton
    private var isVoiceRecordingPossible = false
    private lateinit var wicButtonLayout: RelativeLayout

    override fun getRootView(): View {
        DebugLogger.d("WicActionCustomView", "Hello getRootView")
        var params = RelativeLayout.LayoutParams(convertDpToPixel(30), convertDpToPixel(30))
        wicButtonLayout = RelativeLayout(context)
        wicButtonLayout.layoutParams = params

        // A fresh LayoutParams is created for the button because the first instance is already
        // assigned to the container.
        params = RelativeLayout.LayoutParams(convertDpToPixel(30), convertDpToPixel(30))
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        wicButton1 = ImageButton(context)
        wicButton1.layoutParams = params
        wicButton1.isClickable = true
        wicButton1.setPadding(
            convertDpToPixel(5),
            convertDpToPixel(5),
            convertDpToPixel(5),
            convertDpToPixel(5)
        )
        wicButton1.setImageDrawable(context.resources.getDrawable(R.drawable.ic_microphone_vector))
        wicButton1.scaleType = ImageView.ScaleType.CENTER_INSIDE
        isVoiceRecordingPossible = true

        wicButton1.setOnClickListener {
            // The flag makes the tap act only once: the first click clears the flag, turns off the
            // button's clickability and tints its drawable green, and later clicks do nothing.
            if (isVoiceRecordingPossible) {
                wicButton1.isClickable = false
                isVoiceRecordingPossible = false
                wicButton1.drawable.setColorFilter(Color.GREEN, PorterDuff.Mode.SRC_ATOP)
            }
        }

        wicButtonLayout.addView(wicButton1)
        return wicButtonLayout
    }
}
