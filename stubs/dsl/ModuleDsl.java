package dsl;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in name: Koin's module { } builder with its default mask (bit 1: createdAtStart left at
 * its default, false).
 */
public final class ModuleDsl {
    private ModuleDsl() {
    }

    public static Module module(boolean createdAtStart, Function1<? super Module, Unit> declaration, int defaultsMask) {
        return ModuleDSLKt.module((defaultsMask & 1) != 0 ? false : createdAtStart, declaration);
    }
}
