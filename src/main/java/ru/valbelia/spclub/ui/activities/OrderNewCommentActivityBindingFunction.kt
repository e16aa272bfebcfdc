/*
 * Function object that binds an already inflated view to ActivityOrderNewCommentBinding for the
 * viewBinding delegate of OrderNewCommentActivity.
 */
package ru.valbelia.spclub.ui.activities

import android.view.View

import ru.valbelia.spclub.databinding.ActivityOrderNewCommentBinding

internal object OrderNewCommentActivityBindingFunction : (View) -> ActivityOrderNewCommentBinding {
    override fun invoke(p1: View): ActivityOrderNewCommentBinding = ActivityOrderNewCommentBinding.bind(p1)
}
