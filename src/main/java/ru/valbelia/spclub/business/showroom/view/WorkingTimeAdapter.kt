/*
 * Shows a weekly table of working hours: each item of the given list becomes one row, whose day
 * name comes from its position and whose working and break times come from the item. The adapter
 * keeps the same list for its whole lifetime. onBindViewHolder passes both the position and the
 * item to the holder, which looks up the localized day name and falls back to a "none" string when
 * the break is blank.
 */
package ru.valbelia.spclub.business.showroom.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.ItemWorkingTimeBinding
import ru.valbelia.spclub.network.model.WorktimeInfo

class WorkingTimeAdapter(private val list: List<WorktimeInfo>) : RecyclerView.Adapter<WorkingTimeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemWorkingTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder constructor(val binding: ItemWorkingTimeBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, worktimeInfo: WorktimeInfo) {
            val weekDay = getDayOfWeekByPosition(position)
            binding.dayOfWeekView.text = weekDay
            binding.workingTimeView.text = worktimeInfo.work
            val noBreakTime = binding.root.context.getString(R.string.working_time_none)
            // Null, empty and whitespace-only break values all show the working_time_none string
            // instead.
            binding.breakTimeView.text = if (worktimeInfo.`break`.isNullOrBlank()) noBreakTime else worktimeInfo.`break`
        }

        // Positions map to days starting from Monday
        private fun getDayOfWeekByPosition(position: Int): String {
            val context = binding.root.context
            val daysOfWeek = listOf(
                    context.getString(R.string.day_of_week_monday),
                    context.getString(R.string.day_of_week_tuesday),
                    context.getString(R.string.day_of_week_wednesday),
                    context.getString(R.string.day_of_week_thursday),
                    context.getString(R.string.day_of_week_friday),
                    context.getString(R.string.day_of_week_saturday),
                    context.getString(R.string.day_of_week_sunday)
            )
            // Wraps with modulo, so position 0 is Monday, 6 is Sunday, and a ninth row (position
            // 8) shows Tuesday again.
            return daysOfWeek[position % daysOfWeek.size]
        }
    }
}
