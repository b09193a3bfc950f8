/*
 * Supplies the FirstStateNavigator for a lazily initialized property. invoke asks the Koin
 * container reachable from the stored ComponentCallbacks for a FirstStateNavigator, with no
 * qualifier and no parameters. The qualifier and Function0 constructor arguments are accepted but
 * not kept, so lookups never use them.
 */
package com.elvarex.ritluck.home;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.jvm.functions.Function0;

import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.ads.FirstStateNavigator;
import org.koin.core.qualifier.Qualifier;

public final class FirstStateServiceFactory extends Lambda implements Function0 {
    public final ComponentCallbacks component;

    public FirstStateServiceFactory(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 function0) {
        super(0);
        this.component = componentCallbacks;
    }

    @Override // functions.Function0
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.component;
        // Queries Koin on every call; caching is left to the wrapping Lazy.
        return ComponentCallbackExtKt.getKoin(componentCallbacks).get(Reflection.getOrCreateKotlinClass(FirstStateNavigator.class), null, null);
    }
}
