/*
 * Shows a native ad that was loaded elsewhere inside a caller's container. addNativeAdvanceView
 * stores the container and inflates one ad view without attaching it. setBanner fills that same
 * view from a given ad and puts it into the emptied container, and clean destroys the view and
 * empties the container. Because setBanner uses both fields without checks, addNativeAdvanceView
 * must run before it and again after clean.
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

import com.calrovan.serversforminecraftpe.R;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;
import java.util.Locale;

import unnamed.AppState;
import unnamed.ButtonStyle;
import unnamed.ButtonStyler;

/**
 * For native advance actions.
 */
public class AdMobNativePassive {
    public static final String TEST_NATIVE_ADVANCE_ID = "ca-app-pub-3940256099942544/2247696110";
    public static final String TAG = AdMobNativeAdvanceUnified.class.getSimpleName();
    /**
     * Set only by addNativeAdvanceView, which returns first when ads are removed.
     */
    private ViewGroup mViewGroup;
    private String mAdUnitId;
    /**
     * Inflated once and reused for every banner; clean sets it back to null.
     */
    private UnifiedNativeAdView mNativeAdView;

    public AdMobNativePassive(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    /**
     * There is no null guard here, so both the ad and the view must be present.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView nativeAdView) {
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
            // Missing text assets are made INVISIBLE so the layout keeps their space; a missing
            // icon is made GONE.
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

        // The media area is picked after registration. A video keeps the media view and hides the
        // image; otherwise the image view is registered and shows the first image when there is
        // one.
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
        // The button text is set again and the button is then styled with the AD style.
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
        // Price, store and rating are hidden with GONE at the end whatever the ad contains,
        // overriding the visibility chosen above.
        nativeAdView.getPriceView().setVisibility(View.GONE);
        nativeAdView.getStoreView().setVisibility(View.GONE);
        nativeAdView.getStarRatingView().setVisibility(View.GONE);
    }

    public void addNativeAdvanceView(ViewGroup viewGroup) {
        if (AppState.adsRemoved) return;
        this.mViewGroup = viewGroup;
        // Inflated without a parent; it is attached only when setBanner runs.
        mNativeAdView = (UnifiedNativeAdView) ((Activity)
                mViewGroup.getContext()).getLayoutInflater()
                .inflate(R.layout.layout_native_unified_app, null);
    }

    public void clean() {
        Log.d(TAG, "onDestroy");
        // Does nothing if no view exists; afterwards setBanner needs a new addNativeAdvanceView
        // call.
        if (mNativeAdView != null) {
            mNativeAdView.destroy();
            mViewGroup.removeAllViews();
            mNativeAdView = null;
        }
    }

    /**
     * Function for set banner to view
     * @param banner - Data for banner
     */
    public void setBanner(UnifiedNativeAd banner) {
        populateUnifiedNativeAdView(banner, mNativeAdView);
        // Clears the container before adding the view, so the container holds only this ad view.
        mViewGroup.removeAllViews();
        mViewGroup.addView(mNativeAdView);
    }
}
