/*
 * Shows a confirmation card for one city, letting the user accept it, choose another city, or
 * dismiss by tapping outside the card. newInstance puts the City in the arguments bundle, and
 * onCreateView reads it back, binds the views and wires the three click handlers. Accepting saves
 * the city as JSON in the "city_preferences" store and pops this fragment. The host sets the
 * optional showSnackbar and startChooseCity callbacks, which are skipped while null.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife

import com.google.gson.Gson

import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.model.City
import ru.valbelia.spclub.ui.activities.MainActivity

class CityInformationFragment : Fragment() {

    @BindView(R.id.root_city_information)
    lateinit var rootCityInformation: ConstraintLayout

    @BindView(R.id.label_city_text_view)
    lateinit var labelCityTextView: TextView

    @BindView(R.id.region_city_text_view)
    lateinit var regionCityTextView: TextView

    @BindView(R.id.change_button_text_view)
    lateinit var changeButtonTextView: TextView

    @BindView(R.id.ok_button_text_view)
    lateinit var okButtonTextView: TextView

    lateinit var parentActivity: MainActivity

    lateinit var gson: Gson

    /**
     * Called with a confirmation message after the city is saved; when null, no message is shown.
     */
    var showSnackbar: ((String) -> Unit)? = null

    /**
     * Called after this fragment's pop is queued, so the host can open the city chooser once this
     * card goes away.
     */
    var startChooseCity: ((Unit) -> Unit)? = null

    private var city: City? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(
            R.layout.fragment_city_information, container, false
        )
        // City stays null when the fragment was built without newInstance, and the templates below
        // then print "null" in the labels.
        city = arguments?.getSerializable(CITY, City::class.java)
        root.setBackgroundResource(R.drawable.round_coners_backgrund)
        // This ColorDrawable replaces the drawable set on the line above, so the root shows as a
        // translucent dark layer behind the card.
        root.background = ColorDrawable(resources.getColor(R.color.transparent_black))
        root.findViewById<CardView>(R.id.card_view_city_information).apply {
            radius = 25f
        }
        // Must run before any @BindView field is read, because reading a lateinit field before
        // binding throws.
        ButterKnife.bind(this, root)

        val sharedPreferences = requireContext().getSharedPreferences(
            "city_preferences",
            Context.MODE_PRIVATE
        )
        // The flag is written each time the view is created, before the user accepts or changes
        // anything.
        sharedPreferences.edit().putBoolean("isCityInfoRequests", true).apply()

        labelCityTextView.text = "${city?.label}?"
        regionCityTextView.text = "${city?.country} — ${city?.region}"

        changeButtonTextView.setOnClickListener {
            parentFragmentManager.popBackStack()
            startChooseCity?.invoke(Unit)
        }

        // Tapping the dim area outside the card dismisses it without saving anything.
        rootCityInformation.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        okButtonTextView.setOnClickListener {
            gson = Gson()
            // Stores the whole City under the key "city"; apply() writes to disk in the
            // background.
            sharedPreferences.edit().putString(
                "city",
                gson.toJson(city, City::class.java)
            ).apply()
            parentFragmentManager.popBackStack()
            showSnackbar?.invoke("Регион успешно выбран")
        }

        return root
    }

    companion object {
        private const val CITY = "city"

        /**
         * Puts the city in the arguments so that onCreateView can read it under the same CITY key.
         */
        fun newInstance(city: City): CityInformationFragment {
            val fragment = CityInformationFragment()
            val bundle = Bundle().apply {
                putSerializable(CITY, city)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
