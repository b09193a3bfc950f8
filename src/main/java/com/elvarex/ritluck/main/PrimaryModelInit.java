package com.elvarex.ritluck.main;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import a5.a_2;

import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ads.PlayNavigator;
import org.koin.core.qualifier.Qualifier;

/**
 * The key must stay PlayNavigator.class because primaryModel's caller casts to it. The qualifier
 * and parameters are dropped, so b() passes null.
 */
public final class PrimaryModelInit extends Lambda implements a_2 {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object b() {
        // Получаем зависимость
        return ComponentCallbackExtKt.getKoin(callbacks).get(
                Reflection.getOrCreateKotlinClass(PlayNavigator.class), // Тип зависимости
                null,
                null
        );
    }

    public PrimaryModelInit(ComponentCallbacks callbacks, Qualifier qualifier, a_2 parameters) {
        super(0);
        this.callbacks = callbacks;
    }
}
