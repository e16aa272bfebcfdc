/*
 * Shows an image loaded through Coil in the given storage icon. Only a successful load changes the
 * view and writes a log line. Error and start events are passed straight to the Target interface
 * defaults.
 */
package ru.valbelia.spclub.ui.fragments.chooseStorageFragment

import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView

import coil.target.Target

internal class FillHistoryDeliverOfficesRequest(private val storageIcon: ImageView) :
    Target {

    override fun onError(error: Drawable?) {
        super.onError(error)
    }

    override fun onStart(placeholder: Drawable?) {
        super.onStart(placeholder)
    }

    override fun onSuccess(result: Drawable) {
        super.onSuccess(result)
        Log.i("kct.team", "success")
        // The view changes only on this path, so a failed load never reaches storageIcon.
        storageIcon.setImageDrawable(result)
    }
}
