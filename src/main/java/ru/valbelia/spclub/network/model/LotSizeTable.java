/*
 * One size table tied to a brand: id, brand id, name, content, and creation and modification times
 * stored as Integers. It does not extend BaseResponse, so it has no error field, and every field
 * is read-only through getters.
 */
package ru.valbelia.spclub.network.model;

import com.google.gson.annotations.SerializedName;

public class LotSizeTable {
    @SerializedName("lot_size_table_id")
    Integer lotSizeTableId;
    @SerializedName("brand_id")
    Integer brandId;
    @SerializedName("created_at")
    Integer createdAt;
    @SerializedName("modified_at")
    Integer modifiedAt;
    @SerializedName("lot_size_table_name")
    String lotSizeTableName;
    @SerializedName("lot_size_table_content")
    String lotSizeTableContent;

    public Integer getCreatedAt() {
        return createdAt;
    }

    public Integer getModifiedAt() {
        return modifiedAt;
    }

    public Integer getLotSizeTableId() {
        return lotSizeTableId;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public String getLotSizeTableName() {
        return lotSizeTableName;
    }

    public String getLotSizeTableContent() {
        return lotSizeTableContent;
    }
}
