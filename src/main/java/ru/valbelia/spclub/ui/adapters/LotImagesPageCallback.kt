/*
 * Toggles a lot card's overlays as its image pager moves: page 0 shows the labels and hides the
 * slider, and any other page, for example 2, hides the labels and shows the slider.
 */
package ru.valbelia.spclub.ui.adapters

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import ru.valbelia.spclub.databinding.LotItemBinding

class LotImagesPageCallback(
    private val binding: LotItemBinding
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        val isFirstPage = position == 0
        binding.labels.visibility = if (isFirstPage) View.VISIBLE else View.GONE
        binding.slider.visibility = if (isFirstPage) View.GONE else View.VISIBLE
    }
}
