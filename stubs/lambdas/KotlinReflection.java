package lambdas;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Stand-in name: kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under the name KotlinReflection.
 */
public final class KotlinReflection {
    private KotlinReflection() {
    }

    public static KClass<?> getOrCreateKotlinClass(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
