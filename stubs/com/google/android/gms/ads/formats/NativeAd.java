// Stand-in for the mobile ads SDK, which is not served here: an image of a native ad.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public static class Image {
        private final int color;

        public Image(int color) {
            this.color = color;
        }

        /** The image: a plain block of its colour. */
        public Drawable getDrawable() {
            return new ColorDrawable(color);
        }
    }
}
