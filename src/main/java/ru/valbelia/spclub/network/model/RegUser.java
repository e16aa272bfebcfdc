/*
 * Gson model of a user registration record covering name, phone, credentials, email, confirmation
 * code, agreement and social token; only the username and phone have getters here, and the other
 * package-private fields are reached by Gson or by code in this package.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

public class RegUser extends BaseResponse {
    @SerializedName("pf_fio")
    String pfFio;
    @SerializedName("pf_telefon")
    String pfTelefon;
    @SerializedName("username")
    String username;
    @SerializedName("user_password")
    String user_Password;
    @SerializedName("user_password_confirm")
    String userPasswordConfirm;
    @SerializedName("user_email")
    String userEmail;
    @SerializedName("username_clean")
    String usernameClean;
    @SerializedName("code")
    String code;
    @SerializedName("confirm")
    Boolean confirm;
    @SerializedName("agreement")
    Integer agreement;
    @SerializedName("social_token")
    String socialToken;

    public RegUser() {
    }

    public String getUsername() {
        return username;
    }

    /**
     * Exposes the pf_telefon value.
     */
    public String getPhone() {
        return pfTelefon;
    }
}
