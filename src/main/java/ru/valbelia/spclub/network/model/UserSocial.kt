/*
 * Links a user to one social account: its type, external id, token and creation and modification
 * times. Every field is nullable and stays null when its key is absent.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class UserSocial {

	@SerializedName("user_social_id")
	var userSocialId: Int? = null
	@SerializedName("user_id")
	var userId: Int? = null
	@SerializedName("social_type")
	var socialType: Int? = null
	@SerializedName("social_id")
	var socialId: String? = null
	@SerializedName("social_token")
	var socialToken: String? = null
	@SerializedName("created_at")
	var createdAt: Long? = null
	@SerializedName("modified_at")
	var modifiedAt: Long? = null

}
