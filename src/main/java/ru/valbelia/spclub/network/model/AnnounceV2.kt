/*
 * Describes the JSON shape of an announcement theme for Gson, where each @SerializedName binds a
 * Kotlin property to a server key, so property names can differ from the wire names. A theme
 * carries its own tags and a list of active records. Each record nests a target, the posting user
 * and its images, and all of them are decoded in the same parse as the theme.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

data class AnnounceV2(
    @SerializedName("piar_theme_id") val id: Int = 0,
    @SerializedName("piar_theme_name") val name: String,
    @SerializedName("piar_theme_date") val date: String,
    @SerializedName("piar_theme_disc") val description: String,
    @SerializedName("tagsActive") val tags: ArrayList<AnnouncementTags>,
    @SerializedName("activeRecord") val activeRecord: ArrayList<ActiveRecord>,
    @SerializedName("piar_theme_show") val showCount: Int,
    @SerializedName("piar_theme_url") val url: String?,
    @SerializedName("piar_theme_image") val themeImage: String?,

) {
    /**
     * One active record within a theme; unlike the theme's tag list, its tags are nullable.
     */
    data class ActiveRecord(
        @SerializedName("piar_id") val id: Int,
        @SerializedName("piar_img_url") val imageUrl: String?,
        @SerializedName("piar_url") val url: String?,
        @SerializedName("piar_text") val text: String,
        @SerializedName("piar_description") val description: String,
        @SerializedName("piar_target") val target: PiarTarget,
        @SerializedName("tags") val tags: ArrayList<AnnouncementTags>?,
        @SerializedName("user") val user: User,
        @SerializedName("piar_images") val images: PiarImages
    ) {
        /**
         * All three ids are nullable, so a target may hold any mix of lot, catalog and purchase
         * ids.
         */
        data class PiarTarget(
            @SerializedName("lot_id") val lotId: Int?,
            @SerializedName("catalog_id") val catalogId: Int?,
            @SerializedName("purchase_id") val purchaseId: Int?,
        )

        data class User(
            @SerializedName("user_id") val userId: Int,
            @SerializedName("username") val username: String,
            @SerializedName("user_colour") val userColour: String,
            @SerializedName("avatarPath") val avatarPath: String,
            @SerializedName("avatarThumbnailPath") val avatarThumbnailPath: String,
        )
        /**
         * Groups the record's image strings under one type string.
         */
        data class PiarImages(
            @SerializedName("type") val type: String,
            @SerializedName("images") val images: ArrayList<String>,
        )
    }
}
