/*
 * Supplies rows for a searchable topic list. There are three kinds of row: topic rows, one
 * trailing "view all" row, and retry rows that replace everything in compactMode. TopicFilter
 * searches a copy of the starting topics taken at construction and keeps up to five matches by
 * name or description. It then appends a placeholder model and publishes the result into both
 * filteredItems and the adapter's own item list. getItemViewType uses filteredItems to pick each
 * row's kind, and getView dispatches to the matching builder. Taps go out through the constructor
 * callbacks: topic rows pass their model, the view-all row passes an empty string, and retry rows
 * call retryTopics.
 */
package messages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ui.ActionCallback
import analytics2.AnalyticsTracker
import ui.adapters.ValueConsumer
import app.databinding.HomeTriageErrorBinding
import app.databinding.TriageTopicBinding
import app.databinding.TriageViewAllTopicBinding
import app.ui3.DebouncedClickListener
import app.form.model.TriageTopicModel
import java.util.Locale

/**
 * The list passed as resultModel becomes ArrayAdapter's item list and is also copied into
 * originalItems; later filter results replace the adapter's items through clear and addAll.
 */
class HomeTriageSectionAdapter(
    private val topicScreenNavigationCallback: ValueConsumer<String?>,
    private val resourceScreenNavigationCallback: ValueConsumer<TriageTopicModel?>,
    private val retryTopics: ActionCallback,
    private val logNoResultEvent: ActionCallback,
    private val context: FragmentActivity,
    resource: Int,
    private var resultModel: List<TriageTopicModel>,
    private val compactMode: Boolean
) : ArrayAdapter<TriageTopicModel>(context, resource, resultModel) {
    /**
     * Snapshot of the starting topics; every filter run searches this copy, so an earlier narrowed
     * result never limits a later search.
     */
    private var originalItems: ArrayList<TriageTopicModel> = ArrayList(resultModel)
    /**
     * Last published filter result, ending with the placeholder model. It is empty until the first
     * filter run, so until then no position equals size - 1 and every row outside compactMode is a
     * topic row.
     */
    private var filteredItems: ArrayList<TriageTopicModel> = ArrayList<TriageTopicModel>()
    private var topicFilter = TopicFilter()

    private fun buildRetryView(convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ErrorViewHolder
        // A recycled view is reused only if its tag holds the holder for this row kind; views
        // built for another kind are replaced by a fresh inflate.
        if (convertView == null || convertView.tag == null || convertView.tag !is ErrorViewHolder) {
            val binding: HomeTriageErrorBinding =
                HomeTriageErrorBinding.inflate(LayoutInflater.from(context), parent, false)
            convertView = binding.root
            holder = ErrorViewHolder(binding)
            convertView.tag = holder
        }
        convertView.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View?) {
                retryTopics.call()
            }
        })
        return convertView
    }

    private fun buildTopicView(convertView: View?, parent: ViewGroup, position: Int): View {
        var convertView = convertView
        var holder: TopicViewHolder
        if (convertView == null || convertView.tag == null || convertView.tag !is TopicViewHolder) {
            val binding: TriageTopicBinding =
                TriageTopicBinding.inflate(LayoutInflater.from(context), parent, false)
            convertView = binding.root
            holder = TopicViewHolder(binding)
            convertView.tag = holder
        } else {
            holder = convertView.tag as TopicViewHolder
        }
        val item: TriageTopicModel? = getItem(position)
        holder.subtitleView?.text = if (item != null) item.description else null
        holder.titleView?.text = item?.name
        // The listener reads getItem(position) again at tap time and passes that model, which may
        // be null, to the resource-screen callback.
        convertView!!.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View?) {
                resourceScreenNavigationCallback.accept(getItem(position))
            }
        })
        return convertView
    }

    private fun buildViewAllView(convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        var holder: ViewTopicViewHolder
        if (convertView == null || convertView.tag == null || convertView.tag !is ViewTopicViewHolder) {
            val binding: TriageViewAllTopicBinding =
                TriageViewAllTopicBinding.inflate(LayoutInflater.from(context), parent, false)
            convertView = binding.root
            holder = ViewTopicViewHolder(binding)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewTopicViewHolder
        }
        // Only the trailing placeholder is left, so no topic matched the search
        if (filteredItems.size == 1) {
            // The no-result event fires only when the row goes from hidden to shown, so rebinding
            // a row that is already visible does not log the event again.
            if (holder.viewAllView?.getVisibility() == View.GONE) logNoResultEvent.call()
            holder.viewAllView?.setVisibility(View.VISIBLE)
        } else {
            holder.viewAllView?.setVisibility(View.GONE)
        }
        convertView!!.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View?) {
                // Records a HOME_PAGE CARD event with VIEW_ALL_TOPICS set to "True", then calls
                // the topic-screen callback with an empty string.
                val params =
                    HashMap<AnalyticsTracker.EventParameter?, String>()
                params.put(AnalyticsTracker.EventParameter.VIEW_ALL_TOPICS, "True")
                AnalyticsTracker.trackEventWithParams(
                    AnalyticsTracker.EventCategory.HOME_PAGE,
                    AnalyticsTracker.EventName.CARD,
                    params
                )
                topicScreenNavigationCallback.accept("")
            }
        })
        return convertView
    }

    override fun getViewTypeCount(): Int {
        return 3
    }

    override fun getItemViewType(position: Int): Int {
        // In compactMode every position is type 2, the retry row, whatever the item list holds.
        if (compactMode) return 2
        // The last filtered position is the placeholder and shows as the view-all row. For
        // example, two matches plus the placeholder give size 3, so position 2 is type 1 and
        // positions 0 and 1 are topics.
        if (position == filteredItems.size - 1) return 1
        return 0
    }

    /**
     * Types 0 and 1 map to topic and view-all rows; 2, or any other value, maps to the retry row.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val type = getItemViewType(position)
        when (type) {
            0 -> return buildTopicView(convertView, parent, position)
            1 -> return buildViewAllView(convertView, parent)
            else -> return buildRetryView(convertView, parent)
        }
    }

    /**
     * The same filter instance is returned each time, so its results always land in this adapter.
     */
    override fun getFilter(): Filter {
        return topicFilter
    }

    internal class TopicViewHolder(binding: TriageTopicBinding) {
        var subtitleView: TextView?
        var titleView: TextView?

        init {
            this.subtitleView = binding.descriptionText
            this.titleView = binding.titleText
        }
    }

    internal class ViewTopicViewHolder(binding: TriageViewAllTopicBinding) {
        var viewAllView: TextView?
        private var subtitleView: TextView?

        init {
            this.subtitleView = binding.subtitleText
            this.viewAllView = binding.titleText
        }
    }

    internal class ErrorViewHolder(binding: HomeTriageErrorBinding) {
        private var titleView: TextView
        private var subtitleView: TextView

        init {
            this.titleView = binding.titleText
            this.subtitleView = binding.messageText
        }
    }

    /**
     * Inner, so filtering reads originalItems and publishes into the adapter's own filteredItems list.
     */
    internal inner class TopicFilter : Filter() {
        /**
         * A null constraint returns empty results with count 0, which publishResults ignores, so
         * the current list stays on screen.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            if (constraint == null) return FilterResults()

            val filteredItems = ArrayList<TriageTopicModel>()

            // A topic matches if its lowercased name contains the lowercased constraint, or
            // failing that its description does. For example, "SKIN" matches the name "Skin care".
            // The else-if adds each item at most once.
            for (item in originalItems) {
                if (item.name != null && item.name!!.lowercase(Locale.ENGLISH).contains(
                        constraint.toString()
                            .lowercase(Locale.ENGLISH)
                    )
                ) {
                    filteredItems.add(item)
                } else if (item.description != null && item.description!!
                        .lowercase(Locale.ENGLISH).contains(
                            constraint.toString()
                                .lowercase(Locale.ENGLISH)
                        )
                ) {
                    filteredItems.add(item)
                }
                // Scanning stops at five matches, so the result holds at most six entries once the
                // placeholder is added.
                if (filteredItems.size == 5) break
            }

            // Trailing placeholder row, shown as the "view all topics" entry
            filteredItems.add(TriageTopicModel(-1, "", ""))
            val results =
                FilterResults()
            results.values = filteredItems
            results.count = filteredItems.size
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // This is the list built by performFiltering for this run.
            var list = results.values as ArrayList<TriageTopicModel>?

            if (list == null) {
                list = ArrayList()
            }

            // For any non-null constraint the count is at least one, because performFiltering
            // appends the placeholder. Each such run therefore replaces both filteredItems and the
            // adapter's items before redrawing.
            if (results.count > 0) {
                filteredItems = list
                clear()
                addAll(list)
                notifyDataSetChanged()
            }
        }

        /**
         * Every result converts to an empty string.
         */
        override fun convertResultToString(resultValue: Any?): CharSequence? {
            return ""
        }
    }

    companion object
}
