/*
 * Function object that binds an already inflated view to ActivityMainBinding wherever a (View) ->
 * binding factory is expected.
 */
package ru.valbelia.spclub.ui.activities

import android.view.View

import ru.valbelia.spclub.databinding.ActivityMainBinding

internal object MainActivityBindingFunction : (View) -> ActivityMainBinding {
    override fun invoke(p1: View): ActivityMainBinding  = ActivityMainBinding.bind(p1)
}
