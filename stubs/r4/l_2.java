package r4;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

/**
 * Stand-in name: kotlin's Collection.random(Random) as l_2.Q.
 */
public final class l_2 {
    private l_2() {
    }

    public static <T> T Q(Collection<? extends T> collection, Random random) {
        return CollectionsKt.random(collection, random);
    }
}
