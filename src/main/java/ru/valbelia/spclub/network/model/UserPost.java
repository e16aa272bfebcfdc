/*
 * Gson model of a postal delivery address with recipient name and phone, whose getters return the
 * raw parts and whose getFullAddress joins them into one line.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

public class UserPost extends BaseResponse {
    @SerializedName("user_post_index")
    String postIndex;
    @SerializedName("user_post_city")
    String postCity;
    @SerializedName("user_post_street")
    String postStreet;
    @SerializedName("user_post_house")
    String postHouse;
    @SerializedName("user_post_dep")
    String postDep;
    @SerializedName("user_post_fio")
    String postFio;
    @SerializedName("user_post_phone")
    String postPhone;
    @SerializedName("user_post_comment")
    String postComment;


    public UserPost() {
    }

    public String getPostIndex() {
        return postIndex;
    }

    public String getPostCity() {
        return postCity;
    }

    public String getPostStreet() {
        return postStreet;
    }

    public String getPostHouse() {
        return postHouse;
    }

    public String getPostDep() {
        return postDep;
    }

    public String getPostFio() {
        return postFio;
    }

    public String getPostPhone() {
        return postPhone;
    }

    public String getPostComment() {
        return postComment;
    }

    /**
     * Joins index, city, street, house, optional department and name with commas, leaving out
     * phone and comment. Only postDep is checked: a null department drops the " - " part, while
     * any other null part prints as the text null. Example: 101000, A, B, 5, department 2, name F
     * gives "101000, A, B, 5 - 2, F".
     */
    public String getFullAddress() {
        return postIndex + ", " + postCity + ", " + postStreet + ", " + postHouse + ((postDep != null) ? " - " + postDep : "") + ", " + postFio;
    }
}
