package f4;

/**
 * Stand-in for the object-constructor interface ViewUtilsBase implements: m()
 * makes a new instance.
 */
public interface l_2 {
    Object m();
}
