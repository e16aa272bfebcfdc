/*
 * Shows the requisites of the activity's current payment and a form built from that payment's
 * needed fields, then posts the filled form to the server. init sets the activity, the API service
 * and the stored API key, then initPayTypeLL writes requisite blocks into requisites_layout and
 * one row per field into payTypeLL, with field i always at child i+2. sendPaymentData reads those
 * rows back by the same index rule, builds a map of text/plain bodies and sends it from a
 * lifecycle coroutine through sendInfo. The reply is parsed either as a success or as an error,
 * and showSendButton puts the button back after every failure.
 */
package ru.valbelia.spclub.view.orders

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import butterknife.BindView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList
import java.util.Calendar

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentPayFormBinding
import ru.valbelia.spclub.network.NewApiClient
import ru.valbelia.spclub.network.NewApiService
import ru.valbelia.spclub.network.model.PayField
import ru.valbelia.spclub.network.model.PayFormError
import ru.valbelia.spclub.network.model.Payment
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BaseFragment
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.PrefUtils

/**
 * Everything here reads parentActivity.currentPay, so the activity must have set it before this
 * fragment is created; when it is null or has no requisites, initPayTypeLL shows only an error
 * snackbar.
 */
class PayFormFragment : BaseFragment(R.layout.fragment_pay_form) {

    companion object {
        private const val TAG = "MainActivity | PayFormFragment"
    }

    /**
     * Resolved through the project's viewBinding delegate; init uses binding.root as the root for
     * all findViewById lookups.
     */
    override val binding by viewBinding(FragmentPayFormBinding::bind)

    /**
     * Assigned first in init because every other method reads currentPay, snackbars and the
     * context through it.
     */
    lateinit var parentActivity: MainActivity
    lateinit var apiService: NewApiService
    /**
     * The container for the form rows. The first two children come before any field row, so the
     * row for payFormFields[i] is child i+2 here; sendPaymentData, handleSendError and the spinner
     * listener all depend on that offset.
     */
    lateinit var payTypeLL: LinearLayout
    lateinit var requsitesLayout: LinearLayout
    /**
     * payFormSend, progressBar and buttonBox make up the send button; while it is busy the text is
     * hidden and the progress bar is shown.
     */
    lateinit var payFormSend: TextView
    lateinit var progressBar: ProgressBar
    lateinit var buttonBox: ConstraintLayout
    /**
     * Read once in init from PrefUtils and passed as the apiKey argument of ordersUserPay.
     */
    private var accessToken: String? = null
    private val disposable = CompositeDisposable()

    /**
     * Passed unchanged to ordersUserPay; nothing in this class assigns it.
     */
    var puorId: Int? = null
    /**
     * Replaced by a copy of currentPay.needs in initPayTypeLL; its order sets the order of rows in
     * payTypeLL, which index lookups rely on.
     */
    var payFormFields: MutableList<PayField> = ArrayList()

    /**
     * Passed to initToolbar by setActionBar.
     */
    @BindView(R.id.newtoolbar)
    lateinit var toolbar2: Toolbar

    override fun getError(e: Throwable): String {
        return ""
    }

    /**
     * parentActivity is set before the other steps because they all read it, and the button views
     * are bound in initPayFormSend before any click can reach sendPaymentData.
     */
    override fun init(context: Context, savedInstanceState: Bundle?) {
        parentActivity = activity as MainActivity
        apiService = NewApiClient.getClient().create(NewApiService::class.java)

        accessToken = PrefUtils.getApiKey(parentActivity.applicationContext)
        setActionBar()
        initPayFormSend(binding.root)
        initPayTypeLL(binding.root)
    }

