/*
 * Adds per-user counters and pending totals to UserWithData, filled by Gson from the JSON keys in
 * each annotation. Counts start at 0 and sums at an empty string, so a missing key leaves those
 * defaults.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class UserSelf : UserWithData() {

	@SerializedName("users_cnt_chat")
	var users_cnt_chat: Int = 0

	@SerializedName("users_cnt_deliver")
	var users_cnt_deliver: Int = 0

	@SerializedName("users_cnt_event")
	var users_cnt_event: Int = 0

	@SerializedName("users_cnt_notifications")
	var users_cnt_notifications: Int = 0

	@SerializedName("users_cnt_pay")
	var users_cnt_pay: Int = 0

	@SerializedName("wait_deliver_count")
	var waitDeliverCount: Int = 0

	@SerializedName("wait_payment_count")
	var waitPaymentCount: Int = 0

	/**
	 * Sums arrive as text rather than numbers, so arithmetic needs a parse first.
	 */
	@SerializedName("wait_payment_sum")
	var waitPaymentSum: String = ""

	@SerializedName("wait_deliver_sum")
	var waitDeliverSum: String = ""

}
