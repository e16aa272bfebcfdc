package ru.valbelia.spclub.ui.activities

import android.view.View

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

import ru.valbelia.spclub.databinding.ActivityMainBinding

/**
 * Function passed to viewBinding: arity 1, taking the inflated root View and returning
 * ActivityMainBinding.bind of it.
 */
internal object MainActivityBindingFunction : FunctionReferenceImpl(
    1,
    ActivityMainBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lru/valbelia/spclub/databinding/ActivityMainBinding;",
    0
), Function1<View, ActivityMainBinding> {
    override fun invoke(p1: View): ActivityMainBinding  = ActivityMainBinding.bind(p1)
}
