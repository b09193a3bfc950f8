package randomness;

import kotlin.random.Random;

/**
 * Stand-in name: kotlin.random.Random's default instance as Rng.Default.
 */
public final class Rng {
    public static final Random.Default Default = Random.Default;

    private Rng() {
    }
}
