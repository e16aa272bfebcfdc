/*
 * Models one chat message parsed from JSON and serves as a list entry through MessageItem. Besides
 * ids, timestamps and the sender, it keeps both the raw and the prepared text and two time
 * strings. getMessageType turns the isMyMessage flag into the view kind.
 */
package ru.valbelia.spclub.network.model;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.valbelia.spclub.utils.MessageItem;

public class ChatMessage extends MessageItem {
    @SerializedName("message_id")
    Integer messageId;
    @SerializedName("chat_id")
    Integer chatid;
    @SerializedName("create_at")
    Integer createAt;
    @SerializedName("modify_at")
    Integer modifyAt;
    @SerializedName("user_id")
    Integer userId;
    @SerializedName("message_text")
    String messageText;
    @SerializedName("message_text_prepeared")
    String messageTextPrepeared;
    @SerializedName("message_time")
    String messageTime;
    @SerializedName("message_time_relative")
    String messageTimeRelative;

    @SerializedName("user")
    User user;


    public User getUser() {
        return user;
    }

    /**
     * Returns the prepared text, not the raw message_text; getMessageTextPrepeared gives the same
     * value.
     */
    public String getMessage() {
        return messageTextPrepeared;
    }
    public Integer getMessageId() {
        return messageId;
    }
    /**
     * Accessor for chat_id, named without the get prefix.
     */
    public Integer chatid() {
        return chatid;
    }

    public Integer getCreateAt() {
        return createAt;
    }

    public Boolean getMyMessage() {
        return isMyMessage;
    }

    @SerializedName("isMyMessage")
    Boolean isMyMessage;

    public String getMessageText() {
        return messageText;
    }

    public String getMessageTextPrepeared() {
        return messageTextPrepeared;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public String getMessageTimeRelative() {
        return messageTimeRelative;
    }

    public Integer getModifyAt() {
        return modifyAt;
    }

    public Integer getUserId() {
        return userId;
    }

    /**
     * Starts as an empty list; when the key chat_attachment is present, Gson replaces it with the
     * parsed list.
     */
    @SerializedName("chat_attachment")
    List<ChatAttachment> chat_attachment= CollectionUtils.listOf();

    public List<ChatAttachment> getChat_attachment() {
        return chat_attachment;
    }

    // own messages are type 2, others type 1
    @Override
    public int getMessageType() {
        // Unboxes the Boolean, so the isMyMessage key must have been present in the JSON.
        if (isMyMessage)return 2;
        return 1;
    }


}
