/*
 * Body of a notification: its id, creation and modification times, a user and a ReadyData block,
 * all read-only.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

public class NotifyNotification extends BaseResponse{
    @SerializedName("notification_id")
    Integer notificationId;
    /**
     * Integer times from create_at and modify_at; each is null when its key is absent.
     */
    @SerializedName("create_at")
    Integer createAt;
    @SerializedName("modify_at")
    Integer modifyAt;
    @SerializedName("user")
    User user;
    @SerializedName("ready_data")
    ReadyData readyData;


    public User getUser() {
        return user;
    }

    public Integer getNotificationId() {
        return notificationId;
    }

    public Integer getCreateAt() {
        return createAt;
    }

    public Integer getModifyAt() {
        return modifyAt;
    }

    public ReadyData getReadyData() {
        return readyData;
    }



}
