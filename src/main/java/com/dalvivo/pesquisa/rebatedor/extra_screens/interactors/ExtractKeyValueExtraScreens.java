/*
 * Parses an extra-screens JSON into Pages, then collects each field's tag and value across every
 * page into one map.
 */
package com.dalvivo.pesquisa.rebatedor.extra_screens.interactors;

import com.dalvivo.pesquisa.rebatedor.extra_screens.model.Field;
import com.dalvivo.pesquisa.rebatedor.extra_screens.model.Pages;
import com.google.gson.Gson;

import java.util.Map;
import java.util.TreeMap;

 public class ExtractKeyValueExtraScreens {
    private final Pages mPages;
    private Gson mGson = new Gson();
    /**
     * A TreeMap keeps keys in sorted order: tags "B" then "A" come back as A, B. Because the map
     * is a field, repeated calls add to the same instance, and a duplicate tag keeps the last
     * value it sees.
     */
    private Map<String,String> map = new TreeMap<>();

    public ExtractKeyValueExtraScreens(String json){
        mPages = mGson.fromJson(json, Pages.class);

    }

    public Map<String,String> getKeyValueExtraScreens(){
        for (int i =0;i<mPages.pages.size();i++){
            for (Field field: mPages.pages.get(i).fields){
                // Fields with no tag are skipped, while a tagged field with a null value is still
                // stored.
                if (field.tag != null) map.put(field.tag,field.value);
            }
        }

        return map;

    }

}
