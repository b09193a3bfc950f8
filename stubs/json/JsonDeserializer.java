package json;

import java.lang.reflect.Type;

/**
 * Stand-in name: Gson's JsonDeserializer over the tree types of this package. Gson calls the real
 * interface; its default method hands the element over as a json.JsonElement.
 */
public interface JsonDeserializer extends com.google.gson.JsonDeserializer<Object> {
    Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context);

    @Override
    default Object deserialize(com.google.gson.JsonElement json, Type typeOfT,
                               com.google.gson.JsonDeserializationContext context) {
        return deserialize(JsonElement.of(json), typeOfT, new JsonDeserializationContext(context));
    }
}
