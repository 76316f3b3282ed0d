/*
 * Gives the app's own version name, read from the package manager.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.calrovan.project.App;

public final class DeviceInfo {
    /**
     * The app's versionName.
     */
    public static String getAppVersion() {
        Context context = App.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup of the app's own package fails, the answer is an empty string.
            return "";
        }
    }
}
