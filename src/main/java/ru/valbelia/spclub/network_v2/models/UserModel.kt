/*
 * Gson model of a user profile, with two converters to and from the older User class. Each
 * converter carries only the id, name, online state, colour, 600-size avatar and city; every other
 * field is dropped or left at its null default.
 */
package ru.valbelia.spclub.network_v2.models

import com.google.gson.annotations.SerializedName
import ru.valbelia.spclub.network.model.User

/**
 * Only id, name, avatar, colour, online and city lack defaults, so every constructor call must
 * supply them; city may still be null.
 */
data class UserModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("avatar")
    val avatar: Avatar,
    @SerializedName("colour")
    val colour: String,
    @SerializedName("rank")
    val rank: String? = null,
    @SerializedName("online")
    val online: Boolean,
    @SerializedName("profile_fields")
    val profileFields: List<ProfileField>? = null,
    @SerializedName("show_tickets")
    val showTickets: Int? = null,
    @SerializedName("tickets")
    val tickets: Double? = null,
    @SerializedName("balance")
    val balance: Double? = null,
    @SerializedName("user_nomobile")
    val userNoMobile: String? = null,
    @SerializedName("user_groups")
    val userGroups: Map<String, Any>? = null,
    @SerializedName("city")
    val city: City?,
    @SerializedName("users_cnt_notifications")
    val notificationCount: Double? = null,
    @SerializedName("users_cnt_pay")
    val payCount: Double? = null,
    @SerializedName("users_cnt_deliver")
    val deliverCount: Double? = null,
    @SerializedName("users_cnt_like")
    val likeCount: Double? = null,
    @SerializedName("delivery")
    val delivery: DeliveryInfo? = null
)

/**
 * The 600 avatar fills two build slots, and safe calls turn a null city into a null title and id.
 */
fun UserModel.toOldUser(): User {
    return User().build(
        id,
        name,
        online,
        colour,
        avatar.size600,
        avatar.size600,
        null,
        city?.titleRu,
        city?.id,
        null,
        null
    )
}

/**
 * A City is always built from cityId and cityName, so city is never null here.
 */
fun User.toUserModel(): UserModel {
    return UserModel(
        id = userId,
        name = username,
        online = online,
        colour = userColour,
        avatar = Avatar(
            size600 = avatarPath
        ),
        city = City(id = cityId, titleRu = cityName)
    )
}
