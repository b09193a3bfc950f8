package common;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import okhttp3.OkHttpClient;

/**
 * Stand-in name: the Koin-provided OkHttpClient and ViewBindings.findChildViewById under the name
 * the app's files use.
 */
public final class KoinGlobal {
    private KoinGlobal() {
    }

    public static OkHttpClient getHttpClient() {
        return di.KoinGlobal.httpClient();
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
