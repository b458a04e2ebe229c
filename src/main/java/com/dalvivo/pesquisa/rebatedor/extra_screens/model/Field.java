/*
 * Gson model for one input field, with each v_ member holding an error message and value for one
 * validation rule.
 */
package com.dalvivo.pesquisa.rebatedor.extra_screens.model;

public class Field {

    public String hint;
    public String key;
    public String type;
    public String tag;
    public String value;
    public String edit_type;
    public Values v_cnpj;
    public Values v_cpf;
    public Values v_email;
    public Values v_required;
    public Values v_regex;
    public Values v_min_length;
    public Values v_max_length;
    public Values v_numeric;
    public Values v_phone;
}
