package f4;

/**
 * Stand-in for the argument of ViewUtilsBase's secondary constructor, which keeps nothing of it.
 */
public final class e_2 {
}
