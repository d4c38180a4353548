package com.google.android.ump;

/** Stand-in for Google's User Messaging Platform (consent), which cannot be had here: no consent form is required, ads may be requested. */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
