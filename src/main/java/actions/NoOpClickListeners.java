/*
 * One shared, stateless listener that swallows clicks; the private constructor leaves INSTANCE as
 * the only instance.
 */
package actions;

import android.view.View;

/**
 * A click listener that does nothing.
 */
public final class NoOpClickListeners implements View.OnClickListener {
    public static final NoOpClickListeners INSTANCE = new NoOpClickListeners();

    private NoOpClickListeners() {
    }

    @Override
    public void onClick(View view) {
    }
}
