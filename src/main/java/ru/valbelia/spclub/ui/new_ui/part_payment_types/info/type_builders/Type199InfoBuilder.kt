/*
 * Builds the texts for an info screen about a payment option that splits a purchase into parts: a
 * support heading with its body, and a list of question-and-answer pairs. Each pair holds a plain
 * title and an AnnotatedString body, so a screen can render linked spans inside bodies. URL
 * annotations carry no listener, so Compose opens them through its default URI handling, while the
 * mail link is a Clickable annotation whose taps go to the listener passed in. Apart from that
 * listener no state is kept, so the methods can be called in any order and each call builds new
 * objects.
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
 * The listener is never invoked while building; it is stored in the mail annotation and runs only
 * when the user taps that span.
 */
class Type199InfoBuilder(
    private val eMailListener: LinkInteractionListener
) {

    /**
     * The heading contains a line break, so it always wraps after the first phrase regardless of
     * width.
     */
    fun buildSupporText(): Pair<String, AnnotatedString> {
        return Pair(
            "Остались вопросы \nили необходима поддержка?",
            buildSupportText()
        )
    }

    /**
     * Returns a new mutable list of nine pairs in display order, so a caller may change it without
     * affecting later calls. Only the seventh body has a link; the other eight are
     * AnnotatedStrings without spans.
     */
    fun buildItems(): ArrayList<Pair<String, AnnotatedString>> {
        val t199 = arrayListOf<Pair<String, AnnotatedString>>(
            Pair(
                "Нужна ли регистрация в сервисе Долями?",
                AnnotatedString(
                    "Нет, отдельная регистрация не нужна. Сервис зарегистрирует вас " +
                            "автоматически после совершения покупки по номеру телефона. " +
                            "Далее по этому номеру\n" +
                            "вы сможете войти в мобильное приложение Долями, чтобы отслеживать следующие платежи."
                )
            ),
            Pair(
                "Как работает сервис?",
                AnnotatedString("Сервис работает напрямую с сайтом нашего интернет-магазина — выберите Долями как способ оплаты и введите данные карты. Долями разделит оплату\n" +
                        "на 4 части — первая часть спишется сразу, следующие три — через каждые\n" +
                        "две недели. Перед каждым платежом вы получите напоминание от сервиса\n" +
                        "о дате списания."
                )
            ),
            Pair(
                "Есть ли плата за использование сервиса?",
                AnnotatedString(
                    "Нет, сервис Долями не берет процентов или комиссий. Вы заплатите ровно сумму покупки, разделенную на 4 части."
                )
            ),
            Pair(
                "Это кредит? Проверяет ли сервис кредитную историю?",
                AnnotatedString(
                    "Нет, это не кредит. Долями не проверяет кредитную историю и не заключает кредитный договор с покупателем. В Долями нет процентной ставки — вы платите только сумму покупки разделенную на 4 части."
                )
            ),
            Pair(
                "Куда переводить деньги в день платежа?",
                AnnotatedString(
                    "В дату оплаты сервис будет автоматически списывать средства с карты, которую вы привязали в момент покупки. Вам необходимо только удостовериться, что на карте есть нужная сумма.\n" +
                            "\n" +
                            "Вы можете внести ближайший платеж раньше или погасить всю оставшуюся сумму через мобильное приложение Долями."
                )
            ),
            Pair(
                "На сколько дней растянется оплата?",
                AnnotatedString(
                    "Вы заплатите всю сумму покупки в течение 6 недель. Будет 4 платежа по 25%\n" +
                            "от стоимости — первый сразу, в момент покупки; остальные три части каждые\n" +
                            "две недели, пока не выплатите всю сумму."
                )
            ),
            Pair(
                "Где посмотреть предстоящие платежи?",
                buildFucherPaymentsecond()
            ),
            Pair(
                "Как оформить возврат?",
                AnnotatedString(
                    "Чтобы оформить возврат, обратитесь к нам в магазин. Вернуть можно всю покупку или ее часть. Мы уведомим Долями о возврате и сервис осуществит его. Деньги вернутся на карту в течение 14 дней. Срок зависит от банка-эмитента и платежной системы."
                )
            ),
            Pair(
                "Какие документы нужны для оформления?",
                AnnotatedString(
                    "Для покупки Долями не нужны документы — только номер телефона и данные карты для оплаты."
                )
            ),
        )
        return t199
    }

    /**
     * The body is three runs: plain lead-in, a linked phrase, then plain trailing text that starts
     * with the sentence's closing period.
     */
    private fun buildFucherPaymentsecond(): AnnotatedString {
        return buildAnnotatedString {
            append(
                "График платежей можно узнать в мобильном приложении\nили в "
            )

            // withLink pushes the annotation, runs the block and pops it, so only the phrase
            // appended inside gets the URL and purple style. Text appended afterwards is unlinked.
            withLink(
                LinkAnnotation.Url(
                    "https://dolyame.ru/#chat",
                    styles = TextLinkStyles(style = SpanStyle(color = purple))
                )
            ) {
                append("чате на сайте Долями")
            }

            append(
                ".\n\nЧтобы посмотреть в приложении, скачайте Долями на мобильный телефон и зайдите по номеру, который указывали во время оформления покупки."
            )
        }


    }

    /**
     * The body mixes two kinds of link: the forum phrase opens a URL, the address calls
     * eMailListener.
     */
    private fun buildSupportText(): AnnotatedString {
        return buildAnnotatedString {
            append("По вопросам оплаты долями и иным вопросам, связанным с работой сайта, вы можете обращаться в тему ")
            // Styles are passed positionally here; the result matches the named form used in the
            // other builder.
            withLink(
                LinkAnnotation.Url(
                    "https://shop.example/topic/24902",
                    TextLinkStyles(SpanStyle(color = purple))
                )
            ) {
                append("службы поддержки на форуме")
            }
            // The leading and trailing spaces keep the linked phrases separated from the
            // surrounding words.
            append(" или на электронную почту ")
            // The tag equals the displayed address, so the listener can read the address from the
            // LinkAnnotation.Clickable it receives instead of knowing it separately.
            withLink(
                LinkAnnotation.Clickable(
                    tag = "support@shop.example",
                    styles = TextLinkStyles(style = SpanStyle(color = purple)),
                    linkInteractionListener = eMailListener
                )
            ) {
                append("support@shop.example")
            }
        }
    }
}
