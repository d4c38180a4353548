package com.dorvitra.netblocker.utils;

/**
 * The two answers of the free block-limit dialog (Rule.dialogLimitInternetBlock).
 */
public interface OnInternetBlockerDialogClick {
    void onContinueWithLimit();

    void onGetPremium();
}
