/*
 * Loads a single native ad into a caller's container and renders it in an inflated layout.
 * addNativeAdvanceView stores the container and prepares an AdLoader.Builder with muted video;
 * reloadAd then attaches a listener, builds a loader and requests an ad, tracking the pending
 * state in isRequested. When an ad arrives, inflateNativeAd swaps a freshly inflated and populated
 * view into the container, and clean destroys that view and empties the container.
 */
package com.calrovan.project.ads.admob;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.calrovan.project.util.network.NetworkManager;
import com.calrovan.serversforminecraftpe.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;
import java.util.Locale;

import unnamed.AdsTracker;
import unnamed.AppState;
import unnamed.ButtonStyle;
import unnamed.ButtonStyler;
import unnamed.SimpleCallback;

public class AdMobNative {
    public static final String TEST_NATIVE_ADVANCE_ID = "ca-app-pub-3940256099942544/2247696110";
    public static final String TAG = AdMobNativeAdvanceUnified.class.getSimpleName();
    /**
     * The container the ad view is put into; its context must be an Activity because
     * inflateNativeAd casts it.
     */
    private ViewGroup mViewGroup;
    private String mAdUnitId;
    /**
     * The currently shown ad view, destroyed before it is replaced or cleaned.
     */
    private UnifiedNativeAdView mNativeAdView;
    public AdLoader.Builder mBuilder;
    /**
     * True from a request until the listener reports a load or a failure.
     */
    public boolean isRequested = false;

    public AdMobNative(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    private void inflateNativeAd(UnifiedNativeAd nativeAd) {
        // The previous ad view is destroyed before a new one is inflated, so only one is live.
        if (mNativeAdView != null) mNativeAdView.destroy();
        mNativeAdView = (UnifiedNativeAdView) ((Activity)
                mViewGroup.getContext()).getLayoutInflater()
                .inflate(R.layout.layout_native_unified_app, null);
        // Inflated without a parent, then populated fully before being added to the emptied
        // container.
        populateUnifiedNativeAdView(nativeAd, mNativeAdView);
        mViewGroup.removeAllViews();
        mViewGroup.addView(mNativeAdView);
    }

    /**
     * Populates a {@link UnifiedNativeAdView} object with data from a given
     * {@link UnifiedNativeAd}.
     *
     * @param nativeAd the object containing the ad's assets
     * @param nativeAdView the view to be populated
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView nativeAdView) {
        // A null ad or view leaves the layout untouched.
        if (nativeAd == null || nativeAdView == null) return;
        // Set the media view.
        MediaView mediaView = nativeAdView.findViewById(R.id.appinstall_media);
        nativeAdView.setMediaView(mediaView);
        // Set other ad assets.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.appinstall_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.appinstall_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.appinstall_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.appinstall_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.appinstall_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.appinstall_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.appinstall_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.contentad_advertiser));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Assets that are missing are hidden.
        if (nativeAd.getBody() == null) {
            // Missing text assets become INVISIBLE so they keep their space, while a missing icon
            // below becomes GONE.
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Registers the native ad with the populated view.
        nativeAdView.setNativeAd(nativeAd);
        // After registration, the media area is chosen by video content. A video keeps the media
        // view and hides the plain image; otherwise the image view is registered, the media view
        // is hidden and the first image, if any, is drawn.
        ImageView mainImageView = nativeAdView.findViewById(R.id.appinstall_image);
        VideoController vc = nativeAd.getVideoController();
        // Pass a VideoLifecycleCallbacks object to the VideoController to be notified
        // of video lifecycle events.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                Log.d(TAG, "onVideoEnd: " + "Video status: " + "Video playback has ended.");
                super.onVideoEnd();
            }
        });
        ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // The call-to-action text is set again and the button is then styled with the AD style.
        ButtonStyler.apply((Button) nativeAdView.getCallToActionView(), ButtonStyle.AD);
        if (vc.hasVideoContent()) {
            nativeAdView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
            Log.d(TAG, "inflateAppInstallAdView: " + String.format(Locale.getDefault(),
                    "Video status: Ad contains a %.2f:1 video asset.",
                    vc.getAspectRatio()));

        } else {
            nativeAdView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            List<NativeAd.Image> images = nativeAd.getImages();
            if (images != null
                    && images.size() > 0) {
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            }
            Log.d(TAG, "inflateAppInstallAdView: " + "Video status: Ad does not contain a video asset.");
        }
    }

    public void addNativeAdvanceView(ViewGroup viewGroup) {
        // With ads removed nothing is stored, so a later reloadAd returns early because the
        // container and builder are still null.
        if (AppState.adsRemoved) return;
        this.mViewGroup = viewGroup;

        // Uses the application context for the loader, while the container's own context is still
        // used to inflate the view.
        mBuilder = new AdLoader.Builder(viewGroup.getContext().getApplicationContext(), mAdUnitId);

        // Each loaded ad goes to inflateNativeAd.
        mBuilder.forUnifiedNativeAd(this::inflateNativeAd);

        // Video ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        mBuilder.withNativeAdOptions(adOptions);
    }

    public void clean() {
        Log.d(TAG, "onDestroy");
        // Acts only when an ad view exists; the builder is kept, so reloadAd can still request
        // another ad.
        if (mNativeAdView != null) {
            mNativeAdView.destroy();
            mViewGroup.removeAllViews();
            mNativeAdView = null;
        }
    }

    public boolean isWait() {
        return isRequested;
    }

    public void reloadAd(SimpleCallback callback, SimpleCallback errorCallback) {
        // Requires addNativeAdvanceView first. With no network it returns without calling either
        // callback and without setting isRequested.
        if (mViewGroup == null) return;
        if ( mBuilder == null) return;
        if (!NetworkManager.isNetworkAvailable(mViewGroup.getContext())) return;
        // Counts the request with AdsTracker before it is sent.
        AdsTracker.getInstance().onAdRequested();
        isRequested = true;
        // The listener on the builder is replaced on each reload, so the loader built below uses
        // only the latest callbacks.
        mBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                isRequested = false;
                if (callback != null) callback.call();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                isRequested = false;
                if (errorCallback != null) errorCallback.call();
            }
        });
        AdLoader adLoader = mBuilder.build();

        if (adLoader != null) {
            adLoader.loadAd(AdMobManager.getRequest());
        }
    }
}
