package com.dalvivo.pesquisa.rebatedor.extra_screens.model;

public class VCpf {
    public String value; //true or false

    public String err;
}
