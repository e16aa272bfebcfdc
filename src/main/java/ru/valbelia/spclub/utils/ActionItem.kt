/*
 * Pairs a title, optional icon resource id and click listener into one action entry, with a
 * builder for the report entry.
 */
package ru.valbelia.spclub.utils

import android.view.View

import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.ActionHandler

class ActionItem(var title: String
                 , var icon: Int?
                 , var event: View.OnClickListener) {

    companion object {
        fun reportItem(actionHandler: ActionHandler, title: String? = null, message: String? = null): ActionItem{
            // The label always comes from the report string; the title argument only reaches
            // sendReportMessage.
            val reportTitle = actionHandler.context.getString(R.string.report_action)
            val icon = R.drawable.ic_report
            val event = View.OnClickListener { actionHandler.sendReportMessage(title, message) }
            return ActionItem(reportTitle, icon, event)
        }
    }
}
