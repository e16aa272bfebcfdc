/*
 * Shows a bottom sheet with an advert order's legal details. These are its name rendered from
 * HTML, its ИНН, its ЕРИР advertiser and its ERID. A back button closes the sheet.
 */
package ru.valbelia.spclub.ui.fragments

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.model.Advert

class AdvertBottomSheetDialog(private val advert: Advert.AdvertOrder? = null) :
    BottomSheetDialogFragment(R.layout.fragment_advert_bottom_sheet) {

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog: BottomSheetDialogFragment = this

        view.findViewById<ImageView>(R.id.back_button).setOnClickListener {
            dialog.dismiss()
        }

        // A sheet the system recreates (after a rotation or a process restore) has no advert, so
        // it closes.
        if (advert == null) {
            dismiss()
            return
        }

        val advertInfoTextView = view.findViewById<TextView>(R.id.advert_info)

        // Html.fromHtml strips the name's markup, but the string template keeps only the plain
        // characters and not the styling. The \n breaks put the ЕРИР and ERID details on their own
        // lines.
        advertInfoTextView.text =
            "${Html.fromHtml(advert.name)}, ИНН ${advert.inn}, \nрекламодатель ЕРИР ${advert.erir}" +
                    "\nERID:${advert.erid}"
    }
}
