/*
 * Shows announcement tags as a column of checkboxes and lets the user toggle or clear them. On
 * view creation the constructor's tags are copied into filtersList, and bindCheckBoxes builds one
 * checkbox row per tag from that list. Each checkbox writes its state into the isActive flag of
 * its own tag object, and both buttons clear every flag and then rebuild the rows.
 */
package ru.valbelia.spclub.ui.fragments.announcements.announcementFilters

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import com.google.android.material.checkbox.MaterialCheckBox
import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentAnnouncementFiltersBinding
import ru.valbelia.spclub.network.model.AnnouncementTags
import ru.valbelia.spclub.ui.viewbinding.viewBinding

class AnnouncementFiltersFragment(private val filters: ArrayList<AnnouncementTags>? = null) : Fragment(R.layout.fragment_announcement_filters) {
    private val binding: FragmentAnnouncementFiltersBinding by viewBinding(FragmentAnnouncementFiltersBinding::bind)

    private val checkBoxGroup by lazy {
        binding.checkBoxGroup
    }

    /**
     * Holds the same tag objects as filters, so flag changes made here are visible to whoever
     * passed that list in.
     */
    private val filtersList = ArrayList<AnnouncementTags>()

    var resultCallback: ((ArrayList<AnnouncementTags>) -> Unit)? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.filtersBackButton.setOnClickListener { requireActivity().onBackPressed() }

        // A screen the system recreates (after a rotation or a process restore) has no filters, so
        // it goes back to the list.
        if (filters == null) {
            parentFragmentManager.popBackStack()
            return
        }

        // Cleared first so that a view created again for the same fragment instance does not end
        // up holding each tag twice.
        filtersList.clear()
        filtersList += filters
        binding.filtersAccept.text = "Сбросить"

        binding.filtersAccept.setOnClickListener {
            filtersList.forEach {
                it.isActive = false
            }
            bindCheckBoxes()
        }

        binding.resetFilters.setOnClickListener {
            filtersList.forEach {
                it.isActive = false
            }
            bindCheckBoxes()
        }

        bindCheckBoxes()
    }


    /**
     * Removes every existing row before adding new ones, so it can be called after any change to
     * the flags without duplicating rows; an empty list leaves the group empty.
     */
    private fun bindCheckBoxes() {
        checkBoxGroup.removeAllViews()
        for (i in filtersList.indices) {
            val height = requireContext().resources.getDimensionPixelSize(R.dimen.margin_small)
            val linear = LinearLayout(requireContext())
            linear.setPadding(height, 0, 0, 0)
            linear.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val checkBoxTag = MaterialCheckBox(requireContext())
            checkBoxTag.text = filtersList[i].value
            // The state is set before the listener is attached, so the initial value does not fire
            // the listener.
            checkBoxTag.isChecked = filtersList[i].isActive
            checkBoxTag.textSize = 16f
            linear.background = AppCompatResources.getDrawable(
                requireContext(), R.drawable.annocements_filters_background
            )

            val margins = requireContext().resources.getDimensionPixelSize(R.dimen.margin_start_announce_item)
            val margin_small = requireContext().resources.getDimensionPixelSize(R.dimen.radius_corner_image_card)
            checkBoxTag.setPadding(margin_small, margins, 0, margins)
            checkBoxTag.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Captures the index i, so each checkbox updates only its own tag.
            checkBoxTag.setOnCheckedChangeListener { _, isChecked ->
                checkBoxTag.isChecked = isChecked
                filtersList[i].isActive = isChecked
            }
            linear.addView(checkBoxTag)
            // Row 0 gets the top-item ripple and every later row the center-item one; with three
            // tags, for example, only the first row differs.
            linear.foreground = AppCompatResources.getDrawable(
                requireContext(),
                if (i == 0) R.drawable.ripple_storage_search_top_item
                else R.drawable.ripple_storage_search_center_item
            )
            checkBoxGroup.addView(linear)
        }
    }
}
