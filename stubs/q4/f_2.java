package q4;

/**
 * Stand-in name: the kotlin.LazyThreadSafetyMode values under their shrunk name.
 */
public final class f_2 {
    public static final kotlin.LazyThreadSafetyMode SYNCHRONIZED = kotlin.LazyThreadSafetyMode.SYNCHRONIZED;

    private f_2() {
    }
}
