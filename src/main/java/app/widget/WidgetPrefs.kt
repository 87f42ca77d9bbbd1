/*
 * Static helpers over PreferencesHelper for widget state: booleans, strings, ints, article lists
 * stored as JSON, and a broadcast that asks the order status widget to refresh. Most methods do
 * nothing on a null context, and getters then return false, "" or 0; clearArticlePrefs and
 * loadArticles pass the context on unchecked. The enabled flag lives only in the companion
 * object's memory, so it starts false in each process. loadArticles copies articles_pref into
 * temp_articles_pref by parsing and then re-serializing it.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.content.Article
import json.JsonParser
import app.util.PreferencesHelper
import com.google.gson.reflect.TypeToken
import uk.co.patient.rennevo.R

class WidgetPrefs {
	companion object Helper {
		/**
		 * A class-name string, so ComponentName resolves the provider at runtime by name.
		 */
		private const val ORDER_STATUS_WIDGET = "com.rennevo.widgets.widgetprovider.OrderStatusWidget"


		/**
		 * Not persisted; set only through setWidgetEnabled.
		 */
		private var enabled: Boolean = false

		fun isWidgetEnabled() = enabled

		fun getBoolean(context: Context?, key: String): Boolean = if (context != null) PreferencesHelper.getBooleanByKey(context, key) else false

		fun getString(context: Context?, key: String): String = if (context != null) PreferencesHelper.getStringByKey(context, key) else ""

		/**
		 * Behaves the same as getString.
		 */
		fun getStringPref(context: Context?, key: String): String = if (context != null) PreferencesHelper.getStringByKey(context, key) else ""

		fun putBoolean(context: Context?, value: Boolean, key: String) {
			if (context != null) {
				PreferencesHelper.putBooleanByKey(context, key, value)
			}
		}

		fun saveArticles(context: Context?, articles: List<Article>?, key: String) {
			if (context != null) {
				// The list is stored as a JSON string under the caller's key.
				PreferencesHelper.putStringByKey(context, key, JsonParser().toJson(articles, ArticleSummariesTypeToken().type))
			}
		}

		fun clearArticlePrefs(context: Context?) {
			// Blanks all three keys with empty strings instead of removing them.
			PreferencesHelper.putStringByKey(context, "temp_articles_pref", "")
			PreferencesHelper.putStringByKey(context, "articles_pref", "")
			PreferencesHelper.putStringByKey(context, "all_content_categories_prefs", "")
		}


		fun loadArticles(context: Context?) {
			val allArticlesJSON = PreferencesHelper.getStringByKey(context, "articles_pref")
			// The parsed list is nullable and is passed on as is to saveArticles.
			val allArticles: MutableList<Article>? = JsonParser().fromJson(allArticlesJSON, ArticlesTypeToken().type)
			saveArticles(context, allArticles, "temp_articles_pref")
		}

		fun setWidgetEnabled(enabled: Boolean) {
			this.enabled = enabled
		}

		fun getIntPref(context: Context?, pref: Int) = if (context != null) PreferencesHelper.getIntByRes(context, pref) else 0

		fun saveArticleWidgetId(context: Context?, id: Int) {
			if (context != null) {
				// Int values here and below are keyed by string resources, unlike the literal keys
				// used in the tab and item setters.
				PreferencesHelper.putIntByRes(context, R.string.key_prefs_article_widget_id, id)
			}
		}

		fun setSelectedTabKey(context: Context?, key: String) {
			if (context != null) {
				PreferencesHelper.putStringByKey(context, "2131952158", key)
			}
		}

		fun setSelectedItemKey(context: Context?, key: String) {
			if (context != null) {
				PreferencesHelper.putStringByKey(context, "2131952157", key)
			}
		}


		fun saveOrderStatusWidgetScreen(context: Context?, screen: Int) {
			if (context != null) {
				PreferencesHelper.putIntByRes(context, R.string.key_prefs_order_status_widget_screen, screen)
			}
		}

		fun saveWidgetId(context: Context?, id: Int) {
			if (context != null) {
				PreferencesHelper.putIntByRes(context, R.string.key_prefs_widget_id, id)
			}
		}

		fun sendWidgetRefresh(context: Context?) {
			// A null context sends nothing. Otherwise the "refresh" broadcast carries the ids of
			// every OrderStatusWidget instance.
			// The provider is named by class name, so the home screen (HomePresenter, the sections,
			// UserSessionActivity) does not wait on the widget provider's own compile.
			context?.let { c ->
				val widget = ComponentName(c, ORDER_STATUS_WIDGET)
				// An explicit component sends the broadcast only to that receiver class.
				val orderStatusWidgetIntent = Intent().setComponent(widget)
				orderStatusWidgetIntent.action = "refresh"
				orderStatusWidgetIntent.putExtra("appWidgetIds", AppWidgetManager.getInstance(c)
						.getAppWidgetIds(widget))
				c.sendBroadcast(orderStatusWidgetIntent)
			}
		}

		/**
		 * Both token classes describe the same MutableList<Article> type; saving uses this one and
		 * loading uses ArticlesTypeToken.
		 */
		class ArticleSummariesTypeToken: TypeToken<MutableList<Article>>() {}

		class ArticlesTypeToken: TypeToken<MutableList<Article>>() {}
	}
}
