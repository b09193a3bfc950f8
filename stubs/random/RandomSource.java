package random;

import kotlin.random.Random;

/**
 * Stand-in name: kotlin.random.Random's default instance as RandomSource.SHARED.
 */
public final class RandomSource {
    public static final Shared SHARED = new Shared();

    private RandomSource() {
    }

    public static final class Shared {
        private Shared() {
        }

        public int nextInt(int until) {
            return Random.Default.nextInt(until);
        }
    }
}
