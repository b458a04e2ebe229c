package com.dalvivo.pesquisa.rebatedor.extra_screens.model;

public class VRequired {
    public String err;
    public String value;//true or false
}
