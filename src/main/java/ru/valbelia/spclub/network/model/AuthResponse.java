/*
 * Carries a login reply: the user object and the session id.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

public class AuthResponse extends BaseResponse{
    @SerializedName("user")
    User user;

    public User getUser() {
        return user;
    }

    @SerializedName("session_id")
    String sessionId;
    /**
     * Returns the session_id value, which callers receive as the token.
     */
    public String getToken() {
        return sessionId;
    }
}
