/*
 * Handles Firebase Cloud Messaging callbacks: incoming messages are only written to the log, and
 * each refreshed registration token is sent to the app's server through ApiService when a stored
 * API key exists. The server call runs on the io scheduler, and its result is observed on the main
 * thread. sendNotification posts a notification that opens MainActivity when tapped. It loads its
 * large icon with Picasso and registers its channel before posting.
 */
package ru.valbelia.spclub.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.squareup.picasso.Picasso
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.ApiClient
import ru.valbelia.spclub.network.ApiService
import ru.valbelia.spclub.network.model.User
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.utils.PrefUtils

/**
 * The annotation makes the compiler warn wherever other code refers to this class.
 */
@Deprecated("One Signal")
class MyFirebaseMessagingService : FirebaseMessagingService()  {
    companion object{
        private const val TAG = "MyFirebaseMsgService"
    }

    /**
     * Called for each delivered message; the data and notification checks are independent, so a
     * message carrying both payloads logs both blocks, and nothing is shown to the user here.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: ${remoteMessage.data}")
            Log.d(TAG, "Message Notification Data: ${remoteMessage.data}")
            Log.d(TAG, "Message Notification Data: ${remoteMessage.data.entries}")
            // Each key and value pair is logged on its own line after the whole map has been
            // logged.
            for (data in remoteMessage.data.entries){
                val key = data.key
                val value = data.value
                Log.d(TAG, "Message Notification Data: $key $value")
            }
            Log.d(TAG, "Message Notification Data: ${remoteMessage.data.values}")
        }

        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            Log.d(TAG, "Message Notification Body: ${remoteMessage.notification?.body}")
            Log.d(TAG, "Message Notification Title: ${remoteMessage.notification?.title}")
            Log.d(TAG, "Message Notification Icon: ${remoteMessage.notification?.icon}")
            Log.d(TAG, "Message Notification ClickAction: ${remoteMessage.notification?.clickAction}")
            // imageUrl is nullable, and Kotlin's toString on a null receiver yields the text
            // "null" instead of throwing.
            Log.d(TAG, "Message Notification ImageUrl: ${remoteMessage.notification?.imageUrl.toString()}")
            Log.d(TAG, "Message Notification ChannelId: ${remoteMessage.notification?.channelId}")
            Log.d(TAG,"Message Notification Data: ${remoteMessage.data}")
        }
    }

    /**
     * Called whenever FCM issues a new registration token for this install, and the token is
     * forwarded unchanged.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token received")

        // Send the FCM registration token to the app server.
        sendRegistrationToServer(token)
    }

    private fun scheduleJob() {
    }

    private fun handleNow() {
        Log.d(TAG, "Short lived task is done.")
    }

    /**
     * Without a saved API key the method returns at once and the token is not sent. A client is
     * created on every call, and both outcomes are only logged, so a failed update is not retried
     * here.
     */
    private fun sendRegistrationToServer(token: String) {
        val apiKey = PrefUtils.getApiKey(applicationContext) ?: return
        val apiService = ApiClient.getClient(applicationContext).create(ApiService::class.java)
        CompositeDisposable().add(
                apiService.userUpdatePushToken(apiKey, token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableSingleObserver<User>() {
                            // The returned User is ignored; receiving it only confirms the server
                            // accepted the token.
                            override fun onSuccess(user: User) {
                                Log.e(TAG, "updatePushToken: ok")
                            }

                            override fun onError(e: Throwable) {
                                Log.e(TAG, "updatePushToken onError: " + e.message)
                            }
                        })
        )
    }

    private fun sendNotification(
        title: String,
        messageBody: String,
        icon: String,
        action: String,
    ) {
        // fetch starts downloading the icon into Picasso's cache without a target, ahead of the
        // blocking load below.
        Picasso.get().load(icon).fetch()
        val context:Context = this@MyFirebaseMessagingService
        val intent = Intent(context,MainActivity::class.java)
        intent.action = Intent.ACTION_VIEW
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT lets this pending intent fire once, and request code 0 is shared by every
        // call.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT)

        val channelId = context.getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        var notificationBuilder: NotificationCompat.Builder? = null
        // Picasso's get loads the bitmap synchronously and throws IOException when loading fails;
        // the catch only prints the trace and leaves notificationBuilder null.
        try {
             notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setLargeIcon(Picasso.get().load(icon).get())
                .setSmallIcon(R.drawable.ic_bell)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
        } catch (e: IOException) {
        e.printStackTrace()
        }

        // Since android Oreo notification channel is needed.
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // The channel uses the id read from resources, the same one the builder was given, and is
        // created on every call before posting.
        val channel = NotificationChannel(channelId,
                "main_channel",
                NotificationManager.IMPORTANCE_DEFAULT)
        notificationManager.createNotificationChannel(channel)

        // A fixed id of 0 makes each new notification replace the previous one while it is still
        // shown.
        val notificationId = 0
        notificationManager.notify(notificationId, notificationBuilder!!.build())
    }
}
