/*
 * Base class for presenters that holds the view and router, collects RxJava disposables and acts
 * as a coroutine scope. Subclasses override the empty lifecycle hooks. onDestroy disposes the
 * subscriptions and cancels the scope's job together. After that, RxJava disposes any newly added
 * subscription at once and no new coroutine starts, so a destroyed presenter cannot be reused.
 */
package ru.valbelia.spclub.mvp.presenters

import android.content.Intent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.valbelia.spclub.ui.base.BaseRouter
import ru.valbelia.spclub.ui.base.BaseView
import kotlin.coroutines.CoroutineContext

abstract class BasePresenter<V : BaseView, R : BaseRouter> : CoroutineScope {

    /**
     * Must be assigned before first use, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var router: R

    var view: V? = null

    private val compositeDisposable = CompositeDisposable()

    private val presenterJob = Job()

    /**
     * Coroutines launched here run on the main thread and are all cancelled when presenterJob is
     * cancelled.
     */
    override val coroutineContext: CoroutineContext = presenterJob + Dispatchers.Main

    private var presenterAttached: Boolean = false

    open fun onCreate() {}

    /**
     * A call to onCreate() with no arguments resolves to the parameterless overload, not to this
     * one.
     */
    open fun onCreate(map: Map<String, Any?> = emptyMap()) {}

    open fun onDetach() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    open fun onStop() {}

    fun addSubscription(subscription: Disposable) {
        compositeDisposable.add(subscription)
    }

    /**
     * The explicit JVM name is needed because this extension and the member above would otherwise
     * compile to the same JVM signature.
     */
    @JvmName("addDisposableSubscription")
    fun Disposable.addSubscription() = addSubscription(this)

    // Runs the action in the presenter scope and hands any failure to onError
    fun launchCatching(onError: ((Throwable) -> Unit), action: suspend () -> Unit) {
        launch {
            try {
                action()
            } catch (th: Throwable) {
                // Catching Throwable also catches CancellationException, so a cancelled action is
                // passed to onError as well.
                onError(th)
            }
        }
    }


    open fun onDestroy() {
        compositeDisposable.dispose()
        presenterJob.cancel()
    }

    /**
     * Use where a detached view is a programming error; it throws instead of returning null.
     */
    fun requireView() = view ?: throw ViewNotAttachedException()

    private class ViewNotAttachedException : RuntimeException("view is not attached to presenter")

}
