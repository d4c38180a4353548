package engine.app.server.v2;

import java.util.ArrayList;

/** Holds the config's Billing list. */
public class BillingResponseHandler {
    private static BillingResponseHandler instance;
    private ArrayList<Billing> billingResponse = new ArrayList<>();

    public static synchronized BillingResponseHandler getInstance() {
        if (instance == null) {
            instance = new BillingResponseHandler();
        }
        return instance;
    }

    public ArrayList<Billing> getBillingResponse() {
        return billingResponse;
    }

    public void setBillingResponse(ArrayList<Billing> list) {
        billingResponse = list == null ? new ArrayList<>() : list;
    }
}
