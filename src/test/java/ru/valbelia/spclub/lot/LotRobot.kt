package ru.valbelia.spclub.lot

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import backend.BackendServer
import backend.LotComment
import backend.Puor
import backend.Review
import backend.StoredFile
import java.io.ByteArrayOutputStream
import ru.valbelia.spclub.app.AppRobot
import ru.valbelia.spclub.ui.activities.MainActivity

/** Test helper for the purchase and lot screens: views found by their text, shown dialogs, stand-in data. */
object LotRobot {
    fun all(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The first shown TextView under [root] whose text contains [text], or null. */
    fun text(root: View, text: String): TextView? =
        all(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text?.contains(text) == true }

    /** Waits until a dialog fragment of [type] is shown over [activity]. */
    fun <T : DialogFragment> waitForDialog(activity: MainActivity, type: Class<T>): T {
        AppRobot.waitUntil("dialog ${type.simpleName}") {
            activity.supportFragmentManager.fragments.any { type.isInstance(it) && (it as DialogFragment).dialog?.isShowing == true }
        }
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.fragments.first { type.isInstance(it) } as T
    }

    /** A small JPEG, as a camera or the gallery would hand over. */
    fun jpeg(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    /** A comment by the organiser (user 2) on [lotId], with one photo, put into the stand-in's state. */
    fun seedComment(lotId: Int, text: String, photos: Int = 1): LotComment = BackendServer.state.let { st ->
        synchronized(st) {
            LotComment(st.nextId(), lotId, 2, text, System.currentTimeMillis() / 1000,
                (1..photos).map { StoredFile(st.nextId(), "photo_$it.jpg", "image/jpeg", jpeg()) }).also { st.lotComments += it }
        }
    }

    /** A finished order of the member (user 3) in [purchaseId] with a review of [stars] and [message]. */
    fun seedReview(purchaseId: Int, stars: Int, message: String) = BackendServer.state.let { st ->
        synchronized(st) {
            val puor = Puor(st.nextId(), 3, purchaseId)
            puor.review = Review(st.nextId(), puor.id, purchaseId, 3, stars, stars, stars, stars, message)
            st.puors[puor.id] = puor
        }
    }
}
