/*
 * Parses an extra-data JSON string once in the constructor. On request, it turns the objects of
 * its "tags" array into a map from each "tag" string to its "value" string. The map is a TreeMap,
 * so its keys come back sorted.
 */
package com.dalvivo.pesquisa.rebatedor.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.TreeMap;

public class ExtractKeyValueExtraData {

    private Map<String, String> map = new TreeMap<>();
    private JsonElement jsonElement;

    public ExtractKeyValueExtraData(String extraData) {
        this.jsonElement = new JsonParser().parse(extraData);
    }

    public Map<String, String> getKeyValueExtraData() {
        JsonArray extraDataArray = jsonElement.getAsJsonObject().get("tags").getAsJsonArray();

        for (JsonElement tagElement: extraDataArray) {
            // Entries of the array that are not objects are skipped.
            if (tagElement.isJsonObject()) {
                JsonObject tagObject = tagElement.getAsJsonObject();
                // If a tag appears twice, the later value wins.
                map.put(tagObject.get("tag").getAsString(), tagObject.get("value").getAsString());
            }
        }
        return map;
    }
}
