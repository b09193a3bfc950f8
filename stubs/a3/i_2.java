package a3;

import android.content.ComponentCallbacks;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import org.koin.core.Koin;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Stand-in name: Koin's getKoin(ComponentCallbacks) as p (its b is Koin.get) and
 * ViewBindings.findChildViewById as n, under their shrunk name.
 */
public final class i_2 {
    private final Koin koin;

    private i_2(Koin koin) {
        this.koin = koin;
    }

    public static i_2 p(ComponentCallbacks callbacks) {
        return new i_2(di.KoinGlobal.getKoin(callbacks));
    }

    public static View n(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public <T> T b(KClass<?> type, Qualifier qualifier, Function0<? extends ParametersHolder> parameters) {
        return koin.get(type, qualifier, parameters);
    }
}
