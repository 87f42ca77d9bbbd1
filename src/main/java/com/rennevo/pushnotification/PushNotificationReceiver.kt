/*
 * Injects its dependencies on each broadcast, fills a map of UTM analytics parameters and reports
 * one tracking event. A fixed source and campaign are always set. A notification name comes from
 * the "subject" attribute of NotificationData, and a medium comes from the url_params JSON in the
 * custom data extra. A failure while reading the extras is logged, and tracking still runs with
 * whatever was collected.
 */
package com.rennevo.pushnotification

import analytics2.AnalyticsTracker as Analytics
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dorsalin.sdk.models.NotificationData
import app.logging.ErrorLogger
import org.json.JSONObject
import app.analytics.AnalyticsTracker
import app.articles.StringUtils
import dagger.android.AndroidInjection
import java.util.HashMap
import javax.inject.Inject

class PushNotificationReceiver : BroadcastReceiver() {

    @Inject
    lateinit var presenter: AnalyticsTracker

    private val utmSource = "PA_ANDROID"
    private val utmCampaign = "PushNotification"
    /**
     * Shared state: onReceive fills this map and trackNotification sends it.
     */
    private val utmParams: HashMap<Analytics.EventParameter, String> = HashMap()

    private fun trackNotification() {
        when {
            // A non-empty iamGuid selects the tracking call that carries the guid; otherwise the
            // event is recorded as a home page view.
            StringUtils.isNotEmpty(Analytics.iamGuid) -> {
                presenter.trackPropertiesWithGuid(utmParams)
            }

            else -> {
                presenter.trackHomePageView(utmParams)
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Must run first, because trackNotification uses the injected presenter.
        AndroidInjection.inject(this, context)

        // add UTM_SOURCE and UTM_CAMPAIGN
        utmParams[Analytics.EventParameter.UTM_SOURCE] = utmSource
        utmParams[Analytics.EventParameter.UTM_CAMPAIGN] = utmCampaign

        try {
            val notificationData: NotificationData? = intent.extras?.getParcelable("NotificationData")
            val customData = intent.extras?.get("NotificationCustomData")

            if (notificationData != null) {
                if (!notificationData.attributes.isNullOrEmpty()) {
                    // The type check keeps the cast from throwing; a subject that is not a String
                    // is simply left out.
                    if (notificationData.attributes.containsKey("subject") && notificationData.attributes["subject"] is String) {
                        utmParams[Analytics.EventParameter.NOTIFICATION_NAME_VIEWED] = notificationData.attributes["subject"] as String
                    }
                }
            }

            // Extract from customData json url_params
            if (customData != null) {
                // This throws if customData is not a HashMap, if url_params is missing or not a
                // String, if the JSON is invalid or if utm_medium is absent, and UTM_MEDIUM then
                // stays unset. For example, {"utm_medium":"push"} sets UTM_MEDIUM to "push".
                val urlParams = (customData as HashMap<*, *>)["url_params"] as String
                val json = JSONObject(urlParams)
                val utmMedium = json.getString("utm_medium")
                utmParams[Analytics.EventParameter.UTM_MEDIUM] = utmMedium
            }
        } catch (e: Throwable) {
            // Catching Throwable here makes sure that tracking below still happens after any
            // extraction failure.
            ErrorLogger.log(e)
        }

        //Track notification
        trackNotification()
    }
}
