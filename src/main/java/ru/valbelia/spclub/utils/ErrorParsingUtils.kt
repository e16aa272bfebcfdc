/*
 * Turns a 422 error response into one message: the body is read as a JSON array of ErrorMess422,
 * any failure becomes null, and the messages are joined or replaced by a generic text.
 */
package ru.valbelia.spclub.utils

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException

import ru.valbelia.spclub.network.model.ErrorMess422

fun HttpException.getErrorFrom422(): String{
    return this.getErrorArrFrom422().getErrorMessageFromArr()
}

fun HttpException.getErrorArrFrom422(): Array<ErrorMess422>? {
    return try {
        val jsonString: String = response().errorBody()!!.string()
        Gson().fromJson(jsonString, Array<ErrorMess422>::class.java)
    }catch (t: Throwable){
        null
    }
}

/**
 * Null gives the generic fallback text; otherwise the error messages joined by ". ".
 */
fun Array<ErrorMess422>?.getErrorMessageFromArr(): String{
    return if (this == null) "Неизвестная ошибка. Попробуйте позже."
    else
        this.foldIndexed(""){index, acc, err -> "${if (acc != "")
            acc.trimIndent() + ". "
        else ""}${err.message}"}
}
