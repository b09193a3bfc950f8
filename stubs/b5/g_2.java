package b5;

/**
 * Stand-in name: kotlin.jvm.internal.Lambda under the name the decompiled files use.
 */
public abstract class g_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public g_2(int arity) {
        super(arity);
    }
}
