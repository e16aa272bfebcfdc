/*
 * Returns the current User as stored by PreferencesManager; getUser reads local preferences only
 * and makes no call on ApiService.
 */
package ru.valbelia.spclub.business.user

import javax.inject.Inject

import ru.valbelia.spclub.network.ApiService
import ru.valbelia.spclub.network.model.User
import ru.valbelia.spclub.preferences.PreferencesManager

class UserRepository @Inject constructor(private val api: ApiService, private val preferencesManager: PreferencesManager) {

    fun getUser(): User = preferencesManager.getUser()
}
