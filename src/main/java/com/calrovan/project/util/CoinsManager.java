package com.calrovan.project.util;

import android.content.Context;

import unnamed.AppPreferences;

/**
 * The user's coins, kept in the "coins" preference.
 */
public final class CoinsManager {
    private static int coins = 0;

    public static void init(Context context) {
        // Reads through AppPreferences, which uses the app context rather than the one passed in.
        // A missing key gives 0.
        coins = AppPreferences.getInstance().getInt("coins", 0);
    }
}
