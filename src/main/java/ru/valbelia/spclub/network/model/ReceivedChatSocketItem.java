/*
 * Gson shape of one chat socket message: an action name paired with its data payload, read through
 * public fields.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

public class ReceivedChatSocketItem {
    @SerializedName("action")
    public String action;

    @SerializedName("data")
    public ReceivedDataItem data;
}
