/*
 * View contract that renders a single UserWithData profile.
 */
package ru.valbelia.spclub.mvp.views

import ru.valbelia.spclub.network.model.UserWithData
import ru.valbelia.spclub.ui.base.BaseView

interface UserProfileView : BaseView {

    fun renderUserProfile(user: UserWithData)
}
