/*
 * Accessibility action that dismisses a view the way a swipe would. When the SwipeDismissBehavior
 * allows it, perform shifts the view sideways by its full width, makes it fully transparent and
 * reports success.
 */
package swipedismiss;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.behavior.SwipeDismissBehaviors;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import java.util.Objects;
import java.util.WeakHashMap;

public class SwipeDismissAction implements AccessibilityViewCommand {
    public final SwipeDismissBehavior behavior;

    @Override // AccessibilityViewCommand
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // Returning false tells the accessibility framework the action was not performed.
        if (!this.behavior.canSwipeDismissView(view)) {
            return false;
        }
        int dismissToLeft = 1;
        boolean isRtl = ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
        int swipeDirection = SwipeDismissBehaviors.swipeDirection(this.behavior);
        // Direction 0 in an RTL layout or 1 in an LTR layout dismisses to the left, and every
        // other case goes right; for example, width 300 with direction 0 in RTL gives an offset of
        // -300.
        if ((swipeDirection != 0 || !isRtl) && (swipeDirection != 1 || isRtl)) {
            dismissToLeft = 0;
        }
        int width = view.getWidth();
        if (dismissToLeft != 0) {
            width = -width;
        }
        view.offsetLeftAndRight(width);
        view.setAlpha(0.0f);
        Objects.requireNonNull(this.behavior);
        return true;
    }

    public SwipeDismissAction(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }
}
