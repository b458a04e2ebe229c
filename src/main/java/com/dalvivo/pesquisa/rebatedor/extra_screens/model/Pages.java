/*
 * Gson root model holding the list of screens.
 */
package com.dalvivo.pesquisa.rebatedor.extra_screens.model;

import java.util.List;

public class Pages {

    public List<Page> pages = null;
}
