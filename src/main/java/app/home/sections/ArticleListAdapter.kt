/*
 * Renders ArticleItem entries as cards of two kinds: a ReadsFeedItem gets the item_article_more
 * layout, and every other entry is bound as an ArticleLink in the item_articles layout.
 * updateArticles swaps the list, the click consumer and the hub version together, then redraws
 * every row. Holders read the Context captured in onAttachedToRecyclerView. Tapping an article
 * card logs an analytics event that carries the hub version, then opens the link through the
 * CustomTabsLauncher. Tapping the "more" card passes its link to the consumer.
 */
package app.home.sections

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics2.AnalyticsTracker
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HeaderCardBinding
import app.databinding.ImageCardBinding
import app.home.feed.ArticleItem
import app.home.feed.ArticleLink
import app.home.feed.ReadsFeedItem
import app.navigation.args.WebViewArguments
import app.ui3.DebouncedClickListener
import app.util.CustomTabsLauncher
import com.squareup.picasso.Picasso
import com.squareup.picasso.NetworkPolicy
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R

class ArticleListAdapter(
    val browserUtil: CustomTabsLauncher,
    ) : RecyclerView.Adapter<ArticleListAdapter.ArticleBaseViewHolder>() {

    /**
     * Values returned by getItemViewType and checked in onCreateViewHolder; they only need to be
     * distinct.
     */
    private val normalViewType = 0
    private val moreViewType = 1
    private var articles: List<ArticleItem> = listOf()
    private lateinit var context: Context
    /**
     * Set only by updateArticles and read only when a "more" card is tapped, so the list must
     * arrive through updateArticles before any card can be tapped.
     */
    private lateinit var action: ValueConsumer<String>

    /**
     * Sent as the HUB_VERSION analytics parameter; it is an empty string until updateArticles
     * runs, and it may then be null.
     */
    private var hubVersion: String? = ""

    /**
     * The view type follows the runtime class: for [ArticleLink, ArticleLink, ReadsFeedItem] it
     * gives 0, 0, 1. Entries given type 0 are cast to ArticleLink in ArticleViewHolder.bind.
     */
    override fun getItemViewType(position: Int) = if (articles[position] is ReadsFeedItem) {
        moreViewType
    } else {
        normalViewType
    }

    override fun onBindViewHolder(holder: ArticleBaseViewHolder, position: Int) {
        holder.bind(articles[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleBaseViewHolder {
        return if (viewType == moreViewType) {
            createMoreViewHolder(parent)
        } else {
            createArticleViewHolder(parent)
        }
    }

    /**
     * The list is kept as given, and all three values are replaced together before the full
     * redraw.
     */
    fun updateArticles(articles: List<ArticleItem>, hubVersion: String?, action: ValueConsumer<String>) {
        this.articles = articles
        this.action = action
        this.hubVersion = hubVersion
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // This context is used for the fallback caption string and for opening links, so binding
        // relies on the adapter being attached first.
        context = recyclerView.context
    }

    private fun createMoreViewHolder(parent: ViewGroup): ArticleBaseViewHolder {
        return MoreArticleViewHolder(LayoutInflater.from((parent.context)).inflate(R.layout.item_article_more, parent, false))
    }

    private fun createArticleViewHolder(parent: ViewGroup): ArticleBaseViewHolder {
        return ArticleViewHolder(
            LayoutInflater.from((parent.context)).inflate(R.layout.item_articles, parent, false)
        )
    }

    /**
     * A null title or hub version goes into the map as a null value.
     */
    private fun trackArticleView(article: ArticleLink) {
        val params = hashMapOf<AnalyticsTracker.EventParameter, String?>().apply {
            put(AnalyticsTracker.EventParameter.PATIENT_INFO_ARTICLE_NAME, article.title)
            put(AnalyticsTracker.EventParameter.PATIENT_INFO_ARTICLE_LINK, article.urlWithUtmSource)
            put(AnalyticsTracker.EventParameter.HUB_VERSION, hubVersion)
        }
        AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.HOME_PAGE, AnalyticsTracker.EventName.PATIENT_INFO_ARTICLE, params)
    }

    override fun getItemCount() = articles.size

    /**
     * Inner so that subclasses can reach context, action, hubVersion and trackArticleView.
     */
    abstract inner class ArticleBaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(model: ArticleItem)
    }

    inner class MoreArticleViewHolder(view: View) : ArticleBaseViewHolder(view) {

        private lateinit var binding: ImageCardBinding

        override fun bind(model: ArticleItem) {
            // The cast throws for any other type; getItemViewType routes only ReadsFeedItem
            // entries to this holder.
            model as ReadsFeedItem
            binding = DataBindingUtil.bind(itemView)!!
            // The text_home_read_more string is used when item or its title is null.
            binding.caption.text = model.item?.title ?: context.getString(R.string.text_home_read_more)
            binding.card.setOnClickListener(object : DebouncedClickListener() {
                override fun onSingleClick(v: View) {
                    // The link is null when item is null.
                    action.accept(model.item?.link)
                }
            })
        }
    }

    inner class ArticleViewHolder(view: View) : ArticleBaseViewHolder(view) {

        private lateinit var binding: HeaderCardBinding

        override fun bind(model: ArticleItem) {
            model as ArticleLink
            // Rebound on every bind; the !! throws if the inflated layout has no data binding.
            binding = DataBindingUtil.bind(itemView)!!
            // NO_STORE keeps the response out of Picasso's disk cache, gray shows while loading
            // and on failure, and fit scales the image to the view's size.
            Picasso.get().load(model.imgUrl).networkPolicy(NetworkPolicy.NO_STORE).placeholder(R.color.gray).error(R.color.gray).fit().into(binding.iconView)
            binding.valueView.text = model.title
            // The title goes into valueView and the author into titleView.
            binding.titleView.text = model.author
            binding.cardView.setOnClickListener(object : DebouncedClickListener() {
                override fun onSingleClick(v: View) {
                    // The event is logged before the browser opens, and the debounced listener
                    // limits rapid repeat taps.
                    trackArticleView(model)
                    browserUtil.openUrlInSameTask(
                        context,
                        WebViewArguments(model.urlWithUtmSource, model.title ?: "")
                    )
                }
            })
        }
    }
}
