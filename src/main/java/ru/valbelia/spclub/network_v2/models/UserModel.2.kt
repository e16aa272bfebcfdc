package ru.valbelia.spclub.network_v2.models

import ru.valbelia.spclub.network.model.User

/**
 * Both image arguments take the 600-size avatar, and the city fields become null when the user has
 * no city.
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

fun User.toUserModel(): UserModel {
    // A City is always built, even when both city id and name are null.
    return UserModel(
        id = userId,
        name = username,
        online = online,
        colour = userСolour,
        avatar = Avatar(
            preview = avatarPath
        ),
        city = City(id = cityId, titleRu = cityName)
    )
}
