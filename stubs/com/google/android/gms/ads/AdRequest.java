// Stand-in for the mobile ads SDK, which is not served here: a request for an ad. Every load in
// stubs/ answers through answer(), on the main looper, with a plain ad or, while noFill is set,
// a failure.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    /** Set by a test's own call only: every load then fails, as with no ad to fill the slot. */
    public static boolean noFill = false;

    public static void answer(Runnable onLoaded, Runnable onFailed) {
        new Handler(Looper.getMainLooper()).post(noFill ? onFailed : onLoaded);
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
