/*
 * Describes one file attached to a chat message: its path, type name, file type and file name. It
 * can be parsed from JSON through the annotated keys or built in code through the constructor,
 * which sets all four fields.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

public class ChatAttachment extends BaseResponse {
    @SerializedName("path")
    String path;
    @SerializedName("type_name")
    String typeName;
    @SerializedName("filetype")
    String filetype;
    @SerializedName("filename")
    String filename;

    public String getPath() {
        return path;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getFileType() {
        return filetype;
    }

    public ChatAttachment(String path, String typeName, String filetype, String filename) {
        this.path = path;
        this.typeName = typeName;
        this.filetype = filetype;
        this.filename = filename;
    }

    public String getFilename() {
        return filename;
    }
}
