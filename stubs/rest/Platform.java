package rest;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in name: Retrofit's package-private Platform for Android: callbacks run on the main
 * thread, and Java 8 types are there from API 24.
 */
public final class Platform {
    public static final Platform PLATFORM = new Platform();

    public final boolean hasJava8Types = Build.VERSION.SDK_INT >= 24;

    private Platform() {
    }

    public Executor defaultCallbackExecutor() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
