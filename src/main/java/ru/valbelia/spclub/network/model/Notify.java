/*
 * One notification entry for the user: its ids, read state, link and nested notification body.
 * setUnread is the only setter, so only the read flag can change after parsing.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

public class Notify extends BaseResponse{
    @SerializedName("notification_user_id")
    Integer notificationUserId;
    @SerializedName("notification_id")
    Integer notificationId;
    /**
     * A Boolean object, so it is null when the key unread is absent.
     */
    @SerializedName("unread")
    Boolean unread;
    @SerializedName("href")
    String href;
    @SerializedName("notification")
    NotifyNotification notification;

    public Integer getNotificationUserId() {
        return notificationUserId;
    }

    public Integer getNotificationId() {
        return notificationId;
    }

    public Boolean getUnread() {
        return unread;
    }

    public void setUnread(Boolean unread) {
        this.unread = unread;
    }

    public String getHref() {
        return href;
    }

    public NotifyNotification getNotification() {
        return notification;
    }

}
