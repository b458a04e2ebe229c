/*
 * Gson model for one screen with its title, subtitle, buttons and fields.
 */
package com.dalvivo.pesquisa.rebatedor.extra_screens.model;

import java.util.ArrayList;

public class Page {

    public String title;
    public String subTitle;
    public ArrayList<ESGeneratorButton> buttons = null;
    public ArrayList<Field> fields = null;

}
