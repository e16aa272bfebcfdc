// Stand-in for Firebase Cloud Messaging's message: who sent it, its data and its notification part.
package com.google.firebase.messaging

import android.net.Uri

class RemoteMessage(
    val from: String?,
    val data: Map<String, String>,
    val notification: Notification? = null,
) {
    class Notification(
        val title: String?,
        val body: String?,
        val icon: String? = null,
        val clickAction: String? = null,
        val imageUrl: Uri? = null,
        val channelId: String? = null,
    )
}
