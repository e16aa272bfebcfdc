/*
 * Keeps the API key, the current user in several forms, a default delivery office, cached
 * announcement and news lists, list positions, search text, a title and two flags in one private
 * SharedPreferences file named by the injected name. Objects and lists go through Gson: they
 * become JSON on each write and are parsed again on each read, so a getter returns what was last
 * stored rather than a cached object. Most Kotlin properties forward to an explicit get/set pair,
 * and their JvmName annotations keep the accessors' JVM names apart from those methods. Every
 * write uses apply(), which updates the in-memory preferences at once and saves to disk in the
 * background.
 */
package ru.valbelia.spclub.preferences

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import javax.inject.Singleton
import ru.valbelia.spclub.network.model.Announcement
import ru.valbelia.spclub.network.model.News
import ru.valbelia.spclub.network.model.SkladOffice
import ru.valbelia.spclub.network.model.User
import ru.valbelia.spclub.network.model.UserSelf
import ru.valbelia.spclub.network_v2.models.UserModel

@Singleton
class PreferencesManager @Inject constructor(
    val name: String,
    context: Context,
) {

    /**
     * Used by all writes and the single-object reads; the list getters build their own Gson on
     * each call.
     */
    val gson: Gson = Gson()
    /**
     * MODE_PRIVATE limits the file to this app.
     */
    val sharedPreferences: SharedPreferences = context.getSharedPreferences(name, MODE_PRIVATE)

    fun storeUserDefaultDelivery(sklad: SkladOffice) {
        putString(PreferencesConstant.USER_DEFAULT_DELIVERY, gson.toJson(sklad))
    }

    fun getUserDefaultDelivery(): SkladOffice? {
        // Nothing stored gives str = null, and Gson.fromJson returns null for a null string, so
        // the result is null rather than an exception.
        val str = getString(PreferencesConstant.USER_DEFAULT_DELIVERY, null)
        return gson.fromJson(str, SkladOffice::class.java)
    }

    fun storeApiKey(apiKey: String) {
        putString(PreferencesConstant.API_KEY, apiKey)
    }

    fun getApiKey(): String {
        // Falls back to an empty string, so callers never get null when no key has been stored.
        return getString(PreferencesConstant.API_KEY, "") ?: ""
    }

    /**
     * The JvmName apiKeyValue keeps this property's getter from clashing on the JVM with the
     * getApiKey() method; the same pattern repeats for the properties below.
     */
    @get:JvmName("apiKeyValue") val apiKey: String get() = getApiKey()

    fun storeUser(user: User) {
        putString(PreferencesConstant.CURRENT_USER, gson.toJson(user))
    }

    fun storeUserSelf(user: UserSelf) {
        putString(PreferencesConstant.CURRENT_USER_SELF, gson.toJson(user))
    }

    fun getUserSelf(): UserSelf? {
        val str = getString(PreferencesConstant.CURRENT_USER_SELF, null)
        return gson.fromJson(str, UserSelf::class.java)
    }

    @get:JvmName("userSelfValue") val userSelf: UserSelf? get() = getUserSelf()

    /**
     * Parses the JSON written by storeUser under CURRENT_USER.
     */
    fun getUser(): User {
        val str = getString(PreferencesConstant.CURRENT_USER, null)
        return gson.fromJson(str, User::class.java)
    }

    var userModel: UserModel?
        @JvmName("userModelValue") get() = getUserModel()
        @JvmName("userModelValue") set(value) = setUserModel(value)

    fun getUserModel(): UserModel? {
        val str = getString(PreferencesConstant.CURRENT_USER_MODEL, null)
        // The explicit null check returns null when no model has been stored yet.
        if (str != null) {
            return gson.fromJson(str, UserModel::class.java)
        }
        return null
    }

    fun setUserModel(user: UserModel?) {
        sharedPreferences.edit {
            // The literal key has the same text as PreferencesConstant.CURRENT_USER_MODEL.const,
            // so getUserModel finds it. Passing null stores the JSON text "null", which reads back
            // as null.
            putString("CURRENT_USER_MODEL", gson.toJson(user))
        }
    }

    fun getString(key: PreferencesConstant, defVal: String?) : String? {
        // Resolves the enum entry to its const text before the lookup; defVal is returned when the
        // key is absent.
        return sharedPreferences.getString(key.const, defVal)
    }

    fun putString(key: PreferencesConstant, value: String?) {
        // A null value removes the key, per SharedPreferences.Editor.putString.
        sharedPreferences.edit().putString(key.const, value).apply()
    }

    /**
     * These Boolean and Long helpers take raw String keys, so they are not limited to names from
     * PreferencesConstant.
     */
    fun getBool(key: String, defVal: Boolean) : Boolean {
        return sharedPreferences.getBoolean(key, defVal)
    }

    fun putBool(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun getLong(key: String, defVal: Long) : Long {
        return sharedPreferences.getLong(key, defVal)
    }

    fun putLong(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    //ANNOUNCE LIST
    var announceList: MutableList<Announcement>?
        @JvmName("announceListValue") get() = getAnnounceList()
        @JvmName("announceListValue") set(value) = setAnnounceList(value)
    /**
     * The getter reads back from preferences, so the list survives a restart. A null list is
     * stored as JSON null and reads back as null.
     */
    fun setAnnounceList(value: List<Announcement>?) {
        // An empty list is stored as [] and reads back as an empty list; null is stored as JSON
        // null.
        val jsonString = gson.toJson(value)
        sharedPreferences.edit()
            .putString(PreferencesConstant.Companion.LIST_ANNOUNCMENT, jsonString)
            .apply()
    }

    /**
     * The TypeToken keeps the element type so Gson builds Announcement objects instead of maps.
     * For a List target Gson creates an ArrayList, which fits the MutableList return type. A
     * missing key reads as null.
     */
    fun getAnnounceList(): MutableList<Announcement>? {
        return Gson()
            .fromJson(
                sharedPreferences.getString(PreferencesConstant.Companion.LIST_ANNOUNCMENT, null),
                object : TypeToken<List<Announcement>>() {}.type
            )
    }

    //ANNOUNCE LIST SEARCH
    var announceSearchList: List<Announcement>
        @JvmName("announceSearchListValue") get() = getAnnounceSearchList()
        @JvmName("announceSearchListValue") set(value) = setAnnounceSearchList(value)
    fun setAnnounceSearchList(value: List<Announcement>) {
        val jsonString = gson.toJson(value)
        sharedPreferences.edit()
            .putString(PreferencesConstant.Companion.LIST_SEARCH_ANNOUNCMENT, jsonString)
            .apply()
    }

    /**
     * The TypeToken names ArrayList, so Gson builds that concrete class from the stored JSON
     * array.
     */
    fun getAnnounceSearchList(): List<Announcement> {
        return Gson()
            .fromJson(
                sharedPreferences.getString(PreferencesConstant.Companion.LIST_SEARCH_ANNOUNCMENT, null),
                object : TypeToken<ArrayList<Announcement>>() {}.type
            )
    }

    //ANNOUNCE POSITION
    var positionAnnouncements: Int?
        @JvmName("positionAnnouncementsValue") get() = getPositionAnnouncements()
        @JvmName("positionAnnouncementsValue") set(value) = setPositionAnnouncements(value)
    /**
     * A null value writes nothing, so the previously stored position stays in place.
     */
    fun setPositionAnnouncements(value: Int?) {
        value?.let { sharedPreferences.edit().putInt(PreferencesConstant.Companion.LIST_POSITION, it).apply() }
    }

    fun getPositionAnnouncements(): Int? {
        // Returns -1 when nothing has been stored, never null despite the Int? type. For example,
        // on a fresh install, setPositionAnnouncements(null) followed by this call yields -1.
        return sharedPreferences.getInt(PreferencesConstant.Companion.LIST_POSITION, -1)
    }

    //NEWS LIST
    var newsList: MutableList<News>?
        @JvmName("newsListValue") get() = getNewsList()
        @JvmName("newsListValue") set(value) = setNewsList(value)
    fun setNewsList(value: List<News>?) {
        val jsonString = gson.toJson(value)
        sharedPreferences.edit()
            .putString(PreferencesConstant.Companion.LIST_NEWS, jsonString)
            .apply()
    }

    /**
     * Same decoding as getAnnounceList, with News as the element type.
     */
    fun getNewsList(): MutableList<News>? {
        return Gson().fromJson(
            sharedPreferences.getString(PreferencesConstant.Companion.LIST_NEWS, null),
            object : TypeToken<List<News>>() {
            }.type
        )
    }

    //NEWS LIST SEARCH
    var newsSearchList: List<News>
        @JvmName("newsSearchListValue") get() = getNewsSearchList()
        @JvmName("newsSearchListValue") set(value) = setNewsSearchList(value)
    fun setNewsSearchList(value: List<News>) {
        val jsonString = gson.toJson(value)
        sharedPreferences.edit()
            .putString(PreferencesConstant.Companion.LIST_SEARCH_NEWS, jsonString)
            .apply()
    }

    fun getNewsSearchList(): List<News> {
        return Gson()
            .fromJson(
                sharedPreferences.getString(PreferencesConstant.Companion.LIST_SEARCH_NEWS, null),
                object : TypeToken<ArrayList<News>>() {}.type
            )
    }

    //NEWS POSITION
    var positionNews: Int?
        @JvmName("positionNewsValue") get() = getPositionNews()
        @JvmName("positionNewsValue") set(value) = setPositionNews(value)
    /**
     * Same rules as the announcement position: null leaves the stored value, and a missing value
     * reads as -1.
     */
    fun setPositionNews(value: Int?) {
        value?.let { sharedPreferences.edit().putInt(PreferencesConstant.Companion.LIST_POSITION_NEWS, it).apply() }
    }

    fun getPositionNews(): Int? {
        return sharedPreferences.getInt(PreferencesConstant.Companion.LIST_POSITION_NEWS, -1)
    }

    //ANNOUNCE LAST POSITION
    var positionLastActiveItemAnnounce: Int?
        @JvmName("positionLastActiveItemAnnounceValue") get() = getPositionLastActiveItemAnnounce()
        @JvmName("positionLastActiveItemAnnounceValue") set(value) = setPositionLastActiveItemAnnounce(value)
    fun setPositionLastActiveItemAnnounce(value: Int?) {
        // Null is skipped here too, so the last active item position can only be overwritten, not
        // cleared.
        value?.let {
            sharedPreferences.edit()
                .putInt(PreferencesConstant.Companion.LIST_ACTIVE_ANNOUNCE_POSITION, it)
                .apply()
        }
    }

    fun getPositionLastActiveItemAnnounce(): Int? {
        // -1 marks that no active item has been stored.
        return sharedPreferences.getInt(PreferencesConstant.Companion.LIST_ACTIVE_ANNOUNCE_POSITION, -1)
    }


    //PUSH SEARCH
    var pushSearch: Boolean
        @JvmName("pushSearchValue") get() = getPushSearch()
        @JvmName("pushSearchValue") set(value) = setPushSearch(value)

    fun setPushSearch(value: Boolean) {
        sharedPreferences.edit().putBoolean(PreferencesConstant.Companion.PUSH_SEARCH, value).apply()
    }

    fun getPushSearch(): Boolean {
        // Defaults to false until setPushSearch has stored a value.
        return sharedPreferences.getBoolean(PreferencesConstant.Companion.PUSH_SEARCH, false)
    }

    //LAST SEARCH
    private var lastSearch: String? = null
    fun setLastSearch(value: String?) {
        lastSearch = value
        // A null value leaves the stored search text unchanged, while the field above is set to
        // null.
        value?.let { sharedPreferences.edit().putString(PreferencesConstant.Companion.LAST_SEARCH, it).apply() }
    }

    fun getLastSearch(): String? {
        // Reads the preference, so the result is the last non-null value passed to setLastSearch,
        // or null if there was none.
        return sharedPreferences.getString(PreferencesConstant.Companion.LAST_SEARCH, null)
    }

    //CURRENT TITLE
    var currentTitle: String?
        @JvmName("currentTitleValue") get() = getCurrentTitle()
        @JvmName("currentTitleValue") set(value) = setCurrentTitle(value)
    fun setCurrentTitle(value: String?) {
        // A null title is ignored, so the previous title stays stored.
        value?.let { sharedPreferences.edit().putString(PreferencesConstant.Companion.CURRENT_TITLE, it).apply() }
    }

    fun getCurrentTitle(): String? {
        return sharedPreferences.getString(PreferencesConstant.Companion.CURRENT_TITLE, null)
    }

    //LAST ANNOUNCMENT
    var lastAnnouncements: Int?
        @JvmName("lastAnnouncementsValue") get() = getLastAnnouncements()
        @JvmName("lastAnnouncementsValue") set(value) = setLastAnnouncements(value)
    fun setLastAnnouncements(value: Int?) {
        // Null writes nothing; the getter below then returns whatever was stored before, or -1.
        value?.let { sharedPreferences.edit().putInt(PreferencesConstant.Companion.LAST_ANNOUNCMENT, it).apply() }
    }

    fun getLastAnnouncements(): Int? {
        return sharedPreferences.getInt(PreferencesConstant.Companion.LAST_ANNOUNCMENT, -1)
    }

    //LAST NEWS
    var lastNews: Int?
        @JvmName("lastNewsValue") get() = getLastNews()
        @JvmName("lastNewsValue") set(value) = setLastNews(value)
    fun setLastNews(value: Int?) {
        // Same rules as lastAnnouncements: null is ignored and a missing value reads as -1.
        value?.let { sharedPreferences.edit().putInt(PreferencesConstant.Companion.LAST_NEWS, it).apply() }
    }

    fun getLastNews(): Int? {
        return sharedPreferences.getInt(PreferencesConstant.Companion.LAST_NEWS, -1)
    }

    // SUBSCRIPTION
    var isSubscription: Boolean
        /**
         * The property and the method share the name isSubscription. The JvmName
         * isSubscriptionValue keeps the property getter from colliding with the method's JVM
         * signature.
         */
        @JvmName("isSubscriptionValue") get() = isSubscription()
        @JvmName("isSubscriptionValue") set(value) = setSubscription(value)
    fun setSubscription(value: Boolean) {
        sharedPreferences.edit().putBoolean(PreferencesConstant.Companion.STATUS_SUBSCRIPTION, value).apply()
    }

    fun isSubscription(): Boolean {
        // Defaults to false until setSubscription has stored a value.
        return sharedPreferences.getBoolean(PreferencesConstant.Companion.STATUS_SUBSCRIPTION, false)
    }
}
