/*
 * Turns one PrescriptionsRequestModel into a flat list of typed rows for a RecyclerView and binds
 * each row to a matching holder. setPrescriptionsData rebuilds the rows in a fixed order: an
 * optional summary row, then the editable requests, then a description row followed by the
 * non-editable requests. getItemViewType hands each row's stored type to onCreateViewHolder, which
 * picks a binding, and onBindViewHolder casts the row's payload to what that holder expects. The
 * holders read their flags from the shared prescriptionsData when they bind or are tapped, and
 * order taps reach detailsCallback through emitOrderDetails.
 */
package app.adapters

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ArchivedMedicationItemBinding
import app.databinding.ArchivedPrescriptionBinding
import app.databinding.AskNhsNumberItemBinding
import app.databinding.MedicationFeedbackLinkBinding
import app.databinding.PrescriptionOrderBinding
import app.ui3.SpanUtils
import com.rennevo.prescriptions.model.DescriptionMessageType
import messages.model.PrescriptionRequest as PrescribingItemRequestModel
import messages.model.PrescriptionRequestDetailModel
import messages.model.PrescriptionRequestNavigationModel
import com.rennevo.prescriptions.model.PrescriptionsRequestModel
import com.rennevo.prescriptions.view.MedicationOrderView
import java.text.MessageFormat
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R

