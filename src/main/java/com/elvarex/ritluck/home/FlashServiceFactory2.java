/*
 * Supplies the second flash image's navigator, typed as OnNavigateCallback, for a lazily
 * initialized property. invoke asks the Koin container reachable from the stored
 * ComponentCallbacks for that type on every call. The qualifier and Function0 constructor
 * arguments are not kept.
 */
package com.elvarex.ritluck.home;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.jvm.functions.Function0;

import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.ads.OnNavigateCallback;
import org.koin.core.qualifier.Qualifier;

public final class FlashServiceFactory2 extends Lambda implements Function0 {
    public final ComponentCallbacks component;

    public FlashServiceFactory2(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 function0) {
        super(0);
        this.component = componentCallbacks;
    }

    @Override // functions.Function0
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.component;
        // No qualifier or parameters are passed, so the unqualified OnNavigateCallback definition
        // is the one returned.
        return ComponentCallbackExtKt.getKoin(componentCallbacks).get(Reflection.getOrCreateKotlinClass(OnNavigateCallback.class), null, null);
    }
}
