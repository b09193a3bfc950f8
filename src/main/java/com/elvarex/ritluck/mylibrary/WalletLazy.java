/*
 * Supplies the fragment's wallet: when invoked, it asks the Koin instance reachable from the given
 * ComponentCallbacks for a ClickHandler, with no qualifier or parameters.
 */
package com.elvarex.ritluck.mylibrary;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.jvm.functions.Function0;

import android.content.ComponentCallbacks;

import app.ads.ClickHandler;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class WalletLazy extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    /**
     * The qualifier and function0 arguments are accepted but not stored.
     */
    public WalletLazy(ComponentCallbacks callbacks, Qualifier qualifier, Function0 function0) {
        super(0);
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        // Koin's definition decides whether this returns a new or a shared object; the fragment's
        // lazy calls this only once.
        return ComponentCallbackExtKt.getKoin(this.callbacks).get(Reflection.getOrCreateKotlinClass(ClickHandler.class), null, null);
    }
}
