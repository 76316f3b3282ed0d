package unnamed;

import android.util.Log;

/**
 * Counts the ad requests of the app's run.
 */
public final class AdsTracker {
    private static final AdsTracker INSTANCE = new AdsTracker();
    private int requests = 0;

    public static AdsTracker getInstance() {
        return INSTANCE;
    }

    public void onAdRequested() {
        // Kept in memory only, so the count starts again from 0 in each process.
        requests++;
        Log.d("AdsTracker", "ad requests: " + requests);
    }
}
