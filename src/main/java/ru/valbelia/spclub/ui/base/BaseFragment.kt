/*
 * Base fragment that inflates its layout from the constructor id, binds ButterKnife views and sets
 * up an optional toolbar before calling the BaseUI init hook. Toolbar handling is delegated to a
 * LifecycleToolbarController. The toolbar is shown again on every resume and whenever Back returns
 * to this screen. It also offers theme-attribute resolution and toast display.
 */
package ru.valbelia.spclub.ui.base

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import butterknife.ButterKnife
import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.viewbinding.getNullableWidgetInstance
import ru.valbelia.spclub.ui.widgets.LifecycleToolbarController
import ru.valbelia.spclub.ui.widgets.ToolbarController

abstract class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId), BaseUI,
        ToolbarController by LifecycleToolbarController() {

    /**
     * Lateinit: reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var Activity: MainActivity

    /**
     * Looks for a view with id newtoolbar in the binding; layouts without one give null and skip
     * toolbar setup.
     */
    open val toolbar : androidx.appcompat.widget.Toolbar?
        get() = binding.getNullableWidgetInstance(R.id.newtoolbar) as androidx.appcompat.widget.Toolbar?

    abstract val binding : ViewBinding

    /**
     * Order matters: views are bound first, then the toolbar is handed to the controller, then
     * init runs with the context and state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        toolbar?.let { initToolbar(this, it) }
        init(requireContext(), savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Re-shows this fragment's toolbar each time it becomes visible again.
        showToolbar()
    }

    /**
     * Resolves a theme attribute to the resource it points at, following references; attr 0
     * returns 0 at once, and an attribute that does not resolve to a resource also gives 0.
     */
    @AttrRes
    fun getResIdFromAttribute(context: Context, @AttrRes attr: Int): Int {
        if (attr == 0)
            return 0
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.resourceId
    }

    /** Runs for the screen that Back returns to. */
    open fun onBackPressed(){
        showToolbar()
    }

    /** Runs for the screen that Back has just left. */
    open fun onLeftByBack() {}

    override fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT)
                .show()
    }
}
