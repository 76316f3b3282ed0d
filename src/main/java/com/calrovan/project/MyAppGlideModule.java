package com.calrovan.project;

import android.content.Context;

import java.io.InputStream;

import unnamed.ComponentRegistry;
import unnamed.ImageLoader;
import unnamed.ImageLoaderModule;
import unnamed.ImageUrl;
import unnamed.NetworkUrlLoader;

/**
 * Replaces the loader used for {@link ImageUrl} requests with {@link NetworkUrlLoader}.
 */
public final class MyAppGlideModule extends ImageLoaderModule {
    @Override
    public void registerComponents(final Context context, final ImageLoader builder, final ComponentRegistry registry) {
        // Replaces, rather than adds to, whatever loader is registered for ImageUrl to
        // InputStream, so every ImageUrl request goes through NetworkUrlLoader.
        registry.replace(ImageUrl.class, InputStream.class, new NetworkUrlLoader.Factory());
    }
}
