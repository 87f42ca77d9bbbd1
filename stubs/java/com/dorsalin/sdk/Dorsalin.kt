// Stand-in for the Dorsalin SDK's Dorsalin entry point (com.dorsalin.sdk, no coordinates, not served): only the members the app calls.
package com.dorsalin.sdk

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.dorsalin.sdk.models.CustomerIds
import com.dorsalin.sdk.models.FlushMode
import com.dorsalin.sdk.models.PropertiesList

/**
 * Kept in memory only: the identified customer, the push token, the push messages and the
 * campaign links handed over. Nothing is sent anywhere and no notification is shown.
 */
object Dorsalin {

    var flushMode: FlushMode = FlushMode.MANUAL

    var customerIds: CustomerIds? = null
        private set

    var customerProperties: PropertiesList? = null
        private set

    var pushToken: String? = null
        private set

    private val messages = mutableListOf<Map<String, String>>()
    private val campaigns = mutableListOf<String>()

    val receivedMessages: List<Map<String, String>>
        get() = synchronized(this) { messages.toList() }

    val campaignLinks: List<String>
        get() = synchronized(this) { campaigns.toList() }

    fun identifyCustomer(customerIds: CustomerIds, properties: PropertiesList) {
        this.customerIds = customerIds
        this.customerProperties = properties
    }

    fun handleNewToken(context: Context, token: String) {
        pushToken = token
    }

    /** Keeps the message's data; returns false when there is no data to keep. */
    fun handleRemoteMessage(context: Context, messageData: Map<String, String>?, manager: NotificationManager): Boolean {
        if (messageData.isNullOrEmpty()) return false
        synchronized(this) { messages.add(HashMap(messageData)) }
        return true
    }

    /** Keeps the campaign link the intent opens; returns false for an intent without one. */
    fun handleCampaignIntent(intent: Intent?, appContext: Context): Boolean {
        val link = intent?.data?.toString() ?: return false
        synchronized(this) { campaigns.add(link) }
        return true
    }
}
