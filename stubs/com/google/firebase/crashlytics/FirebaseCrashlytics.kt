// Stand-in for Firebase Crashlytics, whose reports go to Google's servers, which can't be reached here: it keeps
// the log lines the app writes, in memory.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    /** The lines logged so far, the newest last; the oldest are dropped past 64. */
    val lines: MutableList<String> = ArrayList()

    @Synchronized
    fun log(message: String) {
        lines.add(message)
        if (lines.size > 64) lines.removeAt(0)
    }

    companion object {
        private val shared by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = shared
    }
}
