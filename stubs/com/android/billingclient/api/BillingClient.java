// Stand-in for the billing library's client, which is not served here. No store stands behind
// it: every product is unpaid, and a purchase answers USER_CANCELED, unless a test's own call
// has put the product into bought.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;

import unnamed.PurchaseResult;

public final class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;

    /** Filled by tests only. */
    public static final Set<String> bought = new HashSet<>();

    /** Answers on the main looper, as the store would once the user leaves its screen. */
    public static void launchBillingFlow(Activity activity, String productId,
                                         BiConsumer<PurchaseResult, List<Purchase>> listener) {
        boolean paid = bought.contains(productId);
        new Handler(Looper.getMainLooper()).post(() -> listener.accept(
                new PurchaseResult(paid ? OK : USER_CANCELED),
                paid ? Collections.singletonList(new Purchase(productId)) : null));
    }

    public static List<Purchase> queryPurchases() {
        List<Purchase> owned = new ArrayList<>();
        for (String productId : bought) owned.add(new Purchase(productId));
        return owned;
    }
}
