// Stand-in for the mobile ads SDK, which is not served here: options for ad videos. The plain ad
// has no video, so they change nothing.
package com.google.android.gms.ads;

public class VideoOptions {
    public static final class Builder {
        /** Sets whether videos start muted. */
        public Builder b(boolean startMuted) {
            return this;
        }

        /** Builds the options. */
        public VideoOptions a() {
            return new VideoOptions();
        }
    }
}
