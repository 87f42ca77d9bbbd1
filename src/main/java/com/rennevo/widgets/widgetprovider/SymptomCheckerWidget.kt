/*
 * Runs a home screen widget whose icon opens a symptom checker web page, and logs analytics for
 * adding, removing and tapping it. onUpdate gives each widget instance a click that broadcasts
 * CLICK_ACTION back to this provider. onReceive recognises that action, logs it and starts a
 * browser chooser. Every intent is then passed to the base class so it can dispatch the update,
 * enabled and deleted callbacks.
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

class SymptomCheckerWidget : AppWidgetProvider() {

    companion object {
        const val CLICK_ACTION = "widgetClickAction"
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        val bookTestWidgetParams: HashMap<AnalyticsTracker.EventParameter, String> =
            hashMapOf(
                AnalyticsTracker.EventParameter.DELETED_WIDGET to AnalyticsTracker.convertBooleanAsStringForAnalytics(true))

        AnalyticsTracker.trackEventWithParams(
            AnalyticsTracker.EventCategory.WIDGET,
            AnalyticsTracker.EventName.SYMPTOM_CHECKER_WIDGET,
            bookTestWidgetParams
        )
        // One event is logged per call, however many widget ids are being removed.
        super.onDeleted(context, appWidgetIds)
    }

    /**
     * Called when the first instance of this widget is placed, so later instances added alongside
     * it log nothing here.
     */
    override fun onEnabled(context: Context?) {
        val bookTestWidgetParams: HashMap<AnalyticsTracker.EventParameter, String> =
            hashMapOf(
                AnalyticsTracker.EventParameter.ADDED_WIDGET to AnalyticsTracker.convertBooleanAsStringForAnalytics(true))

        AnalyticsTracker.trackEventWithParams(
            AnalyticsTracker.EventCategory.WIDGET,
            AnalyticsTracker.EventName.SYMPTOM_CHECKER_WIDGET,
            bookTestWidgetParams
        )
        super.onEnabled(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (CLICK_ACTION == intent.action) {
            val bookTestWidgetParams: HashMap<AnalyticsTracker.EventParameter, String> =
                hashMapOf(
                    AnalyticsTracker.EventParameter.REDIRECTED_TO_SYMPTON_CHECKER to AnalyticsTracker.convertBooleanAsStringForAnalytics(true))

            AnalyticsTracker.trackEventWithParams(
                AnalyticsTracker.EventCategory.WIDGET,
                AnalyticsTracker.EventName.SYMPTOM_CHECKER_WIDGET,
                bookTestWidgetParams
            )
            val webIntent = Intent(Intent.ACTION_VIEW)
            webIntent.data = Uri.parse("https://info.carehub.example/symptom-checker")
            val chooser = Intent.createChooser(webIntent, "SymptomChecker")
            // A receiver has no activity task of its own, so the chooser needs a new task to
            // start.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(chooser)
        }
        // Called for every intent, including the click, so the standard widget broadcasts still
        // reach onUpdate, onEnabled and onDeleted.
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        appWidgetIds.forEach { id ->
            val views = RemoteViews(context.packageName, R.layout.symptom_checker_widget)

            val intent1 = Intent(context, SymptomCheckerWidget::class.java)
            intent1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
            intent1.action = CLICK_ACTION

            // The widget id is used as the request code, which gives each instance its own
            // PendingIntent rather than one shared by all widgets.
            val pendingIntent = PendingIntent.getBroadcast(context, id, intent1,
                PendingIntent.FLAG_MUTABLE)
            views.setOnClickPendingIntent(R.id.search_widget_icon, pendingIntent)

            appWidgetManager.updateAppWidget(id, views)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

}
