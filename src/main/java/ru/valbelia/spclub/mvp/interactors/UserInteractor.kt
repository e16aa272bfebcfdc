/*
 * Groups account operations as one-line delegations to the network client: password and social
 * login, profile lookup, password restore, signup and logout. Signup takes two steps: signupCheck
 * sends the registration fields, then signup sends the same fields plus a code. getNewCode
 * requests another code by phone. This class keeps no session or token itself.
 */
package ru.valbelia.spclub.mvp.interactors

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.valbelia.spclub.network.NetworkClient
import ru.valbelia.spclub.network.model.AuthResponse
import ru.valbelia.spclub.network.model.AuthSocialResponse
import ru.valbelia.spclub.network.model.ClearPassModel
import ru.valbelia.spclub.network.model.OdnoklSocialResponse
import ru.valbelia.spclub.network.model.RegUser
import ru.valbelia.spclub.network.model.SkladOffice
import ru.valbelia.spclub.network.model.User
import ru.valbelia.spclub.network.model.UserSelf
import ru.valbelia.spclub.network.model.UserWithData
import ru.valbelia.spclub.network.model.YandexSocialResponse

class UserInteractor @Inject constructor(
        private val networkClient: NetworkClient
) : BaseInteractor() {

    /**
     * The map's extra parameters travel alongside the credentials as given.
     */
    fun login(username: String, password: String, map: MutableMap<String, String>): Single<AuthResponse> =
            networkClient.login(username, password, map)

    /**
     * socialType is passed on as a plain Int and is not checked against any set of values here.
     */
    fun loginSocial(socialType: Int, socialId: String, socialToken: String, username: String, useremail: String): Single<AuthSocialResponse> =
            networkClient.loginSocial(socialType, socialId, socialToken, username, useremail)

    /**
     * Profile lookups for two social providers, each from a parameter map the caller builds.
     */
    fun getOkUser(map: Map<String, String>): Single<OdnoklSocialResponse> = networkClient.getOkUser(map)
    fun getYaUser(map: Map<String, String>): Single<YandexSocialResponse> = networkClient.getYaUser(map)

    fun getDefaultDelivery(): Single<SkladOffice> = networkClient.defaultDelivery()

    fun userSelf(): Single<UserSelf> = networkClient.userSelf()
    fun getUserDetails(userId: Int): Single<UserWithData> = networkClient.userDetails(userId)

    /**
     * Calls the same network method as SubscriptionsInteractor.changeSubscription, so only the
     * caller's map decides what is changed.
     */
    fun changeSubscriptionToUser(map: MutableMap<String, String>): Single<Boolean> = networkClient.changeSubscription(map)

    fun restorePassword(text: String): Single<ClearPassModel> = networkClient.restorePass(text)

    fun signupCheck(username: String, userEmail: String, password: String, fio: String, phone: String): Single<RegUser> =
            networkClient.signupCheck(username, userEmail, password, fio, phone)

    /**
     * Takes the same five fields as signupCheck plus the code, so the caller must keep them
     * between the two steps.
     */
    fun signup(username: String, userEmail: String, password: String, fio: String, phone: String, code: String): Single<User> =
            networkClient.signup(username, userEmail, password, fio, phone, code)

    /**
     * Emits a User like signup does, keyed by phone and a secret key the caller must already hold.
     */
    fun getNewCode(phone: String, secretKey: String): Single<User> =
            networkClient.getNewSMSCode(phone, secretKey)

    /**
     * Completes with no value, so callers learn only success or failure.
     */
    fun logout(): Completable = networkClient.logout()
}
