package engine.app.inapp;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import engine.app.listener.InAppBillingListener;
import engine.app.server.v2.Billing;
import engine.app.server.v2.BillingResponseHandler;
import engine.app.server.v2.Slave;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Brings the recorded tiers in line with what Play Billing says is owned: a plan (from the
 * config) whose product is owned is recorded, the others are cleared.
 */
public class InAppBillingHandler {
    private final Context context;
    private final InAppBillingListener listener;

    public InAppBillingHandler(Context context, InAppBillingListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void initializeBilling() {
        BillingClient client = BillingClient.newBuilder(context).setListener((result, purchases) -> {
        }).enablePendingPurchases().build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryOwned(client, BillingClient.ProductType.INAPP, new ArrayList<>(), new HashSet<>());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /** Lists the one-time products, then the subscriptions, then records what is owned. */
    private void queryOwned(BillingClient client, String type, ArrayList<Purchase> owned, Set<String> ownedIds) {
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build(), (result, purchases) -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                client.endConnection();
                return;
            }
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    owned.add(purchase);
                    ownedIds.addAll(purchase.getSkus());
                }
            }
            if (BillingClient.ProductType.INAPP.equals(type)) {
                queryOwned(client, BillingClient.ProductType.SUBS, owned, ownedIds);
            } else {
                client.endConnection();
                record(ownedIds);
                if (listener != null && !owned.isEmpty()) {
                    listener.onPurchaseSuccess(owned);
                }
            }
        });
    }

    private void record(Set<String> ownedIds) {
        BillingPreference preference = new BillingPreference(context);
        Set<String> tiers = new HashSet<>();
        for (Billing billing : BillingResponseHandler.getInstance().getBillingResponse()) {
            if (ownedIds.contains(billing.product_id)) {
                tiers.add(billing.billing_type.toLowerCase());
            }
        }
        preference.setPro(tiers.contains("pro"));
        preference.setWeekly(tiers.contains("weekly"));
        preference.setMonthly(tiers.contains("monthly"));
        preference.setQuarterly(tiers.contains("quarterly"));
        preference.setHalfYearly(tiers.contains("halfyear"));
        preference.setYearly(tiers.contains("yearly"));
        Slave.hasPurchased(context);
    }
}
