// Stand-in for Firebase Cloud Messaging's service base class: the app's service extends it; messages and new
// tokens reach it only through these calls (no Google server can deliver here).
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
