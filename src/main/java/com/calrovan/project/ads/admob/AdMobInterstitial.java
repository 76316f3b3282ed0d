package com.calrovan.project.ads.admob;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.ref.WeakReference;

/**
 * The app's interstitial: onLoadAd caches one, onShowAd shows it over the screen that last asked
 * for the instance.
 */
public final class AdMobInterstitial {
    private static final String AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static AdMobInterstitial instance;
    private WeakReference<Context> context;
    private InterstitialAd interstitialAd;

    /**
     * Every call rebinds the one instance to the given context, so onShowAd shows over the screen
     * that called last. The context is held weakly so a closed screen can still be collected.
     */
    public static AdMobInterstitial getInstance(Context context) {
        if (instance == null) instance = new AdMobInterstitial();
        instance.context = new WeakReference<>(context);
        return instance;
    }

    public void onLoadAd() {
        // Does nothing while an ad is cached or after the context has been collected.
        if (interstitialAd != null || context.get() == null) return;
        InterstitialAd.load(context.get(), AD_UNIT_ID, AdMobManager.getRequest(),
                new AdLoadCallback<InterstitialAd>() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    /** Shows the cached ad once, if there is one and the screen is still there. */
    public void onShowAd() {
        if (interstitialAd != null && context.get() instanceof Activity) {
            interstitialAd.show((Activity) context.get());
            // Cleared after showing so the same ad never shows twice. The next ad needs another
            // onLoadAd.
            interstitialAd = null;
        }
    }
}
