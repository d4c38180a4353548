package engine.app.listener;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

public interface InAppBillingListener {
    void onPurchaseSuccess(ArrayList<Purchase> purchases);

    void onPurchaseFailed(List<String> productIds);

    void onPurchaseUserCancel(String productId);
}
