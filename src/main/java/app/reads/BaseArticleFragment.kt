/*
 * Shows one article inside a container. The child fragment manager keeps a back stack of
 * ArticleFragment entries, each tagged and named by its article id. newInstance writes the
 * arguments, and the articleId, articleOrigin and topicId getters read them back. onViewCreated
 * shows the requested article and then subscribes to the bus, where each BackPressedEvent either
 * pops one child entry or passes back navigation to mRouter.
 */
package app.reads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.articles.RxBus
import app.articles.StringUtils
import app.databinding.ContainerBinding
import app.home.feed.ArticleArgs
import app.home.feed.FeedSource
import app.payment.SnackbarFragment
import app.util.ScreenTracker
import events.BackPressedEvent
import app.logging.ErrorLogger
import io.reactivex.rxjava3.disposables.CompositeDisposable
import uk.co.patient.rennevo.R

class BaseArticleFragment : SnackbarFragment() {

    /**
     * Cleared in onDestroyView and disposed in onDestroy, so the bus subscription lasts for the
     * life of each view.
     */
    private val disposables = CompositeDisposable()

    /**
     * Must be assigned before onViewCreated, which subscribes to it through observeEvents.
     */
    lateinit var rxBus: RxBus
    lateinit var binding: ContainerBinding
    /**
     * Used for back navigation and for the error fallback in showErrorMessage, so it must be set
     * before either can run.
     */
    lateinit var mRouter: ScreenTracker

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_article, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showArticle(articleId)
        observeEvents()
    }

    /**
     * Ignores the message. When a topic id was passed in, it leaves for that topic's category
     * detail screen, otherwise it exits. The bus handler calls this with an empty string after any
     * failure.
     */
    override fun showErrorMessage(message: String) {
        if (StringUtils.isNotNullOrEmpty(topicId)) {
            mRouter.navigateTo("READ_CATEGORY_DETAIL_SCREEN", topicId)
        } else {
            mRouter.exit()
        }
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    private fun createArticleArgs(articleId: String): ArticleArgs = ArticleArgs(articleId,
        articleOrigin,
        topicId)

    /**
     * popBackStackImmediate with flags 0 pops every entry above the one named articleId, keeps
     * that entry, and returns true if anything was popped. A new ArticleFragment is added only
     * when no fragment has that tag and nothing was popped, so an article already on top is left
     * alone. Any exception from these calls is logged and swallowed.
     */
    fun showArticle(articleId: String) {
        try {
            val mFragment: Fragment? = childFragmentManager.findFragmentByTag(articleId)
            val isFragmentPopped = childFragmentManager.popBackStackImmediate(articleId, 0)
            if (mFragment == null && !isFragmentPopped) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.layout_article_base_container,
                        ArticleFragment.newInstance(createArticleArgs(articleId)),
                        articleId)
                    .addToBackStack(articleId)
                    .commit()
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    private val articleId: String
        get() = arguments?.getString(KEY_ARTICLE_ID, "") ?: ""

    /**
     * Falls back to the your-reads source value when the key is absent.
     */
    private val articleOrigin: String
        get() = arguments?.getString(KEY_ARTICLE_ORIGIN,
            FeedSource.FROM_YOUR_READS.value) ?: ""

    private val topicId: String
        get() = arguments?.getString(KEY_TOPIC_ID, "") ?: ""

    private fun observeEvents() {
        disposables.add(rxBus.toObservable().subscribe {
            try {
                if (it is BackPressedEvent) {
                    // pop the child fragment on back, else let the router go back
                    if (!childFragmentManager.isStateSaved && childFragmentManager.backStackEntryCount > 1) {
                        childFragmentManager.popBackStack()
                    } else mRouter.goBack()
                }
            } catch (e: Exception) {
                showErrorMessage("")
            }
        })
    }

    companion object {
        private const val KEY_ARTICLE_ID = "KEY_ARTICLE_ID"
        private const val KEY_ARTICLE_ORIGIN = "KEY_ARTICLE_ORIGIN"
        private const val KEY_TOPIC_ID = "KEY_TOPIC_ID"

        fun newInstance(args: ArticleArgs): Fragment =
            BaseArticleFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_ARTICLE_ID, args.articleId)
                    putString(KEY_ARTICLE_ORIGIN, args.articleOrigin)
                    putString(KEY_TOPIC_ID, args.topicId)
                }
            }
    }
}
