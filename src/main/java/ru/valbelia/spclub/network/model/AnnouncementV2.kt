/*
 * Gson model of an announcement theme that holds its name, date, description, show count, active
 * tags and a list of records. Each record has optional image and link URLs, text and a Target of
 * lot, catalog and purchase ids. The nesting follows the JSON, with records inside the theme and a
 * target inside each record.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

data class AnnouncementV2 (
    @SerializedName("piar_theme_id")
    val id: Int = 0,
    @SerializedName("piar_theme_name")
    val name:             String,
    @SerializedName("piar_theme_date")
    val date:             String,
    @SerializedName("piar_theme_disc")
    val description:      String,
    @SerializedName("piar_theme_show")
    val showCount:        Int,
    @SerializedName("tagsActive")
    val tags:             ArrayList<AnnouncementTags>,
    @SerializedName("records_count")
    val recordsCount:     Int,
    @SerializedName("records")
    val records:          ArrayList<Records>
){
    /**
     * One element of the records array; the image and url fields are nullable, unlike text and
     * description.
     */
    data class Records (
        @SerializedName("piar_id")
        val id: Int,
        @SerializedName("piar_img_url_160")
        val img160:    String?,
        @SerializedName("piar_img_url_25")
        val img25:     String?,
        @SerializedName("piar_url")
        val url:       String?,
        @SerializedName("piar_text")
        val text:      String,
        @SerializedName("piar_description")
        val description: String,
        @SerializedName("piar_target")
        val target: Target
    ){
        /**
         * Three ids read from each record's piar_target object.
         */
        data class Target(
            @SerializedName("lot_id")
            val lotId: Int,
            @SerializedName("catalog_id")
            val catalogId: Int,
            @SerializedName("purchase_id")
            val purchaseId: Int
        )
    }
}
