package ru.valbelia.spclub.mainpage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.AppRobot
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.adapters.MainPageRecyclerAdapter
import ru.valbelia.spclub.ui.fragments.MainPageFragment

/** Steps on the main page's feed shared by its tests. */
object MainPageRobot {
    /** The feed of the main page shown now, once it holds the stand-in's page. */
    fun feed(activity: MainActivity): RecyclerView {
        val page = AppRobot.waitForScreen(activity, MainPageFragment::class.java)
        val list = page.requireView().findViewById<RecyclerView>(R.id.catalogRV)
        AppRobot.waitUntil("feed") { list.adapter!!.itemCount > 20 }
        return list
    }

    /** The view of the first row of [viewType] (after [skip] others), scrolled into place. */
    fun row(list: RecyclerView, viewType: Int, skip: Int = 0): View {
        val adapter = list.adapter as MainPageRecyclerAdapter
        val i = (0 until adapter.itemCount).filter { adapter.getItemViewType(it) == viewType }[skip]
        list.scrollToPosition(i)
        AppRobot.waitUntil("row $i") { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }
}
