package com.android.billingclient.api;

/** Stand-in for Google Play Billing, which cannot be had here: the store knows no product of this app, so no purchase ever succeeds. */
public final class ProductDetails {
    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }
}
