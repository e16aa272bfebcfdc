/*
 * Defines the key names under which PreferencesManager stores its values, in two forms. The enum
 * entries carry the key text in const and are passed to its getString and putString. The companion
 * Strings hold the same text and are handed straight to SharedPreferences calls.
 */
package ru.valbelia.spclub.preferences

/**
 * Each entry's const equals its own name, so a value written through an entry and one read through
 * the matching companion String meet under the same preference key.
 */
enum class PreferencesConstant(val const: String) {
    APP_PREF("APP_PREF"),

    API_KEY("API_KEY"),
    CURRENT_USER("CURRENT_USER"),
    CURRENT_USER_SELF("CURRENT_USER_SELF"),

    /**
     * This entry has no companion String; PreferencesManager writes this key as a literal string
     * with the same text.
     */
    CURRENT_USER_MODEL("CURRENT_USER_MODEL"),

    USER_DEFAULT_DELIVERY("USER_DEFAULT_DELIVERY"),
    ONE_SIGNAL("ONE_SIGNAL"),
    LIST_ANNOUNCMENT("LIST_ANNOUNCMENT"),
    LIST_NEWS("LIST_NEWS"),
    LIST_SEARCH_ANNOUNCMENT("LIST_SEARCH_ANNOUNCMENT"),
    LIST_SEARCH_NEWS("LIST_SEARCH_NEWS"),
    LIST_POSITION("LIST_POSITION"),
    LIST_POSITION_NEWS("LIST_POSITION_NEWS"),
    LIST_ACTIVE_ANNOUNCE_POSITION("LIST_ACTIVE_ANNOUNCE_POSITION"),
    PUSH_SEARCH("PUSH_SEARCH"),
    STATUS_SUBSCRIPTION("STATUS_SUBSCRIPTION"),
    LAST_SEARCH("LAST_SEARCH"),
    CURRENT_TITLE("CURRENT_TITLE"),
    LAST_ANNOUNCMENT("LAST_ANNOUNCMENT"),
    LAST_NEWS("LAST_NEWS");

    /**
     * PreferencesManager reaches these through PreferencesConstant.Companion explicitly, because
     * PreferencesConstant.X names the enum entry rather than this String.
     */
    companion object {
        val APP_PREF = "APP_PREF"
        val API_KEY = "API_KEY"
        val CURRENT_USER = "CURRENT_USER"
        val CURRENT_USER_SELF = "CURRENT_USER_SELF"
        val USER_DEFAULT_DELIVERY = "USER_DEFAULT_DELIVERY"
        val ONE_SIGNAL = "ONE_SIGNAL"
        val LIST_ANNOUNCMENT = "LIST_ANNOUNCMENT"
        val LIST_NEWS = "LIST_NEWS"
        val LIST_SEARCH_ANNOUNCMENT = "LIST_SEARCH_ANNOUNCMENT"
        val LIST_SEARCH_NEWS = "LIST_SEARCH_NEWS"
        val LIST_POSITION = "LIST_POSITION"
        val LIST_POSITION_NEWS = "LIST_POSITION_NEWS"
        val LIST_ACTIVE_ANNOUNCE_POSITION = "LIST_ACTIVE_ANNOUNCE_POSITION"
        val PUSH_SEARCH = "PUSH_SEARCH"
        val STATUS_SUBSCRIPTION = "STATUS_SUBSCRIPTION"
        val LAST_SEARCH = "LAST_SEARCH"
        val CURRENT_TITLE = "CURRENT_TITLE"
        val LAST_ANNOUNCMENT = "LAST_ANNOUNCMENT"
        val LAST_NEWS = "LAST_NEWS"
    }
}
