package q4;

/**
 * Stand-in name: kotlin.Unit.INSTANCE as l_2.a.
 */
public final class l_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private l_2() {
    }
}
