/*
 * Shows one reading article and lets the user share it, download its PDF and follow or unfollow
 * its topic. The article id from the arguments is loaded through ResearchStudiesViewModel, and
 * articleObserver then fills the binding, wires the action icons and renders the HTML body in the
 * WebView. PdfViewModel holds the article being shown and delivers downloaded files to
 * pdfObserver, while followObserver reports the result of saving follow changes. The binding must
 * be inflated in onCreateView before onActivityCreated starts loading, and articleModel only
 * exists after a successful load, so follow handling checks it first. Page views, reads, share or
 * download actions and preference changes each send an analytics event.
 */
package app.reads

import analytics2.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.analytics.AnalyticsEvent
import analytics2.AnalyticsTracker as AnalyticsLogger
import app.articles.StringUtils
import app.common.Pair2
import app.databinding.WebContentBinding
import app.dates.DateUtils2
import app.download.PdfDownloader
import app.extensions.containsText
import app.factories.PdfViewModel
import app.factories.ResearchStudiesViewModel
import app.home.feed.Article
import app.home.feed.ArticleArgs
import app.home.feed.Contributor
import app.home.feed.FeedSource
import app.home.feed.TopicCategoryArticles
import app.logging.ErrorLogger
import app.navigation.args.WebViewArguments
import app.payment.SnackbarFragment
import app.request.TopicOptRequest
import app.resource.Resource
import app.resource.ResourceState
import app.ui3.SnackbarHelper
import app.ui3.ToastUtils
import app.util.AndroidUtils
import app.util.HtmlContent
import app.util.ScreenTracker
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import uk.co.patient.rennevo.R
import java.io.File

/**
 * Its loading, retry and error states are switched by toggling the progress bar, the scroll view
 * and the included retry layout.
 */
class ArticleFragment : SnackbarFragment() {
    /**
     * This is lateinit and is not assigned in this class, so it must be set before the subtitle
     * click runs or that click throws.
     */
    lateinit var router: ScreenTracker
    /**
     * This is assigned in onCreateView, so every method that touches views assumes onCreateView
     * has already run.
     */
    lateinit var binding: WebContentBinding
    /**
     * This is set only when a load succeeds, which is why the follow code guards its use with
     * isInitialized.
     */
    private lateinit var articleModel: TopicCategoryArticles
    private var readViewModel: ResearchStudiesViewModel? = null
    private var articleViewModel: PdfViewModel? = null
    /**
     * This is created in onActivityCreated. onRequestPermissionsResult dereferences it with !!, so
     * a permission result arriving before then would throw.
     */
    private var downloader: PdfDownloader? = null

    /**
     * The ViewModel is created on first use and cached in the field. ViewModelProviders scoped to
     * this fragment returns the same instance on later calls.
     */
    private fun getReadViewModel(): ResearchStudiesViewModel {
        if (null == readViewModel) {
            val viewModelFactory = viewModelFactory
            readViewModel = ViewModelProviders.of(this, viewModelFactory).get(ResearchStudiesViewModel::class.java)
        }
        return readViewModel!!
    }

