/*
 * Gson-mapped announcement theme that extends BaseResponse and fills its fields by key from the
 * server's JSON.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

open class Announcement : BaseResponse() {

    @SerializedName("piar_theme_id")
    var piarThemeId: Int = 0

    /**
     * Reading a lateinit field before Gson has set it throws, for example when its key was
     * missing.
     */
    @SerializedName("piar_theme_name")
    lateinit var name: String

    @SerializedName("piar_theme_date")
    lateinit var date: String

    @SerializedName("piar_theme_disc")
    lateinit var desc: String

    @SerializedName("activeRecord")
    lateinit var announcements: List<Piar>

    @SerializedName("piar_theme_show")
    var showCount: Int = 0

    /**
     * Keeps its initial 0 when the response has no view_count key.
     */
    @SerializedName("view_count")
    var viewCount: Int = 0
}
