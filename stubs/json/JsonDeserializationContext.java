package json;

/**
 * Stand-in name: Gson's JsonDeserializationContext as handed to a json.JsonDeserializer.
 */
public final class JsonDeserializationContext {
    /**
     * Gson's interface also offers deserialize(); here only the wrapped context does.
     */
    public final com.google.gson.JsonDeserializationContext context;

    JsonDeserializationContext(com.google.gson.JsonDeserializationContext context) {
        this.context = context;
    }
}
