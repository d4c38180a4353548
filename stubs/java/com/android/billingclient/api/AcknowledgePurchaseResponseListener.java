package com.android.billingclient.api;

/** Stand-in for Google Play Billing, which cannot be had here: the store knows no product of this app, so no purchase ever succeeds. */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
