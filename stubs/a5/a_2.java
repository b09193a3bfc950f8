package a5;

/**
 * Stand-in name: kotlin.jvm.functions.Function0 as the decompiled files use it, where b() is
 * invoke().
 */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
    R b();

    @Override
    default R invoke() {
        return b();
    }
}
