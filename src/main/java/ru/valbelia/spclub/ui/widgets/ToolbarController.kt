/*
 * Declares the toolbar operations a screen calls on its host: attaching a toolbar in two ways,
 * showing or hiding it, setting titles with or without a menu, a back arrow or a city card, and
 * setting its background color.
 */
package ru.valbelia.spclub.ui.widgets

import android.content.Context
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider
import androidx.lifecycle.LifecycleOwner

interface ToolbarController {
    fun initToolbar(lifecycleOwner: LifecycleOwner, toolbar: Toolbar, onToolbarInit: ((Toolbar) -> Unit)? = null)
    fun showToolbar()
    fun hideToolbar()
    fun setToolbarStr(titleTemp: String, subtitleTemp: String, menuProvider: MenuProvider)
    fun setToolbarStrTitle(titleTemp: String, back: Boolean)
    fun setToolbarCityTitle(context: Context, titleTemp: String, subtitleTemp: String, menuProvider: MenuProvider)
    fun setToolbarStrTitleSub(titleTemp: String, subtitleTemp: String)
    fun initToolbar(toolbar: Toolbar)
    fun toolbarMenu(menuProvider: MenuProvider)
    fun toolbarBackgroundColor(color: Int)
}
