/*
 * Fragment base that injects its dependencies, creates and wires an MVP presenter each time its
 * view is created, and forwards lifecycle calls and activity results to it. The subclass's inject
 * must fill what getPresenter and getRouter return, since they are read right after injection.
 * When the view is destroyed, the presenter is destroyed and loses its view. Error display and
 * error text are delegated to the hosting BaseActivity.
 */
package ru.valbelia.spclub.ui.base

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.valbelia.spclub.app.App
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.BasePresenter
import kotlin.UninitializedPropertyAccessException

abstract class BasePresenterFragment<P : BasePresenter<V, R>, R : BaseRouter, V : BaseView> : BaseFragment, BaseView {
    private lateinit var presenterInternal: P

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    abstract fun getPresenter(): P

    abstract fun getRouter(): R

    /**
     * A null presenter is silently skipped, leaving presenterInternal unset, so getPresenter must
     * return non-null for the lifecycle forwards below to work.
     */
    private fun initPresenter(presenter: P?, router: R, view: V) {
        if (presenter != null) {
            this.presenterInternal = presenter
            this.presenterInternal.view = view
            this.presenterInternal.router = router
            this.presenterInternal.onCreate()
        }
    }

    val baseActivity: BaseActivity
        get() = requireActivity() as BaseActivity

    abstract fun inject(component: AppComponent)

    /**
     * super inflates the constructor's layout; injection precedes getPresenter and getRouter so
     * they can return injected objects.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        inject(appComponent)

        // Unchecked cast: the subclass itself must implement V.
        initPresenter(getPresenter(), getRouter(), this as V)

        return view
    }

    override fun onResume() {
        super.onResume()
        presenterInternal.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenterInternal.onPause()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * The presenter is destroyed and detached before super, so it holds no reference to the dying
     * view; the next onCreateView wires it up again.
     */
    override fun onDestroyView() {
        presenterInternal.onDestroy()
        presenterInternal.view = null
        super.onDestroyView()
    }

    /**
     * onStop can arrive without the presenter ever being set, so that case is logged instead of
     * crashing.
     */
    override fun onStop() {
        try {
            presenterInternal.onStop()
        } catch (ex: UninitializedPropertyAccessException) {
            // presenterInternal may not have been initialized yet
            Log.e("BasePresenterFragment", ex.localizedMessage)
        }

        super.onStop()
    }

    val appComponent: AppComponent
        get() = (requireActivity().application as App).appComponent

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenterInternal.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Both delegations cast the host, so the fragment must live in a BaseActivity.
     */
    override fun showErrorNetwork(e: Throwable) {
        baseActivity.showErrorNetwork(e)
    }

    override fun getError(e: Throwable): String {
        return baseActivity.getError(e)
    }
}
