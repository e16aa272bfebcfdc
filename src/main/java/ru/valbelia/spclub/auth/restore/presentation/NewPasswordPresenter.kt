/*
 * Drives the screen for setting a new password. setNewPassword shows progress, calls the restore
 * use case with the token and the new password, and routes to the profile screen if that call
 * completes. Errors reported through launchCatching go to onRestorePasswordError, which hides
 * progress and picks what to show from the error type. manageContinueButton enables the continue
 * button only while both password fields are non-empty.
 */
package ru.valbelia.spclub.auth.restore.presentation

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException
import ru.valbelia.spclub.auth.restore.domain.RestorePasswordUseCase
import ru.valbelia.spclub.mvp.presenters.BasePresenter
import ru.valbelia.spclub.mvp.routers.NewPasswordRouter
import ru.valbelia.spclub.network.model.ErrorMess422

class NewPasswordPresenter
@Inject
constructor(
        private val restorePassword: RestorePasswordUseCase
) : BasePresenter<NewPasswordView,NewPasswordRouter>(){

        fun setNewPassword(token: String, pass: String) {
                // The view is copied into a local so the launched block uses one non-null
                // reference; with no view attached, nothing is started.
                val view = view ?: return
                launchCatching ({ error->
                       onRestorePasswordError(error)
                }){
                        view.setVisibleProgress(true)
                        restorePassword.invoke(token, pass)
                        // Reached only when invoke returns without throwing.
                        router.openProfileScreen()
                }
        }

        private fun onRestorePasswordError(error: Throwable) {
                if (view == null)
                        return
                view!!.setVisibleProgress(false)
                // Errors other than HttpException get the generic message.
                when (error) {
                        is HttpException -> {
                                // A 422 response carries a JSON body that is parsed into
                                // ErrorMess422; any other HTTP code is passed whole to the network
                                // error display.
                                if (error.code() == 422) {
                                        try {
                                                // Reading the body can throw IOException, which the
                                                // outer catch turns into the generic message.
                                                val s = error.response()?.errorBody()!!
                                                        .string()
                                                val gson = Gson()
                                                try {
                                                        val mess = gson.fromJson(s, ErrorMess422::class.java).message
                                                        view!!.showValidationError(mess)
                                                        // A message containing this substring is shown
                                                        // through showError as well as the validation
                                                        // display.
                                                        if (mess.contains("Устаревшая")) {
                                                                view!!.showError(mess)
                                                                return
                                                        }
                                                } catch (e: JsonSyntaxException) {
                                                        // A body that is not valid JSON falls back to the
                                                        // generic message.
                                                        view!!.showValidationError("Неизвестная ошибка. Попробуйте позже.")
                                                }
                                        } catch (e: IOException) {
                                                e.printStackTrace()
                                                view!!.showValidationError("Неизвестная ошибка. Попробуйте позже.")
                                        }
                                } else {
                                        view!!.showErrorNetwork(error)
                                }
                        }
                        else -> view!!.showValidationError("Неизвестная ошибка. Попробуйте позже.")
                }
        }



        fun manageContinueButton(newPass: String, newPassRetry: String) {
                if(view==null)
                        return
                // Only emptiness is checked, not whether the two values match: for example, "abc"
                // with "" locks the button, and "abc" with "xyz" enables it.
                if (newPass.isNotEmpty() && newPassRetry.isNotEmpty()) {
                        view!!.enableContinueButton()
                        return
                }
                view!!.lockContinueButton()
        }

        fun openRestore(){
                router.openRestoreScreen()
        }
}
