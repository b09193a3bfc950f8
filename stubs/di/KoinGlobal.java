package di;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;

/**
 * Stand-in name: Koin's global context as the decompiled start and lookups use it. lock is the
 * object startKoin synchronizes on, koinApplication the application App.onCreate published;
 * getKoin and httpClient read the Koin that GlobalContext holds.
 */
public final class KoinGlobal {
    public static final Object lock = GlobalContext.INSTANCE;
    public static koinapp.KoinApplication koinApplication;

    private KoinGlobal() {
    }

    public static Koin getKoin(ComponentCallbacks callbacks) {
        return ComponentCallbackExtKt.getKoin(callbacks);
    }

    /**
     * The OkHttpClient that the app's Koin modules declare.
     */
    public static OkHttpClient httpClient() {
        return GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
    }
}
