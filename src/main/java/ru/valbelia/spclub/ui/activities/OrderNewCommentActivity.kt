/*
 * Screen for writing a new comment on an order identified by puorId, or editing an existing one.
 * newInstance puts the id and optional existing text into the intent. init injects the presenter,
 * reads those extras, styles the status bar and wires the text field and buttons so that Send
 * passes the text to presenter.sendOrderComment. The presenter reports back through
 * NewCommentView: showProgress toggles the overlay, and showErrorNetwork either leaves the screen
 * on 401 or re-enables Send and hands the error to showError, which turns HTTP 422 bodies into a
 * bulleted toast.
 */
package ru.valbelia.spclub.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import butterknife.BindView

import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException

import java.io.IOException

import javax.inject.Inject

import ru.valbelia.spclub.R
import ru.valbelia.spclub.mvp.presenters.NewCommentPresenter
import ru.valbelia.spclub.mvp.routers.NewCommentRouter
import ru.valbelia.spclub.mvp.views.NewCommentView
import ru.valbelia.spclub.network.model.ErrorMess422
import ru.valbelia.spclub.ui.base.BasePresenterActivity
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.hideKeyboard

class OrderNewCommentActivity :
    BasePresenterActivity<NewCommentPresenter, NewCommentRouter, NewCommentView>(R.layout.activity_order_new_comment),
    NewCommentView {

    override val binding by viewBinding(OrderNewCommentActivityBindingFunction)

    companion object {
        private const val TAG = "MainActivity | OrderNewCommentFragment"

        // Intent extra keys that newInstance writes and init reads back.
        const val PUOR_ID = "puorId"
        const val MESSAGE = "message"

        // Starts the activity instead of returning an instance; a null or blank message opens the
        // new-comment mode.
        fun newInstance(puorId: Int, message: String? = null, context: Activity) {
            val intent = Intent(context, OrderNewCommentActivity::class.java)
            intent.putExtra(PUOR_ID, puorId)
            intent.putExtra(MESSAGE, message)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var presenter: NewCommentPresenter

    @BindView(R.id.appbar)
    lateinit var appbar: AppBarLayout

    @BindView(R.id.root_toolbar)
    lateinit var rootToolbar: Toolbar

    @BindView(R.id.progress)
    lateinit var progress: FrameLayout

    @BindView(R.id.title_view)
    lateinit var title: TextView

    @BindView(R.id.frgRootContent)
    lateinit var frgRootContent: ConstraintLayout

    @BindView(R.id.button_clear)
    lateinit var buttonClear: Button

    @BindView(R.id.buttonSend)
    lateinit var buttonSend: Button

    @BindView(R.id.editText)
    lateinit var editText: EditText

    override fun init(context: Context, savedInstanceState: Bundle?) {
        // Injection must come first, because presenter is lateinit and initPresenter would throw
        // if it were read before injection.
        appComponent.inject(activity = this)

        initPresenter(presenter, NewCommentRouter(this), this)

        // A missing extra gives puorId 0.
        presenter.puorId = intent.getIntExtra(PUOR_ID, 0)
        val message = intent.getStringExtra(MESSAGE)

        val decorView = window.decorView
        // The light status bar flag draws dark icons to suit the white bar colour set next;
        // assigning the value replaces any other systemUiVisibility flags.
        val uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = uiOptions
        window.statusBarColor = Color.WHITE

        val over: Button = findViewById(R.id.back_button)

        over.setOnClickListener { onBackPressed() }

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Send is enabled only while the field has text; whitespace-only text still counts as
            // text.
            override fun afterTextChanged(s: Editable) {
                buttonSend.isEnabled = s.isNotEmpty()
            }
        })

        // An existing comment is being edited
        if (message.isNullOrBlank()) {
            // With no prior text there is nothing to clear, so the button is hidden.
            buttonClear.visibility = View.GONE
        } else {
            title.text = "Изменить комментарий"
            // setText fires the watcher above, so Send starts enabled when an existing comment is
            // loaded.
            editText.setText(message)
            buttonClear.visibility = View.VISIBLE
            // Clearing fires the watcher too, which disables Send until new text is typed.
            buttonClear.setOnClickListener { editText.setText("") }
        }

        buttonSend.setOnClickListener {
            // Disabled to stop repeat sends while the request runs; showErrorNetwork re-enables it
            // for errors other than HTTP 401.
            buttonSend.isEnabled = false
            // The text is sent exactly as typed, without trimming.
            presenter.sendOrderComment(editText.text.toString())
            hideKeyboard()
        }

        // Focus is requested first, so showKeyboard finds the edit field as currentFocus.
        editText.requestFocus()
        showKeyboard()
    }

    /**
     * Forces the soft keyboard open for the focused view; if nothing has focus, a new detached
     * View is passed in its place.
     */
    fun showKeyboard() {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            currentFocus ?: View(this),
            InputMethodManager.SHOW_FORCED
        )
    }

    /**
     * The progress frame overlays the content while a request runs.
     */
    override fun showProgress(show: Boolean) {
        progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setActionBarItems() {
        val over: Button = findViewById(R.id.back_button)
        over.setCompoundDrawablesWithIntrinsicBounds(
            resources.getDrawable(R.drawable.ic_chevron_left),
            null,
            null,
            null
        )
        over.visibility = View.VISIBLE
        appbar.setExpanded(true, true)
        val rootToolbar = findViewById<View>(R.id.root_toolbar)
        val maxElevation = 1.0f * rootToolbar.height
        frgRootContent.translationY = 0f
        frgRootContent.setPadding(0, frgRootContent.paddingTop, 0, Math.round(maxElevation))
        hideKeyboard()
    }

    override fun loadFragment(frag: Fragment, needAuth: Boolean, tag: String?) {

    }

    /**
     * HTTP 401 leaves the screen; any other throwable re-enables Send and shows an error.
     */
    override fun showErrorNetwork(e: Throwable) {
        if (e is HttpException) {
            // Unauthorized: leave the screen
            if (e.code() == 401) {
                onBackPressed()
            } else {
                buttonSend.isEnabled = true
                showError(e)
            }
        } else {
            buttonSend.isEnabled = true
            showError(e)
        }
    }

    override fun showError(e: Throwable) {
        if (e is HttpException) {
            // Validation errors come as a JSON array of messages
            if (e.code() == 422) {
                try {
                    // The error body is read once into a string, because an OkHttp response body
                    // can be consumed only once.
                    val bodyString = e.response().errorBody()!!.string()
                    val gson = Gson()
                    try {
                        val mess = gson.fromJson(bodyString, Array<ErrorMess422>::class.java)
                        var messageError = ""
                        // Joins the messages as bulleted lines: messages "A" and "B" give "- A\n-
                        // B". An empty array gives an empty toast.
                        for (i in mess.indices) {
                            if (messageError != "")
                                messageError = messageError.trimIndent() + "\n"
                            messageError += "- " + mess[i].message
                        }
                        Toast.makeText(
                            applicationContext,
                            messageError,
                            Toast.LENGTH_LONG
                        ).show();
                    } catch (e: JsonSyntaxException) {
                        // Reached when the 422 body is not a JSON array of ErrorMess422 objects.
                        Toast.makeText(
                            applicationContext,
                            "Неизвестная ошибка. Попробуйте позже.",
                            Toast.LENGTH_LONG
                        )
                            .show();
                        // Logged here; the outer catch handles only read failures.
                        e.printStackTrace();
                    }
                } catch (e: IOException) {
                    // Reached when reading the error body from the response fails.
                    e.printStackTrace();
                    Toast.makeText(
                        applicationContext,
                        "Неизвестная ошибка. Попробуйте позже.",
                        Toast.LENGTH_LONG
                    )
                        .show();
                }
            } else {
                // HTTP codes other than 422 get the generic service-unavailable message.
                Toast.makeText(
                    applicationContext,
                    "Сервис недоступен. Попробуйте позже.",
                    Toast.LENGTH_LONG
                ).show();
            }
        } else {
            // Throwables that are not HTTP errors, such as connection failures, also get the
            // generic message.
            Toast.makeText(
                applicationContext,
                "Сервис недоступен. Попробуйте позже.",
                Toast.LENGTH_LONG
            ).show();
        }
    }
}
