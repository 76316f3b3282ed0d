package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Hears how a purchase that BillingManager started ended.
 */
public interface BillingListener {
    /**
     * billingResult tells how the flow ended, and list holds the purchases the flow reported.
     */
    void onPurchasesUpdated(PurchaseResult billingResult, List<Purchase> list);
}
