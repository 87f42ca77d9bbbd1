/*
 * Puts a search shortcut on the home screen. Tapping its icon broadcasts back to this provider,
 * which logs the tap and opens a fixed web search page through an app chooser. onUpdate wires the
 * click intent on every instance, while onEnabled and onDeleted log when the widget is added and
 * removed.
 */
package com.rennevo.widgets.widgetprovider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import analytics2.AnalyticsTracker
import uk.co.patient.rennevo.R

class SearchWidget : AppWidgetProvider() {
    /**
     * Each id gets its own pending intent with the id as request code. The extras alone do not
     * make intents distinct, so without the request code every instance would share the first
     * intent.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.search_widget)

            val clickIntent = Intent(context, SearchWidget::class.java)
            clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            clickIntent.action = "widgetClickAction"
            val widgetClickAction = PendingIntent.getBroadcast(
                context,
                appWidgetId,
                clickIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.search_widget_icon, widgetClickAction)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }

        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    override fun onEnabled(context: Context?) {
        val params = HashMap<AnalyticsTracker.EventParameter, String>()
        params[AnalyticsTracker.EventParameter.ADDED_WIDGET] =
            AnalyticsTracker.convertBooleanAsStringForAnalytics(true)
        AnalyticsTracker.trackEventWithParams(
            AnalyticsTracker.EventCategory.WIDGET,
            AnalyticsTracker.EventName.SEARCH_WIDGET,
            params
        )
        super.onEnabled(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action

        // Sent only by the icon's pending intent built in onUpdate.
        if (action == "widgetClickAction") {
            val params = HashMap<AnalyticsTracker.EventParameter, String>()
            params[AnalyticsTracker.EventParameter.REDIRECTED_TO_SEARCH] =
                AnalyticsTracker.convertBooleanAsStringForAnalytics(true)
            AnalyticsTracker.trackEventWithParams(
                AnalyticsTracker.EventCategory.WIDGET,
                AnalyticsTracker.EventName.SEARCH_WIDGET,
                params
            )

            val gmmIntentUri = Uri.parse("https://healthinfo.example/search")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // The chooser lets the user pick a handler for the page; NEW_TASK is required because
            // the start comes from a receiver context.
            val chooser = Intent.createChooser(mapIntent, "Search")
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(chooser)

        }

        // Dispatches system broadcasts to onUpdate, onEnabled and onDeleted.
        super.onReceive(context, intent)
    }

    /**
     * Logs removal with a fixed true value, whatever the number of ids deleted.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        val params = HashMap<AnalyticsTracker.EventParameter, String>()
        params[AnalyticsTracker.EventParameter.DELETED_WIDGET] =
            AnalyticsTracker.convertBooleanAsStringForAnalytics(true)
        AnalyticsTracker.trackEventWithParams(
            AnalyticsTracker.EventCategory.WIDGET,
            AnalyticsTracker.EventName.SEARCH_WIDGET,
            params
        )
        super.onDeleted(context, appWidgetIds)
    }

    companion object
}
