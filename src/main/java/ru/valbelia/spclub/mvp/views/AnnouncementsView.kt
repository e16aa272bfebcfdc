/*
 * Callbacks for an announcements list screen, which can receive its items either as a Paging
 * library stream or as a plain list.
 */
package ru.valbelia.spclub.mvp.views

import androidx.paging.PagingData
import ru.valbelia.spclub.network.model.Announcement
import ru.valbelia.spclub.ui.base.BaseView

interface AnnouncementsView : BaseView {
    fun showLoading(show: Boolean)

    fun setAnnouncements(pagingData: PagingData<Announcement>)

    fun setAnnouncements(announcements: List<Announcement>)
}
