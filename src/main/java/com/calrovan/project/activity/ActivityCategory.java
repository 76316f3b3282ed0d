/*
 * Shows one category of resources, named by the launching intent. It observes the repository's
 * category map and hands the matching entry to CategoryViewer. The screen also hosts a banner and
 * an interstitial that AdsController callbacks switch on and off. A remove-ads button starts a
 * "removeads" purchase through BillingManager. When a successful update contains that SKU,
 * purchase history is refreshed, RemoveAdsHelper is notified and the activity is recreated. In
 * single-category mode Back opens the home screen instead of closing.
 */
package com.calrovan.project.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.calrovan.project.R;
import com.calrovan.project.ads.admob.AdMobBanner;
import com.calrovan.project.ads.admob.AdMobInterstitial;
import com.calrovan.project.util.CoinsManager;

import java.util.List;
import java.util.Map;

import unnamed.AdsController;
import unnamed.AnalyticsLogger;
import unnamed.AppState;
import unnamed.BaseActivity;
import unnamed.BillingListener;
import unnamed.BillingManager;
import unnamed.CategoryData;
import unnamed.CategoryViewer;
import unnamed.HomeNavigator;
import unnamed.PurchaseHistory;
import unnamed.PurchaseResult;
import unnamed.RemoveAdsHelper;
import unnamed.ResourceRepository;
import unnamed.ToolbarHelper;

public class ActivityCategory extends BaseActivity implements BillingListener, AdsController.Listener {

    /**
     * Built from ActivityMain, so log lines from this screen appear under that class's name.
     */
    private static final String TAG = ActivityMain.class.getSimpleName();
    private AdMobBanner adBanner;
    private String categoryName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        setContentView(R.layout.activity_list_items);
        // With no "FRAGMENT_NAME" extra, the screen falls back to the "Servers" category.
        categoryName = getIntent().getStringExtra("FRAGMENT_NAME");
        if (categoryName == null) {
            categoryName = "Servers";
        }

        adBanner = new AdMobBanner(this);
        if (AppState.adsRemoved) {
            findViewById(R.id.removeAds).setVisibility(View.GONE);
        }
        findViewById(R.id.removeAds).setOnClickListener(this::onRemoveAdsClick);

        AdMobInterstitial.getInstance(this).onLoadAd();

        ToolbarHelper.setup(this, !AppState.singleCategoryMode);
        CoinsManager.init(this);
        // Bound to this activity's lifecycle, so showCategory runs again each time the map changes
        // while the screen is active.
        ResourceRepository.getInstance(this).getCategories().observe(this, this::showCategory);
        AnalyticsLogger.log(this, "activity_category_view", "category", categoryName);
    }

    private void onRemoveAdsClick(View view) {
        BillingManager.getInstance().purchase(this, this, "removeads");
    }

    public void showCategory(Map<String, CategoryData> listResourcesMap) {
        // If the map has no entry for categoryName, get returns null and null is passed to the
        // viewer.
        CategoryViewer.show(this, listResourcesMap.get(categoryName), null, false);
    }

    @Override
    public void onBannerStateChanged(boolean isVisible) {
        if (isVisible) {
            adBanner.onCreate();
        } else {
            adBanner.onDestroy();
        }
    }

    @Override
    public void onInterstitialStateChanged(boolean isVisible) {
        if (isVisible) {
            AdMobInterstitial.getInstance(this).onShowAd();
        }
    }

    @Override
    public void onBackPressed() {
        if (AppState.singleCategoryMode) {
            HomeNavigator.open(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPurchasesUpdated(PurchaseResult billingResult, List<Purchase> list) {
        // A null list with success is skipped.
        if (billingResult.getResponseCode() == BillingClient.OK && list != null) {
            PurchaseHistory.getInstance().refresh(this);
            // A matching purchase calls recreate, so onCreate runs again and re-reads
            // AppState.adsRemoved to decide whether the button is shown.
            for (Purchase p : list) {
                if (p.getSku().equals("removeads")) {
                    RemoveAdsHelper.onAdsRemoved();
                    recreate();
                }
            }
        }
    }
}
