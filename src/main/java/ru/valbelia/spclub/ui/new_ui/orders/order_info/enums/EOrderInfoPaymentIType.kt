/*
 * Lists the payment methods (banks, points, recredit, gift certificate, installment services,
 * direct card payment) with a Russian display name and a numeric code each. Codes rise with
 * declaration order but leave gaps, so they are not ordinals. Two lookups resolve a method either
 * from its displayed name or from its code.
 */
package ru.valbelia.spclub.ui.new_ui.orders.order_info.enums

enum class EOrderInfoPaymentIType(
    val typeName: String,
    val typeNumber: Int
) {
    SBER_BANK("Сбербанк", 10),
    RNKB_BANK("РНКБ банк", 15),
    VTB_BANK("ВТБ", 20),
    ALPHA_BANK("Альфа банк", 30),
    RAIFAIZEN_BANK("Райффайзен банк", 40),
    T_BANK("Т-Банк", 50),
    GAZPROM_BANK("Газпромбанк", 60),
    EXI_BANK("ЭКСИ-Банк", 65),
    YOOMONEY("Yoomoney", 70),
    BALLS("Баллы", 75),
    RECHECK("Перезачет", 80),
    GIFT("Подарочный сертификат", 85),
    OTHER("Другое", 90),
    CARD_PAYMENT("Прямая оплата картой", 99),
    DOT_BANK("Точка банк", 100),
    SOVCOM_BANK("Совкомбанк", 101),
    YRALSIB_BANK("Уралсиб", 102),
    AK_BARS_BANK("Ак Барс Банк", 103),
    LEFT_COAST_BANK("Банк Левобережный", 104),
    ASIAN_PACIFIC_OCEAN_BANK("Азиатско-Тихоокеанский Банк", 105),
    ROS_BANK("Росбанк", 110),
    PROMSVAZ_BANK("Промсвязьбанк", 120),
    MODULE_BANK("Модульбанк", 130),
    EXPLORER_BANK("Открытие", 140),
    POST_BANK("Почта банк", 150),
    MTS_BANK("МТС банк", 160),
    POSSELXOZ_BANK("Россельхозбанк", 170),
    NUMBER_BANK("Цифра банк", 180),
    OTP_BANK("ОТП банк", 190),
    DOLAMI("Долями", 199),
    OZON_BANK("Ozon банк", 210),
    RENESANS_BANK("Ренессанс Кредит", 220),
    ENISEY_BANK("Енисейский Обьединенный Банк", 230),
    MKB_BANK("МКБ банк", 240),
    CHASTAMI("Частями", 299),
    YANDEX_SPLIT("Яндекс Сплит", 399),
    CARD_PAYMENT_THROW("Бесплатный перевод с карты любого банка", 550);

    companion object {
        /**
         * Exact, case-sensitive match on the label, so "сбербанк" in lower case finds nothing and
         * returns null.
         */
        fun from(typeName: String): EOrderInfoPaymentIType? {
            return entries.find { it.typeName == typeName }
        }
        /**
         * Linear scan over entries; codes are distinct, so at most one matches: from(65) gives
         * EXI_BANK, and from(66) gives null.
         */
        fun from(typeNumber: Int): EOrderInfoPaymentIType? {
            return entries.find { it.typeNumber == typeNumber }
        }
    }
}
