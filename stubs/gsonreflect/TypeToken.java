package gsonreflect;

import java.lang.reflect.Type;

/**
 * Stand-in name: Gson's TypeToken with the constructor and fields Gson keeps private; token is the
 * real one.
 */
public class TypeToken<T> {
    public final com.google.gson.reflect.TypeToken<?> token;
    public final Type type;
    public final Class<?> rawType;

    public TypeToken(Type type) {
        this.token = com.google.gson.reflect.TypeToken.get(type);
        this.type = token.getType();
        this.rawType = token.getRawType();
    }
}
