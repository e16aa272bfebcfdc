/*
 * Holds a type, a word and an email parsed from the keys of the same names, each read-only, plus
 * the inherited error.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

public class ClearPassModel extends BaseResponse {
    @SerializedName("type")
    String type;
    @SerializedName("word")
    String word;
    @SerializedName("email")
    String email;

    public String getType() {
        return type;
    }

    public String getWord() {
        return word;
    }

    public String getEmail() {
        return email;
    }
}
