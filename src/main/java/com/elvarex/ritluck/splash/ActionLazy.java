/*
 * A Function0 that, when invoked, looks up the FallbackAction bound in the Koin container reached
 * through the given ComponentCallbacks. The qualifier and parameters are not kept, and the lookup
 * passes null for both.
 */
package com.elvarex.ritluck.splash;

import android.content.ComponentCallbacks;

import app.ads.FallbackAction;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class ActionLazy extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;

    public ActionLazy(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = callbacks;
    }

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.$this_inject).get(Reflection.getOrCreateKotlinClass(FallbackAction.class), null, null);
    }
}
