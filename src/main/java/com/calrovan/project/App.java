/*
 * Sets up process-wide state when the application starts. Glide gets size-limited caches, services
 * are initialized, the Minecraft type and version are logged as analytics events, the stored
 * remove-ads flag is copied into AppState, and release mode is switched on. A static reference to
 * the instance lets getAppContext hand out the application context from anywhere.
 */
package com.calrovan.project;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;

import unnamed.AnalyticsLogger;
import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.BuildMode;
import unnamed.MinecraftInfo;
import unnamed.ServicesInitializer;

public class App extends Application {

    /**
     * Assigned at the start of onCreate, and getAppContext dereferences it, so onCreate must have
     * run before getAppContext is called.
     */
    private static App myApp;
    private static final String TAG = "App";

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate: ");
        myApp = this;
        GlideBuilder config = new GlideBuilder();
        // Disk cache, memory cache and bitmap pool each get 10000000 bytes, about 10 MB, and must
        // be set before Glide.init reads the config.
        config.setDiskCache(new InternalCacheDiskCacheFactory(App.this, 10000000L));
        config.setMemoryCache(new LruResourceCache(10000000L));
        config.setBitmapPool(new LruBitmapPool(10000000L));
        Glide.init(App.this, config);
        ServicesInitializer.initialize(App.this);

        AnalyticsLogger.log(App.this, "minecraft", "type", MinecraftInfo.getType(this));
        AnalyticsLogger.log(App.this, "minecraft", "version", MinecraftInfo.getVersion(this));

        // restore the stored remove-ads purchase state
        AppState.adsRemoved = AppPreferences.getInstance().getBoolean("remove_ads", false);
        BuildMode.setRelease(true);
        Log.d(TAG, "Is Release");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can load by the time onCreate
        // reaches Glide and the other libraries.
        MultiDex.install(this);
    }

    public static Context getAppContext() {
        return myApp.getApplicationContext();
    }
}
