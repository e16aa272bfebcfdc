/*
 * Holds the fields of one payment as plain strings and integers; every property is a var, so the
 * values can be changed after the model is built.
 */
package ru.valbelia.spclub.ui.new_ui.part_payment_types.models

data class PayLightModel(
    var method: String,
    var sum: String,
    var actionString: String,
    var actionStringWithParams: String,
    var purchase: Int,
    var user: String,
    var comiss: String,
    var cart: String,
    var phone: String,
    var name: String,
    var birthdate: String,
    var type: Int,
)
