/*
 * Manages pickup offices through DeliveryInteractor. It loads the offices for cityId, sets the
 * user's default office for a city, and sets the office for one order identified by puorId. Each
 * request runs on the IO scheduler and delivers its result on the Android main thread. A result is
 * dropped if no view is attached. Errors are logged under TAG and shown to the view as a network
 * error. getUserOfficesList reads the cityId field, which stays 0 until a caller assigns it.
 */
package ru.valbelia.spclub.mvp.presenters

import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.valbelia.spclub.mvp.PresenterConfiguration
import ru.valbelia.spclub.mvp.ResourceProvider
import ru.valbelia.spclub.mvp.interactors.DeliveryInteractor
import ru.valbelia.spclub.mvp.routers.OfficesRouter
import ru.valbelia.spclub.mvp.views.OfficesView
import ru.valbelia.spclub.network.model.SkladOffice
import ru.valbelia.spclub.preferences.PreferencesManager
import javax.inject.Inject

class OfficesPresenter @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val interactor: DeliveryInteractor,
    private val presenterConfiguration: PresenterConfiguration,
    private val preferencesManager: PreferencesManager
) :
    BasePresenter<OfficesView, OfficesRouter>() {

    /**
     * City whose offices getUserOfficesList asks for. setCurrentUserOffice uses its own parameter
     * instead of this field.
     */
    var cityId: Int = 0

    fun getUserOfficesList(showProgress: Boolean) {
        view?.showLoading(true, showProgress)
        val ii = interactor.userOfficesList(cityId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                val viewState = this.view ?: return@subscribe
                viewState.setOfficesList(it)
            }, {
                val viewState = this.view ?: return@subscribe
                Log.e(TAG, "onError: ${it.message}")
                viewState.showErrorNetwork(it)
                viewState.showLoading(false, showProgress)
            })
        addSubscription(ii)
    }

    /**
     * Sends only office.officeId to the interactor. The whole office object is kept for the view
     * callback.
     */
    fun setCurrentUserOffice(cityId: Int, office: SkladOffice) {
        val ii = interactor.setUserOffice(cityId, office.officeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                val viewState = this.view ?: return@subscribe
                viewState.onDefaultSetOffice(office)
                // Navigation happens only after the server confirms the change and a view is still
                // attached, so a failed request leaves the user on this screen.
                router.openOffice()
            }, {
                val viewState = this.view ?: return@subscribe
                Log.e(TAG, "onError: ${it.message}")
                viewState.showErrorNetwork(it)
            })
        addSubscription(ii)
    }

    /**
     * puorId identifies the order whose pickup office is changed. The default office from
     * setCurrentUserOffice is not touched, and no navigation follows.
     */
    fun setOrderUserOffice(puorId: Int, office: SkladOffice) {
        val ii = interactor.setUserOrderOffice(puorId, office.officeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                val viewState = this.view ?: return@subscribe
                viewState.onSetOffice(office)
            }, {
                val viewState = this.view ?: return@subscribe
                Log.e(TAG, "onError: ${it.message}")
                viewState.showErrorNetwork(it)
            })
        addSubscription(ii)
    }

    companion object {
        /**
         * this here refers to the companion object, so the tag is the companion's simple class
         * name.
         */
        private val TAG = this::class.java.simpleName
    }
}
