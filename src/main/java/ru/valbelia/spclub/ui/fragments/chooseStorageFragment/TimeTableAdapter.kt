/*
 * Renders a fixed seven-row week, Monday to Sunday, from a TimeTable, and styles days off and
 * today's row. Each bind maps the position to a day field and a calendar day number, resets the
 * recycled holder to the defaults captured at inflation, applies day-off styling, and then applies
 * the today highlight, which overrides it. Both timeTable and context must be set before any row
 * is bound.
 */
package ru.valbelia.spclub.ui.fragments.chooseStorageFragment

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.model.TimeTable
import ru.valbelia.spclub.network.model.TimetableDescription
import ru.valbelia.spclub.utils.ktl_util.backgroundColor
import ru.valbelia.spclub.utils.ktl_util.getDayOfWeek

class TimeTableAdapter: RecyclerView.Adapter<TimeTableAdapter.TimetableViewHolder>() {

    lateinit var timeTable: TimeTable
    lateinit var context: Context

    /**
     * Computed once when the adapter is built, so the highlighted row does not move if the date
     * changes while this adapter exists. The check in onBindViewHolder only matches if
     * getDayOfWeek uses the same numbering as the per-row dayOfWeek values.
     */
    private val thisDayOfWeek: Int = Calendar.getInstance().getDayOfWeek()

    /**
     * The default fields snapshot the inflated layout's background, colours and break label so
     * that onBindViewHolder can undo styling a recycled holder carried over from another row.
     */
    class TimetableViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val rootEl: ConstraintLayout = itemView.findViewById(R.id.root_timetable)
        val dayOfWeek: TextView = itemView.findViewById(R.id.day_of_week_timetable)
        val breakText: TextView = itemView.findViewById(R.id.break_timetable)
        val workTime: TextView = itemView.findViewById(R.id.work_time_timetable)
        val breakTime: TextView = itemView.findViewById(R.id.break_time_timetable)
        // Holding the constant state lets each bind get a fresh drawable via newDrawable; if the
        // layout has no background this is null and the reset clears the background.
        val defaultBackground = rootEl.background?.constantState
        val defaultDayColor = dayOfWeek.textColors
        val defaultBreakTextColor = breakText.textColors
        val defaultWorkColor = workTime.textColors
        val defaultBreakTimeColor = breakTime.textColors
        val defaultBreakLabel: CharSequence = breakText.text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimetableViewHolder {
        return TimetableViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_timetable, parent, false))
    }

    override fun onBindViewHolder(holder: TimetableViewHolder, position: Int) {
        var timetable : TimetableDescription? = null
        // Calendar day number of the row (Sunday = 1)
        var dayOfWeek : Int? = null
        // GradientDrawable radii pairs run top-left, top-right, bottom-right, bottom-left, so
        // cornersStart rounds only the top corners of the first row by 50 and cornersEnd only the
        // bottom corners of the last row.
        val cornersStart = floatArrayOf(50f, 50f, 50f, 50f, 0f, 0f, 0f, 0f)
        val cornersEnd = floatArrayOf(0f, 0f, 0f, 0f, 50f, 50f, 50f, 50f)
        // Positions 0 to 6 map Monday to Sunday, and Sunday gets calendar number 1, so position 6
        // pairs with 1 while position 0 pairs with 2.
        when(position){
            0 -> {
                holder.dayOfWeek.text = "Понедельник"
                timetable = timeTable.monday
                dayOfWeek = 2
            }
            1 -> {
                holder.dayOfWeek.text = "Вторник"
                timetable = timeTable.tuesday
                dayOfWeek = 3
            }
            2 -> {
                holder.dayOfWeek.text = "Среда"
                timetable = timeTable.wednesday
                dayOfWeek = 4
            }
            3 -> {
                holder.dayOfWeek.text = "Четверг"
                timetable = timeTable.thursday
                dayOfWeek = 5
            }
            4 -> {
                holder.dayOfWeek.text = "Пятница"
                timetable = timeTable.friday
                dayOfWeek = 6
            }
            5 -> {
                holder.dayOfWeek.text = "Суббота"
                timetable = timeTable.saturday
                dayOfWeek = 7

            }
            6 -> {
                holder.dayOfWeek.text = "Воскресенье"
                timetable = timeTable.sunday
                dayOfWeek = 1
            }
        }

        // Every styled property is reset first, because a recycled holder may still show the
        // day-off or today styling of the row it last displayed.
        holder.rootEl.background = holder.defaultBackground?.newDrawable()
        holder.dayOfWeek.setTextColor(holder.defaultDayColor)
        holder.breakText.setTextColor(holder.defaultBreakTextColor)
        holder.workTime.setTextColor(holder.defaultWorkColor)
        holder.breakTime.setTextColor(holder.defaultBreakTimeColor)
        holder.breakText.text = holder.defaultBreakLabel
        holder.workTime.text = ""
        holder.breakTime.text = ""

        // A day off puts the work value into the break label in purple and tints the row; the
        // first and last rows get rounded ends so the list's outer corners stay rounded.
        if(timetable?.work == "Выходной"){
            when(position){
                0 ->{
                    val gd = GradientDrawable()
                    gd.setColor(context.resources.getColor(R.color.purple12))
                    gd.cornerRadii = cornersStart
                    holder.rootEl.background = gd
                }
                6 -> {
                    val gd = GradientDrawable()
                    gd.setColor(context.resources.getColor(R.color.purple12))
                    gd.cornerRadii = cornersEnd
                    holder.rootEl.background = gd
                }
                else -> {
                    holder.rootEl.backgroundColor(R.color.purple12)
                }
            }
            holder.breakText.text = timetable?.work
            holder.breakText.setTextColor(AppCompatResources.getColorStateList(context, R.color.purple))
            holder.dayOfWeek.setTextColor(AppCompatResources.getColorStateList(context, R.color.purple60))
        } else {
            holder.workTime.text = timetable?.work

            // When there is no break, the break time is left blank and the label switches to a
            // fixed no-break text.
            if(timetable?.breakTime == "Отсутствует"){
                holder.breakTime.text = ""
                holder.breakText.text = "Без обеда"
            } else {
                holder.breakTime.text = timetable?.breakTime
            }
        }

        // This runs after the day-off styling so today's look wins. For example, position 6 marked
        // as a day off on a Sunday first gets the light tint with bottom corners, then is
        // repainted solid purple with white text.
        if(dayOfWeek == thisDayOfWeek){
            holder.dayOfWeek.setTextColor(AppCompatResources.getColorStateList(context, R.color.colorWhite))
            holder.breakTime.setTextColor(AppCompatResources.getColorStateList(context, R.color.colorWhite))
            holder.workTime.setTextColor(AppCompatResources.getColorStateList(context, R.color.colorWhite))
            holder.breakText.setTextColor(AppCompatResources.getColorStateList(context, R.color.colorWhite))

            when(position){
                0 ->{
                    val gd = GradientDrawable()
                    gd.setColor(context.resources.getColor(R.color.purple))
                    gd.cornerRadii = cornersStart
                    holder.rootEl.background = gd
                }
                6 -> {
                    val gd = GradientDrawable()
                    gd.setColor(context.resources.getColor(R.color.purple))
                    gd.cornerRadii = cornersEnd
                    holder.rootEl.background = gd
                }
                else -> {
                    holder.rootEl.backgroundColor(R.color.purple)
                }
            }
        }
    }

    /**
     * The count is fixed at seven whatever the TimeTable holds, matching the positions handled in
     * onBindViewHolder.
     */
    override fun getItemCount(): Int {
        return 7
    }

}
