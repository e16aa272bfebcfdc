/*
 * Wraps a chat participant's user object with a last-visit value and user id; only the user has a
 * getter.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

public class ChatUserData extends BaseResponse{
    @SerializedName("user")
    User user;
    @SerializedName("last_visit")
    Integer lastVisit;
    @SerializedName("user_id")
    Integer userId;

    public User getUser() {
        return user;
    }
}
