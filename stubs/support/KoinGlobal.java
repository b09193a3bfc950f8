package support;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Stand-in name: ViewBindings.findChildViewById under the name the app's files use.
 */
public final class KoinGlobal {
    private KoinGlobal() {
    }

    public static View findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
