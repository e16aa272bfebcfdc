/*
 * Callbacks for office selection: the list of SkladOffice entries, then onSetOffice or
 * onDefaultSetOffice for a chosen office.
 */
package ru.valbelia.spclub.mvp.views

import ru.valbelia.spclub.network.model.SkladOffice
import ru.valbelia.spclub.ui.base.BaseView

interface OfficesView : BaseView {
    fun showLoading(loading: Boolean, showProgress: Boolean)

    fun setOfficesList(offices: List<SkladOffice>)

    fun onSetOffice(office: SkladOffice)

    fun onDefaultSetOffice(office: SkladOffice)
}
