/*
 * Activity base that owns an MVP presenter and forwards its lifecycle to it: onCreate at
 * initPresenter, then resume, pause, destroy and activity results. initPresenter must run before
 * the first onResume, because the lateinit presenter is read there. An optional global-layout
 * listener on the frgRootContent view guesses keyboard visibility from height differences and
 * calls the show/hide hooks. The Dagger AppComponent is read from the App application object.
 */
package ru.valbelia.spclub.ui.base

import android.content.Intent
import android.view.ViewGroup
import android.view.ViewTreeObserver
import ru.valbelia.spclub.app.App
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.BasePresenter

abstract class BasePresenterActivity<P : BasePresenter<V, R>, R : BaseRouter, V : BaseView> : BaseActivity, BaseView {
    /**
     * Lateinit: any forwarded lifecycle call before initPresenter throws.
     */
    private lateinit var presenter: P
    /**
     * Guards against registering the layout listener twice and tells onDestroy whether rootLayout
     * was ever set.
     */
    private var keyboardListenersAttached = false
    private lateinit var rootLayout: ViewGroup

    constructor(contentLayoutId : Int) : super(contentLayoutId)


    // Treats a height difference above 500 px between root view and layout as an open keyboard
    private val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Example: root view 2000 px, content 1300 px gives 700, above 500, so the keyboard counts
        // as shown. The hooks fire on every layout pass, not just on changes.
        val heightDiff = rootLayout.rootView.height - rootLayout.height

        val keyboardDetected = heightDiff > 500
        if (keyboardDetected) {
            onShowKeyboard()
        } else {
            onHideKeyboard()
        }
    }

    protected open fun attachKeyboardListeners() {
        if (keyboardListenersAttached) {
            return
        }
        // Requires the current layout to contain frgRootContent; call after setContentView.
        rootLayout = findViewById(ru.valbelia.spclub.R.id.frgRootContent)
        rootLayout.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)

        keyboardListenersAttached = true
    }

    /**
     * View and router are set before onCreate so the presenter can use them from its first
     * callback.
     */
    fun initPresenter(presenter: P, router: R, view: V) {
        this.presenter = presenter
        this.presenter.view = view
        this.presenter.router = router
        this.presenter.onCreate()
    }


    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()

        // Without the flag, rootLayout would be uninitialized here and reading it would throw.
        if (keyboardListenersAttached) {
            rootLayout.viewTreeObserver.removeGlobalOnLayoutListener(keyboardLayoutListener)
        }
    }

    /**
     * Casts the application, so the app must run with App as its Application class.
     */
    val appComponent: AppComponent
        get() = (application as App).appComponent

    protected open fun onHideKeyboard() {

    }

    protected open fun onShowKeyboard() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }
}
