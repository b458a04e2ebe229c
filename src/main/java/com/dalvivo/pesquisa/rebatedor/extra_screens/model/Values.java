/*
 * Gson model pairing a rule's value with its error message.
 */
package com.dalvivo.pesquisa.rebatedor.extra_screens.model;

public class Values {
    public String err;
    public String value;
}
