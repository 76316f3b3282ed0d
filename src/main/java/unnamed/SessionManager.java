/*
 * Times the app's session and counts activity pauses: start resets the counters and registers this
 * as a lifecycle callback, and each pause moves the session's end forward. The user id persists
 * across starts in preferences, while the session id is new at each start and goes with logged
 * events.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.UUID;

/**
 * The session: it starts with the app and ends at the last activity pause.
 */
public final class SessionManager implements Application.ActivityLifecycleCallbacks {
    private static final SessionManager INSTANCE = new SessionManager();
    private long sessionStart;
    private long sessionEnd;
    private int pauseCount;
    private String userId;
    private String sessionId;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * A new session id at each start; the user id is made once and kept; "session_count" counts
     * the starts.
     */
    public void start(Application app) {
        sessionStart = Clock.getInstance().currentTimeMillis();
        // The duration is 0 until the first pause.
        sessionEnd = sessionStart;
        pauseCount = 0;
        sessionId = UUID.randomUUID().toString();
        AppPreferences preferences = AppPreferences.getInstance();
        // An empty stored id means none was made yet, so a new UUID is saved.
        userId = preferences.getString("user_id", "");
        if (userId.isEmpty()) {
            userId = UUID.randomUUID().toString();
            preferences.putString("user_id", userId);
        }
        // Incremented at each start: a stored 4 becomes 5.
        preferences.putInt("session_count", preferences.getInt("session_count", 0) + 1);
        app.registerActivityLifecycleCallbacks(this);
    }

    public void logEvent(Context context, String name) {
        // The current session id goes along as the "session_id" parameter.
        AnalyticsLogger.log(context, name, "session_id", sessionId);
    }

    public long getSessionStart() {
        return sessionStart;
    }

    public long getSessionEnd() {
        return sessionEnd;
    }

    public long getSessionDuration() {
        // Example: a start at 1000 and a last pause at 61000 give 60000 ms.
        return sessionEnd - sessionStart;
    }

    public int getPauseCount() {
        return pauseCount;
    }

    public String getUserId() {
        return userId;
    }

    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        pauseCount++;
        // Any activity's pause counts, so the end is the time of the latest pause.
        sessionEnd = Clock.getInstance().currentTimeMillis();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
