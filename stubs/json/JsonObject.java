package json;

import jsontree.LinkedTreeMap;

/**
 * Stand-in name: Gson's JsonObject with its members map as a field (private in Gson).
 */
public final class JsonObject extends JsonElement {
    public final LinkedTreeMap members;

    JsonObject(com.google.gson.JsonObject object) {
        super(object);
        this.members = new LinkedTreeMap(object);
    }
}
