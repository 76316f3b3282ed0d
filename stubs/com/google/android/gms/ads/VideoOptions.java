// Stand-in for the mobile ads SDK, which is not served here: options for ad videos. The plain ad
// has no video, so they change nothing.
package com.google.android.gms.ads;

public class VideoOptions {
    public static final class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
