/*
 * Shows an app-open ad when the app comes to the foreground, keeping at most one loaded ad cached
 * for up to four hours. The constructor hooks this object into both per-activity callbacks, which
 * track the activity to show on, and the process lifecycle, whose start event triggers the show
 * attempt. fetchAd fills the cache asynchronously and showAdIfAvailable consumes it. Both share
 * appOpenAd, loadTime, isShowingAd and currentActivity, and both dismissal and a failed show clear
 * the cache before fetching again so that a fresh load is not skipped.
 */
package com.calrovan.project.ads.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.calrovan.project.App;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import unnamed.AppState;
import unnamed.FirebaseRemoteConfigManager;
import unnamed.SubscriptionUtils;

public final class AppOpenAppManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static boolean REMOVE_ADS = false;
    private static final String AD_UNIT_ID = "YOUR_APP_OPEN_AD_UNIT_ID";
    /**
     * Freshness window for a cached ad: 4 hours at 3,600,000 ms each gives 14,400,000 ms.
     */
    private static final long HOURS_TO_SAVE = 4;
    public static final Companion Companion = new Companion();
    private final App application;
    /**
     * Host activity for showing the ad, taken from the last started or resumed activity and set to
     * null when any activity is destroyed.
     */
    private Activity currentActivity;
    private AppOpenAd appOpenAd;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Becomes true only once the ad is actually on screen and false again on dismissal, so a
     * foreground event during the ad does not start a second show.
     */
    private boolean isShowingAd = false;
    /**
     * Epoch milliseconds of the last successful load; it only matters once appOpenAd is non-null.
     */
    private long loadTime = 0;

    /**
     * Registration happens here, so every instance begins receiving callbacks as soon as it is
     * built.
     */
    public AppOpenAppManager(App application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public void fetchAd() {
        // Returning early keeps a fresh cached ad from being replaced by a second load.
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    // Both overrides store the ad and its time the same way, so the cache fills
                    // whichever of them the SDK invokes.
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }
                };
        AdRequest request = getAdRequest();
        // The load is asynchronous, so appOpenAd stays unchanged until a callback runs; the
        // application context is used rather than an activity.
        AppOpenAd.load(
                application,
                AD_UNIT_ID,
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }

    private boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo();
    }

    private boolean wasLoadTimeLessThanNHoursAgo() {
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        // Strict comparison: a load 3 hours ago gives 10,800,000 < 14,400,000, which is fresh,
        // while exactly 4 hours gives false.
        return (dateDifference < (numMilliSecondsPerHour * HOURS_TO_SAVE));
    }

    // Shows a cached ad when allowed; in every other case a new ad is requested.
    private void showAdIfAvailable() {
        // Checks run from the outside in: ad removal and premium first, then the showing flag and
        // freshness, and only then the remote-config switch.
        if (!AppState.adsRemoved && !SubscriptionUtils.isPremium()) {
            if (!isShowingAd && isAdAvailable()) {
                if (FirebaseRemoteConfigManager.getInstance().isAppOpenEnabled()) {
                    FullScreenContentCallback fullScreenContentCallback =
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Clearing the ad before fetchAd makes isAdAvailable false,
                                    // which lets the new load get past its early return.
                                    appOpenAd = null;
                                    isShowingAd = false;
                                    fetchAd();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    // Without this reset the stale, unshowable ad would still
                                    // count as available and fetchAd would return without loading.
                                    appOpenAd = null;
                                    fetchAd();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    isShowingAd = true;
                                }
                            };

                    if (appOpenAd != null) {
                        // The ad shows on whichever activity was last tracked by the lifecycle
                        // callbacks.
                        appOpenAd.show(currentActivity, fullScreenContentCallback);
                    }
                } else {
                    fetchAd();
                }
            } else {
                fetchAd();
            }
        } else {
            fetchAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the app as a whole moves to the foreground, not
     * once for each activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
    }

    /**
     * Empty holder with a private constructor; the static Companion field holds its only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
