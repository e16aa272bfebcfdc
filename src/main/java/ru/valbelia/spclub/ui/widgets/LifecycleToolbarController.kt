/*
 * Holds one toolbar and its lifecycle owner, and changes the toolbar's visibility, title,
 * subtitle, back arrow, background and menu. initToolbar must come first, because until then every
 * call finds a null toolbar and does nothing. Visibility goes to the parent AppBarLayout when
 * there is one, so the whole bar collapses; otherwise it goes to the toolbar itself.
 */
package ru.valbelia.spclub.ui.widgets

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.appbar.AppBarLayout
import ru.valbelia.spclub.R

class LifecycleToolbarController: ToolbarController {
    /**
     * Set only by the three-argument initToolbar; the one-argument form keeps the old value.
     */
    private var lifecycle: LifecycleOwner? = null
    private var toolbar: Toolbar? = null
    /**
     * The last provider given to toolbarMenu, kept so that the next call can remove it.
     */
    private var menuProvider: MenuProvider? = null

    override fun initToolbar(lifecycleOwner: LifecycleOwner, toolbar: Toolbar, onToolbarInit: ((Toolbar) -> Unit)?) {
        this.toolbar = toolbar
        lifecycle = lifecycleOwner
        onToolbarInit?.also { it(toolbar) }
    }

    private fun getAppBarLayout(): AppBarLayout? {
        val parent = toolbar?.parent

        // Only a direct parent counts; deeper nesting falls back to the toolbar.
        return if (parent != null && parent is AppBarLayout) {
            parent
        } else null
    }

    override fun showToolbar() {
       (getAppBarLayout() ?: toolbar)?.visibility = View.VISIBLE
    }

    /**
     * GONE rather than INVISIBLE, so the bar frees its layout space.
     */
    override fun hideToolbar() {
        (getAppBarLayout() ?: toolbar)?.visibility = View.GONE
    }

    override fun setToolbarStr(titleTemp: String, subtitleTemp: String, menuProvider: MenuProvider) {
        // An empty string leaves the current title as it is instead of clearing it.
        if (titleTemp != "") {
            toolbar?.title = titleTemp
        }
        if (subtitleTemp != "") {
            toolbar?.subtitle = subtitleTemp
        }
        toolbarMenu(menuProvider)
    }

    override fun setToolbarStrTitle(titleTemp: String, back: Boolean) {
        if (titleTemp != "") {
            toolbar?.title = titleTemp
        }
        if (back) {
            val backIcon = toolbar?.context?.let { getResIdFromAttribute(it, android.R.attr.homeAsUpIndicator) }

            toolbar?.navigationIcon =
                toolbar?.context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.ic_back_item
                    )
                }
            toolbar?.setNavigationOnClickListener {
                // The owner is read at click time, so a later initToolbar call is honoured
                val fragmentOrAct = lifecycle
                // Any other owner type, or no owner, makes the click do nothing.
                when (fragmentOrAct) {
                    is AppCompatActivity -> (fragmentOrAct as AppCompatActivity).onBackPressed()
                    is Fragment -> (fragmentOrAct as Fragment).requireActivity().onBackPressed()
                }
            }
        }
    }

    override fun setToolbarCityTitle(context: Context, titleTemp: String, subtitleTemp: String, menuProvider: MenuProvider) {
        toolbarMenu(menuProvider)
        // The card is added once; later calls keep it, with the city written into it.
        if (toolbar?.findViewById<View>(R.id.toolbar_choose_city_button) != null) return
        // Inflated without a root, so addView gives it the toolbar's default layout params.
        val cardView =
            LayoutInflater.from(context).inflate(
                R.layout.card_view_choose_city,
                null
            )
        cardView.background = null
        toolbar?.addView(cardView)
    }

    override fun setToolbarStrTitleSub(titleTemp: String, subtitleTemp: String) {
        if (titleTemp != "") {
            toolbar?.title = titleTemp
        }
        if (subtitleTemp != "") {
            toolbar?.subtitle = subtitleTemp
        }
    }

    override fun initToolbar(toolbar: Toolbar) {
        this.toolbar = toolbar
    }

    @AttrRes
    fun getResIdFromAttribute(context: Context, @AttrRes attr: Int): Int {
        // Zero returns 0 at once; an attribute the theme lacks also yields 0, the default
        // resourceId.
        if (attr == 0) return 0
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.resourceId
    }

    override fun toolbarMenu(menuProvider: MenuProvider) {
        // Removing the old provider first keeps repeated calls from stacking menu items.
        this.menuProvider?.let {
            toolbar?.removeMenuProvider(it)
        }
        val owner = lifecycle
        // When the provider is bound to the owner, it is dropped automatically once that lifecycle
        // is destroyed.
        if (owner != null) {
            toolbar?.addMenuProvider(menuProvider, owner)
        } else {
            toolbar?.addMenuProvider(menuProvider)
        }
        this.menuProvider = menuProvider
    }

    override fun toolbarBackgroundColor(color: Int) {
        toolbar?.setBackgroundColor(color)
    }
}
