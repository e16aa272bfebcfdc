/*
 * Acts as the presenter of the main screen, linking the view and router supplied by BasePresenter
 * to search, push messaging, the user profile and in-app updates. Network work runs through RxJava
 * chains that subscribe on a background scheduler and deliver results on the main thread, where
 * they reach the view. The search hints live in the shared mutable list, which getSearchHints
 * refills and deleteSearchHistory edits by position, so both depend on the same row order. In-app
 * updates go through appUpdateManager, which must be assigned before any update method or onResume
 * runs.
 */
package ru.valbelia.spclub.mvp.presenters

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.util.Log

import androidx.core.content.ContextCompat

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.onesignal.OneSignal

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ru.valbelia.spclub.R
import ru.valbelia.spclub.mvp.PresenterConfiguration
import ru.valbelia.spclub.mvp.ResourceProvider
import ru.valbelia.spclub.mvp.interactors.MainActivityInteractor
import ru.valbelia.spclub.mvp.interactors.SearchInteractor
import ru.valbelia.spclub.mvp.routers.MainActivityRouter
import ru.valbelia.spclub.mvp.views.MainActivityView
import ru.valbelia.spclub.network.model.CategoryHeaderHintItem
import ru.valbelia.spclub.network.model.HistoryHeaderHintItem
import ru.valbelia.spclub.network.model.HistoryHintItem
import ru.valbelia.spclub.network.model.SearchAutocompliteModel
import ru.valbelia.spclub.network.model.SearchHintItem
import ru.valbelia.spclub.network.model.UserHeaderHintItem
import ru.valbelia.spclub.preferences.PreferencesManager
import ru.valbelia.spclub.ui.activities.MainActivity

