/*
 * A RecyclerView item that shows a native ad slot with borders and a purchase button, all hidden
 * until an ad loads. Loads are throttled by lastAdShownTime, a static timestamp shared by every
 * holder, against an interval read from remote config, so a load by one holder postpones loads in
 * all the others. A successful load stamps that time and reveals the views, while a failure leaves
 * them hidden. refreshAd repeats the same check on later calls. The owner's lifecycle, when one is
 * given, triggers cleanup of the native ad on destroy.
 */
package com.calrovan.project.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovan.project.ads.admob.AdMobNative;
import com.calrovan.serversforminecraftpe.R;

import unnamed.BillingListener;
import unnamed.BillingManager;
import unnamed.FirebaseRemoteConfigManager;

public class ItemAdViewHolder extends RecyclerView.ViewHolder implements LifecycleObserver {

    /**
     * Counts refreshAd calls since the last successful reload, which resets it to 0.
     */
    public int impressionCount = 0;
    /**
     * Remote-config seconds converted to milliseconds, for example 30 s becomes 30,000 ms.
     */
    public long reloadIntervalMs = 0;
    public int maxImpressions = 1;

    /**
     * Because it starts at 0, the first holder created always passes the interval check and loads.
     */
    public static long lastAdShownTime = 0L;

    public LinearLayout bannerRoot;
    public FrameLayout nativeAdRoot;
    public ImageView bottomBorder, topBorder;
    public ConstraintLayout buttonRoot;
    public AdMobNative adMobNative;

    public ItemAdViewHolder(View itemView, LifecycleOwner owner) {
        super(itemView);

        // With a null owner no observer is added, so onDestroy is never triggered by a lifecycle
        // here.
        if (owner != null) owner.getLifecycle().addObserver(this);
        reloadIntervalMs = FirebaseRemoteConfigManager.getInstance().getReloadIntervalSeconds() * 1000;

        nativeAdRoot = itemView.findViewById(R.id.rootNative);
        bannerRoot = itemView.findViewById(R.id.rootBanner);
        topBorder = itemView.findViewById(R.id.ivTopBorder);
        bottomBorder = itemView.findViewById(R.id.ivBottomBorder);
        buttonRoot = itemView.findViewById(R.id.buttonRoot);
        // The slot starts collapsed so nothing shows until a load succeeds.
        hideAds();

        adMobNative = new AdMobNative("YOUR_NATIVE_AD_UNIT_ID");
        adMobNative.addNativeAdvanceView(nativeAdRoot);

        // Example: with a 60,000 ms interval and the last ad shown 45 s ago, 45,000 > 60,000 is
        // false, so no load starts and the slot stays hidden.
        if (System.currentTimeMillis() - lastAdShownTime > reloadIntervalMs) {
            adMobNative.reloadAd(this::markLoadedAndShow, this::hideAfterFailedLoad);
        }

        ImageView btnBg = itemView.findViewById(R.id.btnBg);
        btnBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context ctx = v.getContext();
                Activity activity = ctx instanceof Activity ? (Activity) ctx : null;
                BillingListener host =
                        ctx instanceof BillingListener ? (BillingListener) ctx : null;
                // The purchase needs a context that is both an Activity and a BillingListener;
                // otherwise the click does nothing.
                if (activity == null || host == null) {
                    return;
                }

                FirebaseRemoteConfigManager remote = FirebaseRemoteConfigManager.getInstance();
                String productId;
                // The remote-config flag alone chooses which product ID is passed to the purchase
                // flow.
                if (remote.isSpecialOffer()) {
                    productId = "subscription_special";
                } else {
                    productId = "removeads";
                }
                BillingManager.getInstance().purchase(activity, host, productId);
            }
        });
    }

    private void markLoadedAndShow() {
        // Writing the shared timestamp throttles loads in every other holder too.
        lastAdShownTime = System.currentTimeMillis();
        showAds();
    }

    private void hideAfterFailedLoad() {
        hideAds();
    }

    /**
     * Reload path for refreshAd; unlike the first load, it also resets the impression count.
     */
    private void onReloadSuccess() {
        lastAdShownTime = System.currentTimeMillis();
        showAds();
        impressionCount = 0;
    }

    private void hideAfterReloadFailure() {
        hideAds();
    }

    public final void hideAds() {
        // Each view is null-checked because findViewById returns null when the inflated layout
        // lacks that id.
        if (bannerRoot != null) {
            bannerRoot.setVisibility(View.GONE);
        }
        if (nativeAdRoot != null) {
            nativeAdRoot.setVisibility(View.GONE);
        }
        if (bottomBorder != null) {
            bottomBorder.setVisibility(View.GONE);
        }
        if (topBorder != null) {
            topBorder.setVisibility(View.GONE);
        }
        if (buttonRoot != null) {
            buttonRoot.setVisibility(View.GONE);
        }
    }

    public final void showAds() {
        if (bannerRoot != null) {
            bannerRoot.setVisibility(View.VISIBLE);
        }
        if (nativeAdRoot != null) {
            nativeAdRoot.setVisibility(View.VISIBLE);
        }
        if (bottomBorder != null) {
            bottomBorder.setVisibility(View.VISIBLE);
        }
        if (topBorder != null) {
            topBorder.setVisibility(View.VISIBLE);
        }
        if (buttonRoot != null) {
            buttonRoot.setVisibility(View.VISIBLE);
        }
    }

    // Reloads the ad once the shared interval has passed; otherwise keeps it hidden.
    public void refreshAd() {
        hideAds();
        impressionCount++;
        // A reload also requires that adMobNative.isWait() be false. For example, with
        // maxImpressions 1 and the interval not yet passed, the second call raises the count to 2
        // and takes the else-if branch.
        if (System.currentTimeMillis() - lastAdShownTime > reloadIntervalMs && !adMobNative.isWait()) {
            adMobNative.reloadAd(this::onReloadSuccess, this::hideAfterReloadFailure);
        } else if (impressionCount > maxImpressions) {
            hideAds();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Runs only if the constructor registered an owner.
        adMobNative.clean();
    }

}
