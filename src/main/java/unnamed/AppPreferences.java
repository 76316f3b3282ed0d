/*
 * Reads and writes booleans, ints and strings in one private shared preferences file, looked up
 * anew through App's context at every call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.calrovan.project.App;

/**
 * The app's one preferences store, the shared preferences file "app_preferences".
 */
public final class AppPreferences {
    private static final AppPreferences INSTANCE = new AppPreferences();

    public static AppPreferences getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        // Needs App.getAppContext to be set, so no call may come before the app's context exists.
        return App.getAppContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        preferences().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        // A missing key gives defaultValue.
        return preferences().getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
