/*
 * Payload of a chat socket message, with public fields set by Gson straight from the snake_case
 * keys and read without getters.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

public class ReceivedDataItem {
    @SerializedName("chat_id")
    public Integer chat_id;

    @SerializedName("self_id")
    public String self_id;

    @SerializedName("username")
    public String username;

    @SerializedName("user_id")
    public Integer user_id;

    /**
     * A primitive int array, yet still null when chats_id is missing from the JSON.
     */
    @SerializedName("chats_id")
    public int[] chats_id;
}
