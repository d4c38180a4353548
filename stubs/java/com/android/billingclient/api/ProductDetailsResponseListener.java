package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Google Play Billing, which cannot be had here: the store knows no product of this app, so no purchase ever succeeds. */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
