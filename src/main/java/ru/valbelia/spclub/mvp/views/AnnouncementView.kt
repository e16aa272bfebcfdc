/*
 * Callbacks for a single-announcement screen: a loading toggle and the delivery of one loaded
 * Announcement.
 */
package ru.valbelia.spclub.mvp.views

import ru.valbelia.spclub.network.model.Announcement
import ru.valbelia.spclub.ui.base.BaseView

interface AnnouncementView : BaseView {
    fun showLoading(show: Boolean)

    fun setAnnouncement(announcement: Announcement)
}
