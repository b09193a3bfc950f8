package j5;

/**
 * Stand-in for kotlinx's internal CompletedExceptionally: a result that failed with cause a.
 */
public final class n_2 {
    /**
     * kotlinx's CompletedExceptionally also keeps a handled flag; this keeps only the cause.
     */
    public final Throwable a;

    public n_2(Throwable cause) {
        this.a = cause;
    }

    @Override
    public String toString() {
        return "CompletedExceptionally[" + a + "]";
    }
}
