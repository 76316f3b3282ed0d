// Stand-in for the billing library, which is not served here: a product that the user owns.
package com.android.billingclient.api;

public class Purchase {
    private final String productId;

    /**
     * The library's Purchase is built from its JSON and signature; this one takes only the id.
     */
    public Purchase(String productId) {
        this.productId = productId;
    }

    public String getSku() {
        return productId;
    }
}
