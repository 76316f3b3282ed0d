package com.calrovan.project;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import unnamed.AnalyticsLogger;
import unnamed.AppState;
import unnamed.BitmapPool;
import unnamed.BuildMode;
import unnamed.DiskCacheFactory;
import unnamed.ImageCacheConfig;
import unnamed.ImageLoaderSetup;
import unnamed.MemoryCache;
import unnamed.MinecraftInfo;
import unnamed.MultiDexHelper;
import unnamed.Preferences;
import unnamed.ServicesInitializer;

public class App extends Application {

    private static App myApp;
    private static final String TAG = "App";

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate: ");
        // Set before any other setup so getAppContext() works for code run by the initializers
        // below; until then it would throw a NullPointerException.
        myApp = this;
        ImageCacheConfig config = new ImageCacheConfig();
        // Disk cache, memory cache and bitmap pool each get 10000000 bytes, about 10 MB, and must
        // be set before ImageLoaderSetup.init reads the config.
        config.setDiskCache(new DiskCacheFactory(App.this, 10000000L));
        config.setMemoryCache(new MemoryCache(10000000L));
        config.setBitmapPool(new BitmapPool(10000000L));
        ImageLoaderSetup.init(App.this, config);
        ServicesInitializer.initialize(App.this);

        AnalyticsLogger.log(App.this, "minecraft", "type", MinecraftInfo.getType(this));
        AnalyticsLogger.log(App.this, "minecraft", "version", MinecraftInfo.getVersion(this));

        // restore the stored remove-ads purchase state
        AppState.adsRemoved = Preferences.getInstance().getBoolean("remove_ads", false);
        BuildMode.setRelease(true);
        Log.d(TAG, "Is Release");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext because the helper needs the attached base context,
        // and before onCreate so classes in secondary dex files can load.
        MultiDexHelper.install(this);
    }

    public static Context getAppContext() {
        return myApp.getApplicationContext();
    }
}
