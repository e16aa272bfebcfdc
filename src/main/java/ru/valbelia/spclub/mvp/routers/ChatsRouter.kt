/*
 * Declares no navigation of its own; it only inherits what BaseRouter provides.
 */
package ru.valbelia.spclub.mvp.routers

import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.base.BaseRouter

class ChatsRouter(activity: BaseActivity)
    : BaseRouter(activity) {

}
