/*
 * Builds a new default ad request for each ad load.
 */
package com.calrovan.project.ads.admob;

import com.google.android.gms.ads.AdRequest;

public final class AdMobManager {
    public static AdRequest getRequest() {
        return new AdRequest.Builder().build();
    }
}
