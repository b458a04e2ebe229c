package com.dalvivo.pesquisa.rebatedor.extra_screens.validators;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.Locale;

public class ExtraScreensValidator {

    private JsonParser parser;
    private static final int TEXT_BUTTON_MAX_SIZE = 20;
    private static final int SUBTITLE_MAX_SIZE = 50;
    private static final int TITLE_MAX_SIZE = 10;
    private static final int FIELD_HINT_MAX_SIZE = 30;
    private static final int FIELD_TAG_MAX_SIZE = 4;
    private static final int FIELD_KEY_MAX_SIZE = 20;
    private static final int NUMBER_OF_BUTTONS_PERMITTED =2;
    private static final int NUMBER_OF_FIELDS_PERMITTED =1;
    private static final int ERR_REQUIRE_MAX_SIZE = 20;
    private static final int ERR_PHONE_MAX_SIZE = 20;
    private static final int ERR_CPF_MAX_SIZE = 20;
    private static final int KEY_BUTTON_MAX_SIZE = 20;

    public ExtraScreensValidator() {
        parser = new JsonParser();
    }

    /** Check the validity of the extraScreenElements, where it verifies if a jsonString
     * is well formed, checks if all the mandatory elements are present and that they are in accordance with their sizes.
     *
     * @param extraScreenElements JSON string that represents a list of UI elements.
      * @return true if the JSON is perfectly formed and free of errors related to the sizes of the elements,
      * or <br> false if any error occurs.
     */
    public boolean checkExtraScreenElementsFromJson(String extraScreenElements) {
        JsonElement jsonElement;


        /*One element should not be null*/
        if (extraScreenElements == null || extraScreenElements.length() == 0)
            return false;

        if ((jsonElement = checkJsonSyntax(extraScreenElements)) == null)
            return false;

        if (!jsonElement.isJsonObject())
            return false;

        try {
            if (!checkMandatoryElements(jsonElement))
                return false;
        } catch (IllegalStateException | UnsupportedOperationException | ClassCastException e) {
            // An element of the wrong kind, such as an object where a text or list belongs.
            return false;
        }

        return true;
    }

