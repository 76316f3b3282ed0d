package unnamed;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;

public final class BillingManager {
    private static final BillingManager INSTANCE = new BillingManager();

    public static BillingManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the store's purchase of productId; its answer goes to listener.
     */
    public void purchase(Activity activity, BillingListener listener, String productId) {
        // The store's answer goes straight to listener.onPurchasesUpdated; nothing is recorded
        // here.
        BillingClient.launchBillingFlow(activity, productId, listener::onPurchasesUpdated);
    }
}
