/*
 * Names for analytics events, kept as compile-time string constants and grouped by screen: splash,
 * recording, dashboard, script playback and editing, and the More menu. Each string value is the
 * event name itself. The GA_ prefix appears only in the Kotlin identifier.
 */
package com.application.appsrc.analytics

object AnalyticsConstant {


    /**
     * A const val is inlined into its callers at compile time, so changing a value takes effect
     * only when those callers are rebuilt.
     */
    const val GA_Splash_Start = "Splash_Start"

    const val GA_START_RECORDING="START_RECORDING"

    /**
     * These two recording-replacement choices have separate strings, so each one is logged as its
     * own event.
     */
    const val GA_REPLACE_WITH_NEW_RECORDING="REPLACE_WITH_NEW_RECORDING"
    const val GA_REMOVE_OLD_CREATE_NEW_RECORDING="REMOVE_OLD_CREATE_NEW_RECORDING"


    const val GA_DASHBOARD_HOW_IT_WORK="DASHBOARD_HOW_IT_WORK"
    const val GA_DASHBOARD_IN_APP="DASHBOARD_IN_APP"
    const val GA_DASHBOARD_MORE="DASHBOARD_MORE"
    const val GA_DASHBOARD_VOICE_SCRIPT="DASHBOARD_VOICE_SCRIPT"
    const val GA_DASHBOARD_TEXT_SCRIPT="DASHBOARD_TEXT_SCRIPT"
    const val GA_DASHBOARD_AI_SCRIPT="DASHBOARD_AI_SCRIPT"
    const val GA_DASHBOARD_ALL_SELECTION="DASHBOARD_ALL_SELECTION"

    const val GA_DASHBOARD_SAVED_SCRIPT="DASHBOARD_SAVED_SCRIPT"
    const val GA_PLAY_RECORDED_SCRIPT="PLAY_RECORDED_SCRIPT"

    const val GA_EDIT_SCRIPT="EDIT_SCRIPT"

    const val GA_MORE_LANGUAGE="MORE_LANGUAGE"

    const val GA_MORE_IN_APP="MORE_IN_APP"
    const val GA_MORE_TUTORIAL="MORE_TUTORIAL"
    const val GA_MORE_FREE_APP="MORE_FREE_PP"
    const val GA_MORE_RATE="MORE_RATE"
    const val GA_MORE_SHARE="MORE_SHARE"
    const val GA_MORE_FEEDBACK="MORE_FEEDBACK"
    const val GA_MORE_ABOUT="MORE_ABOUT"

    const val GA_DASHBOARD_DELETE="DASHBOARD_DELETE"
    const val GA_DASHBOARD_SHARE="DASHBOARD_SHARE"







}
