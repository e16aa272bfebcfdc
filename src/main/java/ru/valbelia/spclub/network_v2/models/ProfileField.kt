/*
 * Holds one user's profile record as decoded from JSON with Gson: an integer user id, a set of
 * text fields whose JSON keys begin with pf_, and the integer values created_at and modified_at,
 * with no logic of its own.
 */
package ru.valbelia.spclub.network_v2.models

import com.google.gson.annotations.SerializedName

/**
 * Gson binds each property to the JSON key named in its SerializedName annotation, not to the
 * Kotlin name. Renaming a property keeps the wire format, but editing an annotation string changes
 * which key fills it. As a data class, equality and copy cover every field, timestamps included.
 */
data class ProfileField(
    @SerializedName("user_id") val userId: Int,
    @SerializedName("pf_otkuda") val pfOtkuda: String,
    @SerializedName("pf_contact") val pfContact: String,
    @SerializedName("pf_e_mail") val pfEmail: String,
    @SerializedName("pf_telefon") val pfTelefon: String,
    @SerializedName("pf_fio") val pfFio: String,

    @SerializedName("pf_phpbb_interests") val pfPhpbbInterests: String,
    @SerializedName("pf_phpbb_occupation") val pfPhpbbOccupation: String,
    @SerializedName("pf_phpbb_icq") val pfPhpbbIcq: String,
    @SerializedName("pf_phpbb_website") val pfPhpbbWebsite: String,
    @SerializedName("pf_phpbb_wlm") val pfPhpbbWlm: String,
    @SerializedName("pf_phpbb_yahoo") val pfPhpbbYahoo: String,
    @SerializedName("pf_phpbb_aol") val pfPhpbbAol: String,
    @SerializedName("pf_phpbb_location") val pfPhpbbLocation: String,
    @SerializedName("pf_phpbb_facebook") val pfPhpbbFacebook: String,
    @SerializedName("pf_phpbb_googleplus") val pfPhpbbGoogleplus: String,
    @SerializedName("pf_phpbb_skype") val pfPhpbbSkype: String,
    @SerializedName("pf_phpbb_twitter") val pfPhpbbTwitter: String,
    @SerializedName("pf_phpbb_youtube") val pfPhpbbYoutube: String,
    @SerializedName("pf_phpbb_vk") val pfPhpbbVk: String,
    @SerializedName("pf_phpbb_insta") val pfPhpbbInsta: String,
    @SerializedName("pf_phpbb_odnoklass") val pfPhpbbOdnoklass: String,
    @SerializedName("pf_phpbb_yenisale") val pfPhpbbYenisale: String,
    @SerializedName("pf_phpbb_telegram") val pfPhpbbTelegram: String,
    @SerializedName("pf_phpbb_watsup") val pfPhpbbWatsup: String,
    @SerializedName("pf_phpbb_viber") val pfPhpbbViber: String,

    @SerializedName("created_at") val createdAt: Int,
    @SerializedName("modified_at") val modifiedAt: Int,

)
