/*
 * Drives the latest-article home-screen widget: it resets a load flag and tells the widget's list
 * view to reload its data, opens tapped articles in a browser chooser, and sends analytics events
 * when widgets are added, removed or an article is tapped. Refresh, auto-update and system update
 * broadcasts all take the same path: mark "isDataLoaded" false, read the stored widget id, then
 * call notifyAppWidgetViewDataChanged so the list's data source reloads. onUpdate stores each
 * widget id through WidgetPrefs, which those reload branches later read, and hands rendering to
 * WidgetUpdater.
 */
package com.rennevo.widgets.widgetprovider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import analytics2.AnalyticsTracker
import app.widget.WidgetPrefs
import widgetupdate.WidgetUpdater
import uk.co.patient.rennevo.R
import java.util.HashMap

class LatestArticleWidget : AppWidgetProvider() {

    /**
     * Custom actions are handled here before super.onReceive, which still dispatches the standard
     * broadcasts to onUpdate, onEnabled and onDeleted; an intent with a null action falls through
     * the when and only reaches super.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        when (intent?.action) {
            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                // The flag is cleared before the list is notified.
                WidgetPrefs.putBoolean(context, false, "isDataLoaded")
                // The id read here is the one saved by an earlier onUpdate, because
                // super.onReceive, which runs onUpdate for this broadcast, is only called after
                // this block.
                val widgetId = WidgetPrefs
                    .getIntPref(context, R.string.key_prefs_article_widget_id)
                AppWidgetManager.getInstance(context)
                    .notifyAppWidgetViewDataChanged(widgetId, R.id.lv_latest_atricle_list)
            }
            ACTION_REFRESH_CLICK -> {
                WidgetPrefs.putBoolean(context, false, "isDataLoaded")
                val widgetId = WidgetPrefs
                    .getIntPref(context, R.string.key_prefs_article_widget_id)
                AppWidgetManager.getInstance(context)
                    .notifyAppWidgetViewDataChanged(widgetId, R.id.lv_latest_atricle_list)
            }
            ACTION_ARTICLE_ITEM_CLICK -> {
                // A missing or unparseable URL leaves articleUri null, so nothing is opened, but a
                // non-empty title is still logged first.
                val articleUrl = intent?.extras?.getString("articleUrl")
                logArticleTitle(intent?.extras?.getString("articleTitle"))
                val articleUri = articleUrl?.let { Uri.parse(it) }
                if (articleUri != null && isWebUri(articleUri)) {
                    val viewIntent = Intent(Intent.ACTION_VIEW)
                    // The receiver's context is not an Activity, so NEW_TASK is needed on the
                    // intent that is started, here the chooser, or startActivity throws.
                    viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    viewIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                    viewIntent.data = articleUri
                    val chooser = Intent.createChooser(viewIntent, "Open With")
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(chooser)
                }
            }
            ACTION_AUTO_UPDATE -> {
                WidgetPrefs.putBoolean(context, false, "isDataLoaded")
                val widgetId = WidgetPrefs
                    .getIntPref(context, R.string.key_prefs_article_widget_id)
                AppWidgetManager.getInstance(context)
                    .notifyAppWidgetViewDataChanged(widgetId, R.id.lv_latest_atricle_list)
            }
        }

        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Ids are saved in array order, one per loop pass, each right before its widget is drawn.
        for (appWidgetId in appWidgetIds) {
            WidgetPrefs.saveArticleWidgetId(context, appWidgetId)
            WidgetUpdater.updateWidget(context, appWidgetManager, appWidgetId)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    override fun onEnabled(context: Context) = with(context) {
        // Clearing article prefs when the first instance is added drops any stored widget id and
        // load state left from earlier instances.
        WidgetPrefs.clearArticlePrefs(context)
        val params = HashMap<AnalyticsTracker.EventParameter, String>()
        params[AnalyticsTracker.EventParameter.ADDED_WIDGET] =
            AnalyticsTracker.convertBooleanAsStringForAnalytics(true)
        AnalyticsTracker.trackEventWithParams(
            AnalyticsTracker.EventCategory.WIDGET,
            AnalyticsTracker.EventName.LATEST_ARTICLE_WIDGET,
            params
        )
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)

        val params = HashMap<AnalyticsTracker.EventParameter, String>()
        params[AnalyticsTracker.EventParameter.DELETED_WIDGET] =
            AnalyticsTracker.convertBooleanAsStringForAnalytics(true)
        AnalyticsTracker.trackEventWithParams(
            AnalyticsTracker.EventCategory.WIDGET,
            AnalyticsTracker.EventName.LATEST_ARTICLE_WIDGET,
            params
        )
    }

    private fun isWebUri(uri: Uri): Boolean {
        val scheme = uri.scheme?.lowercase() ?: return false
        return (scheme == "http" || scheme == "https") && !uri.host.isNullOrEmpty()
    }

    /**
     * Null or empty titles send no event.
     */
    private fun logArticleTitle(articleTitle: String?) {
        articleTitle?.let {
            if (it.isNotEmpty()) {
                val params = HashMap<AnalyticsTracker.EventParameter, String>()
                params[AnalyticsTracker.EventParameter.ARTICLE_TITLE] = it
                AnalyticsTracker.trackEventWithParams(
                    AnalyticsTracker.EventCategory.WIDGET,
                    AnalyticsTracker.EventName.LATEST_ARTICLE_WIDGET,
                    params
                )
            }
        }
    }

    companion object {
        /**
         * These strings are compared with intent.action in onReceive, so a broadcast carrying a
         * different string reaches none of the custom branches.
         */
        internal const val ACTION_REFRESH_CLICK = "RefreshClick"
        const val ACTION_ARTICLE_ITEM_CLICK = "articleItemClick"
        internal const val ACTION_AUTO_UPDATE =
            "com.rennevo.widgets.widgetprovider.LatestArticleWidget.AUTO_UPDATE"
    }
}
