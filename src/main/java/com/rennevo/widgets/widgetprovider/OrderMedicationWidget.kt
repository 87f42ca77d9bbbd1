/*
 * Provides a one-tap shortcut widget: each widget instance's icon opens the app's
 * medication-ordering deep link through DeepLinkingActivity with its parent activities on the back
 * stack. onUpdate builds and attaches the click intent per widget id, while onEnabled and
 * onDeleted only send add and remove analytics events before passing on to the base class.
 */
package com.rennevo.widgets.widgetprovider

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import analytics2.AnalyticsTracker
import app.repo.PreferenceKeys
import app.environment.Environment2 as Environment
import com.rennevo.deeplink.activity.DeepLinkingActivity
import uk.co.patient.rennevo.R
import java.util.HashMap

class OrderMedicationWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, manager: AppWidgetManager, ids: IntArray) {
        ids.forEach { id ->
            val link = Environment.webEndpointFor(PreferenceKeys.ENVIRONMENT) + "/widget/orderMedication"
            val intent = DeepLinkingActivity.createIntent(context, DeepLinkingActivity.Arguments(link, false))
            val pending = TaskStackBuilder
                .create(context)
                .addNextIntentWithParentStack(intent).getPendingIntent(id, PendingIntent.FLAG_MUTABLE)

            // A fresh RemoteViews is built each pass, so only the icon click handler is set on the
            // widget.
            val view = RemoteViews(context.packageName, R.layout.order_medication_widget)
                .apply {
                    setOnClickPendingIntent(R.id.widget_icon, pending)
                }

            manager.updateAppWidget(id, view)
        }
    }

    override fun onEnabled(context: Context?) {
        val params = HashMap<AnalyticsTracker.EventParameter, String>()
        params[AnalyticsTracker.EventParameter.ADDED_WIDGET] =
            AnalyticsTracker.convertBooleanAsStringForAnalytics(true)
        AnalyticsTracker.trackEventWithParams(
            AnalyticsTracker.EventCategory.WIDGET,
            AnalyticsTracker.EventName.ORDER_MEDICATION_WIDGET,
            params
        )
        super.onEnabled(context)
    }

    override fun onDeleted(context: Context?, ids: IntArray?) {
        val params = HashMap<AnalyticsTracker.EventParameter, String>()
        params[AnalyticsTracker.EventParameter.DELETED_WIDGET] =
            AnalyticsTracker.convertBooleanAsStringForAnalytics(true)
        AnalyticsTracker.trackEventWithParams(
            AnalyticsTracker.EventCategory.WIDGET,
            AnalyticsTracker.EventName.ORDER_MEDICATION_WIDGET,
            params
        )
        super.onDeleted(context, ids)
    }
}
