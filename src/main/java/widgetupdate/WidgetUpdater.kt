package widgetupdate

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import com.rennevo.widgets.remoteservice.LatestArticleWidgetRemoteViewService
import com.rennevo.widgets.widgetprovider.LatestArticleWidget
import uk.co.patient.rennevo.R

/**
 * Builds the latest-articles widget: its list is filled by LatestArticleWidgetRemoteViewService,
 * a row tap and the refresh button come back to LatestArticleWidget as broadcasts.
 */
object WidgetUpdater {

    @JvmStatic
    fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.latest_article_widget)

        // The data Uri makes the adapter intent unique per widget id (extras alone are not
        // compared when the launcher binds the factory).
        val serviceIntent = Intent(context, LatestArticleWidgetRemoteViewService::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        serviceIntent.data = Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME))
        views.setRemoteAdapter(R.id.lv_latest_atricle_list, serviceIntent)
        views.setEmptyView(R.id.lv_latest_atricle_list, R.id.error_container)

        val refreshIntent = Intent(context, LatestArticleWidget::class.java)
            .setAction(LatestArticleWidget.ACTION_REFRESH_CLICK)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        views.setOnClickPendingIntent(
            R.id.tv_articles_refresh,
            PendingIntent.getBroadcast(context, appWidgetId, refreshIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )

        // Rows add articleUrl/articleTitle through their fill-in intents, so the template must
        // stay mutable.
        val itemIntent = Intent(context, LatestArticleWidget::class.java)
            .setAction(LatestArticleWidget.ACTION_ARTICLE_ITEM_CLICK)
        views.setPendingIntentTemplate(
            R.id.lv_latest_atricle_list,
            PendingIntent.getBroadcast(context, appWidgetId, itemIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        )

        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
