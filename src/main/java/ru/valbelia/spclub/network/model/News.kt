/*
 * Gson model of one news entry, extending BaseResponse; NewsItem subclasses it to show the same
 * fields in the main-page list.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

open class News : BaseResponse() {
    @SerializedName("news_id") var newsId: Int = 0
    @SerializedName("news_subject") lateinit var newsSubject: String
    @SerializedName("news_message") lateinit var newsMessage: String
    @SerializedName("created_at") var createdAt: Int = 0
    @SerializedName("view_count") var viewCount: Int = 0
    @SerializedName("user") lateinit var user: User
}
