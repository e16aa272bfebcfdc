/*
 * Marker screen type for card payment; it adds nothing beyond the BaseView members.
 */
package ru.valbelia.spclub.mvp.views

import ru.valbelia.spclub.ui.base.BaseView

interface AnyCardPayView : BaseView {}
