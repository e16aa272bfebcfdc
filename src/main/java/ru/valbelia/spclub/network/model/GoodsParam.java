/*
 * One goods parameter: its id, name and a list of ValueInt values, parsed from the keys id, name
 * and values.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsParam extends BaseResponse{
    @SerializedName("name")
    String name;
    @SerializedName("values")
    List<ValueInt> values;
    @SerializedName("id")
    Integer id;

    public String getName() {
        return name;
    }

    public List<ValueInt> getValues() {
        return values;
    }

    public Integer getId() {
        return id;
    }
}
