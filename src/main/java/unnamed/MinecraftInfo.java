/*
 * Asks the package manager about the game's package to tell whether it is installed and which
 * version it has.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The game that the app's content is for, as the package manager sees it.
 */
public final class MinecraftInfo {
    public static final String PACKAGE = "com.mojang.minecraftpe";

    public static String getType(Context context) {
        // Gives "installed" or "not_installed"; getVersion gives "none" for the same absent case.
        return getPackage(context) == null ? "not_installed" : "installed";
    }

    public static String getVersion(Context context) {
        PackageInfo info = getPackage(context);
        return info == null ? "none" : info.versionName;
    }

    private static PackageInfo getPackage(Context context) {
        try {
            // Throws NameNotFoundException when the package is absent, which becomes null here.
            return context.getPackageManager().getPackageInfo(PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
