package com.google.android.material.behavior;

/**
 * Stand-in accessor: SwipeDismissBehavior's swipe direction, a field Material keeps
 * package-private and offers no getter for.
 */
public final class SwipeDismissBehaviors {
    private SwipeDismissBehaviors() {
    }

    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
