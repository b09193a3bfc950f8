package json;

/**
 * Stand-in name: Gson's JsonElement as AdDataDeserializer reads it, over the real
 * tree element.
 */
public class JsonElement {
    public final com.google.gson.JsonElement element;

    JsonElement(com.google.gson.JsonElement element) {
        this.element = element;
    }

    public static JsonElement of(com.google.gson.JsonElement element) {
        return element.isJsonObject() ? new JsonObject(element.getAsJsonObject()) : new JsonElement(element);
    }

    /**
     * Throws IllegalStateException when this is not a JSON object, as Gson does.
     */
    public JsonObject getAsJsonObject() {
        if (this instanceof JsonObject) {
            return (JsonObject) this;
        }
        throw new IllegalStateException("Not a JSON Object: " + element);
    }

    public String getAsString() {
        return element.getAsString();
    }
}
