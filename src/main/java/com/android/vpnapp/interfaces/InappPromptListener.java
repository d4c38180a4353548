package com.android.vpnapp.interfaces;

/**
 * Choice made in the in-app unlock prompt: premium, or an ad for the page named by fromPage.
 * Told which option of the in-app prompt was taken: premium (true) or a rewarded video (false),
 * for the page the prompt was shown from.
 */
public interface InappPromptListener {
    void onInAppOptionClick(boolean goPremium, String fromPage);
}
