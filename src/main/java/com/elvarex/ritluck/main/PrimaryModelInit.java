package com.elvarex.ritluck.main;

import a3.i_2;

import a5.a_2;

import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Lambda;
import b5.o_2;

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
        return i_2.p(callbacks).b(
                o_2.a(PlayNavigator.class), // Тип зависимости
                null,
                null
        );
    }

    public PrimaryModelInit(ComponentCallbacks callbacks, Qualifier qualifier, a_2 parameters) {
        super(0);
        this.callbacks = callbacks;
    }
}