    private boolean checkMandatoryElements(JsonElement jsonElement) {
        JsonObject jo = jsonElement.getAsJsonObject();

        /*One element should not be empty*/
        if (jo.has("pages")){
            JsonElement pagesElement = jo.get("pages");
            if (!pagesElement.isJsonArray())
                return false;
            JsonArray pagesArray = pagesElement.getAsJsonArray();
            /*One element should not be empty*/
            for (JsonElement pageElement: pagesArray){

                if (pageElement.isJsonObject()){
                    JsonObject pageJson= pageElement.getAsJsonObject();

                    /*One element should not be empty*/
                    if (pageJson.has("title")){
                        if (pageJson.get("title").getAsString().length()>TITLE_MAX_SIZE)
                            return false;
                    }else
                        return false;

                    /*One element should not be empty*/
                    if (pageJson.has("subTitle")){
                        if (pageJson.get("subTitle").getAsString().length()>SUBTITLE_MAX_SIZE)
                            return false;
                    }else
                        return false;
                    /*One element should not be empty*/
                    if (pageJson.has("buttons")){

                        JsonArray buttonsArray = pageJson.getAsJsonArray("buttons");

                        if (buttonsArray.size()!=NUMBER_OF_BUTTONS_PERMITTED)
                            return  false;

                        for (JsonElement el: buttonsArray){
                            if (el.isJsonObject()){
                                JsonObject button = el.getAsJsonObject();
                                /*One element should not be empty*/
                                if (button.has("action")){
                                    if (isInvalidAction(button.get("action").getAsString()))
                                        return false;
                                }else
                                    return false;

                                /*It should not be longer than its maximum size*/
                                if (button.has("key")){
                                    if (button.get("key").getAsString().length()>KEY_BUTTON_MAX_SIZE)
                                        return false;

                                }else
                                    return false;

                                /*It should not be longer than its maximum size*/
                                if (button.has("text")){
                                    if (button.get("text").getAsString().length()>TEXT_BUTTON_MAX_SIZE)
                                        return false;

                                }else
                                    return false;

                            }
                        }
                    }else
                        return false;



                    /*One element should not be empty*/
                    if (pageJson.has("fields")){

                        JsonArray fieldsArray = pageJson.getAsJsonArray("fields");

                        if (fieldsArray.size()!=NUMBER_OF_FIELDS_PERMITTED)
                            return false;

                        for (JsonElement fieldElement: fieldsArray){

                            if (fieldElement.isJsonObject()){
                                JsonObject field = fieldElement.getAsJsonObject();

                                /*One element should not be empty*/
                                if (field.has("hint")){
                                    if (field.get("hint").getAsString().length()>FIELD_HINT_MAX_SIZE)
                                        return false;

                                }else
                                    return false;

                                /*It should not be longer than its maximum size*/
                                if (field.has("key")){
                                    if (field.get("key").getAsString().length()>FIELD_KEY_MAX_SIZE)
                                        return false;

                                }else
                                    return false;

                                /*It should not be longer than its maximum size*/
                                if (field.has("tag")){
                                    if (field.get("tag").getAsString().length()>FIELD_TAG_MAX_SIZE)
                                        return false;

                                }

                                /*One element should not be empty*/
                                if (field.has("type")){
                                    if (isInvalidFieldType(field.get("type").getAsString()))
                                        return false;

                                }else
                                    return false;

                                if (field.has("v_cpf")){
                                    JsonObject vCpfObject = field.getAsJsonObject("v_cpf");
                                    /*One element should not be empty*/
                                    if (vCpfObject.has("err")){
                                        if (vCpfObject.get("err").getAsString().length()>ERR_CPF_MAX_SIZE)
                                            return false;
                                    }else
                                        return  false;

                                    /*One element should not be empty*/
                                    if (vCpfObject.has("value")){
                                        if (isInvalidBooleanString(vCpfObject.get("value").getAsString()))
                                            return false;

                                    }else
                                        return false;

                                }else {
                                    if (field.has("v_phone")){
                                        JsonObject vPhoneObject = field.getAsJsonObject("v_phone");

                                        /*One element should not be empty*/
                                        if (vPhoneObject.has("err")){
                                            if (vPhoneObject.get("err").getAsString().length()>ERR_PHONE_MAX_SIZE)
                                                return false;
                                        }else
                                            return  false;

                                        /*One element should not be empty*/
                                        if (vPhoneObject.has("value")){
                                            if (isInvalidBooleanString(vPhoneObject.get("value").getAsString()))
                                                return false;

                                        }else
                                            return false;

                                    }else
                                        return false;
                                }

                                /*One element should not be empty*/
                                if (field.has("v_required")){
                                    JsonObject vRequireObject = field.getAsJsonObject("v_required");

                                    /*One element should not be empty*/
                                    if (vRequireObject.has("err")){
                                        if (vRequireObject.get("err").getAsString().length()>ERR_REQUIRE_MAX_SIZE)
                                            return false;
                                    }else
                                        return  false;

                                    /*One element should not be empty*/
                                    if (vRequireObject.has("value")){
                                        if (isInvalidBooleanString(vRequireObject.get("value").getAsString()))
                                            return false;

                                    }else
                                        return false;

                                }else
                                    return false;
                            }else
                                return false;

                        }
                    }else
                        return false;

                }else
                    return false;
            }



        }else
            return false;

        return true;
    }

    private boolean isInvalidBooleanString(String value) {
        return value.isEmpty()||!((value.toLowerCase(Locale.getDefault()).equals("true")||value.toLowerCase(Locale.getDefault()).equals("false")));
    }


    private boolean isInvalidFieldType(String value){
        return value.isEmpty()|| !(value.toLowerCase(Locale.getDefault()).equals("edit_text"));
    }

    private boolean isInvalidAction(String value){
        return value.isEmpty()|| !((value.toLowerCase(Locale.getDefault()).equals("skip")||value.toLowerCase(Locale.getDefault()).equals("append")));
    }

    /*---------------------------- Private : Methods for JSON validation ---------------*/

    private JsonElement checkJsonSyntax(String extraScreensDescription) {

        JsonElement jsonElement = null;

        try {
            jsonElement = parser.parse(extraScreensDescription);
        } catch (JsonSyntaxException e) {
            return null;
        }
        return jsonElement;
    }


}
