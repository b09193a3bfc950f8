package com.elvarex.ritluck.core;

import di.KoinGlobal;

import com.bumptech.glide.module.AppGlideModule;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import java.io.InputStream;

import com.bumptech.glide.load.model.GlideUrl;

import okhttp3.OkHttpClient;

/**
 * Routes Glide's GlideUrl loads through the shared HTTP client.
 */
public final class CustomGlideModule extends AppGlideModule {
    @Override // com.bumptech.glide.module.AppGlideModule
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Class modelClass = GlideUrl.class;
        Class dataClass = InputStream.class;
        // Koin must already be started by App.onCreate, or this lookup cannot succeed.
        OkHttpClient client = KoinGlobal.httpClient();
        // replace drops Glide's default loaders for GlideUrl to InputStream.
        registry.replace(modelClass, dataClass, new OkHttpUrlLoader.Factory(client));
    }
}
