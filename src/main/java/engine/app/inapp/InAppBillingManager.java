package engine.app.inapp;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import engine.app.listener.InAppBillingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One purchase through Play Billing: looks the product up, starts the purchase flow and reports
 * success, failure or the user's cancel to the listener.
 */
public class InAppBillingManager {
    private final Activity activity;
    private final InAppBillingListener listener;
    private final BillingClient billingClient;
    private String productId = "";

    public InAppBillingManager(Activity activity, InAppBillingListener listener) {
        this.activity = activity;
        this.listener = listener;
        billingClient = BillingClient.newBuilder(activity)
                .setListener(this::onPurchasesUpdated)
                .enablePendingPurchases()
                .build();
    }

    public void onSetProductId(String productId) {
        this.productId = productId;
    }

    /** Buys the product(s) of the given type ("inapp" or "subs"); restore is not used by the flow. */
    public void initBilling(String productType, List<QueryProductDetailsParams.Product> products, boolean restore) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    fail();
                    return;
                }
                QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
                billingClient.queryProductDetailsAsync(params, (detailsResult, detailsList) -> {
                    if (detailsResult.getResponseCode() != BillingClient.BillingResponseCode.OK || detailsList.isEmpty()) {
                        fail();
                        return;
                    }
                    List<BillingFlowParams.ProductDetailsParams> flowProducts = new ArrayList<>();
                    for (ProductDetails details : detailsList) {
                        flowProducts.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build());
                    }
                    BillingResult flow = billingClient.launchBillingFlow(activity,
                            BillingFlowParams.newBuilder().setProductDetailsParamsList(flowProducts).build());
                    if (flow.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        fail();
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void fail() {
        activity.runOnUiThread(() -> listener.onPurchaseFailed(Collections.singletonList(productId)));
    }

    private void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        int code = result.getResponseCode();
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            ArrayList<Purchase> bought = new ArrayList<>();
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    bought.add(purchase);
                    if (!purchase.isAcknowledged()) {
                        billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken()).build(), ack -> {
                        });
                    }
                }
            }
            activity.runOnUiThread(() -> listener.onPurchaseSuccess(bought));
        } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            activity.runOnUiThread(() -> listener.onPurchaseUserCancel(productId));
        } else {
            fail();
        }
    }
}