    /**
     * This is cached the same way as getReadViewModel. It holds both the current Article and the
     * downloaded PDF LiveData.
     */
    private fun getArticleViewModel(): PdfViewModel {
        if (null == articleViewModel) {
            val viewModelFactory = viewModelFactory
            articleViewModel = ViewModelProviders.of(this, viewModelFactory).get(PdfViewModel::class.java)
        }
        return articleViewModel!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_article, container, false)
        return binding.root
    }

    /**
     * Retry hides the error layout and shows the spinner before reloading. The next emission
     * reaches articleObserver, which hides the spinner again.
     */
    private fun setupRetry() {
        binding.includedBinding.retryButton.setOnClickListener {
            binding.includedBinding.root.visibility = View.GONE
            showLoading()
            getReadViewModel().loadArticle(articleId)
        }
    }

    /**
     * When permission is granted and a folder is chosen, the download is retried for the article
     * stored in articleLiveData. If no article has been loaded yet, nothing is downloaded.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        downloader!!.onRequestPermissionsResult(requestCode, permissions, grantResults) { downloadFolder ->
            val article = getArticleViewModel().articleLiveData.value
            if (article != null) {
                getArticleViewModel().downloadPdf(downloadFolder, article.pdfUrl, article.name)
            }
        }
    }

    /**
     * The section is told to show the article only when the parent fragment is a
     * BaseArticleFragment and the id is non-null. Otherwise the link is dropped.
     */
    private fun notifySection(articleId: String?) {
        if (sectionParent != null) {
            articleId?.let { sectionParent?.showArticle(it) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The spinner is shown and the observers are registered before loadArticle, so the first
        // result is delivered to articleObserver.
        showLoading()
        downloader = PdfDownloader(this)
        getReadViewModel().articleListLiveData.observe(this, articleObserver)
        getReadViewModel().loadArticle(articleId)
        getReadViewModel().saveCompleted.observe(this, followObserver)
        setupRetry()
    }

    /**
     * When the save succeeds and the article is loaded, a toast is picked from binding.favourite.
     * toggleFollow already set that value to the new state, so the message matches it. When the
     * save fails, an error snackbar is shown. When it succeeds but no article was loaded, nothing
     * is shown.
     */
    private val followObserver = Observer<Boolean> { aBoolean ->
        if (aBoolean && ::articleModel.isInitialized) {
            // success
            val message: String
            if (binding.favourite == true) {
                message = getString(R.string.following_toast_msg, articleModel.topicCategoryName)
            } else {
                message = getString(R.string.Unfollowing_toast_msg, articleModel.topicCategoryName)
            }
            ToastUtils.showToast(
                context,
                message,
                R.drawable.bg_toast_primary, Color.WHITE, Gravity.BOTTOM)
        } else if (!aBoolean) {
            SnackbarHelper.showError(view, getString(R.string.error_api_failure))
                    .show()
        }
    }

    /**
     * The spinner is hidden on every emission whatever its state. Only Success and Error change
     * the visible layout, and other states leave the view as it was.
     */
    private val articleObserver = Observer<Resource<TopicCategoryArticles>> { resource ->
        hideLoading()
        // pdfObserver is registered here, so downloads are observed only after an article result
        // has arrived.
        getArticleViewModel().pdfFileLiveData.observe(this, pdfObserver)
        if (resource.state == ResourceState.Success) {
            showContent()
            // A Success resource is assumed to carry data, and the !! throws if it does not.
            articleModel = resource.data!!
            // When the topic name is empty, the favourite state, title and subtitle click are not
            // bound.
            if (articleModel.topicCategoryName.isNotEmpty()) {
                binding.favourite = articleModel.featured
                binding.title = articleModel.topicCategoryName
                binding.subtitleView.setOnClickListener {
                    router.navigate(
                        "READ_CATEGORY_DETAIL_SCREEN",
                        articleModel.topicCategoryId
                    )
                }
            }
            if (articleModel.articles.isNotEmpty()) {
                // Only the first article of the topic response is shown. A successful response
                // with an empty list falls through to the error layout.
                val article = articleModel.articles[0]
                // The article is stored here so that the permission callback can restart its PDF
                // download later.
                getArticleViewModel().articleLiveData.value = article
                binding.footer = article.name
                // The loading flag is true only when there is a thumbnail for loadImage to fetch.
                binding.setLoading(article.thumbnailUrl.isNotEmpty())
                bindAuthors(article)
                bindReviewer(article)
                bindDates(article)
                loadImage(article.thumbnailUrl)
                binding.iconTwo.setOnClickListener {
                    if (binding.favourite == true) {
                        toggleFollow(false)
                    } else {
                        toggleFollow(true)
                    }
                }
                // The share icon appears only when the article has a URL. The icon's default
                // visibility is left unchanged otherwise.
                if (StringUtils.hasText(article.articleUrl)) {
                    binding.iconThree.visibility = View.VISIBLE
                    binding.iconThree.setOnClickListener {
                        trackArticleAction(article.name, article.articleUrl, false)
                        AndroidUtils.shareTextChooser(
                        context, article.articleUrl) }
                }
                // The download icon appears only when there is a PDF URL. A tap checks
                // connectivity first, then shows a toast, tracks the action and asks the
                // downloader for a folder. The folder is assumed non-null.
                if (StringUtils.hasText(article.pdfUrl)) {
                    binding.iconOne.visibility = View.VISIBLE
                    binding.iconOne.setOnClickListener {
                        if (AndroidUtils.isNetworkConnected(context)) {
                            ToastUtils.showToast(context, getString(R.string.text_downloading), R.drawable.bg_toast_primary, Color.WHITE, Gravity.BOTTOM, Toast.LENGTH_SHORT)
                            trackArticleAction(article.name, article.pdfUrl, true)
                            downloader?.requestDownloadFolder { folder -> getArticleViewModel().downloadPdf(folder!!, article.pdfUrl, article.name) }
                        } else {
                            SnackbarHelper.showError(view, getString(R.string.text_no_internet_msg)).show()
                        }
                    }
                }
                renderArticle(article)
            } else {
                showError()
            }
        } else if (resource.state == ResourceState.Error) {
            showError()
        }
    }

    /**
     * A successful download with a file opens it in a PDF viewer, and the lambda shows an error
     * when no viewer can handle it. An Error state shows its message in a snackbar.
     */
    private val pdfObserver = Observer<Resource<File>> { pdfFileResource ->
        if (pdfFileResource.state == ResourceState.Success) {
            if (null != pdfFileResource.data) {
                AndroidUtils.openPdf(activity, getString(R.string.text_shared_pdf_title),
                        pdfFileResource.data
                ) {
                    SnackbarHelper.showError(view, getString(R.string.error_no_pdf_viewer)).show()
                }
            }
        } else if (pdfFileResource.state == ResourceState.Error) {
            showError(pdfFileResource.message)
        }
    }

    /**
     * The ACTION value is the localized download or share label chosen by isPdf. It is sent under
     * the same READ_ARTICLE event name that trackRead uses.
     */
    private fun trackArticleAction(articleTitle: String, transactedUrl: String, isPdf: Boolean) {
        val articleAttributes = HashMap<AnalyticsTracker.EventParameter, String>()
        articleAttributes[AnalyticsTracker.EventParameter.PAGE_NAME] = articleOrigin
        articleAttributes[AnalyticsTracker.EventParameter.ARTICLE_NAME] = articleTitle
        articleAttributes[AnalyticsTracker.EventParameter.ACTION_URL] = transactedUrl
        articleAttributes[AnalyticsTracker.EventParameter.ACTION] = getString(
            if (isPdf) R.string.text_download else R.string.text_share
        )
        AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.PATIENT_READ,
                AnalyticsTracker.EventName.READ_ARTICLE, articleAttributes)
    }

    /**
     * The event is sent only when StringUtils.hasText passes for all four ids and names. The
     * contentfulId is reported when it is non-empty, and otherwise the plain id is used.
     */
    private fun trackPageView(article: Article, topic: TopicCategoryArticles) {
        if (StringUtils.hasText(article.id) && StringUtils.hasText(article.name) && StringUtils.hasText(topic.topicCategoryId) && StringUtils.hasText(topic.topicCategoryName)) {
            val attributes = HashMap<String, Any>()
            attributes["articleId"] = if (article.contentfulId.isEmpty()) article.id else article.contentfulId
            attributes["name"] = article.name
            attributes["topicCategoryId"] = topic.topicCategoryId
            attributes["topicCategory"] = topic.topicCategoryName
            attributes["section_Name"] = "YourReads"
            // AnalyticsLogger is an import alias of AnalyticsTracker, so this is the same tracker
            // class called through a different method.
            AnalyticsLogger.trackEvent(AnalyticsEvent.EVENT_PAGEVIEW.eventName, attributes)
        }
    }

    private fun trackRead(articleTitle: String, articleTopicId: String) {
        val articleAttributes = HashMap<AnalyticsTracker.EventParameter, String>()
        articleAttributes[AnalyticsTracker.EventParameter.PAGE_NAME] = articleOrigin
        articleAttributes[AnalyticsTracker.EventParameter.ARTICLE_NAME] = articleTitle
        articleAttributes[AnalyticsTracker.EventParameter.ARTICLE_ID] = articleId
        // The topic id comes from the fragment arguments unless the origin equals FROM_YOUR_READS,
        // in which case the loaded topic's id is used.
        articleAttributes[AnalyticsTracker.EventParameter.TOPIC_CATEGORY_ID] = if (!(articleOrigin == FeedSource.FROM_YOUR_READS.value)) categoryId else articleTopicId
        articleAttributes[AnalyticsTracker.EventParameter.PATIENT_ID] = getReadViewModel().getCurrentTitle() ?: ""
        AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.PATIENT_READ,
                AnalyticsTracker.EventName.READ_ARTICLE, articleAttributes)
    }

    /**
     * Both flags are always sent as opposite "1" and "0" values. For example, follow sends
     * ENABLE=1 and DISABLE=0.
     */
    private fun trackPreferences(enable: Boolean) {
        val articleAttributes = HashMap<AnalyticsTracker.EventParameter, String>()
        articleAttributes[AnalyticsTracker.EventParameter.PAGE_NAME] = AnalyticsTracker.EventParameter.ARTICLE_PAGE.value
        if (enable) {
            articleAttributes[AnalyticsTracker.EventParameter.ENABLE_PREFERENCES] = "1"
            articleAttributes[AnalyticsTracker.EventParameter.DISABLE_PREFERENCES] = "0"
        } else {
            articleAttributes[AnalyticsTracker.EventParameter.DISABLE_PREFERENCES] = "1"
            articleAttributes[AnalyticsTracker.EventParameter.ENABLE_PREFERENCES] = "0"
        }
        articleAttributes[AnalyticsTracker.EventParameter.PATIENT_ID] = getReadViewModel().getCurrentTitle() ?: ""
        AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.PATIENT_READ_CONTENT_PREFERENCE,
                AnalyticsTracker.EventName.SETTING_PREFERENCE, articleAttributes)
    }

    /**
     * This overload swaps the content for the retry layout. showError(String?) below only shows a
     * snackbar.
     */
    private fun showError() {
        binding.scrollView.visibility = View.GONE
        binding.includedBinding.root.visibility = View.VISIBLE
    }

    /**
     * Only the first author is used, and only when that author has a name. Each line is formatted
     * from a string resource with one placeholder.
     */
    private fun bindAuthors(article: Article) {
        if (article.author.isNotEmpty() && article.author[0].name.isNotEmpty()) binding.category = java.lang.String.format(getString(R.string.updated_by_text), article.author[0].name)
        if (article.originalAuthor.isNotEmpty()) binding.subtitle = java.lang.String.format(getString(R.string.author_by_text), article.originalAuthor)
    }

    /**
     * With datePublished set and readMinutes = 5, url becomes the formatted updated date, then a
     * newline, then "5 mins read". With readMinutes = 1 it reads "1 min read". When neither value
     * is present, url is left unchanged.
     */
    private fun bindDates(article: Article) {
        if (article.originalDateCreated.isNotEmpty()) binding.date = java.lang.String.format(getString(R.string.published_text), DateUtils2.toDisplayDate(article.originalDateCreated))
        val readTimeDateText = StringBuilder()
        if (article.datePublished.isNotEmpty()) readTimeDateText.append(java.lang.String.format(getString(R.string.updated_date_text), DateUtils2.toDisplayDate(article.datePublished)))
        if (article.datePublished.isNotEmpty() && article.readMinutes != 0) readTimeDateText.append("\n")
        if (article.readMinutes != 0) {
            val time = if (article.readMinutes == 1) " min read" else " mins read"
            readTimeDateText.append(article.readMinutes).append(time)
        }
        if (readTimeDateText.isNotEmpty()) {
            binding.url = readTimeDateText.toString()
        }
    }

    /**
     * Only the first contributor is shown as the reviewer, and only when that contributor has a
     * name.
     */
    private fun bindReviewer(article: Article) {
        if (article.contributor.isNotEmpty() && article.contributor[0].name.isNotEmpty()) {
            val reviewer: Contributor = article.contributor[0]
            binding.body = java.lang.String.format(getString(R.string.reviewed_by_text), reviewer.name)
        }
    }

    /**
     * NO_STORE keeps the bitmap out of Picasso's memory cache. Light gray fills the view while
     * loading and on failure. fit() defers loading until the ImageView has been measured.
     */
    private fun loadImage(thumbnailUrl: String) {
        if (thumbnailUrl.isNotEmpty()) {
            Picasso.get().load(thumbnailUrl)
                .memoryPolicy(MemoryPolicy.NO_STORE)
                .placeholder(R.color.light_gray)
                .error(R.color.light_gray)
                .fit().centerCrop().into(binding.iconFour)
        }
    }

    /**
     * The favourite flag is set before saving, so followObserver can read the new state. The map
     * entry for this topic replaces any earlier one before the whole map is saved.
     */
    private fun toggleFollow(follow: Boolean) {
        binding.favourite = follow
        if (::articleModel.isInitialized) {
            val options = getReadViewModel().categoryTags
            options[articleModel.topicCategoryId] = TopicOptRequest(articleModel.topicCategoryId, follow)
            getReadViewModel().saveCategories(Pair2(false, false), requireContext())
            trackPreferences(follow)
        }
    }

    /**
     * The introduction is wrapped in bold. When the sponsor model is complete, its rendered HTML
     * sits between the introduction and the text.
     */
    private fun renderArticle(article: Article) {
        try {
            var html: String = "<b>" + article.introduction + "</b>"
            if (article.sponsorModel.complete) {
                html += HtmlContent.render(article.sponsorModel) + article.text
                loadHtml(html)
            } else {
                html += article.text
                loadHtml(html)
            }
            // Because this call is inside the try, a failure while building or loading the HTML
            // skips the read event, and the exception is only logged.
            trackRead(article.name, articleModel.topicCategoryId)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        // This call sits outside the try, so the page view is tracked even when rendering threw.
        trackPageView(article, articleModel)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadHtml(htmlText: String) {
        // The android_asset base URL lets relative references in the wrapped document resolve to
        // the app's bundled assets.
        binding.webView.loadDataWithBaseURL("file:///android_asset/", HtmlContent.toDocument(htmlText),
                "text/html; charset=utf-8;", null, null)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.builtInZoomControls = false
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.loadWithOverviewMode = true
        // An alpha of 1 out of 255 makes the background almost fully transparent.
        binding.webView.setBackgroundColor(Color.argb(1, 0, 0, 0))
        binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        binding.webView.webViewClient = ArticleWebViewClient(context!!)
    }

    /**
     * The key must match the one written in newInstance. A missing key or missing arguments yields
     * "".
     */
    private val articleId: String
        get() = arguments?.getString("KEY_ARTICLE_ID", "") ?: ""

    private val articleOrigin: String
        get() =  arguments?.getString("KEY_ARTICLE_ORIGIN", "") ?: ""

    private val categoryId: String
        get() =  arguments?.getString("KEY_CATEGORY_ID", "") ?: ""

    /**
     * This returns null when the fragment is not nested in a BaseArticleFragment.
     */
    private val sectionParent: BaseArticleFragment?
        get() {
            return parentFragment as? BaseArticleFragment
        }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    private fun showContent() {
        binding.scrollView.visibility = View.VISIBLE
        binding.includedBinding.root.visibility = View.GONE
    }

    override fun showError(errorMessage: String?) {
        SnackbarHelper.showError(view, errorMessage).show()
    }

    /**
     * The WebView becomes visible once the page has finished loading.
     */
    inner class ArticleWebViewClient(private val context: Context) : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            view?.visibility = View.VISIBLE
            super.onPageFinished(view, url)
        }

        /**
         * Returning true for every request means the WebView never navigates itself. For an
         * article-scheme link, its authority is passed as the article id. Any other URL is opened
         * through navigator.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Links with an "article" scheme are handed to the parent section instead of being opened as URLs
            val redirectToArticle = request?.url?.scheme?.containsText("article") ?: false
            if (redirectToArticle) {
                notifySection(request?.url?.authority)
            } else {
                navigator.openUrlInSameTask(context, WebViewArguments(request?.url.toString()))
            }
            return true
        }
    }

    companion object {
        /**
         * The three keys written here are the ones the articleId, articleOrigin and categoryId
         * getters read back.
         */
        fun newInstance(articleArgs: ArticleArgs): Fragment {
            val articleFragment: Fragment = ArticleFragment()
            val args = Bundle()
            args.putString("KEY_ARTICLE_ID", articleArgs.articleId)
            args.putString("KEY_ARTICLE_ORIGIN", articleArgs.origin)
            args.putString("KEY_CATEGORY_ID", articleArgs.categoryId)
            articleFragment.arguments = args
            return articleFragment
        }
    }
}
