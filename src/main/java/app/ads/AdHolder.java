package app.ads;

import core.Lazies;
import core.Lazy;

/**
 * Holds the shared {@link AdRepository}, created on first access.
 */
public final class AdHolder {

    public static final AdHolder INSTANCE = null;

    /**
     * The repository is built by AdHolderFactory only when this is first read.
     */
    public static final Lazy factory = Lazies.lazy(AdHolderFactory.INSTANCE);

}
