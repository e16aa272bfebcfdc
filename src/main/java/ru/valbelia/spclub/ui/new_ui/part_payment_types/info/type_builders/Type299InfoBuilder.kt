/*
 * Builds the Russian-language help content for a part-payment method as Compose AnnotatedStrings:
 * a list of question and answer pairs, plus a separate heading and body for contacting support.
 * Most answers are plain AnnotatedString text. One answer gets medium-weight lead-ins through span
 * styles, and two texts embed links. Clickable links send taps to the two LinkInteractionListeners
 * passed to the constructor, one for the e-mail address and one for the phone number, while the
 * forum link is a Url annotation that Compose opens itself. Nothing is cached: every call builds
 * new strings from the same constant text and the constructor's listeners.
 */
package ru.valbelia.spclub.ui.new_ui.part_payment_types.info.type_builders

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.new_ui.theme.black
import ru.valbelia.spclub.ui.new_ui.theme.purple

/**
 * Holds the two tap handlers for its whole lifetime. They are attached only when the phone answer
 * and the support text are built, and the forum Url link uses neither of them.
 */
class Type299InfoBuilder(
    private val eMailListener: LinkInteractionListener,
    private val phoneListener: LinkInteractionListener,
) {
    /**
     * Returns the support heading as first and the linked body as second, so the shape matches the
     * items from buildItems. The body comes from the private buildSupportText, spelled with the
     * "t".
     */
    fun buildSupporText(): Pair<String, AnnotatedString> =
        Pair("Необходима поддержка?", buildSupportText())

    /**
     * Returns a mutable ArrayList of eleven pairs in display order, each holding a question title
     * and its answer. Every call rebuilds all eleven answers, including the two built by helper
     * methods. The last item is the only one whose answer carries a clickable link, and that link
     * goes to phoneListener.
     */
    fun buildItems() = arrayListOf<Pair<String, AnnotatedString>>(
        Pair(
            "Как оплатить Частями?",
            AnnotatedString("Частями онлайн: Выберите способ оплаты Частями на сайте интернет-магазина. Далее вам откроется новое окно, где необходимо будет подтвердить номер телефона и указать ФИО, после этого наша система проверит - одобрена ли вам возможность оплаты заказа Частями. В случае одобрения вам останется оплатить 25% картой любого российского банка, а оставшиеся три части в размере 75% будут списываться автоматически равными частями в течение 6 недель (т.е. по 25% каждые 2 недели).\n\nЧастями на кассе: Зарегистрируйтесь в Личном кабинете chasti.ru/lk и пройдите проверку системы. В случае одобрения вы узнаете на какую сумму вам одобрены покупки Частями и сможете оформить покупку на кассе выбранного вами магазина-партнера, следуя инструкциям в личном кабинете."
            )
        ),
        Pair(
            "На какой период растянется оплата?",
            AnnotatedString("Оплата растягивается на 6 недель. Первую часть в размере 25% клиент оплачивает сразу, а оставшиеся 75% списываются с карты клиента автоматически в течение 6 недель.")
        ),
        Pair(
            "Где посмотреть график платежей?",
            AnnotatedString("После оплаты первой части в размере 25% вы получите СМС-сообщение с ссылкой для входа в личный кабинет, где вы сможете увидеть график платежей по всем вашим заказам, оплаченных Частями, а также статусы оплат. Для входа в личный кабинет используйте ваш телефон, который вы указали при оплате Частями.")
        ),
        Pair(
            "Как формируется график платежей и как вносить средства?",
            AnnotatedString("График платежей формируется автоматически, оставшиеся 3 части в размере 75% будут списываться равномерно и автоматически в течение 6 следующих недель (т.е. по 25% каждые 2 недели).")
        ),
        Pair(
            "Картами каких банков можно оплачивать заказ Частями?",
            AnnotatedString("Оплата Частями доступна для держателей абсолютно любых российских банковских карт.")
        ),
        Pair(
            "Могу ли я заменить карту для оплаты оставшихся частей?",
            AnnotatedString("На данный момент такой функционал отсутствует. Если, например, на вашей карте закончились денежные средства, то наш сервис попытается несколько раз списать с вашей карты денежные средства, если не получится, то мы отправим вам СМС-сообщение с ссылкой, позволяющей произвести замену карты на новую."
            )
        ),
        Pair(
            "Преимущества оплаты Частями",
            buildAdvantagesOfPayment()
        ),
        Pair(
            "Я решил не платить Частями, а оплатить всё сразу: это можно сделать?",
            AnnotatedString("Внести оплату досрочно вы можете в личном кабинете. При этом гасить части необходимо последовательно: сперва 2-ая часть, после нее станет доступна оплата 3-ей части и так далее.")
        ),
        Pair(
            "Что делать, если у карты вышел срок / не хватило средств для оплаты одной из частей?",
            AnnotatedString("Наш сервис попытается несколько раз списать с вашей карты денежные средства, если не получится, то мы отправим вам СМС-сообщение с ссылкой, позволяющей произвести замену карты на новую.")
        ),
        Pair(
            "Я хочу вернуть заказ, как это сделать?",
            AnnotatedString("Возврат и отмена заказов работают точно так же, как при обыкновенной 100% оплате банковской картой. Вам необходимо обратиться в магазин и инициировать процесс возврата/отмены. После того, как магазин оформит возврат, вам будет возвращена вся сумма, которая была списана с вашей карты.")
        ),
        Pair(
            "У меня есть вопрос, которого нет в списке, кому его можно задать?",
            buildQuestionWithSupportPhone()
        )
    )

    /**
     * Builds four sections. Each has a medium-weight lead-in phrase followed by a plain-styled
     * explanation. The first three explanations end with "\n\n" to leave a blank line before the
     * next lead-in. The fourth has none, so the answer does not end with empty lines.
     */
    private fun buildAdvantagesOfPayment(): AnnotatedString = buildAnnotatedString {
        // withStyle on the builder takes a SpanStyle, so the TextStyle is converted. Only the span
        // style part applies here: colour, size, family and weight. FontWeight(500) is the medium
        // weight, which matches the roboto_medium font file.
        withStyle(
            style = TextStyle(
                color = black,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.roboto_medium)),
                fontWeight = FontWeight(500),
                lineHeight = 24.sp
            ).toSpanStyle()
        ) {
            append("Удобный доступ в личный кабинет:")
        }
        // This text is appended outside the withStyle block, so it takes whatever style the
        // displaying Text gives it. Only the lead-in stands out. The + joins two constant strings
        // into one append.
        append(" после списания первых 25% вам придет сообщение на номер, указанный при регистрации, со ссылкой для входа в личный кабинет. Вы можете в любой момент перейти по ней, проверить график платежей, уточнить, "
            + "вовремя ли состоялся перевод. Это удобно – в одном кабинете будет перечень всех покупок, вы можете уточнить их статусы, сроки и суммы переводов.Для входа в личный кабинет используйте телефон, который указали во время покупки.\n\n"
        )
        // This style block is written out in full for each of the four lead-ins, so changing the
        // lead-in look means editing all four copies.
        withStyle(
            style = TextStyle(
                color = black,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.roboto_medium)),
                fontWeight = FontWeight(500),
                lineHeight = 24.sp
            ).toSpanStyle()
        ) {
            append("Заботливое отношение:")
        }
        append(" мы напомним за день до списания средств, что близится срок платежа, чтобы вы успели проверить баланс и внести необходимую сумму;"
            + "если так случилось, что на карте в нужный момент не оказалось денег, мы попробуем их списать еще раз в течение суток; если ничего не получится, обратимся к вам с просьбой пополнить счет или поменять счет для списания.\n\n"
        )
        withStyle(
            style = TextStyle(
                color = black,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.roboto_medium)),
                fontWeight = FontWeight(500),
                lineHeight = 24.sp
            ).toSpanStyle()
        ) {
            append("Это не кредит:")
        }
        append(" если вы переживаете за кредитную историю – не беспокойтесь! Это не очередной кредитный договор: регулярный перевод средств не отразится на репутации заемщика. О просрочках не сообщают в бюро кредитных исто рий. Но если клиент не переведет средства вовремя, в следующий раз разбить стоимость на четыре доли и платить постепенно ему не разрешат.\n\n"
        )
        withStyle(
            style = TextStyle(
                color = black,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.roboto_medium)),
                fontWeight = FontWeight(500),
                lineHeight = 24.sp
            ).toSpanStyle()
        ) {
            append("Возврат без проблем:")
        }
        // The final section. It has no trailing newlines, so the styled text ends right after this
        // sentence.
        append(" вы передумали и хотите вернуть товар? Все по закону – возвращаете в срок до 14 дней исправную вещь, а если товар вдруг сломался – возвращайте или меняйте в течение гарантийного срока. Деньги возвра щаются на счет так же, как и при традиционных расчетах.")

    }

    /**
     * Plain text with one clickable phone number in the middle. It is built as a Clickable rather
     * than a Url, so the app's phoneListener decides what a tap does.
     */
    private fun buildQuestionWithSupportPhone() = buildAnnotatedString {
        append("Обратитесь в службу поддержки по телефону ")
        // When tapped, the listener receives this LinkAnnotation. It can read the number from the
        // Clickable's tag, which is why the tag repeats the visible text. The two must be kept
        // equal by hand.
        withLink(
            LinkAnnotation.Clickable(
                tag = "8-800-000-00-00",
                styles = TextLinkStyles(style = SpanStyle(color = purple)),
                linkInteractionListener = phoneListener,
            )
        ) {
            append("8-800-000-00-00")
        }
        // Appended after the link block closes, so this sentence has no link styling and no tap
        // handling.
        append(". Сообщите сотруднику поддержки, что у вас есть вопрос относительно способа оплаты Частями.")
    }

    /**
     * Builds the support body from four pieces in order: intro text, the forum link, a connecting
     * phrase, and the e-mail link. It ends without a trailing period or newline.
     */
    private fun buildSupportText() = buildAnnotatedString  {
        append("По вопросам оплаты частями и иным вопросам, связанным с работой сайта, вы можете обращаться в тему ")
        // A Url annotation with no listener is opened by Compose through the platform URI handler
        // when tapped. The purple TextLinkStyles colours only the link text.
        withLink(
            LinkAnnotation.Url(
                url = "https://forum.example/topic/24902",
                styles = TextLinkStyles(style = SpanStyle(color = purple))
            )
        ) {
            append("службы поддержки на форуме")
        }
        append(" или на электронную почту ")
        // The e-mail address uses a Clickable annotation so that eMailListener, not the URI
        // handler, handles the tap. As with the phone link, the tag holds the same string as the
        // visible text for the listener to read.
        withLink(
            LinkAnnotation.Clickable(
                tag = "support@mail.example",
                styles = TextLinkStyles(style = SpanStyle(color = purple)),
                linkInteractionListener = eMailListener
            )
        ) {
            append("support@mail.example")
        }
    }
}
