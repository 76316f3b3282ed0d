// Stand-in for the analytics service, which is not served here: every event goes to the log,
// under the tag "Analytics".
package unnamed;

import android.content.Context;
import android.util.Log;

public final class AnalyticsLogger {
    private static final String TAG = "Analytics";

    public static void log(Context context, String event, String key, String value) {
        Log.i(TAG, event + ": " + key + "=" + value);
    }

    public static void logTutorialStep(Context context, int step, long timeMs) {
        log(context, "tutorial_step", String.valueOf(step), timeMs + " ms");
    }

    public static void logSession(Context context, long start, long end, long duration,
                                  int pauseCount, String userId, String sessionId,
                                  String appVersion, int sessionCount) {
        Log.i(TAG, "session: start=" + start + " end=" + end + " duration=" + duration
                + " pauses=" + pauseCount + " user=" + userId + " id=" + sessionId
                + " version=" + appVersion + " count=" + sessionCount);
    }
}
