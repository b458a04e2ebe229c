/*
 * Decides whether an extra-data string is acceptable by parsing it with Gson and checking its
 * shape. checkExtraDataElementsFromJson rejects checks in a fixed order: null or empty input, then
 * text that fails to parse, then any JSON that is not an object. It then hands the object to
 * checkMandatoryElements for the "tags" rules. One JsonParser is created per instance and reused
 * for every call.
 */
package com.dalvivo.pesquisa.rebatedor.extradata;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

public class ExtraDataValidator {

    /**
     * Created once in the constructor and shared by every checkJsonSyntax call on this instance.
     */
    private JsonParser parser;

    public ExtraDataValidator() {
        parser = new JsonParser();
    }

    public boolean checkExtraDataElementsFromJson(String extraDataContent) {

        if (extraDataContent == null || extraDataContent.length() == 0)
            return false;

        JsonElement json;
        if ((json = checkJsonSyntax(extraDataContent)) == null) {
            return false;
        }
        if (!json.isJsonObject()) {
            return false;
        }

        if (!checkMandatoryElements(json)) {
            return false;
        }

        return true;

    }

    /**
     * "tags" must be present and must be an array. Each item must be an object with a plain "tag"
     * of exactly 4 characters and a plain "value" of at most 99 characters. An empty array passes.
     */
    private boolean checkMandatoryElements(JsonElement element) {

        JsonObject jobj = element.getAsJsonObject();

        // verify tags
        if (jobj.has("tags")) {
            JsonElement listOfTags = jobj.get("tags");
            if (listOfTags.isJsonArray()) {
                JsonArray tagArray = listOfTags.getAsJsonArray();

                for (JsonElement item : tagArray) {
                    if (!item.isJsonObject()) {
                        return false;
                    }

                    JsonObject elem = item.getAsJsonObject();


                    if (!elem.has("tag") || !elem.get("tag").isJsonPrimitive()) {
                        return false;
                    }

                    // getAsString also accepts numeric and boolean primitives, so {"tag": 1234}
                    // yields the string "1234" and passes the length check, while a JSON null tag
                    // already failed the isJsonPrimitive test above.
                    String tag = elem.get("tag").getAsString();
                    if (tag.length() != 4) {
                        return false;
                    }

                    if (!elem.has("value") || !elem.get("value").isJsonPrimitive()) {
                        return false;
                    }

                    String value = elem.get("value").getAsString();
                    if (value.length() > 99) {
                        return false;
                    }

                }

                return true;

            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    /**
     * Returns null instead of throwing on malformed text, and the caller treats that null as a
     * failed check.
     */
    private JsonElement checkJsonSyntax(String extraDataContent) {
        JsonElement json;
        try {
            json = parser.parse(extraDataContent);
        } catch (JsonSyntaxException e) {
            return null;
        }
        return json;
    }
}
