/*
 * Gson model of a response that carries two families of JSON keys, one prefixed acquiring_ and one
 * prefixed paymentdata_, plus two image keys. Since the class has a no-argument constructor, any
 * key missing from the JSON leaves its property at the initial value shown here, which is null for
 * nearly all of them.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class CardRequisit : BaseResponse() {
    /**
     * Properties of the acquiring_ group use camelCase names, while the paymentdata_ group below
     * keeps the snake_case key as its property name.
     */
    @SerializedName("acquiring_action") var acquiringAction: String? = null
    @SerializedName("acquiring_action_with_params") var acquiringActionWithParams: String? = null
    @SerializedName("acquiring_cart") var acquiringCart: String? = null
    @SerializedName("acquiring_commiss") var acquiringCommiss: String? = null
    @SerializedName("acquiring_key") var acquiringKey: String? = null
    @SerializedName("acquiring_method") var acquiringMethod: String? = null
    @SerializedName("acquiring_user") var acquiringUser: String? = null
    @SerializedName("acquiring_user_birthdate") var acquiringUserBirthdate: String? = null
    @SerializedName("acquiring_user_email") var acquiringUserEmail: String? = null
    @SerializedName("acquiring_user_name") var acquiringUserName: String? = null
    @SerializedName("acquiring_user_phone") var acquiringUserPhone: String? = null
    @SerializedName("imageCard") var imageCard: String? = null
    @SerializedName("imageQR") var imageQR: String? = null

    /**
     * Each paymentdata_ property mirrors its JSON key exactly, so renaming one in Kotlin is safe
     * only while the annotation keeps the key.
     */
    @SerializedName("paymentdata_appointment") var paymentdata_appointment: String? = null
    @SerializedName("paymentdata_bank") var paymentdata_bank: String? = null
    @SerializedName("paymentdata_bik") var paymentdata_bik: String? = null
    @SerializedName("paymentdata_comment") var paymentdata_comment: String? = null
    @SerializedName("paymentdata_coraccount") var paymentdata_coraccount: String? = null
    @SerializedName("paymentdata_inn") var paymentdata_inn: String? = null
    @SerializedName("paymentdata_name") var paymentdata_name: String? = null
    @SerializedName("paymentdata_num") var paymentdata_num: String? = null
    @SerializedName("paymentdata_num_sbp") var paymentdata_num_sbp: String? = null
    /**
     * This is the only numeric property in the class; its readable form arrives separately under
     * paymentdata_num_type_text.
     */
    @SerializedName("paymentdata_num_type") var paymentdata_num_type: Int? = null
    @SerializedName("paymentdata_num_type_text") var paymentdata_num_type_text: String? = null
    @SerializedName("paymentdata_url") var paymentdata_url: String? = null

    /**
     * Unlike the other properties, this one starts as an empty string rather than null, so callers
     * get an empty value when the key is absent.
     */
    @SerializedName("acquiring_purchase") var acquiringPurchase = ""

}
