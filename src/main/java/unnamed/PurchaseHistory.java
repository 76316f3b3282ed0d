/*
 * Keeps, in a set, the product ids of the purchases the billing client returns; refresh replaces
 * the set and isOwned checks it.
 */
package unnamed;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.HashSet;
import java.util.Set;

/**
 * The products that the user owns, as the billing client last reported them.
 */
public final class PurchaseHistory {
    private static final PurchaseHistory INSTANCE = new PurchaseHistory();
    private final Set<String> owned = new HashSet<>();

    public static PurchaseHistory getInstance() {
        return INSTANCE;
    }

    public void refresh(Context context) {
        // Cleared first, so a product no longer returned stops counting as owned.
        owned.clear();
        for (Purchase purchase : BillingClient.queryPurchases()) {
            owned.add(purchase.getSku());
        }
    }

    public boolean isOwned(String productId) {
        // False for every product until the first refresh.
        return owned.contains(productId);
    }
}
