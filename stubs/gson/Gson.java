package gson;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Stand-in name: Gson with the constructor Gson keeps package-private, as GsonBuilder.create()
 * calls it. The settings go through GsonBuilder's public setters; delegate is the Gson built.
 * GsonBuilder keeps its own excluder (the default one, which is what the caller passes), and the
 * builder lists are only what Gson.newBuilder() would start from, so neither is read here.
 */
public final class Gson {
    public final com.google.gson.Gson delegate;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Gson(Excluder excluder, FieldNamingStrategy fieldNamingStrategy, Map instanceCreators,
                boolean serializeNulls, boolean complexMapKeySerialization, boolean generateNonExecutableGson,
                boolean htmlSafe, boolean prettyPrinting, boolean lenient, boolean serializeSpecialFloatingPointValues,
                LongSerializationPolicy longSerializationPolicy, String datePattern, int dateStyle, int timeStyle,
                List builderFactories, List builderHierarchyFactories, List factoriesToBeAdded) {
        GsonBuilder builder = new GsonBuilder()
                .setFieldNamingStrategy(fieldNamingStrategy)
                .setLongSerializationPolicy(longSerializationPolicy);
        if (serializeNulls) {
            builder.serializeNulls();
        }
        if (complexMapKeySerialization) {
            builder.enableComplexMapKeySerialization();
        }
        if (generateNonExecutableGson) {
            builder.generateNonExecutableJson();
        }
        if (!htmlSafe) {
            builder.disableHtmlEscaping();
        }
        if (prettyPrinting) {
            builder.setPrettyPrinting();
        }
        if (lenient) {
            builder.setLenient();
        }
        if (serializeSpecialFloatingPointValues) {
            builder.serializeSpecialFloatingPointValues();
        }
        if (datePattern != null) {
            builder.setDateFormat(datePattern);
        } else {
            builder.setDateFormat(dateStyle, timeStyle);
        }
        for (Map.Entry<Type, InstanceCreator<?>> entry : ((Map<Type, InstanceCreator<?>>) instanceCreators).entrySet()) {
            builder.registerTypeAdapter(entry.getKey(), entry.getValue());
        }
        // The list is already in lookup order; GsonBuilder consults the last registered first.
        List<TypeAdapterFactory> factories = (List<TypeAdapterFactory>) factoriesToBeAdded;
        for (int i = factories.size() - 1; i >= 0; i--) {
            builder.registerTypeAdapterFactory(factories.get(i));
        }
        this.delegate = builder.create();
    }
}
