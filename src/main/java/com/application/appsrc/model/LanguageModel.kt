/*
 * One language entry. Only isLanguageSelected has no default, so every construction must pass it.
 */
package com.application.appsrc.model

import android.graphics.drawable.Drawable

data class LanguageModel (
    var countyName: String? = null,
    var countyNameEnglish: String? = null,
    var countyIcon: Drawable? = null,
    var languageCountyCode: String?=null,
    var isLanguageSelected: Boolean)
