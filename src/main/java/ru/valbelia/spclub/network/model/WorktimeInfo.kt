/*
 * One day's hours; Gson matches keys work and break by name.
 */
package ru.valbelia.spclub.network.model

import java.io.Serializable

data class WorktimeInfo(
    val work: String,
    val `break`: String?
) : Serializable
