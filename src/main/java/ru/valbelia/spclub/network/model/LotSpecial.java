/*
 * A special status for a lot: an id, a name and a colour string. The field is spelled Color while
 * the JSON key is special_status_colour, and the annotation bridges the two.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

public class LotSpecial {
    @SerializedName("special_status_id")
    Integer specialStatusId;
    @SerializedName("special_status_name")
    String specialStatusName;
    @SerializedName("special_status_colour")
    String specialStatusColor;

    public Integer getSpecialStatusId() {
        return specialStatusId;
    }

    public String getSpecialStatusName() {
        return specialStatusName;
    }

    public String getSpecialStatusColor() {
        return specialStatusColor;
    }
}
