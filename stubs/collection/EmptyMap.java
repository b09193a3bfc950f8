package collection;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Stand-in name: kotlin's shared empty map as EmptyMap.INSTANCE.
 */
public final class EmptyMap {
    public static final Map<Object, Object> INSTANCE = MapsKt.emptyMap();

    private EmptyMap() {
    }
}
