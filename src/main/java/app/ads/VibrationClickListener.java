/*
 * Click listener that plays haptic feedback on its view when the vibration preference is on, then
 * runs the stored action. ViewUtilsKt.setVibrationOnClick creates it. The ClickHandler's
 * preferences and context supply the setting and the key string.
 */
package app.ads;

import android.view.View;

import com.elvarex.ritluck.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class VibrationClickListener implements View.OnClickListener {
    public final ClickHandler shareAKJjkbdas13a;
    public final View view;
    public final Function0 onClick;

    public VibrationClickListener(ClickHandler shareAKJjkbdas13a, View view, Function0 onClick) {
        this.shareAKJjkbdas13a = shareAKJjkbdas13a;
        this.view = view;
        this.onClick = onClick;
    }

    @Override
    public final void onClick(View it) {
        ClickHandler handler = this.shareAKJjkbdas13a;
        View target = this.view;
        Function0 action = this.onClick;
        // These checks throw if any captured value is null, before the preference is read.
        Intrinsics.checkNotNullParameter(handler, "$shareAKJjkbdas13a");
        Intrinsics.checkNotNullParameter(target, "$this_setVibrationOnClick");
        Intrinsics.checkNotNullParameter(action, "$onClick");
        // The preference defaults to true, so feedback plays until the user turns it off. The
        // action runs either way.
        if (handler.preferences.getBoolean(handler.context.getString(R.string.vibration_key), true)) {
            target.performHapticFeedback(0);
        }

        action.invoke();
    }
}
