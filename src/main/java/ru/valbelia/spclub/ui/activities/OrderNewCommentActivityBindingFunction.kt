package ru.valbelia.spclub.ui.activities

import android.view.View

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

import ru.valbelia.spclub.databinding.ActivityOrderNewCommentBinding

/**
 * Function passed to viewBinding: arity 1, taking the inflated root View and returning
 * ActivityOrderNewCommentBinding.bind of that View.
 */
internal object OrderNewCommentActivityBindingFunction : FunctionReferenceImpl(
    1,
    ActivityOrderNewCommentBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lru/valbelia/spclub/databinding/ActivityOrderNewCommentBinding;",
    0
), Function1<View, ActivityOrderNewCommentBinding> {
    override fun invoke(p1: View): ActivityOrderNewCommentBinding = ActivityOrderNewCommentBinding.bind(p1)
}
