/*
 * Describes one input the user fills in to pay: its id, name, field key, placeholder, mask, rule,
 * length and whether it is required. It also carries a default value and optional choice variants.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PayField extends BaseResponse{
    /**
     * The JSON key is spelled lenght, and the field and getter keep that spelling.
     */
    @SerializedName("lenght")
    Integer lenght;
    @SerializedName("placeholder")
    String placeholder;
    @SerializedName("field")
    String field;
    @SerializedName("value")
    String value;
    @SerializedName("mask")
    String mask;
    @SerializedName("id")
    String id;
    @SerializedName("name")
    String name;
    @SerializedName("require")
    Boolean require;
    @SerializedName("rule")
    String rule;


    /**
     * default is a Java keyword, so the value is stored in defVal and the annotation maps the key
     * to it.
     */
    @SerializedName("default")
    String defVal;
    @SerializedName("variants")
    ArrayList<ValueStr> variants;

    public ArrayList<ValueStr> getVariants() {
        return variants;
    }

    public String getDefVal() {
        return defVal;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Boolean getRequire() {
        return require;
    }

    public String getRule() {
        return rule;
    }

    public String getField() {
        return field;
    }

    public String getValue() {
        return value;
    }

    public String getMask() {
        return mask;
    }

    public Integer getLenght() {
        return lenght;
    }

    public String getPlaceholder() {
        return placeholder;
    }
}
