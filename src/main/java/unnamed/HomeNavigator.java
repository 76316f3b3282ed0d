package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class HomeNavigator {
    /**
     * Opens the device's home screen; the calling screen stays as it is.
     */
    public static void open(Activity activity) {
        // NEW_TASK is needed because the home screen runs in another task; this app's screens stay
        // in the background.
        activity.startActivity(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
