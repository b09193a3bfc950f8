package app.ads;

import androidx.navigation.NavController;

/**
 * Callback that performs a navigation with the given controller.
 */
public interface OnNavigateCallback {

    /**
     * Same shape as OnNavigateListener, but the two are separate types.
     */
    void navigate(NavController controller);
}
