/*
 * Shows the latest articles in a widget. performGlobalSettings is the entry point: it shows
 * loading, then loads the global settings, and only after that succeeds does it fetch the latest
 * articles. Those articles are mapped into Article objects and passed to the view. A failed
 * request, or no network connection, hides loading and falls back to loadCachedArticles, which
 * either shows a JSON list kept in preferences or shows an error with the empty state. Every
 * subscription is added to the inherited disposables.
 */
package feature.latestarticles

import android.content.Context
import com.rennevo.network.AuthorizationApiService as AuthorizationApi
import app.api.LatestArticleApi
import com.rennevo.network.UserSessionApiService as UserSessionApi
import app.articles.UseCasesWrapper
import app.authorization.AuthorizationRepoWrapper
import app.repo.CacheManager
import app.session.GlobalSettingsUseCase
import analytics2.AnalyticsTracker
import app.util.AndroidUtils
import app.util.PreferencesHelper
import app.content.Article
import articlesource.LatestArticleSource
import articlewidget.ArticleWidgetPresenter
import articlewidget.ArticleWidgetView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.rx.RxSchedulers
import uk.co.patient.rennevo.R

class LatestArticleWidgetPresenter(repoWrapper: AuthorizationRepoWrapper, latestArticleRepository: LatestArticleApi, userSessionApiService: UserSessionApi, authorisationApiService: AuthorizationApi, cacheContext: CacheManager) : ArticleWidgetPresenter<ArticleWidgetView>() {

    private val contentRepository: GlobalSettingsUseCase
    private val latestArticleSource: LatestArticleSource
    /**
     * Property initializers and init blocks run in declaration order, so this field is already
     * built when the init block passes it into GlobalSettingsUseCase.
     */
    private val authorisationRepository: UseCasesWrapper = UseCasesWrapper(authorisationApiService, userSessionApiService, cacheContext)
    /**
     * Passed to AnalyticsTracker as the source of every reported error from this presenter.
     */
    private val tag = "LatestArticleWidgetPresenter"

    init {
        latestArticleSource = LatestArticleSource(latestArticleRepository)
        contentRepository = GlobalSettingsUseCase(authorisationRepository, repoWrapper.globalSettingsRepo)
    }

    private fun loadLatestArticles(context: Context) {
        // When offline, no request is made and the cache is shown with the connection message
        // instead.
        if (AndroidUtils.isNetworkConnected(context)) {
            disposables.add(latestArticleSource.getLatestArticles()
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe({ latestArticleDetailResponse ->
                        val articles = ArrayList<Article>()
                        // Each response element becomes one Article, in response order. An empty
                        // response still reaches showArticles as an empty list and is not sent to
                        // the cache fallback.
                        for (element in latestArticleDetailResponse) {
                            articles.add(Article(
                                    element.title, element.firstName, element.lastName,
                                    "https://articles.example" + element.email,
                                    element.phone, element.address))
                        }
                        view?.hideLoading()
                        view?.showArticles(articles)
                        // Only this success path sets the flag. Failures and the offline branch
                        // leave it untouched.
                        PreferencesHelper.putBooleanByKey(context, "AreOpenArticlesLoaded", true)
                    }, { e ->
                        view?.hideLoading()
                        val errorMessage = context.resources.getString(R.string.something_went_wrong)
                        // A network error still shows cached articles when they exist, but paired
                        // with the generic error text rather than the connectivity text.
                        loadCachedArticles(errorMessage, context)
                        AnalyticsTracker.reportError(e, tag, "getLatestArticlesFromCMS")
                    }))
        } else {
            view.hideLoading()
            val errorMessage = context.resources.getString(R.string.check_your_internet_connection)
            loadCachedArticles(errorMessage, context)
        }
    }

    // Falls back to the articles cached in preferences
    private fun loadCachedArticles(errorMessage: String, context: Context) {
        // Only a non-empty stored string is parsed. A missing or empty value goes straight to the
        // error and empty state.
        val cacheArticle = PreferencesHelper.getStringByKey(context, "articles_pref")
        if (cacheArticle != null && !cacheArticle.isEmpty()) {
            val parser = Gson()
            // The anonymous TypeToken keeps the generic List<Article> type, which Gson needs to
            // build Article elements.
            val articles: List<Article> = parser.fromJson(cacheArticle, object : TypeToken<List<Article>>() {}.type)
            // A cache that parses to an empty list is handled exactly like a missing cache.
            if (articles.isEmpty()) {
                view.showErrorMessage(errorMessage)
                view.showEmptyState()
            } else {
                view?.showArticles(articles)
            }
        } else {
            view.showErrorMessage(errorMessage)
            view.showEmptyState()
        }

    }

    open fun performGlobalSettings(context: Context) {
        view?.showLoading()
        if (AndroidUtils.isNetworkConnected(context)) {
            // The article request starts inside this success callback, so articles are fetched
            // after the global settings load and again for each settings emission.
            disposables.add(contentRepository
                    .loadGlobalSettings(null)
                    .compose(RxSchedulers.applyObservableSchedulers())
                    .subscribe(
                            { loadLatestArticles(context) },
                            { e ->
                                AnalyticsTracker.reportError(e, tag, "performGlobalSettings")
                                view?.hideLoading()
                                val errorMessage = context.resources.getString(R.string.something_went_wrong)
                                // A settings failure never reaches the article request; it goes
                                // straight to the cache fallback.
                                loadCachedArticles(errorMessage, context)
                            }))
        } else {
            view?.hideLoading()
            val errorMessage = context.resources.getString(R.string.check_your_internet_connection)
            loadCachedArticles(errorMessage, context)
        }
    }
}
