package common;

import android.content.ComponentCallbacks;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import org.koin.core.Koin;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import okhttp3.OkHttpClient;

/**
 * Stand-in name: Koin's global context (getKoin, and getKoinFrom(...).resolve as Koin.get), its OkHttpClient and
 * ViewBindings.findChildViewById under the name the decompiled files use.
 */
public final class KoinGlobal {
    private KoinGlobal() {
    }

    public static Koin getKoin(ComponentCallbacks callbacks) {
        return di.KoinGlobal.getKoin(callbacks);
    }

    public static Resolver getKoinFrom(ComponentCallbacks callbacks) {
        return new Resolver(di.KoinGlobal.getKoin(callbacks));
    }

    public static OkHttpClient getHttpClient() {
        return di.KoinGlobal.httpClient();
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static final class Resolver {
        private final Koin koin;

        Resolver(Koin koin) {
            this.koin = koin;
        }

        public <T> T resolve(KClass<?> type, Qualifier qualifier, Function0<? extends ParametersHolder> parameters) {
            return koin.get(type, qualifier, parameters);
        }
    }
}
