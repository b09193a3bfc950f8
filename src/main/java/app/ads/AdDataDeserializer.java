/*
 * Builds an AdData from a JSON object by reading the bg-image and hyperlink members as strings and
 * passing them to the constructor.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import json.JsonDeserializationContext;
import json.JsonDeserializer;
import json.JsonElement;
import json.JsonObject;
import jsontree.LinkedTreeMap;

import java.lang.reflect.Type;

public final class AdDataDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json.getAsJsonObject();
        LinkedTreeMap.Node imageNode = jsonObject.members.findByObject("bg-image");
        // A missing key leaves null in the cast, and getAsString on it throws
        // NullPointerException, so both keys are required.
        String imageSrc = ((JsonElement) (imageNode != null ? imageNode.value : null)).getAsString();
        LinkedTreeMap.Node actionNode = jsonObject.members.findByObject("hyperlink");
        String clickAction = ((JsonElement) (actionNode != null ? actionNode.value : null)).getAsString();
        // These checks throw, naming the variable, if either string came back null.
        Intrinsics.checkNotNullExpressionValue(imageSrc, "imageSrc");
        Intrinsics.checkNotNullExpressionValue(clickAction, "clickAction");
        return new AdData(imageSrc, clickAction);
    }
}
