package com.android.vpnapp.interfaces;

/**
 * Told which option of the in-app prompt was taken: premium (true) or a rewarded video (false),
 * for the page the prompt was shown from.
 */
public interface InappPromptListener {
    void onInAppOptionClick(boolean goPremium, String fromPage);
}
