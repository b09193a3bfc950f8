package m5;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Stand-in name: kotlinx's Dispatchers.Main as j_2.a, whose O() is Main.immediate.
 */
public final class j_2 {
    public static final j_2 a = new j_2();

    private j_2() {
    }

    public CoroutineDispatcher O() {
        return Dispatchers.getMain().getImmediate();
    }
}
