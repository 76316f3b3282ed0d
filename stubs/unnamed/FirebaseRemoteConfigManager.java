// Stand-in for the remote-config service, which is not served here: each value is read from
// AppPreferences under its key, with the app's default when none is stored.
package unnamed;

public final class FirebaseRemoteConfigManager {
    private static final FirebaseRemoteConfigManager INSTANCE = new FirebaseRemoteConfigManager();

    public static FirebaseRemoteConfigManager getInstance() {
        return INSTANCE;
    }

    public int getReloadIntervalSeconds() {
        return AppPreferences.getInstance().getInt("reload_interval_seconds", 30);
    }

    public boolean isSpecialOffer() {
        return AppPreferences.getInstance().getBoolean("special_offer", false);
    }

    public boolean isAppOpenEnabled() {
        return AppPreferences.getInstance().getBoolean("app_open_enabled", true);
    }
}
