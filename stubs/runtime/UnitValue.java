package runtime;

/**
 * Stand-in name: kotlin.Unit.INSTANCE under the name the decompiled files use.
 */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
