package com.elvarex.ritluck.main;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.jvm.functions.Function0;

import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ads.SettingsNavigator;
import org.koin.core.qualifier.Qualifier;

/**
 * The key must stay SettingsNavigator.class because secondaryModel's caller casts to it. The
 * qualifier and parameters are dropped, so invoke() passes null.
 */
public final class SecondaryModelInit extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() {
        // Получаем зависимость
        return ComponentCallbackExtKt.getKoin(callbacks).get(
                Reflection.getOrCreateKotlinClass(SettingsNavigator.class), // Тип зависимости
                null,
                null
        );
    }

    public SecondaryModelInit(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
    }
}
