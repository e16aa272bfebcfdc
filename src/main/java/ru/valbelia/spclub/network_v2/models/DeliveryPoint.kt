/*
 * Gson model of one delivery point, with WorkTime, Link, Service, Payment and DeliveryType objects
 * nested in the same JSON record.
 */
package ru.valbelia.spclub.network_v2.models

import com.google.gson.annotations.SerializedName

data class DeliveryPoint(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("coordinate")
    val coordinate: String,
    @SerializedName("adress")
    val address: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("worktime_message")
    val worktimeMessage: String,
    @SerializedName("worktime")
    val worktime: List<WorkTime>,
    @SerializedName("link")
    val link: Link,
    @SerializedName("service")
    val service: Service,
    @SerializedName("payment")
    val payment: Payment,
    @SerializedName("type")
    val type: DeliveryType
)
