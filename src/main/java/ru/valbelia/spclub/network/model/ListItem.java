/*
 * Base for list rows: each subclass returns TYPE_HEADER (0) or TYPE_ITEM (1) from getType.
 */
package ru.valbelia.spclub.network.model;

public abstract class ListItem extends BaseResponse{
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public abstract int getType();
}
