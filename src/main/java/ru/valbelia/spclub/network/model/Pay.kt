/*
 * Gson model of a payment method with images, URL, data type and lists of pay types, card
 * requisites and required fields; toPayLight condenses it into a PayLightModel.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

import ru.valbelia.spclub.ui.new_ui.part_payment_types.models.PayLightModel

class Pay : BaseResponse() {

    @SerializedName("name")
    var name: String = ""

    @SerializedName("images")
    var images: String = ""

    @SerializedName("images_x2")
    var imagesX2: String = ""

    @SerializedName("images_svg")
    var imagesSVG: String = ""

    @SerializedName("url")
    var url: String = ""

    @SerializedName("paymentdata_type")
    var paymentDataType: Int = 0

    @SerializedName("type_models")
    var typeModels: List<PayType> = listOf()

    @SerializedName("requisites")
    var requisites: List<CardRequisit> = listOf()

    @SerializedName("needs")
    var needs: List<PayField> = listOf()

    @SerializedName("sbp")
    var sbp: Boolean = false

    @SerializedName("qr")
    var qr: Boolean = false

    @SerializedName("can_refuse")
    var canRefuse: Boolean = false
}

/**
 * Builds the model from only the first requisite and the first need, so both lists must be
 * non-empty or indexing throws; null acquiring strings become empty strings, and paymentDataType
 * passes through unchanged.
 */
fun Pay.toPayLight() = PayLightModel(
    requisites[0].acquiringMethod?:"",
    needs[0].defVal,
    requisites[0].acquiringAction?:"",
    requisites[0].acquiringActionWithParams?:"",
    requisites[0].acquiringPurchase.toInt(),
    requisites[0].acquiringUser?:"",
    requisites[0].acquiringCommiss?:"",
    requisites[0].acquiringCart?:"",
    requisites[0].acquiringUserPhone?:"",
    requisites[0].acquiringUserName?:"",
    requisites[0].acquiringUserBirthdate?:"",
    paymentDataType)
