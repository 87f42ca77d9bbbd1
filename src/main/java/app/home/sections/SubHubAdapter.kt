/*
 * Lists the article groups of a hub, each row holding a nested RecyclerView of its articles
 * through a new HubArticleAdapter. A group whose link is "Latest" hides its heading and gets list
 * spacing and a grid where the first card spans the full row; other groups show their category
 * name and get grid spacing. setSubHubs has to come before binding, as each row passes the stored
 * hub on for telemetry. The two spacing decorations are built once and shared by every row of this
 * adapter.
 */
package app.home.sections

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.articles.StringUtils
import app.databinding.RecyclerListBinding3
import app.home.feed.ArticleGroup
import app.home.feed.Hub
import app.ui3.GridSpacingDecoration2
import app.ui3.ListSpacingDecoration
import app.util.CustomTabsLauncher
import com.rennevo.RenneVo
import uk.co.patient.rennevo.R

class SubHubAdapter(val context: Context, val browserUtil: CustomTabsLauncher) :
    RecyclerView.Adapter<SubHubAdapter.SubHubViewHolder>() {
    private var subHubs: List<ArticleGroup> = emptyList()
    /**
     * Built lazily by the first bind; the same instance is reused so removeItemDecoration can take
     * it off a recycled row's list.
     */
    private var spacingDecoration: ListSpacingDecoration? = null
    private var gridDecoration: GridSpacingDecoration2? = null
    /**
     * Set by setSubHubs; rows only exist after that call, since the list starts empty.
     */
    private lateinit var telemetryHubModel: Hub
    override fun onBindViewHolder(holder: SubHubViewHolder, position: Int) {
        holder.bind(subHubs[holder.getAdapterPosition()])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubHubViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_sub_hub, parent, false)
        return SubHubViewHolder(view)
    }

    fun setSubHubs(subHub: List<ArticleGroup>, telemetryHubModel: Hub) {
        subHubs = subHub
        this.telemetryHubModel = telemetryHubModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return subHubs.size
    }

    inner class SubHubViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: RecyclerListBinding3
        private fun applyLayoutManagers(isLatest: Boolean, recyclerView: RecyclerView) {
            if (spacingDecoration == null) {
                spacingDecoration = ListSpacingDecoration(
                    context.resources.getDimensionPixelOffset(
                        R.dimen.book_appointment_time_slot_item_spacing
                    )
                )
            }
            if (gridDecoration == null) {
                // Uses the same span count as the layout manager set in bind: 3 on a tablet, 2 on
                // a phone.
                val spanCount = if (RenneVo.isTablet()) 3 else 2
                val spacingInPixels = 24
                val includeEdge = false
                gridDecoration = GridSpacingDecoration2(spanCount, spacingInPixels, includeEdge)
            }
            // Both decorations are removed, then the one matching isLatest is added; the assertions
            // hold because both were created above.
            recyclerView.removeItemDecoration(spacingDecoration!!)
            recyclerView.removeItemDecoration(gridDecoration!!)
            recyclerView.addItemDecoration((if (isLatest) spacingDecoration else gridDecoration)!!)
        }

        private fun isLatestTopic(topicsModel: ArticleGroup): Boolean {
            // Only a link exactly equal to "Latest" marks the group as the latest section; an
            // empty or null link never does.
            return StringUtils.isNotEmpty(topicsModel.link) && topicsModel.link == "Latest"
        }

        fun bind(topicsModel: ArticleGroup) {
            val isLatest = isLatestTopic(topicsModel)
            binding.emptyText.setText(topicsModel.categoryName)
            binding.emptyText.setVisibility(if (isLatest) View.GONE else View.VISIBLE)
            val recyclerView = binding.recyclerView!!
            // Decorations are reset before the new layout manager is set, since a recycled row may
            // still carry the other section's decoration.
            applyLayoutManagers(isLatest, recyclerView)
            val context: Context = recyclerView.getContext()
            // A fresh adapter on each bind, so a recycled row never keeps the previous group's
            // articles.
            val adapter = HubArticleAdapter(context, isLatest, browserUtil)
            val spanCount = if (RenneVo.isTablet()) 3 else 2
            val layoutManager = GridLayoutManager(context, spanCount)
            layoutManager.setOrientation(RecyclerView.VERTICAL)
            layoutManager.setSpanSizeLookup(
                SubHubSpanSizeLookup(
                    isLatest
                )
            )
            recyclerView.setLayoutManager(layoutManager)
            recyclerView.setAdapter(adapter)
            // Articles are passed last, after the layout manager and adapter are attached to the
            // nested list.
            adapter.setArticles(topicsModel.articlesModel, telemetryHubModel)
        }

        // In the latest section the first article spans the full row
        inner class SubHubSpanSizeLookup constructor(private val isLatest: Boolean) :
            GridLayoutManager.SpanSizeLookup() {
            /**
             * Example on a phone: in the latest section position 0 returns 2 and fills both spans,
             * position 1 returns 1; outside it every item takes one span.
             */
            override fun getSpanSize(position: Int): Int {
                return if (RenneVo.isTablet()) {
                    if (isLatest && position == 0) 3 else 1
                } else {
                    if (isLatest && position == 0) 2 else 1
                }
            }
        }

        init {
            // Throws if item_sub_hub has no binding or one other than RecyclerListBinding3.
            binding = DataBindingUtil.bind<ViewDataBinding>(itemView)!! as RecyclerListBinding3
        }
    }
}
