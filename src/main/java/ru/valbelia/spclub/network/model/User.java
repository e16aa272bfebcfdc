/*
 * Gson model of a user profile summary with identity, avatar paths, city, unread counters, online
 * and organiser flags. Fields come from the annotated JSON keys and getters read them;
 * setSubscription changes the subscription flag in place, and build fills a subset of fields on an
 * existing instance and returns it.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

public class User extends BaseResponse {
    @SerializedName("user_id")
    Integer userId;
    @SerializedName("isOnline")
    Boolean isOnline;
    @SerializedName("username")
    String username;
    @SerializedName("user_colour")
    String userColour;
    @SerializedName("avatarPath")
    String avatarPath;
    @SerializedName("avatarThumbnailPath")
    String avatarThumbnailPath;
    @SerializedName("asset")
    String asset;
    @SerializedName("city_name")
    String cityName;
    @SerializedName("city_id")
    Integer cityId;
    @SerializedName("users_cnt_notifications")
    Integer usersCntNotifications;
    @SerializedName("users_cnt_chat")
    Integer usersCntChat;
    @SerializedName("users_cnt_deliver")
    Integer usersCntDeliver;
    /**
     * Counters arrive as boxed Integers and are null, not zero, when their key is missing.
     */
    @SerializedName("users_cnt_pay")
    Integer usersCntPay;
    @SerializedName("lastVisit")
    String lastVisit;

    /**
     * rank_title is read through getranktitle, whose lowercase name follows the field rather than
     * the usual getter pattern.
     */
    @SerializedName("rank_title")
    String ranktitle;

    @SerializedName("isOrg")
    Boolean isOrg;
    @SerializedName("isSubscription")
    Boolean isSubscription;

    public Boolean getOrg() {
        return isOrg;
    }

    public Boolean getSubscription() {
        return isSubscription;
    }

    /**
     * The only setter; it overwrites the parsed isSubscription value in place, so every holder of
     * this instance sees the change.
     */
    public void setSubscription(Boolean subscription) {
        isSubscription = subscription;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatarThumbnailPath() {
        return avatarThumbnailPath;
    }

    public String getCityName() {
        return cityName;
    }

    public Integer getUsersCntDeliver() {
        return usersCntDeliver;
    }

    public Integer getUsersCntPay() {
        return usersCntPay;
    }

    public Boolean getOnline() {
        return isOnline;
    }

    public String getAsset() {
        return asset;
    }

    public String getUserColour() {
        return userColour;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public Integer getCityId() {
        return cityId;
    }

    public Integer getUsersCntChat() {
        return usersCntChat;
    }

    public Integer getUsersCntNotifications() {
        return usersCntNotifications;
    }

    public String getLastVisit() {
        return lastVisit;
    }

    public String getranktitle() {
        return ranktitle;
    }

    /**
     * Assigns eleven fields on this instance and returns this, so it can be chained after
     * construction. Fields it does not take (usersCntChat, usersCntPay, lastVisit, ranktitle,
     * isOrg and isSubscription) keep whatever they held before, which is null on a fresh instance.
     * Passing null for an argument overwrites the matching field with null.
     */
    public User build(Integer userId, String username, Boolean isOnline, String userColour, String avatarPath, String avatarThumbnailPath, String asset, String cityName, Integer cityId, Integer usersCntNotifications, Integer usersCntDeliver) {
        this.userId = userId;
        this.username = username;
        this.isOnline = isOnline;
        this.userColour = userColour;
        this.avatarPath = avatarPath;
        this.avatarThumbnailPath = avatarThumbnailPath;
        this.asset = asset;
        this.cityName = cityName;
        this.cityId = cityId;
        this.usersCntNotifications = usersCntNotifications;
        this.usersCntDeliver = usersCntDeliver;
        return this;
    }
}
