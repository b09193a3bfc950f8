/*
 * Holds one fixed amount, a setter to store it and a text view to show it. Invoking the action
 * writes the amount through the setter first, then shows it as text. It returns Unit, so Kotlin
 * code can call it as a no-argument function.
 */
package actions;

import android.widget.TextView;

import java.util.function.IntConsumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A bet button's action: stores its amount in the wallet and shows it.
 */
public abstract class BetClick extends Lambda<Unit> implements Function0<Unit> {
    private final int amount;
    private final IntConsumer store;
    private final TextView shown;

    protected BetClick(int amount, IntConsumer store, TextView shown) {
        // The argument 0 gives the Kotlin Lambda an arity of zero, which matches Function0.
        super(0);
        this.amount = amount;
        this.store = store;
        this.shown = shown;
    }

    @Override
    public final Unit invoke() {
        store.accept(amount);
        shown.setText(String.valueOf(amount));
        return Unit.INSTANCE;
    }
}
