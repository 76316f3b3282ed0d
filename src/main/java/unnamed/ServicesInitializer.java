/*
 * Starts the session, the background service and the app-open ad manager for the given App, then
 * refreshes the owned purchases.
 */
package unnamed;

import android.content.Intent;

import com.calrovan.project.App;
import com.calrovan.project.ads.admob.AppOpenAppManager;
import com.calrovan.project.service.MyService;

/**
 * Starts, at the app's start, what nothing else starts.
 */
public final class ServicesInitializer {
    public static void initialize(App app) {
        SessionManager.getInstance().start(app);
        app.startService(new Intent(app, MyService.class));
        // Only constructed; this code keeps no reference to it.
        new AppOpenAppManager(app);
        PurchaseHistory.getInstance().refresh(app);
    }
}
