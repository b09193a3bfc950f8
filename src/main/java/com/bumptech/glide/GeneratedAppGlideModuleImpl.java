/*
 * Every call Glide makes on its app module is forwarded to one CustomGlideModule instance, so all
 * app-level setup and the choice about manifest modules live there. Beyond that, this class only
 * supplies the factory that Glide uses to build each RequestManager.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.elvarex.ritluck.core.CustomGlideModule;

import app.ads.AdRequestManager;

/**
 * What Glide's annotation processor generates for the app's AppGlideModule (the build runs no
 * annotation processor): Glide looks this class up by name on first use. It hands Glide's setup to
 * CustomGlideModule and makes every RequestManager an AdRequestManager.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * A single delegate serves every call, so any state CustomGlideModule keeps is shared between
     * applyOptions and registerComponents.
     */
    private final CustomGlideModule appGlideModule = new CustomGlideModule();

    /**
     * Glide creates this class by reflection through a constructor that takes a Context.
     */
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // The delegate's answer decides whether Glide also reads GlideModule entries from the
        // manifest.
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The constructor reference must take the same parameters as RequestManagerFactory.build
        // (Glide, Lifecycle, tree node and Context), which it passes on to AdRequestManager.
        return AdRequestManager::new;
    }
}
