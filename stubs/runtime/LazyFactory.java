package runtime;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in name: kotlin.LazyKt.lazy(mode, initializer), handing out a LazyValue.
 */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static <T> LazyValue<T> create(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return q4.e_2.b(mode, initializer);
    }
}
