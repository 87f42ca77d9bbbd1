package com.rennevo.base

import android.app.NotificationManager
import android.content.Context
import com.dorsalin.sdk.Dorsalin
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Firebase Messaging service that hands push messages and tokens to Dorsalin.
 */

class PAFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * The lookup is lazy, so the system service is fetched on first use rather than during
     * construction.
     */
    private val notificationManager: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Only the data payload is forwarded; Dorsalin decides what to display.
        Dorsalin.handleRemoteMessage(applicationContext, message.data, notificationManager)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Each refreshed token is forwarded so that pushes target the current registration.
        Dorsalin.handleNewToken(applicationContext, token)
    }

}
