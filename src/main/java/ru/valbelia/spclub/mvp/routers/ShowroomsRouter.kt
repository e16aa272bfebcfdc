/*
 * Declares a showrooms router with no navigation of its own beyond what BaseRouter provides.
 */
package ru.valbelia.spclub.mvp.routers

import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.base.BaseRouter

class ShowroomsRouter(activity: BaseActivity) : BaseRouter(activity)
