package ru.valbelia.spclub.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.picasso.Picasso
import ru.valbelia.spclub.R
import ru.valbelia.spclub.network_v2.models.BarcodeModel

/**
 * Shows the barcode image loaded from barcode.href under the given username. The back button only
 * dismisses the sheet.
 */
class BarcodeBottomSheetDialog (private val barcode: BarcodeModel, private val username: String): BottomSheetDialogFragment(R.layout.fragment_barcode_bottom_sheet){

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.back_button).setOnClickListener {
            dismiss()
        }

        Picasso.get().load(barcode.href).into(view.findViewById<ImageView>(R.id.imageBarcode))
        view.findViewById<TextView>(R.id.textUsername).text = username
    }

    override fun getTheme() = R.style.AppBottomSheetDialogTheme
}
