/*
 * Hosts the reads screens (an article, or hub or category detail) in one container. The first
 * screen comes from the launching intent and falls back to category detail. The navigator handed
 * to the base class turns screen keys into fragments, or into intents for the questionnaire and
 * patient care activities. Ids missing from a navigation argument are read from the intent extras
 * that createIntent writes. Back presses go through a dispatcher callback, so the article screen
 * can take them over through the event bus while other screens pop normally.
 */
package com.rennevo.hubs.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.banners.CardModel
import com.rennevo.base.SessionActivity
import com.rennevo.cdswidget.CdsWidgetActivity
import com.rennevo.renriza.activity.RenriZaActivity
import app.articles.RxBus
import app.articles.StringUtils
import events.BackPressedEvent
import app.home.feed.ArticleArgs
import app.home.feed.FeedSource
import app.home.feed.NavigationEvent
import javax.inject.Inject
import app.ui3.FragmentBackNavigator
import app.reads.BaseArticleFragment
import app.reads.CategoryDetailFragment
import uk.co.patient.rennevo.R

class ReadDetailActivity : SessionActivity() {

    override fun getStartScreen(): String? {
        val startScreen = intent.getStringExtra("EXTRA_START_SCREEN")
        // A null or blank extra gives the category detail screen, so an intent built without a
        // start screen still opens a screen the navigator knows.
        return if (!StringUtils.hasText(startScreen)) "READ_CATEGORY_DETAIL_SCREEN" else startScreen
    }

    /**
     * This field is injected. It must be set before the first back press on the article screen,
     * because reading a lateinit property earlier throws.
     */
    @Inject
    lateinit var rxBus: RxBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered with this activity as its lifecycle owner, so it only acts
        // while the activity is started and is removed on destroy.
        onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun shouldShowHomeUp(): Boolean {
        return true
    }

    override fun shouldHideActionBar(): Boolean = true

    override fun getScreenProvider(): ru.terrakok.cicerone.Navigator {
        return fragmentNavigator
    }

    private val fragmentNavigator =
        object : FragmentBackNavigator(this, supportFragmentManager, R.id.container_fragment) {
            override fun createFragment(screen: String?, arg: Any?): Fragment {
                return when (screen) {
                    "READ_ARTICLE_SCREEN" -> {
                        // An ArticleArgs argument is used as given. Any other argument, or none,
                        // falls back to the intent's article id tagged with the your-reads feed
                        // source.
                        val articleArgs =
                            arg as? ArticleArgs
                                ?: ArticleArgs(
                                    articleId,
                                    FeedSource.FROM_YOUR_READS.getValue()
                                )
                        BaseArticleFragment.newInstance(articleArgs)
                    }

                    "READ_HUB_DETAIL_SCREEN", "READ_CATEGORY_DETAIL_SCREEN" -> {
                        // A String argument becomes the topic id, otherwise the intent's category
                        // id is used. The screen key is passed on as deeplinkScreen.
                        val categoryId = arg as? String ?: categoryId
                        CategoryDetailFragment.newInstance(
                            ArticleArgs(topicId = categoryId, deeplinkScreen = screen)
                        )
                    }

                    else -> throw IllegalArgumentException("Screen doesn't exist: $screen")
                }
            }

            override fun createActivityIntent(screen: String?, arg: Any?): Intent? {
                // Only these two keys can produce an intent. Every other key, and patient care
                // with a non-CardModel argument, yields null.
                if (screen == "CDS_WIDGET_QUESTIONNAIRE") {
                    val url = arg as? String
                    // A missing or non-String argument opens the widget with an empty url.
                    return CdsWidgetActivity.createIntent(this@ReadDetailActivity, url ?: "")
                }

                if (screen == "PATIENT_CARE_SCREEN" && arg is CardModel) {
                    return RenriZaActivity.createIntent(
                        this@ReadDetailActivity,
                        arg.params.serviceId
                    )
                }
                return null
            }
        }

    val articleId: String?
        get() {
            // An absent extra gives an empty string rather than null, so the article fallback
            // above gets "" when the intent carries no id.
            if (intent.hasExtra("KEY_ARTICLE_ID")) {
                return intent.getStringExtra("KEY_ARTICLE_ID")
            }
            return ""
        }

    val categoryId: String?
        get() {
            // This follows the same rule as articleId: no extra gives "".
            if (intent.hasExtra("KEY_CATEGORY_ID")) {
                return intent.getStringExtra("KEY_CATEGORY_ID")
            }
            return ""
        }

    // The article screen handles back itself through the event bus
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The choice depends on the navigator's current screen at the moment of the press.
            // Every screen other than the article, including the start screen, goes straight to
            // back().
            if (screenNavigator.currentScreen() == "READ_ARTICLE_SCREEN") {
                rxBus.post(BackPressedEvent())
            } else {
                screenNavigator.back()
            }
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context?, args: NavigationEvent): Intent {
            val reportsDetailsIntent = Intent(context, ReadDetailActivity::class.java)
            // These three extras are the ones read back by getStartScreen, categoryId and
            // articleId.
            reportsDetailsIntent.putExtra("EXTRA_START_SCREEN", args.getStartScreen())
            reportsDetailsIntent.putExtra("KEY_CATEGORY_ID", args.getCategoryId())
            reportsDetailsIntent.putExtra("KEY_ARTICLE_ID", args.getArticleId())
            return reportsDetailsIntent
        }
    }
}
