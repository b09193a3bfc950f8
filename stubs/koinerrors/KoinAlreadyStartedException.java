package koinerrors;

/**
 * Stand-in name: Koin's KoinApplicationAlreadyStartedException with the two-argument constructor
 * App.onCreate calls (the int is the Kotlin compiler's defaults mask and is not used).
 */
public final class KoinAlreadyStartedException extends Exception {
    public KoinAlreadyStartedException(String message, int defaultsMask) {
        super(message);
    }
}
