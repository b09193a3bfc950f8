/*
 * Supplies the Koin lookup behind Rit3Fragment's wallet; the fragment passes itself as owner, and
 * the lazy delegate calls invoke once to fetch the ClickHandler.
 */
package com.elvarex.ritluck.ritluck_fortune_wheel;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.jvm.functions.Function0;

import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ads.ClickHandler;

import org.koin.core.qualifier.Qualifier;

/**
 * Лениво получает ClickHandler из Koin.
 */
public final class WalletLazy extends Lambda implements Function0 {
    public final ComponentCallbacks owner;

    public WalletLazy(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 function0) {
        super(0);
        this.owner = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        // Asks the owner's Koin container for a ClickHandler with no qualifier and no parameters;
        // each call does a new lookup, and caching comes from the Lazy that wraps this object.
        return ComponentCallbackExtKt.getKoin(this.owner).get(Reflection.getOrCreateKotlinClass(ClickHandler.class), null, null);
    }
}
