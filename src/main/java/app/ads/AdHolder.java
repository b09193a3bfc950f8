package app.ads;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the shared {@link AdRepository}, created on first access.
 */
public final class AdHolder {

    public static final AdHolder INSTANCE = null;

    /**
     * The repository is built by AdHolderFactory only when this is first read.
     */
    public static final Lazy factory = LazyKt.lazy(AdHolderFactory.INSTANCE);

}
