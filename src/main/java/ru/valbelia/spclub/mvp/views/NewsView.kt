/*
 * Callbacks for a single news item: a loading toggle and the loaded News.
 */
package ru.valbelia.spclub.mvp.views

import ru.valbelia.spclub.network.model.News
import ru.valbelia.spclub.ui.base.BaseView

interface NewsView : BaseView {
    fun showLoading(show: Boolean)

    fun setNews(news: News)
}
