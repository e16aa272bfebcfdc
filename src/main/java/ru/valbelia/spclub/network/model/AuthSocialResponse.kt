/*
 * Response to a social sign-in, holding optional session, user and social-account objects that
 * stay null when the JSON has no value for them.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class AuthSocialResponse : BaseResponse() {
    @SerializedName("session")
    var session: AuthResponse? = null
    @SerializedName("user")
    var user: User? = null
    @SerializedName("user_social")
    var userSocial: UserSocial? = null
}
