package j5;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for kotlinx's internal CompletedWithCancellation: a result and what to run with it when
 * the continuation is cancelled.
 */
public final class o_2 {
    public final Object result;
    public final Function1<Object, Object> onCancellation;

    @SuppressWarnings("unchecked")
    public o_2(Object result, Function1<?, ?> onCancellation) {
        this.result = result;
        this.onCancellation = (Function1<Object, Object>) onCancellation;
    }

    @Override
    public String toString() {
        return "CompletedWithCancellation(result=" + result + ", onCancellation=" + onCancellation + ")";
    }
}
