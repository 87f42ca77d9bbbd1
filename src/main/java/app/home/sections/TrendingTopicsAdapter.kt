/*
 * Shows one row per ArticleGroup: the category name above a horizontal list driven by a nested
 * ArticleListAdapter. updateTopics stores the topics, the consumer for "more" taps and the hub
 * version. Each row passes these to its nested adapter, which logs article taps with the hub
 * version and opens links through the shared CustomTabsLauncher.
 */
package app.home.sections

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LatoTextRecyclerBinding
import app.home.feed.ArticleGroup
import app.home.feed.ArticleItem
import app.home.feed.ReadsFeedItem
import app.util.CustomTabsLauncher
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R

class TrendingTopicsAdapter(
    val browserUtil: CustomTabsLauncher,
) :
    RecyclerView.Adapter<TrendingTopicsAdapter.TopicViewHolder>() {

    private lateinit var context: Context
    private var topics: List<ArticleGroup> = listOf()
    /**
     * lateinit, but rows exist only after updateTopics, which sets it.
     */
    private lateinit var action: ValueConsumer<String>
    /**
     * Holds the hub version passed to updateTopics, and is forwarded as hubVersion to each nested
     * adapter.
     */
    private var source: String? = ""

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        holder.bind(topics[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        return TopicCarouselViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_section_trending_topics_item, parent, false))
    }

    fun updateTopics(topics: List<ArticleGroup>, hubVersion: String?, action: ValueConsumer<String>) {
        this.topics = topics
        this.action = action
        this.source = hubVersion
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    override fun getItemCount() = topics.size

    abstract inner class TopicViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(model: ArticleGroup)
    }

    private inner class TopicCarouselViewHolder(view: View) : TopicViewHolder(view) {

        private lateinit var binding: LatoTextRecyclerBinding

        /**
         * Each bind builds a new nested adapter and layout manager, so a recycled row shows only
         * the current group's articles.
         */
        override fun bind(model: ArticleGroup) {
            // The topic's articles are followed by a "read more" entry
            val items: MutableList<ArticleItem> = mutableListOf()
            items.addAll(model.articlesModel)
            // ArticleListAdapter shows a ReadsFeedItem as its "more" card, so a group of 3
            // articles gives 4 entries, and the last one is the banner card.
            items.add(ReadsFeedItem(model.banner))

            binding = DataBindingUtil.bind(itemView)!!

            binding.titleText.text = model.categoryName

            val adapter = ArticleListAdapter(browserUtil)
            adapter.updateArticles(items, source, action)
            val recyclerView = binding.recyclerView
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = adapter
        }
    }
}
