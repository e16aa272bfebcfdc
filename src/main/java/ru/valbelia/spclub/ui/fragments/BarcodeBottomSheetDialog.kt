/*
 * Bottom sheet showing a barcode image loaded from the model's link and the user's name, with a
 * back button that closes it. Both values come through the constructor, not an arguments bundle,
 * which is why a recreated sheet arrives without a barcode.
 */
package ru.valbelia.spclub.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.picasso.Picasso
import ru.valbelia.spclub.R
import ru.valbelia.spclub.network_v2.models.BarcodeModel

class BarcodeBottomSheetDialog (private val barcode: BarcodeModel? = null, private val username: String = ""): BottomSheetDialogFragment(R.layout.fragment_barcode_bottom_sheet){

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.back_button).setOnClickListener {
            dismiss()
        }

        // A sheet the system recreates (after a rotation or a process restore) has no barcode, so
        // it closes.
        if (barcode == null) {
            dismiss()
            return
        }

        // An empty username leaves the name text blank.
        Picasso.get().load(barcode.href).into(view.findViewById<ImageView>(R.id.imageBarcode))
        view.findViewById<TextView>(R.id.textUsername).text = username
    }

    override fun getTheme() = R.style.AppBottomSheetDialogTheme
}
