/*
 * Renders a list of payment method rows in a RecyclerView, choosing one of five row holders from
 * each item's type value. Selection works through checkboxes: a row tap checks the box, and the
 * checkbox listener calls updateSelection. updateSelection clears the flag on the previous item,
 * records the new position and reports the item to onPaymentModeCheckListener. Replacing sources
 * or toggling editing rebinds every row, and replacing sources also clears the selection. When
 * readOnly is set, Google Pay rows show no checkbox. Editable rows send make-default and delete
 * taps, with the card id, through debounced listeners.
 */
package payment.sources

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PaymentCardBinding4 as ItemEditablePaymentSourceBinding
import app.databinding.BasePaymentBinding as ItemGooglePaySourceBinding
import app.databinding.PaymentCardBinding2 as ItemPaymentSourceBinding
import app.ui3.DebouncedClickListener
import payment.PaymentMethodItem
import com.rennevo.payment.model.PaymentSourceModel
import uk.co.patient.rennevo.R

internal class PaymentSourceAdapter(
    paymentSources: List<PaymentMethodItem>,
    val readOnly: Boolean,
    val newPaymentClickListener: () -> Unit,
    val onPaymentModeCheckListener: (PaymentMethodItem) -> Unit,
    val onMakeDefaultClickListener: (String) -> Unit,
    val onDeletePaymentClickListener: (String, Boolean, Int) -> Unit,
) : RecyclerView.Adapter<PaymentSourceAdapter.BasePaymentViewHolder>() {

    /**
     * The setter stores a mutable copy and resets selectedPosition, since old indexes may not
     * match the new list. The constructor's initial list is assigned directly and skips this
     * setter.
     */
    var sources: List<PaymentMethodItem> = paymentSources
        set(value) {
            field = value.toMutableList()
            selectedPosition = RecyclerView.NO_POSITION
            notifyDataSetChanged()
        }

    /**
     * Rebinding every row lets editable rows pick up the new focused state.
     */
    var editing = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Index into sources of the selected row, or NO_POSITION when nothing is selected.
     * updateSelection sets it, and so does PaymentSourceViewHolder.bind when an item arrives
     * already flagged isEditable.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION

    /**
     * viewType is the item's type.value, taken from getItemViewType. Any unmatched value falls
     * back to the plain payment-source row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePaymentViewHolder {
        return when (viewType) {
            PaymentMethodItem.PaymentType.GOOGLE_PAY.value -> createGooglePayViewHolder(parent)
            PaymentMethodItem.PaymentType.NEW_PAYMENT.value -> createNewPaymentViewHolder(parent)
            PaymentMethodItem.PaymentType.PAYMENT_SOURCE.value -> createPaymentSourceViewHolder(parent)
            PaymentMethodItem.PaymentType.EDITABLE_PAYMENT_SOURCE.value -> createEditableViewHolder(
                parent
            )
            PaymentMethodItem.PaymentType.EXPIRED.value -> createExpiredViewHolder(parent)
            else -> createPaymentSourceViewHolder(parent)
        }
    }

    /**
     * The selection flag lives on the items as isEditable. For example, with selectedPosition 2,
     * checking row 4 clears item 2, refreshes row 2 with a payload, sets selectedPosition to 4,
     * flags item 4 and passes item 4 to the listener. Row 4 gets no notify call because its
     * checkbox is already checked.
     */
    private fun updateSelection(paymentSource: PaymentMethodItem, position: Int) {
        //deselect current
        if (selectedPosition != RecyclerView.NO_POSITION) {
            sources[selectedPosition].isEditable = false
            notifyItemChanged(selectedPosition, sources[selectedPosition])
        }
        //select new one
        selectedPosition = position
        paymentSource.isEditable = true
        onPaymentModeCheckListener.invoke(paymentSource)
    }

    /**
     * Expired rows reuse the item_payment_source layout, so they look like ordinary card rows.
     */
    private fun createExpiredViewHolder(parent: ViewGroup) =
        ExpiredPaymentViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_payment_source, parent, false)
        )

    private fun createNewPaymentViewHolder(parent: ViewGroup) = NewPaymentViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_new_payment, parent, false)
    )


    private fun createEditableViewHolder(parent: ViewGroup) = EditablePaymentSourceViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_editable_payment_source, parent, false)
    )

    private fun createPaymentSourceViewHolder(parent: ViewGroup) = PaymentSourceViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_payment_source, parent, false)
    )

    private fun createGooglePayViewHolder(parent: ViewGroup) = GooglePayViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_google_pay_source, parent, false)
    )

    override fun onBindViewHolder(viewHolder: BasePaymentViewHolder, position: Int) {
        viewHolder.bind(sources[position])
    }

    override fun getItemCount(): Int {
        return sources.size
    }

    override fun getItemViewType(position: Int): Int {
        return sources[position].type.value;
    }

    inner class ExpiredPaymentViewHolder(itemView: View) : BasePaymentViewHolder(itemView) {
        /**
         * bind returns the data binding attached to the inflated view, and !! throws if the layout
         * has none.
         */
        private val expiredBinding = DataBindingUtil.bind<ItemPaymentSourceBinding>(itemView)!!

        override fun bind(model: PaymentMethodItem) {
            // Expired rows are always drawn checked with setLoading(true), and no click or check
            // listener is attached.
            expiredBinding.checked = true
            // The cast throws if the item's paymentSource is not a PaymentSourceModel.
            expiredBinding.paymentCard.setPaymentSource(model.paymentSource as PaymentSourceModel)
            expiredBinding.paymentCard.setLoading(true)
        }
    }

    inner class NewPaymentViewHolder(itemView: View) : BasePaymentViewHolder(itemView),
        View.OnClickListener {
        override fun bind(model: PaymentMethodItem) {
            // The whole row is the click target, and it only calls newPaymentClickListener.
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            newPaymentClickListener.invoke()
        }
    }

    inner class GooglePayViewHolder(itemView: View) : BasePaymentViewHolder(itemView) {
        private val googlePayBinding = DataBindingUtil.bind<ItemGooglePaySourceBinding>(itemView)!!

        override fun bind(model: PaymentMethodItem) {
            updateVisibility()
            if (!readOnly) {
                // A row tap only checks the box, so taps and direct checkbox presses both reach
                // updateSelection through the listener below.
                googlePayBinding.rootLayout.setOnClickListener {
                    googlePayBinding.checkBox.isChecked = true
                }
                // This listener is attached before the checked state is restored below. Restoring
                // a true state can therefore fire it and run updateSelection for this row.
                googlePayBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                    googlePayBinding.checked = isChecked
                    if (isChecked) {
                        updateSelection(model, adapterPosition)
                    }
                }
                googlePayBinding.checked = model.isEditable
                googlePayBinding.checkBox.isChecked = model.isEditable

                // The preselected item is reported to the caller again on every bind.
                if (model.isEditable) {
                    onPaymentModeCheckListener.invoke(model)
                }
            }
        }

        private fun updateVisibility() {
            googlePayBinding.checkBox.visibility =
                if (readOnly) View.GONE else View.VISIBLE
        }
    }

    inner class PaymentSourceViewHolder(itemView: View) : BasePaymentViewHolder(itemView) {
        private val paymentSourceBinding = DataBindingUtil.bind<ItemPaymentSourceBinding>(itemView)!!

        override fun bind(model: PaymentMethodItem) {
            val paymentSource = model.paymentSource
            // If paymentSource is not a PaymentSourceModel, the row is left with its previous
            // content and listeners.
            if (paymentSource is PaymentSourceModel) {
                paymentSourceBinding.paymentCard.setPaymentSource(paymentSource)

                paymentSourceBinding.container.setOnClickListener {
                    paymentSourceBinding.checkBox.isChecked = true
                }
                paymentSourceBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                    paymentSourceBinding.editable = isChecked
                    if (isChecked) {
                        updateSelection(model, adapterPosition)
                    }
                }
                paymentSourceBinding.checkBox.isChecked = model.isEditable
                paymentSourceBinding.editable = model.isEditable

                if (model.isEditable) {
                    // Recording the position here means an item preselected in the data is cleared
                    // by updateSelection when another row is chosen.
                    selectedPosition = adapterPosition
                    onPaymentModeCheckListener.invoke(model)
                }
            }
        }
    }

    inner class EditablePaymentSourceViewHolder(itemView: View) : BasePaymentViewHolder(itemView) {
        private val editableBinding = DataBindingUtil.bind<ItemEditablePaymentSourceBinding>(itemView)!!

        override fun bind(model: PaymentMethodItem) {
            // selected, focused and active come from the item, the adapter's editing flag and the
            // card. They are independent of isEditable.
            editableBinding.selected = model.isSelected
            val paymentSource = model.paymentSource as PaymentSourceModel

            editableBinding.cardView.setPaymentSource(paymentSource)

            editableBinding.focused = editing
            editableBinding.active = paymentSource.active
            // The !! requires active to be non-null, and the same value drives the card's loading
            // state.
            editableBinding.cardView.setLoading(paymentSource.active!!)

            // Debounced listeners ignore rapid repeat taps. Make-default sends the card id, and
            // delete sends the id, its default flag and the row's current adapter position.
            editableBinding.label.setOnClickListener(object : DebouncedClickListener() {
                override fun onSingleClick(view: View) {
                    onMakeDefaultClickListener.invoke(paymentSource.id!!)
                }
            })

            editableBinding.container.setOnClickListener(object : DebouncedClickListener() {
                override fun onSingleClick(view: View) {
                    onDeletePaymentClickListener.invoke(
                        paymentSource.id!!,
                        paymentSource.defaultFlag!!,
                        adapterPosition
                    )
                }
            })
        }

    }

    /**
     * Gives onBindViewHolder a single bind call that each row type implements.
     */
    abstract inner class BasePaymentViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bind(model: PaymentMethodItem)
    }
}
