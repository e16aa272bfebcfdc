/*
 * Base activity that inflates its layout through the constructor's layout id, binds ButterKnife
 * views and then calls the BaseUI init hook once the content view is set. It maps the toolbar's
 * home button to onBackClick, which finishes by default. It also turns network failures into
 * user-facing text: connection errors and HTTP error bodies become messages, with a generic
 * fallback. Subclasses supply the view binding, fragment loading and how network errors are shown.
 */
package ru.valbelia.spclub.ui.base

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import butterknife.ButterKnife
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

abstract class BaseActivity : AppCompatActivity, BaseUI {

    /**
     * Holds the bundle received in onCreate so that setContentView can pass it on to init.
     */
    protected var savedInstanceState: Bundle? = null

    constructor(@LayoutRes contentLayoutId : Int) : super(contentLayoutId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.savedInstanceState = savedInstanceState
    }

    /**
     * ButterKnife binding must follow super.setContentView because the views exist only after
     * inflation; init runs last so it sees bound views.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        ButterKnife.bind(this)

        init(this, savedInstanceState)
    }

    abstract val binding: ViewBinding

    abstract fun loadFragment(frag: Fragment, addToStack: Boolean = true, tag :String? = null)

    override fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT)
                .show()
    }


    /**
     * Has no effect until an action bar exists, so call it after setToolbar.
     */
    fun setUpBackButton() {
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
    }

    fun setToolbar(toolBar: Toolbar) {
        setSupportActionBar(toolBar)
    }

    /**
     * Home triggers onBackClick, but the item is still passed to super and its result returned, so
     * the home press is not reported as consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val res: Boolean
        when (item.itemId) {
            android.R.id.home -> onBackClick()
            else -> {
            }
        }

        res = super.onOptionsItemSelected(item)
        return res
    }

    /**
     * Subclasses override this to intercept toolbar-back; by default the activity just closes.
     */
    open fun onBackClick() {
        finish()
    }

    abstract override fun showErrorNetwork(e: Throwable)

    /**
     * IOException yields the no-connection message; HttpException yields the "error" field of the
     * JSON error body, e.g. body {"error":"Bad code"} gives "Bad code".
     */
    override fun getError(e: Throwable): String {
        var error = ""
        try {
            if (e is IOException) {
                error = "Нет соединения с сервером.\nПроверьте интернет подключение."

            } else if (e is HttpException) {
                // A null response or body, an unreadable body, or a missing "error" key throws
                // here, is logged below, and leaves error empty.
                val jObjError = JSONObject(e.response()!!.errorBody()!!.string())
                error = jObjError.getString("error")

            }
        } catch (exception: IOException) {
            exception.printStackTrace()
        } catch (exception: JSONException) {
            exception.printStackTrace()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        // Any other exception type, or a failed parse, ends here with the generic retry-later
        // message.
        if (error.isEmpty()) {
            error = "Неизвестная ошибка. Попробуйте позже."
        }

        return error
    }

    /**
     * Calls the AppCompatActivity finish directly, skipping any finish override a subclass adds.
     */
    fun forcibleFinish() {
        super.finish()
    }
}
