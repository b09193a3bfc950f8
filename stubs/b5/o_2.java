package b5;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Stand-in name: kotlin.jvm.internal.Reflection.getOrCreateKotlinClass as a.
 */
public final class o_2 {
    private o_2() {
    }

    public static KClass<?> a(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
