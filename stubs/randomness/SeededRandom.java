package randomness;

import kotlin.random.Random;
import kotlin.random.RandomKt;

/**
 * Stand-in name: kotlin's seeded Random built from the two 32-bit halves of a seed.
 */
public final class SeededRandom {
    private final Random random;

    public SeededRandom(int seedLow, int seedHigh) {
        this.random = RandomKt.Random(((long) seedHigh << 32) | (seedLow & 0xffffffffL));
    }

    public int nextBits(int bitCount) {
        return random.nextBits(bitCount);
    }
}
