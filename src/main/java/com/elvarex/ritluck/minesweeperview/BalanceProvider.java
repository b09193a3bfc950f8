/*
 * Supplies a ClickHandler on demand by looking it up in the Koin container reached through the
 * stored ComponentCallbacks. It serves as the initializer of a Lazy, so the lookup runs when the
 * value is first requested.
 */
package com.elvarex.ritluck.minesweeperview;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import android.content.ComponentCallbacks;

import app.ads.ClickHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

public final class BalanceProvider extends Lambda implements Function0 {
    /**
     * Kept so that each invoke reaches the Koin instance tied to this Android component.
     */
    public final ComponentCallbacks component;

    public BalanceProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 function0) {
        super(0);
        this.component = componentCallbacks;
    }


    @Override
    public final Object invoke() {
        // This resolves a ClickHandler through the component's Koin and passes no qualifier or
        // parameters.
        return ComponentCallbackExtKt.getKoin(this.component).get(Reflection.getOrCreateKotlinClass(ClickHandler.class), null, null);
    }
}
