package com.calrovan.project;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

/**
 * Replaces the loader used for {@link GlideUrl} requests with {@link OkHttpUrlLoader}.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(final Context context, final Glide builder, final Registry registry) {
        // Replaces, rather than adds to, whatever loader is registered for GlideUrl to
        // InputStream, so every GlideUrl request goes through OkHttpUrlLoader.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }
}
