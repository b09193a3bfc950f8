package d5;

import kotlin.random.Random;

/**
 * Stand-in name: kotlin.random.Random's default instance as c_2.f, whose c(n) is nextInt(n).
 */
public final class c_2 extends Random {
    public static final c_2 f = new c_2();

    private c_2() {
    }

    @Override
    public int nextBits(int bitCount) {
        return Random.Default.nextBits(bitCount);
    }

    public int c(int until) {
        return nextInt(until);
    }
}
