/*
 * Callback pair for a prompt: the positive click delivers the entered IP text, and the negative
 * click carries nothing.
 */
package com.ralrovo.wifimanager.listener;

public interface ScanPromptListner {
    void onPositiveCLick(String ipInput);
    void onNegativeCLick();
}
