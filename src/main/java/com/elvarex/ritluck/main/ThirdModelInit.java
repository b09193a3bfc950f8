package com.elvarex.ritluck.main;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.jvm.functions.Function0;

import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ads.MainScreenDependency;
import org.koin.core.qualifier.Qualifier;

/**
 * The key is MainScreenDependency.class for thirdModel. The qualifier and parameters are not
 * stored, so invoke() always passes null for both.
 */
public final class ThirdModelInit extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() {
        // Получаем зависимость
        return ComponentCallbackExtKt.getKoin(callbacks).get(
                Reflection.getOrCreateKotlinClass(MainScreenDependency.class), // Тип зависимости
                null,
                null
        );
    }

    public ThirdModelInit(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
    }
}
