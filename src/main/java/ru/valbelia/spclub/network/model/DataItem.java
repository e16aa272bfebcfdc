/*
 * Payload of a socket event: a user id, a chat id, a self id string, a username and arrays of chat
 * and client ids, all public fields.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

public class DataItem {

    @SerializedName("user_id")
    public Integer user_id;
    @SerializedName("chat_id")
    public Integer chat_id;
    @SerializedName("self_id")
    public String self_id;
    @SerializedName("username")
    public String username;
    @SerializedName("chats_id")
    public int[] chats_id;
    @SerializedName("clients")
    public int[] clients;

}
