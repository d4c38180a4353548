package com.android.vpnapp.interfaces;

/**
 * Choice made in the in-app unlock prompt: premium, or an ad for the page named by fromPage.
 */
public interface InappPromptListener {
    void onInAppOptionClick(boolean goPremium, String fromPage);
}
