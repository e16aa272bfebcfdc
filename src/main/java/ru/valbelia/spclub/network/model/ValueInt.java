package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * One value of a lot parameter: its label and its numeric id.
 */
public class ValueInt {
    @SerializedName("name")
    String name;
    @SerializedName("value")
    int value;

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
