/*
 * Feeds a home-screen list widget of up to ten articles and shows its loading, refresh and error
 * states. The service records the widget id and hands out a factory that attaches itself to the
 * presenter as its view. On a data refresh the factory either asks the presenter to load or
 * reloads stored articles. The presenter answers through the show* callbacks: showArticles stores
 * the list and notifies the widget, which then refreshes the rows that getCount and getViewAt
 * build from JSON stored under "temp_articles_pref".
 */
package com.rennevo.widgets.remoteservice

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.schedule.dialog.BaseView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.reflect.TypeToken
import json.JsonParser
import app.content.Article
import app.widget.WidgetPrefs
import feature.latestarticles.LatestArticleWidgetPresenter
import uk.co.patient.rennevo.R
import articlewidget.ArticleWidgetView
import dagger.android.AndroidInjection
import java.net.URL
import javax.inject.Inject

class LatestArticleWidgetRemoteViewService : RemoteViewsService() {

    /**
     * Shared with every factory, which reads it on each update instead of keeping its own copy, so
     * it holds the id from whichever intent arrived last.
     */
    private var appWidgetId = 0

    @Inject
    lateinit var presenter: LatestArticleWidgetPresenter

    override fun onCreate(){
        // Injection runs before super.onCreate, so presenter is set before any factory is
        // requested.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        intent?.extras?.let {
            appWidgetId = it.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        }
        return RemoteViewsFactoryImpl(applicationContext, intent, presenter)
    }

    private class CachedArticlesTypeToken : TypeToken<List<Article>>()

    inner class RemoteViewsFactoryImpl(private val context: Context, private val intent: Intent?, private val presenter: LatestArticleWidgetPresenter) : RemoteViewsFactory, ArticleWidgetView {

        private val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(applicationContext)
        /**
         * A single RemoteViews for the widget frame is reused by every callback. Each visibility
         * change therefore accumulates, and later updates resend all of them.
         */
        private val remoteViews = RemoteViews(context.packageName, R.layout.latest_article_widget)

        override fun onCreate() {
            presenter.attachView(this)
        }

        override fun onDataSetChanged() {
            // Until a non-empty list has arrived through showArticles, each refresh asks the
            // presenter again. An empty result leaves the flag false and repeats this path.
            if (!WidgetPrefs.getBoolean(context, "isDataLoaded")) {
                presenter.performGlobalSettings(applicationContext)
            } else {
                WidgetPrefs.loadArticles(context)
            }
        }

        override fun onDestroy() {
            presenter.detachView()
        }

        override fun getCount(): Int {
            val articles = prepareJsonToObject()
            var count = 0

            // Null or empty gives 0, and larger lists are capped, so 14 articles give 10.
            if (articles != null && articles.isNotEmpty()) {
                if (articles.size <= 10) {
                    count = articles.size
                } else {
                    count = 10
                }
            }
            return count
        }

        private fun prepareJsonToObject(): List<Article>? {
            val prefs: String? = WidgetPrefs.getString(context, "temp_articles_pref")
            // Parsed again on every call, so count and rows reflect the latest stored JSON.
            return JsonParser().fromJson<List<Article>>(
                    prefs,
                    CachedArticlesTypeToken().type)
        }

        override fun getLoadingView(): RemoteViews? {
            return null
        }

        override fun getViewAt(position: Int): RemoteViews? {
            var imgUrl: URL?

            val articles: List<Article>? = prepareJsonToObject()

            // Out-of-range positions, including INVALID_POSITION, return null.
            if (position != AdapterView.INVALID_POSITION && articles != null && articles.isNotEmpty() && position < articles.size) {

                val title = articles[position]?.title
                val image = articles[position]?.imageUrl
                val subText = articles[position]?.subText
                val articleUrl = articles[position]?.articleUrl

                val rv = RemoteViews(context.packageName, R.layout.latest_article_widget_item)
                rv.setTextViewText(R.id.tv_widget_title, title)
                rv.setTextViewText(R.id.tv_widget_sub_text, subText)
                try {
                    // Glide's get() blocks until the image loads. A null or bad URL, or a failed
                    // load, is caught, and the row keeps its title and subtitle without an image.
                    imgUrl = URL(image)
                    val bitmap = Glide
                            .with(context)
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .load(imgUrl)
                            .submit()
                            .get()
                    rv.setImageViewBitmap(R.id.iv_article_widget_image, bitmap)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Only rows with a non-empty article URL get click extras.
                if (!articleUrl.isNullOrEmpty()) {
                    val fillInIntent = Intent()
                    fillInIntent.putExtra("articleUrl", articleUrl)
                    fillInIntent.putExtra("articleTitle", title)
                    rv.setOnClickFillInIntent(R.id.latest_article_widget_parent, fillInIntent)
                }

                return rv
            }
            return null
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        override fun getItemId(position: Int): Long {
            // Ids follow the position, not the article, even though hasStableIds reports true.
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return true
        }

        override fun showRefreshing() {
            remoteViews.setViewVisibility(R.id.tv_articles_refresh, View.VISIBLE)
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }

        /**
         * Does not call updateAppWidget, so these visibility changes reach the widget only with
         * the next callback that does. notifyAppWidgetViewDataChanged makes the widget refresh the
         * list data.
         */
        override fun showArticles(latestArticles: List<Article>) {
            if (latestArticles.isNotEmpty()) {
                WidgetPrefs.putBoolean(context, true, "isDataLoaded")
            }
            remoteViews.setViewVisibility(R.id.tv_error, View.GONE)
            remoteViews.setViewVisibility(R.id.tv_articles_refresh, View.GONE)
            remoteViews.setViewVisibility(R.id.error_container, View.GONE)
            remoteViews.setViewVisibility(R.id.lv_latest_atricle_list, View.VISIBLE)
            WidgetPrefs.saveArticles(context, latestArticles, "articles_pref")
            WidgetPrefs.loadArticles(context)
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.lv_latest_atricle_list)
        }

        override fun showLoading() {
            remoteViews.setViewVisibility(R.id.widgetProgressBar, View.VISIBLE)
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }

        override fun hideLoading() {
            remoteViews.setViewVisibility(R.id.widgetProgressBar, View.GONE)
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }

        override fun showError(errorMsg: String) {
            remoteViews.setViewVisibility(R.id.error_container, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.tv_error, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.lv_latest_atricle_list, View.GONE)
            remoteViews.setTextViewText(R.id.tv_error, errorMsg)
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }

        override fun showErrorModel(errorModel: BaseView.ErrorModel?){
            //Do Nothing
        }
    }
}
