/*
 * Maps a week's hours from JSON keyed by Russian weekday abbreviations, one WorktimeInfo per day;
 * Serializable works because WorktimeInfo is Serializable too.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Worktime(
    @SerializedName("Пн")
    val monday: WorktimeInfo,
    @SerializedName("Вт")
    val tuesday: WorktimeInfo,
    @SerializedName("Ср")
    val wednesday: WorktimeInfo,
    @SerializedName("Чт")
    val thursday: WorktimeInfo,
    @SerializedName("Пт")
    val friday: WorktimeInfo,
    @SerializedName("Сб")
    val saturday: WorktimeInfo,
    @SerializedName("Вс")
    val sunday: WorktimeInfo,
) : Serializable {

    /**
     * Returns days Monday to Sunday, so index 0 is Monday and 6 is Sunday.
     */
    fun asList() = listOf(
        monday,
        tuesday,
        wednesday,
        thursday,
        friday,
        saturday,
        sunday
    )
}