    /**
     * Runs the base back handling first, then rebuilds the toolbar title so it shows this payment
     * again.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        setActionBar()
    }

    private fun setActionBar() {
        // A missing current payment gives 0, which is not in the list below, so the title then
        // gets the requisites suffix.
        val payType: Int = parentActivity.currentPay?.paymentDataType ?: 0
        var payTypeStr = ""
        // For any payment type outside these listed codes the title gets a suffix; for example a
        // payment named "X" with type 10 becomes "X - реквизиты", while type 90 stays "X".
        if (payType != 75
            && payType != 85
            && payType != 90
            && payType != 99
            && payType != 199
            && payType != 299
        ) {
            payTypeStr = " - реквизиты"
        }

        val str = (parentActivity.currentPay?.name ?: "") + payTypeStr
        initToolbar(toolbar2)
        setToolbarStrTitle(str, true)
    }

    // отправка данных о платеже
    private fun sendPaymentData() {

        val map = HashMap<String, RequestBody>()
        // Rows are matched to fields by position only: field i is read from child i+2 of
        // payTypeLL, the same offset initPayTypeLL used when adding them.
        for (i in payFormFields.indices) {
            val payFormField = payFormFields.get(i)
            val payFormEditText = payTypeLL.getChildAt(i + 2).findViewById<EditText>(R.id.editText)
            // Exactly one of these lookups can succeed per row: text rows hold an editText, select
            // rows hold a spinner, and the hidden placeholder added for other rules has neither,
            // so that field is left out of the map.
            val payFormSpiner = payTypeLL.getChildAt(i + 2).findViewById<AppCompatSpinner>(R.id.spinner)

            if (payFormEditText != null) {
                // заполнены ли данные для отправки
                if (payFormField.require && (payFormEditText.text.toString().isEmpty())) {
                    payFormEditText.requestFocus()
                    parentActivity.showErrorSnackbar("Необходимо заполнить все поля.")
                    return
                } else {
                    // The key wraps the server field name, e.g. field "phone" gives
                    // "Purchases_payment_user[phone]"; two fields with the same name would leave
                    // only the later value.
                    map["Purchases_payment_user[${payFormField.field}]"] =
                        RequestBody.create(
                            "text/plain".toMediaTypeOrNull(),
                            payFormEditText.text.toString()
                        )
                }
            }
            if (payFormSpiner != null) {
                // Sends the value of the chosen variant, not its display name; position k in the
                // spinner is variants[k] because the adapter was filled in variants order.
                map.put(
                    "Purchases_payment_user[${payFormField.field}]",
                    RequestBody.create(
                        "text/plain".toMediaTypeOrNull(),
                        payFormField.variants.get(payFormSpiner.selectedItemPosition).value
                    )
                )
            }
        }

        // Отображаем прогресс бар в кнопке отправки данных
        payFormSend.visibility = View.GONE
        // The busy look also locks the button: the click handler in initPayFormSend ignores clicks
        // while progressBar is visible, which stops a second send.
        progressBar.visibility = View.VISIBLE
        buttonBox.background =
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.pay_form_button_bacground_no_active
            )


        // запускаем корутину с обращением к серверу
        lifecycleScope.launch {

            // Read inside the coroutine, so currentPay must still be set when it runs; the same
            // type code goes into the request as paymentDataType.
            val paymentDataType = parentActivity.currentPay!!.paymentDataType
            val sendInfo = sendInfo(accessToken, puorId, paymentDataType, map)

            // Обработчик ответа от сервера по отправке данных о платеже
            sendInfo?.let {
                var payFormError: PayFormError? = null
                var payment: Payment? = null

                // определяем тип JsonObject

                try {
                    // The same JSON object is tried as both types, and failures are swallowed so
                    // that one failed parse does not block the other check.
                    payment = Gson().fromJson(it, Payment::class.java)
                } catch (_: Exception) {
                }

                try {
                    // Gson gives a non-null object for any JSON object, so this branch catches
                    // every reply with no paymentUserSum unless this parse threw.
                    payFormError = Gson().fromJson<PayFormError>(it, PayFormError::class.java)
                } catch (_: Exception) {
                }

                // Success is decided only by paymentUserSum being present in the reply, not by the
                // HTTP code, since 422 bodies also reach here.
                if (payment != null && payment.paymentUserSum != null) {
                    // если поле paymentUserSum не пустое, то это нормальный ответ об успешно переданных данных для платежа
                    parentActivity.showSnackbar("Данные о платеже отправлены.")
                    // Back handling is called twice, so navigation goes back two steps after a
                    // successful send.
                    parentActivity.onBackPressed()
                    parentActivity.onBackPressed()

                } else if (payFormError != null) {
                    // если ошибка
                    handleSendError(payFormError)
                } else {
                    // если неизвестная ошибка
                    showSendButton()
                    // Reached only when both parses threw; the button is restored first so the
                    // user can try again.
                    parentActivity.showSnackbar("Неизвестная ошибка, попробуйте позже")
                }

            } ?: run {
                // sendInfo == null при ошибке запроса или неожиданном коде ответа
                showSendButton()

                // Covers a null from sendInfo, that is any code other than 200 or 422, a thrown
                // request or an unparsable error body.
                parentActivity.showSnackbar("Неизвестная ошибка, попробуйте позже")
            }

        }
    }

    // Отправляет запрос ordersUserPay
    private suspend fun sendInfo(
        apiKey: String?,
        puorId: Int?,
        paymentDataType: Int?,
        map: Map<String, RequestBody>
    ): JsonObject? {

        // Every exception but cancellation, including a JSON parse failure, is turned into null, so
        // the caller sees a single failure path.
        return try {
            // The blocking call and the errorBody read run on the IO dispatcher; the result goes
            // back to the caller's context, where the views are touched.
            withContext(Dispatchers.IO) {
                val response = apiService.ordersUserPay(apiKey, puorId, paymentDataType, map)

                // Only 200 and 422 give a JsonObject: 200 uses the parsed body, 422 parses the raw
                // error body text, and any other code or a null response gives null.
                when (response?.code()) {
                    200 -> {
                        response.body()
                    }
                    422 -> {
                        val gson: JsonElement = JsonParser.parseString(response.errorBody()?.string())
                        gson.asJsonObject
                    }
                    else -> {
                        null
                    }
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling lifecycleScope when the view is destroyed stops the
            // coroutine and does not count as a failed send.
            throw e
        } catch (_: Exception) {
            null
        }

    }

    // обработчик сообщений в случае ошибки при передаче данных для платежа
    private fun handleSendError(payFormError: PayFormError) {
        // Only this exact server message is treated as per-field validation; any other message
        // gives the generic snackbar.
        if (payFormError.message.equals("Data Validation Failed.")) {
            var payData: MutableList<PayFormError.Data> = mutableListOf<PayFormError.Data>()
            // Each entry names a server field; its index in payFormFields finds the row at child
            // index+2, and entries for unknown fields are skipped.
            payData.addAll(payFormError.data)
            payData.forEach {
                var searchFieldIndex = findFieldIndexByName(it.field)
                if (searchFieldIndex != null) {
                    // Both row layouts use the id textLabel: it is a TextInputLayout in text rows
                    // and a plain TextView label in select rows, so the error is shown in
                    // whichever form the row has.
                    var filedLL =
                        payTypeLL.getChildAt(searchFieldIndex + 2)
                            .findViewById<View>(R.id.textLabel)
                    if (filedLL is TextInputLayout) {
                        filedLL.error = it.message
                        // Turns the error area on so the message is shown under the input; it
                        // stays there after later edits, since nothing here clears it.
                        filedLL.isErrorEnabled = true
                    } else if (filedLL is TextView) {
                        filedLL.error = it.message
                    }
                }
            }
        } else {
            parentActivity.showSnackbar("Неизвестная ошибка, попробуйте позже")
        }

        // После ошибки возвращаем вид в изначальное состояние
        showSendButton()
    }

    /**
     * Undoes the busy look set in sendPaymentData, which makes clicks send again.
     */
    private fun showSendButton() {
        payFormSend.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        buttonBox.background =
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.pay_form_button_bacground_active
            )
    }

    // поиск индекса поля по его имени из payFormFields, возвращается null если поле не найдено
    private fun findFieldIndexByName(findStr: String?): Int? {
        for (i in payFormFields.indices) {
            if (payFormFields.get(i).field.equals(findStr))
                return i
        }
        return null
    }

    // Инициализация кнопки отправки данных о платеже.
    private fun initPayFormSend(v: View){
        payFormSend = v.findViewById<TextView>(R.id.pay_form_button_text_view)
        progressBar = v.findViewById<ProgressBar>(R.id.pay_form_progress_bar)
        buttonBox = v.findViewById<ConstraintLayout>(R.id.pay_form_constraint_layout)
        // Starts idle; the progress bar's visibility doubles as the busy flag read by the click
        // handler.
        progressBar.visibility = View.GONE
        // The click is taken by the whole box, not just the text, so the button works anywhere
        // inside it.
        buttonBox.setOnClickListener {
            if (progressBar.visibility != View.VISIBLE)
                sendPaymentData()
        }
    }

    // Вставляет в контейнер container вью с TextView: label - название поля
    // и data - содержимое поля
    // Если copy, контрол кликабелен и копирует data в буфер обмена
    private fun generateRequisitTV(container: LinearLayout, label: String?, data: String?, copy: Boolean = true){

        if (data?.isEmpty() == false) {
            val layoutInflater = LayoutInflater.from(context)
            val view: View =
                layoutInflater.inflate(
                    R.layout.rounded_button_copy_with_label,
                    null,
                    false
                )
            val labelView: TextView = view.findViewById<TextView>(R.id.textLabel)
            val dataView: TextView = view.findViewById<TextView>(R.id.textData)
            val buttonCopy: ImageView = view.findViewById<ImageView>(R.id.buttonCopy)

            labelView.text = label
            dataView.text = data

            if (copy){
                // The whole row copies on click; the plain-text clip has an empty label and holds
                // data exactly as shown.
                view.setOnClickListener({
                    val clipboard: ClipboardManager =
                        parentActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("", data)
                    clipboard.setPrimaryClip(clip)
                    parentActivity.showSnackbar("$label - скопировано в буфер.")
                })
                buttonCopy.visibility = View.VISIBLE
            }else{
                // Used for rows that are read-only text, such as the payment comment, where
                // neither copying nor the copy icon is offered.
                buttonCopy.visibility = View.GONE
            }


            container.addView(view)
        }
    }

    // метод для вывода телефона для функции СБП (Система быстрых платежей)
    private fun generateSBPRequisitTV(container: LinearLayout, label: String?, data: String?, copy: Boolean = true){

        if (data?.isEmpty() == false) {
            val layoutInflater = LayoutInflater.from(context)
            val view: View =
                layoutInflater.inflate(
                    R.layout.rounded_button_sbp_copy_with_label,
                    null,
                    false
                )
            val labelView: TextView = view.findViewById<TextView>(R.id.textLabel)
            val dataView: TextView = view.findViewById<TextView>(R.id.textData)
            val buttonCopy: ImageView = view.findViewById<ImageView>(R.id.buttonCopy)

            labelView.text = label
            dataView.text = data

            if (copy){
                view.setOnClickListener({
                    val clipboard: ClipboardManager =
                        parentActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("", data)
                    clipboard.setPrimaryClip(clip)
                    parentActivity.showSnackbar("$label - скопировано в буфер.")
                })
                buttonCopy.visibility = View.VISIBLE
            }else{
                buttonCopy.visibility = View.GONE
            }

            container.addView(view)
        }
    }


    // Выводит кнопку с QR кодом для данного типа платежа
    // imgUrl - адрес картинки с сервера.
    // При нажатии на кнопку картинка показывается или скрывается.
    private fun initQRCodeImage(container: LinearLayout, imgUrl: String?){
        if (imgUrl != null && imgUrl.length > 0){
            val layoutInflater = LayoutInflater.from(context)
            val view: View =
                layoutInflater.inflate(
                    R.layout.button_qr_code,
                    null,
                    false
                )
            val spoilerLayout: LinearLayout = view.findViewById(R.id.spoiler_layout)
            val imgView: ImageView = view.findViewById(R.id.imageView20)

            Glide.with(parentActivity)
                .load(imgUrl)
                .error(R.drawable.image_off_outline)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imgView)

            // Each click toggles the panel between GONE and VISIBLE; it starts in whatever state
            // the button_qr_code layout gives it.
            view.setOnClickListener(View.OnClickListener {
                if (spoilerLayout.visibility == View.GONE){
                    spoilerLayout.visibility = View.VISIBLE
                }else{
                    spoilerLayout.visibility = View.GONE
                }
            })

            container.addView(view)
        }
    }

    // Выводит кнопку с фото карты для данного типа платежа
    // imgUrl - адрес картинки с сервера.
    // При нажатии на кнопку картинка показывается или скрывается.
    private fun initCardImage(container: LinearLayout, imgUrl: String?){
        if (imgUrl != null && imgUrl.length > 0){
            val layoutInflater = LayoutInflater.from(context)
            val view: View =
                layoutInflater.inflate(
                    R.layout.button_pay_card,
                    null,
                    false
                )
            val spoilerLayout: LinearLayout = view.findViewById(R.id.spoiler_layout)
            val imgView: ImageView = view.findViewById(R.id.imageView20)

            Glide.with(parentActivity)
                .load(imgUrl)
                .error(R.drawable.image_off_outline)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imgView)

            view.setOnClickListener(View.OnClickListener {
                if (spoilerLayout.visibility == View.GONE){
                    spoilerLayout.visibility = View.VISIBLE
                }else{
                    spoilerLayout.visibility = View.GONE
                }
            })

            container.addView(view)
        }
    }


    // Добавляет серый разделитель в контейнер с заданным topMargin
    private fun insertDivider(container: LinearLayout, topMargin: Int){
        val divider = View(parentActivity)
        val dividerParams: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1)
        dividerParams.topMargin = topMargin
        dividerParams.bottomMargin = topMargin * 2
        divider.setLayoutParams(dividerParams)
        val colorGray170: Int = ContextCompat.getColor(parentActivity, R.color.colorGray170)
        divider.setBackgroundColor(colorGray170)
        container.addView(divider)
    }


    /**
     * Builds the whole page from currentPay: a header, one block of rows per requisite in
     * requisites_layout, then one form row per needed field in payTypeLL. Both currentPay and its
     * requisites must be non-null, or only an error snackbar is shown and payTypeLL is left
     * unassigned.
     */
    private fun initPayTypeLL(v: View) {

        if (parentActivity.currentPay != null) {
            val currentPayOrderRequsites = parentActivity.currentPay!!.requisites
            if (currentPayOrderRequsites != null) {
                payTypeLL = v.findViewById<LinearLayout>(R.id.payTypeLL)
                requsitesLayout = v.findViewById<LinearLayout>(R.id.requisites_layout)
                var density = resources.displayMetrics.density

                val currentPay = parentActivity.currentPay

                // получаем сумму платежа
                val payField = currentPay!!.needs.firstOrNull { it.id == "pay_summ" }
                // The amount comes from the default value of the needed field with id "pay_summ";
                // a missing field or a value that is not a number gives 0, e.g. "500" gives 500.0
                // and "abc" gives 0.0.
                val payTypeSumm = payField?.defVal?.toFloatOrNull() ?: 0f


                // массив всех реквизитов для текущего платежа
                val requsitesArray = currentPay.requisites ?: arrayListOf()


                // пробелы между полями
                val topMargin = (12 * density + 0.5f).toInt()

                val captionView = requsitesLayout.findViewById<TextView>(R.id.text_caption)
                val totalPriceLayout = requsitesLayout.findViewById<LinearLayout>(R.id.total_price_layout)

                val bankButton = requsitesLayout.findViewById<TextView>(R.id.button_bank)
                val payLabel = payTypeLL.findViewById<TextView>(R.id.text_pay_label)
                val paymentDataType = currentPay.paymentDataType

                // For these listed type codes the header shows only the total; the list also holds
                // 80, which setActionBar's list does not, so for type 80 the title still gets the
                // requisites suffix.
                if (paymentDataType == 85 || paymentDataType == 80 ||
                    paymentDataType == 90 || paymentDataType == 99 ||
                    paymentDataType == 199 || paymentDataType == 299 ||
                    paymentDataType == 75) {

                    // заголовок с суммой к оплате, например 500.00 р
                    totalPriceLayout.visibility = View.VISIBLE
                    var totalPrice: TextView = totalPriceLayout.findViewById(R.id.totalPrice)
                    // Formatted in the default locale, so the decimal separator follows the
                    // device; e.g. 500f shows as "500.00 р" in English and "500,00 р" in Russian
                    // locales.
                    totalPrice.text = String.format("%.2f р", payTypeSumm)

                    bankButton.visibility = View.GONE
                    captionView.visibility = View.GONE
                    payLabel.visibility = View.GONE

                } else {

                    // заголовок: название платежа и тип реквизита
                    totalPriceLayout.visibility = View.GONE
                    // The caption uses the type text of the first requisite only; with an empty
                    // requisites list this is null and the template prints "null" after the comma.
                    var requisitsDataType = requsitesArray.firstOrNull()?.paymentdata_num_type_text
                    captionView.text = "${currentPay.name}, ${requisitsDataType}"
                    captionView.visibility = View.VISIBLE

                    // The intent gets data only when the payment has a URL; the check below uses
                    // that to decide whether the bank button is shown.
                    val bankLinkIntent =  Intent(Intent.ACTION_VIEW).apply {
                        if (currentPay.url != null)
                            data = Uri.parse(currentPay.url)
                    }

                    if (bankLinkIntent.data != null){
                        bankButton.visibility = View.VISIBLE
                        bankButton.setOnClickListener {
                            context?.startActivity(bankLinkIntent)
                        }
                    } else{
                        bankButton.visibility = View.GONE
                    }
                }

                // One block per requisite with a divider between blocks but none before the first;
                // each block repeats the amount row before its own details.
                for (i in requsitesArray.indices){

                    if (i > 0)
                        insertDivider(requsitesLayout, topMargin)

                    // The same amount string as the header, e.g. "500.00 р"; it is built for every
                    // block, so each block lets the amount be copied.
                    val needpaySumm = String.format("%.2f р", payTypeSumm)

                    generateRequisitTV(requsitesLayout, label = "К оплате", needpaySumm)
                    generateSBPRequisitTV(requsitesLayout, label = "Номер телефона для перевода СБП", data = requsitesArray.get(i).paymentdata_num_sbp)

                    var requisitsType = "Счёт"
                    // Type 0 labels the number as a card and any other value as an account.
                    if (requsitesArray.get(i).paymentdata_num_type == 0) {
                        requisitsType = "Карта"
                    }

                    generateRequisitTV(requsitesLayout, label = requisitsType, data = requsitesArray.get(i).paymentdata_num)
                    generateRequisitTV(requsitesLayout, label = "Получатель", data = requsitesArray.get(i).paymentdata_name)
                    generateRequisitTV(requsitesLayout, label = "ИНН", data = requsitesArray.get(i).paymentdata_inn)
                    generateRequisitTV(requsitesLayout, label = "БИК", data = requsitesArray.get(i).paymentdata_bik)
                    generateRequisitTV(requsitesLayout, label = "Банк получателя", data = requsitesArray.get(i).paymentdata_bank)
                    generateRequisitTV(requsitesLayout, label = "Корр. счет", data = requsitesArray.get(i).paymentdata_coraccount)
                    generateRequisitTV(requsitesLayout, label = "Назначение платежа", data = requsitesArray.get(i).paymentdata_appointment)
                    generateRequisitTV(requsitesLayout, label = "Комментарий", data = requsitesArray.get(i).paymentdata_comment, copy = false)

                    initCardImage(requsitesLayout, requsitesArray.get(i).imageCard)
                    initQRCodeImage(requsitesLayout, requsitesArray.get(i).imageQR)

                }

                // создаем и вставляем на страницу вью с полями ввода формы для отправки данных по платежу

                payFormFields = arrayListOf()
                // Copies the needs list so that the row order below and the payFormFields order
                // match; every index lookup in the class depends on that.
                payFormFields.addAll(currentPay.needs)

                val layoutParams: LinearLayout.LayoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )


                // Each field with rule string, number or select appends exactly one row. Fields
                // with any other rule append one hidden empty view.
                for (i in payFormFields.indices) {
                    val payFormField = payFormFields[i]

                    // The text-row layout is inflated for every field, select fields too; for
                    // select and other rules it is never added and is simply dropped.
                    val layoutInflater = LayoutInflater.from(context)

                    // rounded_stroked_edittext_with_label - хранитна страница с контролайми для
                    // вывода поля текстового ввода с редактируемым полем ниже
                    val view: View =
                        layoutInflater.inflate(
                            R.layout.rounded_stroked_edittext_with_label,
                            null,
                            false
                        )
                    val textLabel: TextInputLayout = view.findViewById<TextInputLayout>(R.id.textLabel)
                    val editText = view.findViewById<TextInputEditText>(R.id.editText)

                    // подставляем название поля
                    textLabel.setHint(payFormField.name)

                    // view - контейнер, в котором хранится контрол для данного поля
                    if (payFormField.rule == "string" || payFormField.rule == "number") {

                        // подставляем значение для поля по умолчанию
                        if (!payFormField.defVal.isNullOrEmpty()) {
                            editText.setText(payFormField.defVal)
                        }


                        // если поле number, то включаем числовой ввод с дробной частью
                        if (payFormField.mask == "number") {
                            editText.setInputType(
                                InputType.TYPE_CLASS_NUMBER or
                                        InputType.TYPE_NUMBER_FLAG_DECIMAL
                            )

                            // проверка на размер вводимого числа,
                            // если длина поля lenght указана, то создается фильтр для edittext
                            if (payFormField.lenght != null) {
                                // The length filter is set only for numeric fields; it limits the
                                // number of characters, decimal point included, not the size of
                                // the value.
                                val filterArray =
                                    arrayOf<InputFilter>(InputFilter.LengthFilter(payFormField.lenght))
                                editText.filters = filterArray
                            }
                        }

                        // если поле datetime то ВЫКЛЮЧАЕМ текстовый ввод и при получении фокуса
                        // полем ввода вызываем диалог выбора даты и времени
                        if (payFormField.mask == "datetime") {
                            // Input type TYPE_NULL keeps the soft keyboard away, so the value can
                            // only come from the pickers below.
                            editText.setInputType(InputType.TYPE_NULL);

                            editText.setOnFocusChangeListener { view, b ->
                                if (b) {
                                    // dateTime is local to each focus gain, so every new pick
                                    // starts from empty and replaces the old text instead of
                                    // adding to it.
                                    var cal = Calendar.getInstance();
                                    var dateTime = ""

                                    val showTimePicker = TimePickerDialog.OnTimeSetListener { view, h, min ->
                                        val time = String.format("%02d:%02d", h, min)
                                        // The text is set only after the time is chosen;
                                        // cancelling the time dialog leaves the old text in place.
                                        dateTime += time
                                        editText.setText(dateTime)
                                        // Focus moves to the next view so that tapping this field
                                        // again gains focus once more and reopens the pickers.
                                        val next = editText.focusSearch(View.FOCUS_DOWN)
                                        next?.requestFocus()
                                    };

                                    val timePickerDialog =
                                        TimePickerDialog(
                                            parentActivity,
                                            showTimePicker,
                                            cal.get(Calendar.HOUR_OF_DAY),
                                            cal.get(Calendar.MINUTE),
                                            true
                                        );

                                    val showDatePicker =
                                        DatePickerDialog.OnDateSetListener { view, y, m, d ->
                                            val date = String.format("%02d.%02d.%02d ", d, m + 1, y)
                                            dateTime += date
                                            // The time dialog is only shown after a date has been
                                            // set, so the time always follows the date in the
                                            // text.
                                            timePickerDialog.show()
                                        };

                                    val datePickerDialog =
                                        DatePickerDialog(
                                            parentActivity,
                                            showDatePicker,
                                            cal.get(Calendar.YEAR),
                                            cal.get(Calendar.MONTH),
                                            cal.get(Calendar.DAY_OF_MONTH)
                                        );

                                    // Both dialogs open at the current date and time, in 24-hour
                                    // format.
                                    datePickerDialog.show()
                                }
                            }
                        }

                        // добавляем на странцу вид поля ввода
                        payTypeLL.addView(view)
                    } else if (payFormField.rule == "select") {

                        // для списка rounded_stroked_spinner_with_label
                        val view: View =
                            layoutInflater.inflate(
                                R.layout.rounded_stroked_spinner_with_label,
                                null,
                                false
                            )
                        val spinnerLabel = view.findViewById<TextView>(R.id.textLabel)
                        val spinner = view.findViewById<AppCompatSpinner>(R.id.spinner)

                        spinnerLabel.setText(payFormField.name)

                        val spinnerArray: ArrayList<String> = arrayListOf()


                        for (i in payFormField.variants.indices)
                            // The adapter holds the names in variants order, so spinner position k
                            // always means variants[k] here and in sendPaymentData.
                            spinnerArray.add(payFormField.variants.get(i).name)

                        val adapter = ArrayAdapter(
                            parentActivity,
                            R.layout.spinner_item, spinnerArray
                        )
                        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
                        spinner.adapter = adapter

                        // The loop index is kept for the listener, which runs later, to find this
                        // select field's own defVal.
                        val rowIndex = i

                        // при выборе варианта подставляем его сумму (или значение по умолчанию) в поле ввода
                        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                            override fun onItemSelected(
                                parent: AdapterView<*>,
                                view: View,
                                position: Int,
                                id: Long
                            ) {
                                // Finds the amount row each time the listener fires; getChildAt
                                // may return null if that row has not been added yet, and then
                                // nothing is changed.
                                val paySummrowIndex = payFormFields.indexOfFirst { it.id == "pay_summ" }

                                val editText = payTypeLL.getChildAt(paySummrowIndex + 2)?.findViewById<View>(R.id.editText)

                                // A negative index means there is no pay_summ field; the check
                                // keeps child index 1, which is not a field row, from being
                                // written.
                                if (paySummrowIndex >= 0 && editText is EditText) {
                                    val paySummForEditText =
                                        payFormField.variants.get(position).paySum

                                    if (paySummForEditText.isNullOrEmpty())
                                        // When the chosen variant has no amount, the amount row
                                        // gets this select field's own defVal, not the pay_summ
                                        // default.
                                        editText.setText(payFormFields[rowIndex].defVal)
                                    else
                                        editText.setText(paySummForEditText)

                                }
                            }

                            override fun onNothingSelected(arg0: AdapterView<*>?) {
                            }
                        }
                        payTypeLL.addView(view)
                        // Asks for the first variant once the row is in payTypeLL, so the amount
                        // row can be set from it when the listener fires.
                        spinner.setSelection(0)
                    } else {
                        // Fields with any other rule still take one hidden slot, so the row for
                        // field i stays at child i+2 for the fields after it.
                        payTypeLL.addView(View(parentActivity).apply { visibility = View.GONE })
                    }
                }


            } else {
                // Requisites are missing, so no form is built and payFormFields stays empty; a
                // send then posts an empty map.
                parentActivity.showErrorSnackbar("Ошибка загрузки данных")
            }
        } else {
            parentActivity.showErrorSnackbar("Ошибка загрузки данных")
        }
    }

    override fun showErrorNetwork(e: Throwable) {
    }

}
