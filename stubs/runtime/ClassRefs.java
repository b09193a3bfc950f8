package runtime;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Stand-in name: kotlin.jvm.internal.Reflection.getOrCreateKotlinClass as classOf.
 */
public final class ClassRefs {
    private ClassRefs() {
    }

    public static KClass<?> classOf(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
