/*
 * Renders the triage review screen from a flat list of ListItem values, where each item's
 * ListItemType picks one of three rows: a header, a contact-details entry or the send button.
 * getItemViewType maps the type to the HEADER, ITEM or SEND constants, and onCreateViewHolder
 * inflates the matching layout, falling back to a content row for unknown codes. The view holders
 * are inner classes so they can reach the adapter's two listeners. Content rows call
 * onChangeListener with a page index, and the send row calls onSendFormListener when clicked.
 */
package app.triage6

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsTracker
import analytics2.AnalyticsTracker.EventCategory
import analytics2.AnalyticsTracker.EventName
import analytics2.AnalyticsTracker.EventParameter
import app.booking.TooltipHelper
import app.databinding.OrderStatusBinding
import app.form.model.ContactDetails
import app.form.model.HeaderListItem
import app.form.model.ListItem
import uk.co.patient.rennevo.R
import java.util.HashMap

class TriageSummaryAdapter(private val onSendFormListener: () -> Unit, private val onChangeListener: (Int) -> Unit) : RecyclerView.Adapter<TriageSummaryAdapter.SummaryViewHolder>() {

    private var items: List<ListItem> = emptyList()

    private fun createSummaryViewHolder(group: ViewGroup): ContentViewHolder {
        val itemView = LayoutInflater.from(group.context).inflate(R.layout.item_triage_summary, group, false)
        return ContentViewHolder(itemView)
    }

    private fun createHeaderViewHolder(group: ViewGroup): HeaderViewHolder {
        val itemView = LayoutInflater.from(group.context).inflate(R.layout.item_triage_summary_header, group, false)
        return HeaderViewHolder(itemView)
    }

    private fun createSendViewHolder(group: ViewGroup): SendViewHolder {
        val itemView = LayoutInflater.from(group.context).inflate(R.layout.item_summary_send, group, false)
        return SendViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: SummaryViewHolder, position: Int) {
        // Reads the position argument rather than viewHolder.adapterPosition.
        viewHolder.bind(items[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SummaryViewHolder {
        return when (viewType) {
            HEADER -> createHeaderViewHolder(viewGroup)
            ITEM -> createSummaryViewHolder(viewGroup)
            SEND -> createSendViewHolder(viewGroup)
            else -> createSummaryViewHolder(viewGroup)
        }
    }

    fun setItems(items: List<ListItem>) {
        this.items = items
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val type = items[position].type()
        return when (type) {
            // Any type other than HEADER or SEND becomes ITEM, so such items must be
            // ContactDetails for ContentViewHolder's cast to succeed.
            ListItem.ListItemType.HEADER -> return HEADER
            ListItem.ListItemType.SEND -> return SEND
            else -> ITEM
        }
    }


    abstract inner class SummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(model: ListItem)
    }

    inner class ContentViewHolder(itemView: View) : SummaryViewHolder(itemView) {
        private val binding: OrderStatusBinding = checkNotNull(DataBindingUtil.bind(itemView))

        override fun bind(model: ListItem) {
            // A non-ContactDetails item here throws ClassCastException.
            binding.setItem(model as ContactDetails)
            binding.titleText.setOnClickListener { onChangeListener.invoke((model as ContactDetails).pageIndex) }
            // Shows the biological-sex tooltip anchored to the icon; the numeric arguments are
            // passed straight to TooltipHelper.
            binding.icon.setOnClickListener { TooltipHelper.show(itemView.context, itemView.context.getString(R.string.text_biological_sex_tooltip), binding.icon, 4, 300) }
            binding.executePendingBindings()
        }
    }

    inner class HeaderViewHolder(itemView: View) : SummaryViewHolder(itemView) {
        private val titleView = itemView as TextView

        override fun bind(model: ListItem) {
            // Other item types leave whatever text the reused view already holds.
            if (model is HeaderListItem) {
                titleView.text = model.header
            }
        }
    }

    inner class SendViewHolder(itemView: View) : SummaryViewHolder(itemView) {
        private val sendButton = itemView as Button

        override fun bind(model: ListItem) {
            // Logs the review-form event every time this row is bound, so scrolling it off and
            // back on logs it again.
            val map: HashMap<EventParameter, String> = HashMap<EventParameter, String>()
            // Parameter values are read from AnalyticsTracker at bind time, not taken from the
            // list item.
            map[EventParameter.CARD_NAME] = AnalyticsTracker.extraKey
            map[EventParameter.RESOURCE_NAME] = AnalyticsTracker.extraKeyTwo
            AnalyticsTracker.trackEventWithParams(EventCategory.TRIAGE, EventName.REVIEW_FORM, map)
            sendButton.setOnClickListener { onSendFormListener.invoke() }
        }
    }
    companion object {
        /**
         * Returned by getItemViewType and matched in onCreateViewHolder; each row kind needs its
         * own distinct code.
         */
        const val HEADER: Int = 0
        const val ITEM: Int = 1
        const val SEND: Int = 2
    }

}
