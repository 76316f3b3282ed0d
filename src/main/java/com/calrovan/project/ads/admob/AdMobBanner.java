/*
 * Adds one banner ad view to a screen's bannerContainer and loads a request into it, then removes
 * the view on destroy; a screen without that container gets no banner.
 */
package com.calrovan.project.ads.admob;

import android.app.Activity;
import android.view.ViewGroup;

import com.calrovan.serversforminecraftpe.R;
import com.google.android.gms.ads.AdView;

/**
 * The banner of a screen: onCreate puts one into its bannerContainer, onDestroy takes it down.
 */
public final class AdMobBanner {
    private final Activity activity;
    private AdView adView;

    public AdMobBanner(Activity activity) {
        this.activity = activity;
    }

    public void onCreate() {
        ViewGroup container = activity.findViewById(R.id.bannerContainer);
        // A second onCreate while a banner exists adds nothing.
        if (container == null || adView != null) return;
        adView = new AdView(activity);
        container.addView(adView);
        adView.loadAd(AdMobManager.getRequest());
    }

    public void onDestroy() {
        if (adView == null) return;
        ((ViewGroup) adView.getParent()).removeView(adView);
        // Cleared so a later onCreate can build a new banner.
        adView = null;
    }
}
