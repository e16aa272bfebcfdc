/*
 * Callbacks for the all-news list, which takes either a Paging library stream or a plain list of
 * News.
 */
package ru.valbelia.spclub.mvp.views

import androidx.paging.PagingData
import ru.valbelia.spclub.network.model.News
import ru.valbelia.spclub.ui.base.BaseView

interface NewsAllView : BaseView {
    fun showLoading(show: Boolean)

    fun setAllNews(pagingData: PagingData<News>)

    fun setAllNews(news: List<News>)
}
