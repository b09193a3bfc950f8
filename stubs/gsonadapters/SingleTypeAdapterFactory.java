package gsonadapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;

import gsonreflect.TypeToken;

/**
 * Stand-in name: the factory Gson's TypeAdapters.newFactory(type, adapter) makes, for one exact
 * type.
 */
public final class SingleTypeAdapterFactory implements TypeAdapterFactory {
    private final TypeAdapterFactory delegate;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public SingleTypeAdapterFactory(TypeToken<?> type, TypeAdapter<?> adapter) {
        this.delegate = TypeAdapters.newFactory((com.google.gson.reflect.TypeToken) type.token, (TypeAdapter) adapter);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, com.google.gson.reflect.TypeToken<T> type) {
        return delegate.create(gson, type);
    }
}
