/*
 * Shows the article cards of one hub section in a RecyclerView, in one of two layouts chosen once
 * by showLatest. setArticles stores the list and the hub used for telemetry, then redraws
 * everything; getItemCount caps the latest layout, and onBindViewHolder hands each row its
 * ArticleLink. Both holders bind the card data and load an image. On click they log an analytics
 * event with the hub and article details, then open the article URL through browserUtil.
 */
package app.home.sections

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsTracker
import analytics2.AnalyticsTracker.EventCategory
import analytics2.AnalyticsTracker.EventName
import analytics2.AnalyticsTracker.EventParameter
import app.databinding.CardActionBinding
import app.databinding.DrugCardBinding
import app.home.feed.ArticleItem
import app.home.feed.ArticleLink
import app.home.feed.Hub
import app.navigation.args.WebViewArguments
import app.ui3.DebouncedClickListener
import app.util.CustomTabsLauncher
import com.rennevo.RenneVo
import com.squareup.picasso.Picasso
import com.squareup.picasso.NetworkPolicy
import uk.co.patient.rennevo.R

class HubArticleAdapter(
    private val context: Context,
    private val showLatest: Boolean,
    val browserUtil: CustomTabsLauncher
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 and no row is bound before setArticles runs.
     */
    private var articles: List<ArticleItem> = emptyList()
    /**
     * Set only by setArticles; binding reads it, which works because no rows exist before that
     * call.
     */
    private lateinit var telemetryHubModel: Hub
    fun setArticles(articles: List<ArticleItem>, telemetryHubModel: Hub) {
        this.articles = articles
        this.telemetryHubModel = telemetryHubModel
        // Every row is redrawn, since no item-level diff is done.
        notifyDataSetChanged()
    }

    // The latest section shows at most a fixed number of cards
    override fun getItemCount(): Int {
        // Rows bind by indexing articles, so the latest section shows at most 4 entries on a
        // tablet and 3 on a phone.
        var count = articles.size
        // Example: 2 articles on a tablet give minOf(2, 4) = 2, so the cap never adds rows.
        if (showLatest && RenneVo.isTablet()) {
            count = minOf(articles.size, 4)
        } else if (showLatest && !RenneVo.isTablet()) {
            count = minOf(articles.size, 3)
        }
        return count
    }

    /**
     * Each item must be an ArticleLink, because both branches cast it; the row index comes from
     * the holder's adapter position, not the position argument.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ArticleViewHolder) {
            holder.bind(
                articles[holder.getAdapterPosition()] as ArticleLink,
                telemetryHubModel
            )
        } else if (holder is LatestArticleViewHolder) {
            holder.bind(
                articles[holder.getAdapterPosition()] as ArticleLink,
                holder.getAdapterPosition(),
                telemetryHubModel
            )
        }
    }

    /**
     * viewType is ignored: every row of one adapter gets the same holder kind, decided by
     * showLatest.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (showLatest) {
            LatestArticleViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_latest_hub_info_article, parent, false)
            )
        } else {
            ArticleViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_hub_info_article, parent, false)
            )
        }
    }

    /**
     * Row for the latest layout, where the first card shows an image and a heading and the later
     * cards are text only.
     */
    inner class LatestArticleViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val binding: DrugCardBinding
        /**
         * Size in pixels, read at init before any bind changes it, so later rows can restore it
         * after the holder was reused for the first row.
         */
        private val defaultTextSize: Float
        fun bind(article: ArticleLink, adapterPosition: Int, telemetryHubModel: Hub) {
            // Holders are reused across positions, so each branch sets the image visibility and
            // the text size for itself.
            if (adapterPosition == 0) {
                binding.statusIcon.setVisibility(View.VISIBLE)
                binding.descriptionText.setMaxLines(3)
                // setTextSize(Float) takes scaled pixels, while the other branch restores a raw
                // pixel size with COMPLEX_UNIT_PX.
                binding.descriptionText.setTextSize(20f)
                // The gray color fills the image while it loads and stays if the load fails.
                Picasso.get()
                    .load(article.imgUrl)
                    .placeholder(R.color.gray)
                    .error(R.color.gray)
                    .into(binding.statusIcon)
            } else {
                binding.descriptionText.setLines(4)
                binding.descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize)
                binding.statusIcon.setVisibility(View.GONE)
            }
            binding.setViewModel(article)
            // Set after both branches, so only the first card shows primaryText.
            binding.primaryText.setVisibility(if (adapterPosition == 0) View.VISIBLE else View.GONE)
            // A new listener on each bind ties the click to the article now shown in this row.
            binding.card.setOnClickListener(LatestArticleClickListener(article, telemetryHubModel))
        }

        /**
         * Puts hub name and version together with the article title and URL into one analytics
         * event; the map allows null values.
         */
        private fun sendTelemetry(article: ArticleLink, telemetryHubModel: Hub) {
            val params = HashMap<EventParameter, String?>()
            params.put(EventParameter.HUB_NAME, telemetryHubModel.hubName)
            params.put(EventParameter.HUB_VERSION, telemetryHubModel.hubVersion)
            params.put(EventParameter.SUB_HUB_NAME, article.title)
            params.put(EventParameter.PAGE_NAME, article.urlWithUtmSource)
            AnalyticsTracker.trackEventWithParams(
                EventCategory.CORONA_VIRUS_INFO,
                EventName.PATIENT_INFO_ARTICLE,
                params
            )
        }

        private inner class LatestArticleClickListener(
            private val article: ArticleLink,
            private val telemetryHubModel: Hub
        ) :
            DebouncedClickListener() {
            /**
             * The event is sent before the URL is opened; a null title is passed on as an empty
             * string.
             */
            override fun onSingleClick(v: View) {
                sendTelemetry(article, telemetryHubModel)
                browserUtil.openUrlInSameTask(
                    itemView.context,
                    WebViewArguments(article.urlWithUtmSource, article.title ?: "")
                )
            }
        }

        init {
            // The bind and the cast throw if the inflated layout has no binding or a binding class
            // other than DrugCardBinding.
            binding = DataBindingUtil.bind<ViewDataBinding>(itemView)!! as DrugCardBinding
            defaultTextSize = binding.descriptionText.textSize
        }
    }

    /**
     * Row for the regular layout: an image card with its title view hidden.
     */
    inner class ArticleViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val binding: CardActionBinding
        fun bind(article: ArticleLink, telemetryHubModel: Hub) {
            binding.setViewModel(article)
            binding.titleView.setVisibility(View.GONE)
            // NO_STORE keeps the loaded image out of Picasso's disk cache, and fit() scales it to
            // the icon view's bounds once that view is laid out.
            Picasso.get()
                .load(article.imgUrl)
                .networkPolicy(NetworkPolicy.NO_STORE)
                .placeholder(R.color.gray)
                .error(R.color.gray)
                .fit()
                .into(binding.iconView)
            binding.cardView.setOnClickListener(ArticleClickListener(article, telemetryHubModel))
        }

        /**
         * Sends the same event, with the same parameters, as the latest row.
         */
        private fun sendTelemetry(article: ArticleLink, telemetryHubModel: Hub) {
            val params = HashMap<EventParameter, String?>()
            params.put(EventParameter.HUB_NAME, telemetryHubModel.hubName)
            params.put(EventParameter.HUB_VERSION, telemetryHubModel.hubVersion)
            params.put(EventParameter.SUB_HUB_NAME, article.title)
            params.put(EventParameter.PAGE_NAME, article.urlWithUtmSource)
            AnalyticsTracker.trackEventWithParams(
                EventCategory.CORONA_VIRUS_INFO,
                EventName.PATIENT_INFO_ARTICLE,
                params
            )
        }

        private inner class ArticleClickListener(
            private val article: ArticleLink,
            private val telemetryHubModel: Hub
        ) :
            DebouncedClickListener() {
            /**
             * Telemetry goes first, then the article opens in the same task.
             */
            override fun onSingleClick(v: View) {
                sendTelemetry(article, telemetryHubModel)
                browserUtil.openUrlInSameTask(
                    itemView.context,
                    WebViewArguments(article.urlWithUtmSource, article.title ?: "")
                )
            }
        }

        init {
            // Needs item_hub_info_article to carry a CardActionBinding, or the bind or the cast
            // throws.
            binding = DataBindingUtil.bind<ViewDataBinding>(itemView)!! as CardActionBinding
        }
    }
}
