/*
 * Base for response items that report one of the three message type codes below.
 */
package ru.valbelia.spclub.utils;

import ru.valbelia.spclub.network.model.BaseResponse;

public abstract class MessageItem extends BaseResponse {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_MYCOMMENT = 2;

    abstract public int getMessageType() ;


}
