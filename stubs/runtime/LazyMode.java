package runtime;

/**
 * Stand-in name: the kotlin.LazyThreadSafetyMode values the decompiled files use.
 */
public final class LazyMode {
    public static final kotlin.LazyThreadSafetyMode SYNCHRONIZED = kotlin.LazyThreadSafetyMode.SYNCHRONIZED;

    private LazyMode() {
    }
}
