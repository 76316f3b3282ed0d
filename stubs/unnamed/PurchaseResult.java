// Stand-in for the billing library, which is not served here: how a billing request ended.
package unnamed;

public class PurchaseResult {
    private final int responseCode;

    public PurchaseResult(int responseCode) {
        this.responseCode = responseCode;
    }

    /** BillingClient.OK is success; anything else is a failure or a cancel. */
    public int getResponseCode() {
        return responseCode;
    }
}
