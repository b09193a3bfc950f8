package rest;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;

/**
 * Stand-in name: Retrofit with the constructor Retrofit keeps package-private, as
 * Retrofit.Builder.build() calls it. It is built through Retrofit.Builder; delegate is the
 * Retrofit built.
 */
public final class Retrofit {
    public final retrofit2.Retrofit delegate;
    public final boolean validateEagerly;

    public Retrofit(Call.Factory callFactory, okhttp.HttpUrl baseUrl, List<? extends Converter.Factory> converterFactories,
                    List<? extends CallAdapter.Factory> callAdapterFactories, Executor callbackExecutor,
                    boolean validateEagerly) {
        retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder()
                .callFactory(callFactory)
                .baseUrl(baseUrl.url)
                .callbackExecutor(callbackExecutor)
                .validateEagerly(validateEagerly);
        converterFactories.forEach(builder::addConverterFactory);
        callAdapterFactories.forEach(builder::addCallAdapterFactory);
        this.delegate = builder.build();
        this.validateEagerly = validateEagerly;
    }

    /**
     * Retrofit parses service methods only inside create(); with eager validation that parses
     * every method of the method's interface.
     */
    public void loadServiceMethod(Method method) {
        // This returns nothing, and without eager validation it parses no method; Retrofit's
        // loadServiceMethod parses, caches and returns the one method given.
        delegate.create(method.getDeclaringClass());
    }
}
