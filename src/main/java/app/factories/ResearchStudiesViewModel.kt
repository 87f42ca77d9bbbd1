/*
 * Loads reading content for screens and publishes it through LiveData. loadForYou and loadTopic
 * fetch and map their data, then pass it to loadPromoCard. That method fetches a promo card
 * collection, attaches it to the state and posts the state to forYouLiveData or topicLiveData,
 * chosen by its runtime type. loadTopicCategory and loadArticle post their mapped results
 * directly. loadArticle also stores the first article's pdfUrl in cacheContext.sessionId, and
 * getCurrentTitle reads that shared value back.
 */
package app.factories

import androidx.lifecycle.MutableLiveData
import app.appointment.AppointmentFlowArgs
import app.banners.BannerStyle
import app.banners.CardCollection
import app.client.ClientConfig
import app.client.DashboardMapper
import app.client.DashboardTab
import app.consent.viewmodel.PreferenceViewModel
import app.home.feed.TopicCategoriesState
import app.home.feed.TopicCategoryArticles
import app.home.feed.TopicCategoryArticlesState
import app.reports.PlanMapper
import app.reports.ProgramMapper
import app.reports.ScheduleMapper
import app.repo.CacheManager
import app.repository.ArticleFetcher
import app.repository.ForYouFeedsFetcher
import app.repository.TopicCategoryFetcher
import app.repository.TopicHubDetailsFetcher
import app.resource.Resource
import app.alvonia.mapping.SectionMapper
import com.rennevo.network.UserSessionApiService
import wellenia.PromoCardRepository
import app.rx.RxSchedulers

class ResearchStudiesViewModel(
    apiService: UserSessionApiService,
    cacheContext: CacheManager
) : PreferenceViewModel(apiService, cacheContext) {

    var sessionLiveData = MutableLiveData<AppointmentFlowArgs>()
    val forYouLiveData: MutableLiveData<Resource<TopicCategoriesState>> = MutableLiveData()
    var topicLiveData: MutableLiveData<Resource<TopicCategoryArticlesState>> =
        MutableLiveData()
    val articleListLiveData: MutableLiveData<Resource<TopicCategoryArticles>> = MutableLiveData()

    private val forYouRepository: ForYouFeedsFetcher = ForYouFeedsFetcher(apiService, cacheContext)
    private val topicRepository: TopicCategoryFetcher =
        TopicCategoryFetcher(apiService, cacheContext)
    private val hubTopicRepository: TopicHubDetailsFetcher =
        TopicHubDetailsFetcher(apiService, cacheContext)

    private val articleRepository: ArticleFetcher = ArticleFetcher(apiService, cacheContext)
    private val promoCardRepository = PromoCardRepository(apiService, cacheContext)

    private val forYouUseCase: ScheduleMapper =
        ScheduleMapper()
    /**
     * Shared by loadTopic and loadTopicCategory, so both yield the state type that updateModel
     * routes to topicLiveData.
     */
    private val topicUseCase: PlanMapper =
        PlanMapper()
    private val articleUseCase: ProgramMapper =
        ProgramMapper()
    private val promoUseCase = SectionMapper()
    private val promoCardMapper = DashboardMapper()

    /**
     * The feed request takes null as its argument. On success nothing is posted until the promo
     * card request finishes. Only a feed failure posts the error directly.
     */
    fun loadForYou() {
        disposables.add(
            forYouRepository.execute(null)
                .map { forYouUseCase.map(it) }
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                    {
                        // The for-you tag uses an empty topic id with the YOUR_READ tab.
                        loadPromoCard(it, buildCategoryTag("", DashboardTab.YOUR_READ))
                    },
                    {
                        postError(forYouLiveData, "")
                    }
                )
        )
    }

    fun loadArticle(articleId: String) {
        // Cleared before the request, so getCurrentTitle returns "" while loading, on failure, or
        // when no articles come back, rather than a previous article's URL.
        cacheContext.sessionId = ""
        disposables.add(
            articleRepository.execute(articleId)
                .map { articleUseCase.map(it) }
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                    {
                        // The safe calls cover a null result or a null article list. Only the
                        // first article counts: with three articles, sessionId becomes
                        // articles[0].pdfUrl.
                        if (it?.articles?.isNotEmpty() == true) {
                            val article = it.articles[0]
                            cacheContext.sessionId = article.pdfUrl
                        }
                        postValue(articleListLiveData, it)
                    },
                    {
                        postError(articleListLiveData, "")
                    }
                )
        )
    }

    /**
     * isCohort only changes the tab used for the promo card tag; the topic fetch is the same
     * either way.
     */
    fun loadTopic(topicId: String, isCohort: Boolean) {
        disposables.add(
            topicRepository.execute(topicId)
                .map { topicUseCase.map(it) }
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                    {
                        // Example: loadTopic("t1", true) tags the promo request with "t1" and
                        // COHORT; with false it uses TOPIC_CATEGORY.
                        var tab = DashboardTab.TOPIC_CATEGORY
                        if (isCohort) {
                            tab = DashboardTab.COHORT
                        }
                        loadPromoCard(it, buildCategoryTag(topicId, tab))
                    },
                    {
                        postError(topicLiveData, "")
                    }
                )
        )
    }

    /**
     * The config is mapped to a request by DashboardMapper, and the response is mapped by
     * SectionMapper. Whether the promo request succeeds or fails, model is still posted through
     * updateModel, so its LiveData always receives the data; a failure only leaves it without
     * cards.
     */
    private fun loadPromoCard(model: Any?, config: ClientConfig) {
        disposables.add(
            promoCardRepository.fetchPromoCard(config.let { promoCardMapper.map(it) })
                .map { promoUseCase.map(it) }
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                    {
                        // Set to YOUR_READ whatever tab the config named, including topic and
                        // cohort screens.
                        it.displayScreen = BannerStyle.YOUR_READ
                        updateModel(model, it)
                    },
                    {
                        updateModel(model, null)
                    }
                )
        )
    }

    /**
     * Same mapper as loadTopic, but fetched from the hub repository and posted straight to
     * topicLiveData with no promo card step, so action is not set here.
     */
    fun loadTopicCategory(topicId: String) {
        disposables.add(
            hubTopicRepository.execute(topicId)
                .map { topicUseCase.map(it) }
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                    {
                        postValue(topicLiveData, it)
                    },
                    {
                        postError(topicLiveData, "")
                    }
                )
        )
    }

    /**
     * Routes the model by its runtime type and stores the cards, or null, in its action before
     * posting. A model of any other type, or null, matches no branch and is dropped without
     * posting anything.
     */
    private fun updateModel(model: Any?, cards: CardCollection?) {
        when (model) {
            is TopicCategoriesState -> {
                model.action = cards
                postValue(forYouLiveData, model)
            }
            is TopicCategoryArticlesState -> {
                model.action = cards
                postValue(topicLiveData, model)
            }
        }
    }

    /**
     * Returns the shared sessionId set by loadArticle: the first article's pdfUrl after a
     * non-empty result, otherwise "" once loadArticle has run.
     */
    fun getCurrentTitle(): String? {
        return cacheContext.sessionId
    }
}
