// Stand-in for Firebase Cloud Messaging's client (com.google.firebase.messaging), whose tokens and topics live on
// Google's servers, which can't be reached here. It hands out one token made on this device and keeps the topics
// subscribed to; only the members the app calls.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val tokenValue = UUID.randomUUID().toString()

    /** The topics subscribed to so far. */
    val topics: MutableSet<String> = LinkedHashSet()

    val token: Task<String>
        get() = Tasks.forResult(tokenValue)

    fun subscribeToTopic(topic: String): Task<Void?> {
        topics.add(topic)
        return Tasks.forResult(null)
    }

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
