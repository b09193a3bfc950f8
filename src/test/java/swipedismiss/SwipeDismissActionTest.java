/*
 * Checks SwipeDismissAction, which dismisses a view through a SwipeDismissBehavior. When it
 * succeeds, perform returns true, the view slides one width to a side and its alpha drops to zero.
 * When the behavior refuses, perform returns false and the view is left as it was. The tests run
 * on a plain Application rather than the app's own.
 */
package swipedismiss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeDismissActionTest {
    private static View view(int layoutDirection) {
        // The app does not declare RTL support, so the direction is given by the view itself.
        View view = new View(RuntimeEnvironment.getApplication()) {
            @Override
            public int getLayoutDirection() {
                return layoutDirection;
            }
        };
        // The view is 100 wide with its left edge at 0, so a dismissal leaves the left edge at 100
        // or −100.
        view.layout(0, 0, 100, 40);
        return view;
    }

    /** Where the view's left edge ends up after the dismissal. */
    private static int dismissedLeft(int swipeDirection, int layoutDirection) {
        // The swipe direction set on the behavior, together with the view's layout direction,
        // decides which side the view leaves to.
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        behavior.setSwipeDirection(swipeDirection);
        View view = view(layoutDirection);
        assertTrue(new SwipeDismissAction(behavior).perform(view, null));
        assertEquals(0f, view.getAlpha(), 0f);
        return view.getLeft();
    }

    @Test
    public void dismissesToTheSideItsDirectionGives() {
        // In LTR, start-to-end moves right to 100 and end-to-start moves left to −100. RTL swaps
        // the two. ANY in RTL moves right to 100.
        assertEquals(100, dismissedLeft(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END, View.LAYOUT_DIRECTION_LTR));
        assertEquals(-100, dismissedLeft(SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START, View.LAYOUT_DIRECTION_LTR));
        assertEquals(-100, dismissedLeft(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END, View.LAYOUT_DIRECTION_RTL));
        assertEquals(100, dismissedLeft(SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START, View.LAYOUT_DIRECTION_RTL));
        assertEquals(100, dismissedLeft(SwipeDismissBehavior.SWIPE_DIRECTION_ANY, View.LAYOUT_DIRECTION_RTL));
    }

    @Test
    public void leavesTheViewWhenTheBehaviorRefuses() {
        // A behavior that never allows dismissal makes perform return false and leaves both
        // position and alpha unchanged.
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<View>() {
            @Override
            public boolean canSwipeDismissView(View view) {
                return false;
            }
        };
        View view = view(View.LAYOUT_DIRECTION_LTR);
        assertFalse(new SwipeDismissAction(behavior).perform(view, null));
        assertEquals(0, view.getLeft());
        assertEquals(1f, view.getAlpha(), 0f);
    }
}