class MainActivityPresenter @Inject constructor(
    val resourceProvider: ResourceProvider,
    private val interactor: SearchInteractor,
    private val mainActivityInteractor: MainActivityInteractor,
    private val presenterConfiguration: PresenterConfiguration,
    private val preferencesManager: PreferencesManager
) : BasePresenter<MainActivityView, MainActivityRouter>() {
    /**
     * Holds the hint rows last shown; fillHints clears and refills this same instance, so any
     * holder of a reference sees it change, and deleteSearchHistory indexes into it by the
     * position the view reports.
     */
    var list: MutableList<SearchHintItem> = ArrayList()

    /**
     * Being lateinit, reading it before assignment throws UninitializedPropertyAccessException,
     * and onResume reads it.
     */
    lateinit var appUpdateManager :AppUpdateManager

    /**
     * Tracks the one search request in flight so a new query can cancel the previous one before
     * starting.
     */
    var searchDisposable: Disposable? = null

    /**
     * Starts an asynchronous token fetch, then, without waiting, creates the default notification
     * channel and subscribes to the topic; the token goes to the server only when the fetch
     * succeeds with a non-null result.
     */
    fun updateFirebaseToken(context: Context) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w(TAG, "Firebase token task failed", task.exception)
            } else {
                task.result?.let {
                    sendRegistrationToServer(it)
                    val msg = "getInstanceId: $it"
                    Log.d(TAG, msg)
                } ?: Log.d(TAG, "Firebase token is null")
            }
        }

        //Create notification channel
        val channelId = context.getString(R.string.default_notification_channel_id)
        val channelName = context.getString(R.string.default_notification_channel_name)
        val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java)
        // A null system service means no channel is created and no error is raised.
        notificationManager?.createNotificationChannel(
            NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_LOW
            )
        )

        FirebaseMessaging.getInstance().subscribeToTopic("Android_topic").addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                // Only a topic subscription failure reaches the user; a failed token fetch is just
                // logged.
                view?.showToast("error")
            }
        }
    }

    /**
     * Authorization is judged solely from the locally stored API key; no server check is made.
     */
    fun isUserAuthorized(): Boolean = preferencesManager.getApiKey().isNotBlank()

    /**
     * The type tag is sent in both branches; id and name come from the cached profile and are sent
     * only when a key is stored.
     */
    fun sendOneSignalTags() {
        if (isUserAuthorized()) {
            val user = preferencesManager.getUserSelf()
            OneSignal.sendTag("type", "android")
            OneSignal.sendTag("id", user?.userId.toString())
            OneSignal.sendTag("name", user?.username)
        } else {
            OneSignal.sendTag("type", "android")
        }
    }

    /**
     * The outcome only reaches the log; a failed upload is not retried here.
     */
    private fun sendRegistrationToServer(token: String) {
        mainActivityInteractor.updatePushToken(token)
            .subscribeOn(presenterConfiguration.backgroungThread)
            .observeOn(presenterConfiguration.mainThread)
            .subscribe({
                Log.e(TAG, "updatePushToken: ok")
            }, {
                Log.e(TAG, "updatePushToken onError: " + it.message)
            }).addSubscription()
    }

    /**
     * Starts the flexible flow only when an update is available and that type is allowed;
     * otherwise, or if the info task fails, nothing happens. Both update flows report under
     * UPDATE_REQUEST_CODE, so the activity result does not tell them apart.
     */
    fun getUpdate(context: Activity) {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    context,
                    UPDATE_REQUEST_CODE
                )
            }
        }
    }

    /**
     * Same checks as getUpdate, but for the immediate flow.
     */
    fun getUpdateImmediate(context: Activity) {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    context,
                    UPDATE_REQUEST_CODE
                )
            }
        }
    }

    /**
     * The listener acts once, on the first DOWNLOADED state: it shows the install prompt and
     * unregisters itself so it is not called again. Each call registers another listener.
     */
    fun monitorFlexibleUpdate() {
        val listener = object : InstallStateUpdatedListener {
            override  fun onStateUpdate(state: InstallState) {
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    view?.showUpdateComplete()
                    appUpdateManager.unregisterListener(this)
                }
            }
        }
        appUpdateManager.registerListener(listener)
    }

    /**
     * Covers an update that finished downloading while the screen was away, so the install prompt
     * reappears when it resumes.
     */
    override fun onResume() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED
                ) {
                    view?.showUpdateComplete()
                }
            }
    }

    /**
     * Hands installation to the update manager and hides the prompt at once, without waiting for
     * an install result.
     */
    fun completeUpdate() {
        appUpdateManager.completeUpdate()
        view?.hideUpdateComplete()
    }

    /**
     * The loading indicator is hidden only when a live request was actually cancelled; a null or
     * finished disposable leaves the view untouched.
     */
    fun disposeSearchRequest() {
        if (searchDisposable != null && !searchDisposable!!.isDisposed) {
            searchDisposable?.dispose()
            view?.showSearchLoading(show = false)
        }
    }

    fun getSearchHints(
        search: String,
        onSuccess: Consumer<MutableList<SearchHintItem>>? = null,
        onError: Consumer<Throwable>? = null
    ) {
        // Shows the previous hints straight away so the view keeps content while the new request
        // runs.
        if (list.size > 0)
            view?.showSearchHints(true, list)

        disposeSearchRequest()

        // observeOn comes before map, so fillHints mutates the shared list on the main thread,
        // where the view also reads it. A custom onSuccess or onError replaces the default
        // entirely, so a caller passing onSuccess must show the hints itself.
        searchDisposable = interactor.getSearchHints(search)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                fillHints(list, it)
            }
            .subscribe(onSuccess ?: Consumer { list ->
                    view?.showSearchHints(true, list)
                }, onError ?: Consumer {
                    Log.e(TAG, "onError: ${it.message}")
                })
    }

    /**
     * pos must point at a HistoryHintItem in list, or the cast throws. A null pos sends an empty
     * map, and then the success path only reloads the hints. Otherwise the row is removed locally
     * and shown at once before the refetch.
     */
    fun deleteSearchHistory(pos: Int?, search: String) {
        val item = HashMap<String, String>()
        val hint = pos?.let { list[it] as HistoryHintItem }
        hint?.also { item["term"] = it.find }
        interactor.deleteSearchHistory(item)
            .subscribeOn(presenterConfiguration.backgroungThread)
            .observeOn(presenterConfiguration.mainThread)
            .subscribe({
                view?.apply {
                    hint?.also {
                        list.remove(it)
                        showSearchHints(true, list)
                    }
                    // Refills list from the server for the current text, replacing the locally
                    // edited rows.
                    getSearchHints(search)
                }
            }, {
                Log.e(TAG, "deleteSearchHistory onError: " + it.message)
                view?.showError(it)
            }).addSubscription()
    }

    /**
     * Fetches the profile, caches it, then refreshes tags and badges from it; on failure both
     * badge updates receive null instead of a profile.
     */
    fun updateUserData() {
        mainActivityInteractor.userSelf()
            .subscribeOn(presenterConfiguration.backgroungThread)
            .observeOn(presenterConfiguration.mainThread)
            .subscribe({ it ->
                view?.run {
                    preferencesManager.storeUserSelf(it)
                    // The tags name the member just stored.
                    sendOneSignalTags()
                    updateNotifyBage(it)
                    updateTabBages(it)
                }
            }, {
                view?.apply {
                    Log.e(TAG, it.localizedMessage ?: "")
                    updateNotifyBage(null)
                    updateTabBages(null)
                }
            }).addSubscription()
    }

    /**
     * Three outcomes: HTTP 200 with a body opens the chat, 200 with no body shows a toast, and any
     * other code is wrapped in HttpException for the network error view; transport failures go to
     * showError.
     */
    fun singleChat(userId: Int) {
        mainActivityInteractor.singleChat(userId)
            .subscribeOn(presenterConfiguration.backgroungThread)
            .observeOn(presenterConfiguration.mainThread)
            .subscribe({
                view?.apply {
                    if (it.code() == 200) {
                        if (it.body() != null) {
                            setChat(it.body()!!)
                        } else {
                            showToast("Не удалось создать чат с пользователем")
                        }
                    } else {
                        Log.e(MainActivity.TAG, "onError: $it")
                        showErrorNetwork(HttpException(it))
                    }
                }
            }, {
                view?.apply {
                    showError(it)
                }
            }).addSubscription()
    }

    /**
     * Order matters: the stored key is overwritten before updateUserData runs, so that request is
     * made with the new key. Then login opens and the user tags are removed.
     */
    fun onUnauthorized() {
        preferencesManager.storeApiKey("")
        updateUserData()
        router.loginScreen()
        deleteOneSignalTags()
    }

    /**
     * Only the two user tags are removed; the type tag set by sendOneSignalTags stays.
     */
    private fun deleteOneSignalTags() {
        OneSignal.deleteTag("id")
        OneSignal.deleteTag("name")
    }

    fun openAnnounces(searchText: String) {
        router.openAnnounces(searchText)
    }

    /**
     * Unlike the overload taking text, this one resets the push-search flag and the last search
     * before routing.
     */
    fun openAnnounces() {
        preferencesManager.setPushSearch(false)
        preferencesManager.setLastSearch(null)
        router.openAnnounces()
    }

    fun openNews(searchText: String) {
        router.openNews(searchText)
    }

    /**
     * Resets the same two preferences as openAnnounces() before routing to news.
     */
    fun openNews() {
        preferencesManager.setPushSearch(false)
        preferencesManager.setLastSearch(null)
        router.openNews()
    }

    companion object {
        const val UPDATE_REQUEST_CODE = 123
        private const val TAG = "MainActivityPresenter"

        /** Refills list in place with the rows of a search answer and returns it. */
        fun fillHints(list: MutableList<SearchHintItem>, it: SearchAutocompliteModel): MutableList<SearchHintItem> {
            // Clearing first means the result never mixes rows from an earlier answer.
            list.clear()

            // Headers are added only before non-empty groups. For example, two history rows, one
            // top term, no categories, one user and no lots give six rows: history header, two
            // history rows, the term, user header, the user. Top terms, purchases and lots never
            // get a header.
            if (it.history.isNotEmpty()) {
                list.add(HistoryHeaderHintItem("История"))
                list.addAll(it.history)
            }
            list.addAll(it.topTerm)
            if (it.topTermCategories.isNotEmpty())
                list.add(CategoryHeaderHintItem("В категориях"))
            list.addAll(it.topTermCategories)
            list.addAll(it.purchases)
            if (it.users.isNotEmpty())
                list.add(UserHeaderHintItem())
            list.addAll(it.users)
            list.addAll(it.lots)

            return list
        }
    }
}
