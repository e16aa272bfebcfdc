/*
 * Contract for receiving the news item chosen in an adapter's list.
 */
package ru.valbelia.spclub.ui.adapters.interfaces

import ru.valbelia.spclub.network.model.News

interface OnNewsClick {
    fun onItemNewsClickListener(news: News)
}
