package unnamed;

/**
 * Plain statics that start at these values in every process.
 */
public final class AppState {
    /**
     * The one ads-removed state: set once "removeads" is bought, and restored by App from the
     * "remove_ads" preference.
     */
    public static boolean adsRemoved = false;

    /**
     * The category screen is the launcher, so no screen of the app stands behind it.
     */
    public static boolean singleCategoryMode = true;
}
