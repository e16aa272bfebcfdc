/*
 * Opens the user's mail app on a pre-addressed report to the support address, with a subject and
 * body taken from the caller.
 */
package ru.valbelia.spclub.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import ru.valbelia.spclub.R

class ActionHandler @Inject constructor(
    val context: Context,
) {
    companion object {
        private const val SUPPORT_EMAIL = "support@mail.example"
    }

    /**
     * The resource is read only the first time a report is sent without a title.
     */
    private val REPORT_SUBJECT: String by lazy {
        context.getString(R.string.report_subject)
    }

    fun sendReportMessage(title: String?, text: String?) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            // NEW_TASK is required because the injected context may not be an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(Intent.EXTRA_EMAIL, arrayOf(SUPPORT_EMAIL))
            putExtra(Intent.EXTRA_SUBJECT, title ?: REPORT_SUBJECT)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // When no app handles mailto, the exception is swallowed and the call does nothing.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            //empty
        }
    }
}
