package com.elvarex.ritluck.main;

import a3.i_2;

import a5.a_2;

import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Lambda;
import b5.o_2;

import app.ads.MainScreenDependency;
import org.koin.core.qualifier.Qualifier;

/**
 * The key is MainScreenDependency.class for thirdModel. The qualifier and parameters are not
 * stored, so b() always passes null for both.
 */
public final class ThirdModelInit extends Lambda implements a_2 {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object b() {
        // Получаем зависимость
        return i_2.p(callbacks).b(
                o_2.a(MainScreenDependency.class), // Тип зависимости
                null,
                null
        );
    }

    public ThirdModelInit(ComponentCallbacks callbacks, Qualifier qualifier, a_2 parameters) {
        super(0);
        this.callbacks = callbacks;
    }
}
