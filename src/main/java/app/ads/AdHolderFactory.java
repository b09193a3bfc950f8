/*
 * Zero-argument function singleton that creates a new AdRepository on every invoke. AdHolder's
 * lazy delegate calls it once.
 */
package app.ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdHolderFactory extends Lambda implements Function0 {
    public static final AdHolderFactory INSTANCE = new AdHolderFactory();

    @Override
    public Object invoke() {
        return new AdRepository();
    }

    public AdHolderFactory() {
        super(0);
    }
}
