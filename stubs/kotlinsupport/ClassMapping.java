package kotlinsupport;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Stand-in name: kotlin.jvm.internal.Reflection.getOrCreateKotlinClass as kotlinClass.
 */
public final class ClassMapping {
    private ClassMapping() {
    }

    public static KClass<?> kotlinClass(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
