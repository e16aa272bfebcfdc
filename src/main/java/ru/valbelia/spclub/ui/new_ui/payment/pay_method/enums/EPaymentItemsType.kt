/*
 * Sorts payment methods into four display groups, either by matching a stored name string or by
 * mapping a numeric payment data type code. The string lookup returns null when nothing matches,
 * while the numeric lookup always returns a group.
 */
package ru.valbelia.spclub.ui.new_ui.payment.pay_method.enums

enum class EPaymentItemsType(val typeName: String){
    CARD("CARD"),
    PART_PAYMENT("PART_PAYMENT"),
    BANKS("BANKS"),
    OTHER("OTHER");

    companion object {
        fun from(typeName: String): EPaymentItemsType? {
            // Only an exact, case-sensitive typeName matches, so "card" returns null; each entry's
            // typeName is distinct, so at most one entry can match.
            return entries.firstOrNull { it.typeName == typeName}
        }

        // Groups payment data type codes; unknown or null codes fall back to OTHER.
        fun from(paymentDataType: Int?): EPaymentItemsType {
            return when(paymentDataType) {
                99 -> CARD
                550 -> CARD
                199 -> PART_PAYMENT
                299 -> PART_PAYMENT
                399 -> PART_PAYMENT
                10 -> BANKS
                15 -> BANKS
                20 -> BANKS
                30 -> BANKS
                40 -> BANKS
                50 -> BANKS
                60 -> BANKS
                65 -> BANKS
                70 -> BANKS
                // Codes 75, 80, 85 and 90 lie among the bank codes yet map to OTHER; e.g. 70 gives
                // BANKS but 80 gives OTHER.
                75 -> OTHER
                80 -> OTHER
                85 -> OTHER
                90 -> OTHER
                100 -> BANKS
                101 -> BANKS
                102 -> BANKS
                103 -> BANKS
                104 -> BANKS
                105 -> BANKS
                110 -> BANKS
                120 -> BANKS
                130 -> BANKS
                140 -> BANKS
                150 -> BANKS
                160 -> BANKS
                170 -> BANKS
                180 -> BANKS
                190 -> BANKS
                210 -> BANKS
                220 -> BANKS
                230 -> BANKS
                240 -> BANKS
                else -> OTHER
            }
        }
    }
}
