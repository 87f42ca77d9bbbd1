/*
 * Renders one order from a Config. setConfig fills the text rows and the OrderProgressView in
 * place and keeps the Config. bind sets a click listener that reads the kept order only when
 * tapped, so bind may run before or after setConfig, and a reused row opens the order it shows
 * last.
 */
package com.rennevo.prescriptions.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import messages.model.PrescriptionRequest
import messages.model.PrescriptionRequestDetailModel
import messages.model.PrescriptionRequestNavigationModel
import ui.adapters.ValueConsumer
import java.text.DateFormat

/**
 * One medication order in the prescriptions list: its date and reference, prescriber, status and
 * (by the config's flags) its tracking progress and item count. A tap hands the order's details to
 * the callback given to bind.
 */
class MedicationOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    class Config(
        val order: PrescriptionRequest,
        val showStatus: Boolean,
        val showProgress: Boolean,
        val showItemCount: Boolean,
        val showItems: Boolean = false
    )

    private val titleText = TextView(context)
    private val prescriberText = TextView(context)
    private val statusText = TextView(context)
    private val itemCountText = TextView(context)
    private val itemsText = TextView(context)
    private val progressView = OrderProgressView(context)
    private var config: Config? = null

    init {
        orientation = VERTICAL
        listOf(titleText, prescriberText, statusText, progressView, itemCountText, itemsText).forEach {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    fun setConfig(config: Config) {
        this.config = config
        val order = config.order
        val date = order.date?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) }
        // A null date and a null or empty reference are skipped, so with only a reference "R12"
        // the title is just "R12", and with neither it is empty.
        titleText.text = listOfNotNull(date, order.reference?.takeIf { it.isNotEmpty() }).joinToString(" · ")
        show(prescriberText, order.prescriber, true)
        // The order's own status label wins; without one, the overall status's description is
        // shown.
        show(statusText, order.statusLabel ?: order.overallRequestStatus.description, config.showStatus)
        progressView.setProgress(order)
        progressView.visibility =
            if (config.showProgress && order.isEligibleForTracking()) View.VISIBLE else View.GONE
        // A positive totalItemCount is used as is; otherwise the size of items is used, or 0 when
        // items is null. For example, a total of 0 with three items gives "3 items", and exactly
        // one gives "1 item".
        val count = if (order.totalItemCount > 0) order.totalItemCount else order.items?.size ?: 0
        show(itemCountText, count.toString() + if (count == 1) " item" else " items", config.showItemCount)
        show(itemsText, order.items?.joinToString("\n") { it.lastName.orEmpty() }, config.showItems)
    }

    fun bind(
        detailsCallback: ValueConsumer<PrescriptionRequestNavigationModel>,
        feedbackEnabled: Boolean,
        feedbackUrl: String,
        canDeleteRequest: Boolean,
        readOnly: Boolean
    ) {
        setOnClickListener {
            // A tap that comes before any setConfig does nothing.
            val order = config?.order ?: return@setOnClickListener
            detailsCallback.accept(
                PrescriptionRequestNavigationModel(
                    PrescriptionRequestDetailModel(order, feedbackEnabled, feedbackUrl, readOnly = readOnly),
                    canDeleteRequest
                )
            )
        }
    }

    private fun show(view: TextView, text: String?, visible: Boolean) {
        view.text = text.orEmpty()
        // A row shows only when its flag is set and its text is non-empty, so a null prescriber
        // hides that row even though its flag is passed as true.
        view.visibility = if (visible && !text.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}
