package com.elvarex.ritluck.core;

import di.KoinGlobal;

import glidemodule.AppGlideModule;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import java.io.InputStream;

import http.HttpClient;

import model.ModelType;

/**
 * Routes Glide's ModelType loads through the shared HTTP client.
 */
public final class CustomGlideModule extends AppGlideModule {
    @Override // glidemodule.AppGlideModule
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Class modelClass = ModelType.class;
        Class dataClass = InputStream.class;
        // Koin must already be started by App.onCreate, or this lookup cannot succeed.
        HttpClient client = KoinGlobal.httpClient();
        // replace drops Glide's default loaders for ModelType to InputStream.
        registry.replace(modelClass, dataClass, new OkHttpUrlLoader.Factory(client));
    }
}
