/*
 * Renders a collapsible panel comparing a lot's price with other shops. The header shows the lot
 * cost against the cheapest comparison, and clicking it flips isExpanded. The isExpanded setter
 * swaps the arrow icon and slides the footer between zero height and wrap content. bindData fills
 * the header and installs a fresh Adapter whose rows are OtherShopsItemWidget instances.
 */
package ru.valbelia.spclub.ui.widgets.lot

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.WidgetOtherShopsBinding
import ru.valbelia.spclub.network.model.Lot
import ru.valbelia.spclub.network.model.PriceComparison
import ru.valbelia.spclub.ui.viewbinding.viewBindingImmediate

class OtherShopsWidget : FrameLayout {
    private val binding = viewBindingImmediate(WidgetOtherShopsBinding::inflate, attachToParent = true)

    constructor(context: Context) : super(context) {
        binding.headerView.setOnClickListener { toggleExpand() }
        // The property initializer sets the backing field without calling the setter. This
        // explicit assignment runs the setter so the arrow and the collapsed footer height match
        // the initial state.
        isExpanded = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding.headerView.setOnClickListener { toggleExpand() }
        isExpanded = false
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        binding.headerView.setOnClickListener { toggleExpand() }
        isExpanded = false
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        binding.headerView.setOnClickListener { toggleExpand() }
        isExpanded = false
    }

    /**
     * Every assignment, even to the same value, reruns the icon swap and the transition.
     */
    private var isExpanded = false
        set(value) {
            field = value
            animateCollapseExpand(value)
        }

    private val arrowView: ImageView
        get() = binding.headerView.binding.arrowIcon


    fun bindData(lot: Lot) = binding.run {
        val comparisons = lot.comparison
        // A null cost counts as 0.0, so costs [null, 50.0] pick the null one as cheapest. An empty
        // list yields null, and then the header is hidden.
        val minPrice = comparisons.minByOrNull {
            it.cost ?: 0.0
        }
        headerView.run {
            if (minPrice != null) {
                // Requires lotCost() to be non-null whenever the lot has any comparison.
                bind(lot.lotCost()!!, minPrice)
                visibility = VISIBLE
            } else {
                visibility = GONE
            }
        }

        // A new adapter is created on every bind. It already copies lot.comparison in its
        // constructor, and updateList then refills it with the same list.
        pricesList.adapter = Adapter(lot).apply {
            updateList(lot.comparison)
        }
        // With nothing to compare, the header is hidden and the footer is forced open. Otherwise
        // the previous expansion state is kept.
        if (comparisons.isEmpty()) {
            isExpanded = true
        }
    }

    private fun toggleExpand() {
        isExpanded = !isExpanded
    }

    private fun animateCollapseExpand(expanded: Boolean) = binding.run {
        arrowView.setImageResource(if (expanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)

        // Slide from the top, lasting 600 ms, applied only to the footer view.
        val transition = Slide(Gravity.TOP).apply {
            duration = 600
            addTarget(R.id.footer_view)
        }
        // The transition must begin before the layout params change so that TransitionManager
        // animates that change.
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup, transition)
        footerView.updateLayoutParams {
            height = if (expanded) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        }
    }

    var onSuggestButtonClickListener: OnClickListener? = null
        set(value) {
            field = value
            // Forwards the listener to the suggest-shop button, and assigning null clears it.
            binding.suggestShopButton.setOnClickListener(value)
        }

    /**
     * Holds its own mutable copy of the comparisons and passes the same lot to every row for its
     * cost.
     */
    class Adapter(private val lot: Lot) : RecyclerView.Adapter<Adapter.ComparisonItemViewHolder>() {

        private val list = lot.comparison.toMutableList()

        class ComparisonItemViewHolder(
            val widget: OtherShopsItemWidget
        ) : RecyclerView.ViewHolder(widget) {
            fun bind(lot: Lot, priceComparison: PriceComparison) {
                // List rows never show the mini icon but may load shop logos.
                widget.bind(lot.lotCost()!!, priceComparison, allowMiniIcon = false, allowLogo = true)
                // Logs each bound comparison under the TEST_LIST tag.
                Log.d("TEST_LIST", priceComparison.toString())

            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComparisonItemViewHolder {
            // Rows are built in code and stretch to the list's width, with height following their
            // content.
            return ComparisonItemViewHolder(OtherShopsItemWidget(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            })
        }

        override fun onBindViewHolder(holder: ComparisonItemViewHolder, position: Int) {
            holder.bind(lot, list[position])
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Replaces the whole contents, then notifyDataSetChanged rebinds every visible row with no
         * item-level animations.
         */
        fun updateList(list: List<PriceComparison>) {
            this.list.run {
                clear()
                addAll(list)
            }
            this.notifyDataSetChanged()
        }
    }
}
