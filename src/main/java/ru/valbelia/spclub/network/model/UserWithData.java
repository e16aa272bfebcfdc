/*
 * Gson model of a full user profile: identity and rank, social-network contact fields, activity
 * counters, last visit, signature, and organiser and subscription flags. It shares several JSON
 * keys with User, such as user_id, username, user_colour, rank_title, avatarPath, isOrg and
 * isSubscription, but has no avatar thumbnail, city or unread counters. Every field is filled from
 * its annotated key and read through a getter, and setSubscription is the only way here to change
 * one afterwards.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

public class UserWithData extends BaseResponse {
    @SerializedName("user_id")
    Integer userId;
    @SerializedName("isOnline")
    Boolean isOnline;
    @SerializedName("username")
    String username;
    @SerializedName("user_colour")
    String userColour;
    @SerializedName("rank_title")
    String rankTitle;
    @SerializedName("avatarPath")
    String avatarPath;

    /**
     * Contact fields from the pf_phpbb_* keys are plain strings passed through unchanged; each is
     * null when its key is absent.
     */
    @SerializedName("pf_phpbb_insta")
    String pf_phpbb_insta;
    @SerializedName("pf_phpbb_vk")
    String pf_phpbb_vk;
    @SerializedName("pf_phpbb_facebook")
    String pf_phpbb_facebook;
    @SerializedName("pf_phpbb_odnoklass")
    String pf_phpbb_odnoklass;
    @SerializedName("pf_phpbb_skype")
    String pf_phpbb_skype;
    @SerializedName("pf_phpbb_website")
    String pf_phpbb_website;
    @SerializedName("pf_phpbb_telegram")
    String pf_phpbb_telegram;
    @SerializedName("pf_phpbb_watsup")
    String pf_phpbb_watsup;
    @SerializedName("pf_phpbb_viber")
    String pf_phpbb_viber;

    /**
     * Counters are boxed Integers, so a missing key yields null rather than 0 and callers must
     * check before unboxing.
     */
    @SerializedName("users_cnt_purchases")
    Integer usersCntPurchases;

    /**
     * user_confirm_phone is held as an Integer, not a Boolean, so it carries whatever number the
     * server sends.
     */
    @SerializedName("user_confirm_phone")
    Integer userConfirmPhone;

    @SerializedName("user_posts")
    Integer userPosts;
    @SerializedName("receive_count")
    Integer receiveCount;
    @SerializedName("lot_comments_count")
    Integer lotCommentsCount;

    @SerializedName("medals_count")
    Integer medalsCount;
    @SerializedName("lastVisit")
    String lastVisit;
    @SerializedName("signature")
    String signature;
    @SerializedName("isOrg")
    Boolean isOrg;
    @SerializedName("isSubscription")
    Boolean isSubscription;

    public UserWithData() {
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    /**
     * The getter is named getRankTitle here, unlike getranktitle in User for the same rank_title
     * key.
     */
    public String getRankTitle() {
        return rankTitle;
    }

    public Boolean getOnline() {
        return isOnline;
    }

    public String getLastVisit() {
        return lastVisit;
    }

    public String getUserColour() {
        return userColour;
    }

    public Integer getUsersCntPurchases() {
        return usersCntPurchases;
    }

    public Integer getUserConfirmPhone() {
        return userConfirmPhone;
    }

    public Integer getUserPosts() {
        return userPosts;
    }

    public Integer getReceiveCount() {
        return receiveCount;
    }

    public Integer getLotCommentsCount() {
        return lotCommentsCount;
    }

    public Integer getMedalsCount() {
        return medalsCount;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public String getSignature() {
        return signature;
    }

    public String getPf_phpbb_insta() {
        return pf_phpbb_insta;
    }

    public String getPf_phpbb_vk() {
        return pf_phpbb_vk;
    }

    public String getPf_phpbb_facebook() {
        return pf_phpbb_facebook;
    }

    public String getPf_phpbb_odnoklass() {
        return pf_phpbb_odnoklass;
    }

    public String getPf_phpbb_skype() {
        return pf_phpbb_skype;
    }

    public String getPf_phpbb_website() {
        return pf_phpbb_website;
    }

    public String getPf_phpbb_telegram() {
        return pf_phpbb_telegram;
    }

    public String getPf_phpbb_watsup() {
        return pf_phpbb_watsup;
    }

    public String getPf_phpbb_viber() {
        return pf_phpbb_viber;
    }

    public Boolean getOrg() {
        return isOrg;
    }

    public Boolean getSubscription() {
        return isSubscription;
    }

    /**
     * Replaces the parsed isSubscription value in place; getSubscription then returns the new
     * value, null included.
     */
    public void setSubscription(Boolean subscription) {
        isSubscription = subscription;
    }
}
