package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * The rendered title and HTML text of a notification.
 */
public class ReadyData {
    @SerializedName("title")
    String title;
    @SerializedName("text")
    String text;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