class PrescriptionsAdapter(private val detailsCallback: ValueConsumer<PrescriptionRequestNavigationModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Pairs a row payload with its view type. The payload must match the cast in onBindViewHolder:
     * a request for ACTIVE_ITEM and ARCHIVED_ITEM, the whole model for SMART_PHARMACY_ITEM, a Pair
     * for ARCHIVED_SUMMARY_ITEM and a String for FEEDBACK_ITEM.
     */
    class ListItem(val item: Any, val viewType: Int)

    private val items = ArrayList<ListItem>()

    private var activateAlvoNiaCallback: ValueConsumer<Any?>? = null
    private var aboutAlvoNiaCallback: ValueConsumer<Any?>? = null
    private var feedbackUrlCallback: ValueConsumer<String>? = null

    /**
     * The last model passed to setPrescriptionsData. Holders and emitOrderDetails read it when
     * they bind or are tapped, and fall back to false or "" while it is null.
     */
    private var prescriptionsData: PrescriptionsRequestModel? = null

    /**
     * These values are also the view types. Any value outside the four explicit branches of
     * onCreateViewHolder gets a MedicationOrderViewHolder, and that is how ACTIVE_ITEM rows are
     * created.
     */
    companion object {
        const val SMART_PHARMACY_ITEM = 1
        const val FEEDBACK_ITEM = 2
        const val ACTIVE_ITEM = 100
        const val ARCHIVED_ITEM = 101
        const val ARCHIVED_SUMMARY_ITEM = 102
    }

    /**
     * Click handlers call these through ?., so a tap before this method is called does nothing.
     */
    fun setCallbacks(
        activateAlvoNiaCallback: ValueConsumer<Any?>,
        aboutAlvoNiaCallback: ValueConsumer<Any?>,
        onFeedbackUrlCallback: ValueConsumer<String>?
    ) {
        this.activateAlvoNiaCallback = activateAlvoNiaCallback
        this.aboutAlvoNiaCallback = aboutAlvoNiaCallback
        feedbackUrlCallback = onFeedbackUrlCallback
    }

    fun setPrescriptionsData(
        data: PrescriptionsRequestModel,
    ) {
        // Clearing first means that calling this again replaces the rows instead of appending to
        // them.
        items.clear()
        prescriptionsData = data


        if (data.hasSummary) {
            items.add(ListItem(data, SMART_PHARMACY_ITEM))
        }


        // Only editable == true counts as active, so a null editable lands in the archived group.
        // For example, editable values [true, null, false] give one active row, then one
        // description row and two archived rows.
        val editableItems = data.requests?.filter { it.editable == true }
        if (!editableItems.isNullOrEmpty()) {
            for (item in editableItems) {
                items.add(ListItem(item, ACTIVE_ITEM))
            }
        }


        val archiedItems = data.requests?.filter { it.editable != true }
        if (!archiedItems.isNullOrEmpty()) {
            // The description row is added only when at least one archived request exists, and it
            // sits directly above them. It carries emptyState and recentOrderCount for
            // DescriptionViewHolder.
            items.add(ListItem(Pair(data.emptyState, data.recentOrderCount), ARCHIVED_SUMMARY_ITEM))
            for (item in archiedItems) {
                items.add(ListItem(item, ARCHIVED_ITEM))
            }
        }
        // Every row is redrawn, because the list is rebuilt wholesale and no per-row diff is kept.
        notifyDataSetChanged()
    }

    /**
     * Searches the requests of the stored model rather than the built rows, so it finds active and
     * archived orders alike. The first match wins, and nothing happens if the id is unknown or no
     * data is set yet.
     */
    fun showOrderDetailsById(orderId: String) {
        // Find matching order
        val requestID = orderId
        val matchingItems = prescriptionsData?.requests?.filter { it.id == requestID }
        if (!matchingItems.isNullOrEmpty()) {
            emitOrderDetails(matchingItems[0])
        }
    }

    /**
     * Each holder was created from the row's viewType, so its cast matches the payload that
     * setPrescriptionsData stored for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItem = items[position]
        when (holder) {
            is MedicationOrderViewHolder -> {
                holder.bind(listItem.item as PrescribingItemRequestModel)
            }
            is ArchivedMedicationsViewHolder -> {
                holder.bind(listItem.item as PrescribingItemRequestModel)
            }
            is AlvoNiaViewHolder -> {
                holder.bind(listItem.item as PrescriptionsRequestModel)
            }
            is FeedbackViewHolder -> {
                holder.bind(listItem.item as String)
            }
            is DescriptionViewHolder -> {
                // The generic Pair cast is unchecked. It relies on ARCHIVED_SUMMARY_ITEM rows
                // always holding (emptyState, recentOrderCount).
                holder.bind(listItem.item as Pair<DescriptionMessageType, Int?>)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            SMART_PHARMACY_ITEM -> {
                AlvoNiaViewHolder(
                    AskNhsNumberItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                );
            }
            FEEDBACK_ITEM -> {
                FeedbackViewHolder(
                    MedicationFeedbackLinkBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }

            ARCHIVED_ITEM -> {
                ArchivedMedicationsViewHolder(
                    ArchivedMedicationItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }
            ARCHIVED_SUMMARY_ITEM -> DescriptionViewHolder(
                ArchivedPrescriptionBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            else -> MedicationOrderViewHolder(
                PrescriptionOrderBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }


    }


    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].viewType

    inner class ArchivedMedicationsViewHolder(private val binding: ArchivedMedicationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PrescribingItemRequestModel?) {
            if (null == item) return

            // The singular string is used only when there is exactly one item, so three items give
            // the plural resource with "3". If items is null, the plural resource gets an empty
            // argument.
            var resId =
                if (item.items?.size == 1) R.string.archived_medication_count else R.string.archived_medications_count
            binding.dateText.text = binding.root.context.getString(
                resId, item.items?.size?.toString() ?: ""
            )

            // A tap on the title opens this archived order through the same path as
            // showOrderDetailsById.
            binding.titleText.setOnClickListener {
                emitOrderDetails(item)
            }
            // Visibility is set in both branches because holders are recycled. A
            // repeat-prescription row would otherwise keep the status and details views left
            // visible by an earlier bind.
            if (item.repeatPrescription) {
                binding.bottomDivider.visibility=View.GONE
                binding.statusText.visibility = View.GONE
                binding.detailsText.visibility = View.GONE
                // disable details


            } else {
                binding.bottomDivider.visibility = View.VISIBLE
                binding.statusText.visibility = View.VISIBLE
                binding.detailsText.visibility = View.VISIBLE
                binding.statusText.text = item.prescriber
            }

        }
    }

    inner class DescriptionViewHolder(private val binding: ArchivedPrescriptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Pair<out DescriptionMessageType, Int?>) {
            // With a null count nothing is set, so a recycled view keeps whatever the previous
            // bind or the layout left.
            item.second?.let {
                // The no-active-orders state hides descriptionText and uses the no-recent-orders
                // message. MessageFormat fills the count in as a locale-formatted number, so 1234
                // becomes "1,234" in an English locale.
                val formattedMessage = if ((item.first is DescriptionMessageType.NoActiveWithArchivedState)) {
                    binding.descriptionText.visibility = View.GONE
                    MessageFormat.format(
                        binding.root.context.getString(
                            R.string.archive_message_when_no_recent_orders
                        ), it
                    )
                } else {
                    binding.descriptionText.visibility = View.VISIBLE
                    MessageFormat.format(
                        binding.root.context.getString(
                            R.string.archive_message
                        ), it
                    )
                }
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = formattedMessage
            }
        }
    }

    inner class MedicationOrderViewHolder(private val binding: PrescriptionOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PrescribingItemRequestModel?) {
            if (null == item) return
            // Selection needs both eligibility and nomination to be true, and it is false while no
            // data is set.
            val eligibleAlvoNia = (prescriptionsData?.isEligibleForAlvoNia == true) && (prescriptionsData?.isNominated == true)
            // This writes into the request object itself, so the flag stays on the shared model
            // after binding.
            item.selected = eligibleAlvoNia
            binding.orderView.setConfig(MedicationOrderView.Config(item, true, true, true))
            binding.orderView.bind(
                detailsCallback,
                prescriptionsData?.isFeedbackEnabled ?: false,
                prescriptionsData?.feedbackUrl ?: "",
                prescriptionsData?.canDeleteRequest ?: false,
                prescriptionsData?.isReadOnly ?: false
            )

        }
    }

    inner class AlvoNiaViewHolder(private val binding: AskNhsNumberItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: PrescriptionsRequestModel) {
            // Both the read-only and the feedback branch need eligibility and a state other than
            // NoActiveWithArchivedState. When both read-only and feedback are true, the read-only
            // "find out more" text wins. In every other case the row is hidden.
            if (model.isReadOnly && model.isEligibleForAlvoNia && model.emptyState !is DescriptionMessageType.NoActiveWithArchivedState) {
                binding.container.visibility = View.VISIBLE
                binding.titleText.visibility = View.VISIBLE
                val text = binding.root.context.getString(R.string.repeat_medication_nominate_smart_pharmacy_text)
                val linkText = binding.root.context.getString(R.string.text_find_out_more)
                val span = SpannableString(text)
                // The bold and click spans cover the occurrence of linkText inside the full text.
                // The click span calls aboutAlvoNiaCallback.
                SpanUtils.applyBoldSpan(span, text, linkText)
                val color = binding.root.context.getColor(R.color.link_color)
                SpanUtils.applyClickSpan(span, text, linkText, color, {
                    aboutAlvoNiaCallback?.accept(null)
                })
                binding.titleText.text = span
                // Without LinkMovementMethod the TextView would not pass taps to the clickable
                // span.
                binding.titleText.movementMethod = LinkMovementMethod.getInstance()

            } else if (model.isFeedbackEnabled && model.isEligibleForAlvoNia && model.emptyState !is DescriptionMessageType.NoActiveWithArchivedState) {
                binding.container.visibility = View.VISIBLE
                binding.titleText.visibility = View.VISIBLE
                val text = binding.root.context.getString(R.string.repeat_medication_activate_your_smart_pharmacy_text)
                val linkText = binding.root.context.getString(R.string.text_activate_now)
                val span = SpannableString(text)
                SpanUtils.applyBoldSpan(span, text, linkText)
                val color = binding.root.context.getColor(R.color.link_color)
                // The same span setup as the read-only branch, but here the link calls
                // activateAlvoNiaCallback.
                SpanUtils.applyClickSpan(span, text, linkText, color, {
                    activateAlvoNiaCallback?.accept(null)
                })
                binding.titleText.text = span
                binding.titleText.movementMethod = LinkMovementMethod.getInstance()

            } else {
                // Both views are hidden explicitly so that a recycled holder does not keep a
                // banner from an earlier bind.
                binding.container.visibility = View.GONE
                binding.titleText.visibility = View.GONE
            }

        }
    }

    inner class FeedbackViewHolder(private val binding: MedicationFeedbackLinkBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(feedbackUrl: String) {
            // The whole row is the tap target, and it passes the bound URL to feedbackUrlCallback.
            binding.root.setOnClickListener {
                feedbackUrlCallback?.accept(feedbackUrl)
            }
        }
    }

    /**
     * Wraps the request with the current feedback, read-only and delete flags, taken from
     * prescriptionsData with false or "" as defaults. Archived title taps and showOrderDetailsById
     * both use it, while active rows give detailsCallback to orderView directly.
     */
    private fun emitOrderDetails(prescription: PrescribingItemRequestModel) {
        detailsCallback.accept(
            PrescriptionRequestNavigationModel(
                PrescriptionRequestDetailModel(
                    prescription,
                    prescriptionsData?.isFeedbackEnabled ?: false,
                    prescriptionsData?.feedbackUrl ?: "",
                    readOnly = prescriptionsData?.isReadOnly ?: false
                ),
                prescriptionsData?.canDeleteRequest ?: false
            )


        )
    }

}
