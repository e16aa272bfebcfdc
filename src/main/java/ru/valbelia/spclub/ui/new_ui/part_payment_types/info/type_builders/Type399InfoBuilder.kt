/*
 * Supplies the fixed content for an info screen about a split-payment option: question and answer
 * pairs, plus a support heading paired with linked text. Answers are plain AnnotatedStrings with
 * no styling. Only the support text carries links: a URL link and a clickable email span. Taps on
 * the email span are routed to the listener passed in the constructor. Every call builds new
 * objects, and the listener is the only state kept.
 */
package ru.valbelia.spclub.ui.new_ui.part_payment_types.info.type_builders

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import ru.valbelia.spclub.ui.new_ui.theme.purple

/**
 * The listener serves only the email span; the forum link does not use it.
 */
class Type399InfoBuilder(private val eMailListener: LinkInteractionListener) {

    /**
     * Pairs the heading with the result of the private buildSupportText; the embedded "\n" forces
     * the heading onto two lines.
     */
    fun buildSupporText(): Pair<String, AnnotatedString> {
        return Pair("Остались вопросы \nили необходима поддержка?", buildSupportText())
    }

    /**
     * Returns five pairs in display order, question first and answer second, as a new mutable list
     * on each call, so a caller's changes never reach later calls.
     */
    fun buildItems(): ArrayList<Pair<String, AnnotatedString>> {
        return arrayListOf(
            Pair(
                "Как работает Сплит?", AnnotatedString(
                    "Сплит делит сумму покупки на несколько частей — " +
                            "количество платежей и сроки выплат зависят от выбранного Сплита. " +
                            "С супер Сплитом первый платёж будет не сразу, а примерно через месяц. " +
                            "Даты платежей видны при оформлении, поэтому списания не станут неожиданностью."
                )
            ),
            Pair(
                "Есть ли комиссия?", AnnotatedString(
                    "При покупке всегда есть опция без переплат. " +
                            "При Сплите на 2 месяца комиссии нет, оплачиваете только стоимость заказа. " +
                            "В Сплитах длиннее бывает доплата — она зависит от суммы покупки и условий."
                )
            ),
            Pair(
                "Почему первый платёж больше остальных?", AnnotatedString(
                    "В заказе могут быть товары, которые нельзя оформить в Сплит, " +
                            "или общая сумма оказалась больше вашего лимита. " +
                            "Всё это прибавляем к первому платежу, остальное — по расписанию."
                )
            ),
            Pair(
                "Как узнать свой доступный лимит?", AnnotatedString(
                    "В личном кабинете, а ещё удобнее — в приложении Яндекс Пэй."
                )
            ),
            Pair(
                "Что, если я передумаю?", AnnotatedString(
                    "Вернуть заказ со Сплитом можно так же, как обычный. " +
                            "Все деньги вернутся на карту, которой оплачивали."
                )
            )
        )
    }

    private fun buildSupportText(): AnnotatedString {
        return buildAnnotatedString {
            // The trailing space here, and the spaces around the next plain segment, keep words
            // apart from the linked spans.
            append("По вопросам оплаты Яндекс Сплитом и иным вопросам, связанным " +
                    "с работой сайта, вы можете обращаться в тему ")

            // No listener is given here, so Compose opens the URL through its default URI handler.
            withLink(
                LinkAnnotation.Url(
                    url = "https://shop.example/topic/24902",
                    styles = TextLinkStyles(style = SpanStyle(color = purple)),
                )
            ){
                append("службы поддержки на форуме")
            }

            append(" или на электронную почту ")

            // The Clickable opens nothing by itself; the tap goes to eMailListener, which receives
            // this annotation and can read the address from its tag.
            withLink(
                LinkAnnotation.Clickable(
                    tag = "support@shop.example",
                    linkInteractionListener = eMailListener,
                    styles = TextLinkStyles(style = SpanStyle(color = purple)),
                )
            ) {
                append("support@shop.example")
            }
        }
    }
}
