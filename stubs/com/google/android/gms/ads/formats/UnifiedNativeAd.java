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
    public String price = null;
    public String store = null;
    public Double starRating = 4.0;
    public NativeAd.Image icon = new NativeAd.Image(Color.rgb(255, 152, 0));
    public List<NativeAd.Image> images = Collections.singletonList(new NativeAd.Image(Color.LTGRAY));

    public String a() {
        return advertiser;
    }

    public String b() {
        return body;
    }

    public String c() {
        return callToAction;
    }

    public String d() {
        return headline;
    }

    public NativeAd.Image e() {
        return icon;
    }

    public List<NativeAd.Image> f() {
        return images;
    }

    public String g() {
        return price;
    }

    public Double h() {
        return starRating;
    }

    public String i() {
        return store;
    }

    public VideoController j() {
        return new VideoController();
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
