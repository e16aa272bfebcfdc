/*
 * Six social-network integer codes, 0 to 5, held as plain companion vals, not const.
 */
package ru.valbelia.spclub.network.model

class SocialType {
    companion object {
        val SOCIAL_VK = 0
        val SOCIAL_OK = 1
        val SOCIAL_GOOGLE = 2
        val SOCIAL_MAILRU = 3
        val SOCIAL_YANDEX = 4
        val SOCIAL_FB = 5
    }
}
