/*
 * Socket event envelope: an action name, its DataItem payload and an array of client ids. It has
 * no error field.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

public class ChatSocketItem {
    @SerializedName("data")
    public DataItem data;
    @SerializedName("action")
    public String action;
    @SerializedName("clients")
    public int[] clients;
}
