package support;

import android.content.ComponentCallbacks;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import org.koin.core.Koin;

/**
 * Stand-in name: Koin's getKoin(ComponentCallbacks) and ViewBindings.findChildViewById under the
 * name the decompiled files use.
 */
public final class KoinGlobal {
    private KoinGlobal() {
    }

    public static Koin getKoin(ComponentCallbacks callbacks) {
        return di.KoinGlobal.getKoin(callbacks);
    }

    public static View findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
