package koinerrors;

/**
 * Stand-in name: Koin's KoinApplicationAlreadyStartedException with the two-argument constructor
 * the decompiled App.onCreate calls (the int is the decompiler's defaults mask and is not used).
 */
public final class KoinAlreadyStartedException extends Exception {
    public KoinAlreadyStartedException(String message, int defaultsMask) {
        super(message);
    }
}
