/*
 * Does its work only when the user removes the app's task. It logs an "AppStopped" event through
 * SessionManager and then passes that manager's session start, end, duration, pause count, user
 * and session ids, along with the app version and the stored session count, to AnalyticsLogger.
 * Afterwards it stops itself.
 */
package com.calrovan.project.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import unnamed.AnalyticsLogger;
import unnamed.AppPreferences;
import unnamed.DeviceInfo;
import unnamed.SessionManager;

public final class MyService extends Service {
    public MyService() {
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        SessionManager.getInstance().logEvent(getApplicationContext(), "AppStopped");
        Context context = getApplicationContext();
        AnalyticsLogger.logSession(context,
                SessionManager.getInstance().getSessionStart(),
                SessionManager.getInstance().getSessionEnd(),
                SessionManager.getInstance().getSessionDuration(),
                SessionManager.getInstance().getPauseCount(),
                SessionManager.getInstance().getUserId(),
                SessionManager.getInstance().getSessionId(),
                DeviceInfo.getAppVersion(),
                AppPreferences.getInstance().getInt("session_count", 0)
        );
        // Stopping here means the service ends once the logging calls return.
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service; it can only be started.
        return null;
    }
}
