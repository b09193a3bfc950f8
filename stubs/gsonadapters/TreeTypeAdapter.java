package gsonadapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import gsonreflect.TypeToken;

/**
 * Stand-in name: Gson's TreeTypeAdapter, whose SingleTypeFactory constructor Gson keeps private;
 * the factory is made through TreeTypeAdapter's public factory methods.
 */
public final class TreeTypeAdapter {
    private TreeTypeAdapter() {
    }

    public static final class SingleTypeFactory implements TypeAdapterFactory {
        private final TypeAdapterFactory delegate;

        public SingleTypeFactory(Object typeAdapter, TypeToken<?> exactType, boolean matchRawType, Class<?> hierarchyType) {
            if (exactType == null) {
                delegate = com.google.gson.internal.bind.TreeTypeAdapter.newTypeHierarchyFactory(hierarchyType, typeAdapter);
            } else if (matchRawType) {
                delegate = com.google.gson.internal.bind.TreeTypeAdapter.newFactoryWithMatchRawType(exactType.token, typeAdapter);
            } else {
                delegate = com.google.gson.internal.bind.TreeTypeAdapter.newFactory(exactType.token, typeAdapter);
            }
        }

        @Override
        public <T> TypeAdapter<T> create(Gson gson, com.google.gson.reflect.TypeToken<T> type) {
            return delegate.create(gson, type);
        }
    }
}
