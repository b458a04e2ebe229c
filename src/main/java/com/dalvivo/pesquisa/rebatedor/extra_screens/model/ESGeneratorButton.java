/*
 * Gson model for one screen button, with its action, key and label text.
 */
package com.dalvivo.pesquisa.rebatedor.extra_screens.model;

public class ESGeneratorButton {
    public String action;
    public String key;
    public  String text;
}
