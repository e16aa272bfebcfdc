/*
 * Lets an activity declare a binding property by delegation, passing itself and the binder along.
 */
package ru.valbelia.spclub.ui.viewbinding

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> AppCompatActivity.viewBinding(binder: (View) -> T) =
    ActivityViewBindingDelegate(this, binder)
