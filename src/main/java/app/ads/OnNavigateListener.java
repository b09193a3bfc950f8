/*
 * Callback interface that carries out a navigation with the given NavController.
 */
package app.ads;

import androidx.navigation.NavController;

public interface OnNavigateListener {

    void navigate(NavController controller);
}
