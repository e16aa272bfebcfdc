/*
 * Keeps two process-wide mutable lists, of News and Announcement, shared through one singleton
 * object.
 */
package ru.valbelia.spclub.utils

import ru.valbelia.spclub.network.model.Announcement
import ru.valbelia.spclub.network.model.News

object Constants {

    var anotherNews: MutableList<News> = ArrayList()
    var anotherAnnouncements: MutableList<Announcement> = ArrayList()
}
