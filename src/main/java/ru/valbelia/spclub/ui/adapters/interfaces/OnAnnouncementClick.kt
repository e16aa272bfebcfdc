/*
 * Contract for receiving the announcement chosen in an adapter's list.
 */
package ru.valbelia.spclub.ui.adapters.interfaces

import ru.valbelia.spclub.network.model.Announcement

interface OnAnnouncementClick {
    fun onItemAnnounceClickListener(announcement: Announcement)
}
