package runtime;

/**
 * Stand-in name: kotlin.Lazy under the name the decompiled files use.
 */
public interface LazyValue<T> extends kotlin.Lazy<T> {
}
