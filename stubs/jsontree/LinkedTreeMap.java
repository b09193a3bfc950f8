package jsontree;

import java.util.LinkedHashMap;
import java.util.Map;

import json.JsonElement;

/**
 * Stand-in name: the member map inside Gson's JsonObject, with the lookup Gson keeps
 * package-private: findByObject gives the key's node, or null when the key is absent.
 */
public final class LinkedTreeMap {
    private final Map<String, JsonElement> members = new LinkedHashMap<>();

    /**
     * The map is copied once, so later changes to the Gson object do not show here, unlike Gson's
     * live map.
     */
    public LinkedTreeMap(com.google.gson.JsonObject object) {
        for (Map.Entry<String, com.google.gson.JsonElement> entry : object.entrySet()) {
            members.put(entry.getKey(), JsonElement.of(entry.getValue()));
        }
    }

    public Node findByObject(Object key) {
        return members.containsKey(key) ? new Node((String) key, members.get(key)) : null;
    }

    public static final class Node {
        public final String key;
        public final JsonElement value;

        Node(String key, JsonElement value) {
            this.key = key;
            this.value = value;
        }
    }
}
