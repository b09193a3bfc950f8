package q4;

/**
 * Stand-in name: kotlin.Lazy under its shrunk name.
 */
public interface d_2<T> extends runtime.LazyValue<T> {
}
