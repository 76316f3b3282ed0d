package unnamed;

public final class RemoveAdsHelper {
    /**
     * Called once "removeads" is bought; the preference keeps the state for the next start.
     */
    public static void onAdsRemoved() {
        // Set in memory first so that screens built from now on leave out ads without a restart.
        AppState.adsRemoved = true;
        AppPreferences.getInstance().putBoolean("remove_ads", true);
    }
}
