// Stand-in for the mobile ads SDK, which is not served here: the plain native ad that every
// successful load gives. Its assets are fields, so a missing one is a null.
package com.google.android.gms.ads.formats;

import android.graphics.Color;

import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

public class UnifiedNativeAd extends NativeAd {
    public String headline = "Test ad";
    public String body = "A plain ad from the ads stand-in";
    public String callToAction = "Open";
    public String advertiser = "Stand-in";
    /**
     * Every load gives these same assets, where ads from the SDK vary; price and store are always
     * null.
     */
    public String price = null;
    public String store = null;
    public Double starRating = 4.0;
    public NativeAd.Image icon = new NativeAd.Image(Color.rgb(255, 152, 0));
    public List<NativeAd.Image> images = Collections.singletonList(new NativeAd.Image(Color.LTGRAY));

    public String getAdvertiser() {
        return advertiser;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public List<NativeAd.Image> getImages() {
        return images;
    }

    public String getPrice() {
        return price;
    }

    public Double getStarRating() {
        return starRating;
    }

    public String getStore() {
        return store;
    }

    public VideoController getVideoController() {
        return new VideoController();
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
