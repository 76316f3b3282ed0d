// Stand-in for the mobile ads SDK, which is not served here: hears how a native ad load ended.
package com.google.android.gms.ads;

/**
 * Only the load callbacks; the ads SDK's AdListener also has open, close and click ones.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
