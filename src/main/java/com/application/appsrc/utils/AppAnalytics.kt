/*
 * Declares nine top-level compile-time string constants. Kotlin inlines them at each use, so
 * changing a value means recompiling every caller. The values do not share one letter case, so
 * compare them exactly as written.
 */
package com.application.appsrc.utils

const val GA_PERMISSION_PAGE_PHONE_STATE_BUTTON = "permission_page_phone_state_button"
const val GA_PERMISSION_PAGE_ALLOW_ALL_PERMISSION_BUTTON =
    "PERMISSION_PAGE_ALLOW_ALL_PERMISSION_BUTTON"
const val GA_PERMISSION_PAGE_ALLOW_DONE_BUTTON = "PERMISSION_PAGE_ALLOW_DONE_BUTTON"
const val GA_PERMISSION_PAGE_SKIP_BUTTON = "PERMISSION_PAGE_SKIP_BUTTON"
const val GA_PERMISSION_PAGE_OVERLAY_BUTTON = "PERMISSION_PAGE_OVERLAY_BUTTON"
const val GA_FIREBASE_CALL_RADO_NOTES = "FIREBASE_CALL_RADO_NOTES"
const val GA_FIREBASE_CALL_RADO_SPORTS = "FIREBASE_CALL_RADO_SPORTS"
const val GA_FIREBASE_CALL_RADO_REMINDER = "FIREBASE_CALL_RADO_REMINDER"
const val GA_PERMISSION_PAGE_CAL_SYNC = "GA_PERMISSION_PAGE_CAL_SYNC"
