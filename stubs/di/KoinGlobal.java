package di;

import org.koin.core.context.GlobalContext;

import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;

/**
 * Stand-in name: Koin's global context as the app's start uses it. lock is the
 * object startKoin synchronizes on, koinApplication the application App.onCreate published;
 * httpClient reads the Koin that GlobalContext holds.
 */
public final class KoinGlobal {
    public static final Object lock = GlobalContext.INSTANCE;
    public static koinapp.KoinApplication koinApplication;

    private KoinGlobal() {
    }

    /**
     * The OkHttpClient that the app's Koin modules declare.
     */
    public static OkHttpClient httpClient() {
        return GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
    }
}
