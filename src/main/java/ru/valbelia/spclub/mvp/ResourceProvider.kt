package ru.valbelia.spclub.mvp

import android.content.Context

import javax.inject.Inject

import ru.valbelia.spclub.R

/**
 * Ресурсы.
 */
class ResourceProvider @Inject constructor(private val context: Context) {

    /**
     * Ошибка.
     */
    fun error(): String = getString(R.string.error)

    /**
     * Ок.
     */
    fun ok(): String = getString(R.string.ok)

    /**
     * Нет.
     */
    fun no(): String = getString(R.string.no)

    /**
     * Отмена.
     */
    fun cancel(): String = getString(R.string.cancel)

    /**
     * Ошибка при пустой доставке.
     */
    fun errorEmptyDelivery(): String = getString(R.string.error_empty_delivery)

    /**
     * Ошибка при получении доставки.
     */
    fun errorGetDelivery(): String = getString(R.string.error_get_delivery)

    /**
     * Ошибка при получении подписки.
     */
    fun errorGetSubcriptions(): String = getString(R.string.error_get_subscriptions)

    /**
     * Ошибка при получении чата.
     */
    fun errorGetChats(): String = getString(R.string.error_loading_chat)

    /**
     * Ошибка при получении заказа.
     */
    fun errorGetOrder(): String = getString(R.string.error_loading_order)

    /**
     * Ошибка при отправке сообщения.
     */
    fun errorSendMessage(): String = getString(R.string.error_send_message)

    /**
     * Диалог архивации.
     */
    fun archiveDialogMessage(): String = getString(R.string.archive_dialog_text)

    /**
     * Заголовок архивации.
     */
    fun archiveCaption(): String = getString(R.string.archive_caption)

    /**
     * Сообщение об успешной отправке на e-mail.
     *
     * @param email адрес для подстановки в сообщение.
     */
    fun sendToEmail(email: String): String = getString(R.string.remember_success_text, email)

    /**
     * Новый код по смс.
     *
     * @param time через которое можно отправить код.
     */
    fun getNewCode(time: String): String = getString(R.string.sms_new_code_timer, time)

    /**
     * Описание смс кода.
     *
     * @param phone на который отправлен код.
     */
    fun smsCodeDescripion(phone: String): String = getString(R.string.sms_code_description, phone)

    /**
     * Пароли не совпадают.
     */
    fun passwordNotEquals(): String = getString(R.string.password_not_equals)

    /**
     * Соль.
     */
    fun salt(): String = getString(R.string.salt)

    /**
     * Resolves the text through the injected context's resources, so it follows that context's
     * locale and configuration. An unknown id throws Resources.NotFoundException.
     */
    private fun getString(stringResId: Int): String {
        return context.resources.getString(stringResId)
    }

    /**
     * The value is passed as a format argument, so the resource needs a matching placeholder.
     * sendToEmail, getNewCode and smsCodeDescripion substitute the e-mail, timer text or phone
     * here.
     */
    private fun getString(stringResId: Int, value: String): String {
        return context.resources.getString(stringResId, value)
    }

    /**
     * Two values are substituted into the resource's placeholders in argument order.
     */
    private fun getString(stringResId: Int, value: String, second: String): String {
        return context.resources.getString(stringResId, value, second)
    }
}
