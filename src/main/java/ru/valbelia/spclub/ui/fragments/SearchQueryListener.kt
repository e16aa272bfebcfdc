/*
 * Forwards a submitted search query to the activity's openSearchLots, with the activity viewed as
 * MainActivityView. Typed text changes are consumed without action. Both handlers return true,
 * which tells SearchView that the event was handled.
 */
package ru.valbelia.spclub.ui.fragments

import androidx.appcompat.widget.SearchView

import ru.valbelia.spclub.mvp.views.MainActivityView
import ru.valbelia.spclub.ui.activities.MainActivity

internal class SearchQueryListener(private val activity: MainActivity) : SearchView.OnQueryTextListener {

    override fun onQueryTextChange(newText: String?): Boolean {
        val inputText = newText.toString()
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        val inputText = query.toString()
        (this.activity as MainActivityView).openSearchLots(inputText)
        return true
    }
}
