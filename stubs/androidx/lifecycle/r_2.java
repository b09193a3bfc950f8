package androidx.lifecycle;

/**
 * Stand-in for kotlinx's internal Symbol: a named marker value, shown as &lt;name&gt;.
 */
public final class r_2 {
    public final String symbol;

    public r_2(String symbol, int defaultsMask) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
