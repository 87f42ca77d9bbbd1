/*
 * Lists a provider's appointment time slots as radio-button rows, followed by one row for the
 * provider's address or online status. Items are wrapped in AdapterItem with a view type that
 * selects the view holder, and populateItems rebuilds them from a slot list and the current
 * address. Picking a slot passes its slotReference to the SelectionListener. The time format given
 * to the constructor is kept in the companion object, where formatSlotTime uses it to render slot
 * times.
 */
package app.appointments.dates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListRowBinding
import app.databinding.RadioButtonBinding
import app.dates.DateUtils2
import app.ui3.DebouncedClickListener
import app.util.AccessibilityHelper
import app.appointment.AppointmentSlot as CareProviderTimeSlotModel
import app.appointment.ProviderAddress
import uk.co.patient.rennevo.R
import java.text.SimpleDateFormat
import java.util.Date

class TimeSlotAndLocationAdapter(list: List<CareProviderTimeSlotModel>?, timeSlotFormat: SimpleDateFormat):
        RecyclerView.Adapter<TimeSlotAndLocationAdapter.BaseViewHolder>() {

    companion object {
        /**
         * Shared by every instance, so each new adapter replaces the format that formatSlotTime
         * uses for all of them.
         */
        private lateinit var mTimeSlotFormat: SimpleDateFormat

        // Shows the slot time and gives screen readers the full date as content description
        @JvmStatic
        fun formatSlotTime(textView: TextView, date: Date) {
            textView.text = mTimeSlotFormat.format(date)
            // The spoken description gives a 12-hour time, then the weekday, day, month name and
            // year.
            textView.contentDescription = DateUtils2.formatWithPattern(date, "hh.mm EEEE dd MMMM, yyyy")
        }
    }

    /**
     * Only populateItems reads this, so setting it later shows nothing until populateItems runs
     * again.
     */
    var address: ProviderAddress? = null

    /**
     * Declared before the init block so the list exists when init calls populateItems.
     */
    private val items = ArrayList<AdapterItem>()
    var selectionListener: SelectionListener? = null

    /**
     * address is still null at this point, so the first population never adds the address row.
     */
    init {
        mTimeSlotFormat = timeSlotFormat
        populateItems(list)
    }

    /**
     * Does not notify the adapter, so callers must refresh after repopulating. A null or empty
     * list yields no rows. The address row is added last, and only when there is at least one slot
     * and address is non-null.
     */
    fun populateItems(list: List<CareProviderTimeSlotModel>?) {
        items.clear()
        list?.let {
            it.forEach { items.add(AdapterItem(it, AdapterItem.ITEM_TYPE_TIMESLOT)) }
            if(it.isNotEmpty()) address?.let { items.add(AdapterItem(it, AdapterItem.ITEM_TYPE_ADDRESS)) }
        }
    }

    fun setOnSlotSelectedListener(selectionListener: SelectionListener) {
        this.selectionListener = selectionListener
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bindItem(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Every view type other than a time slot, including the address type, gets an address row.
        if (viewType == AdapterItem.ITEM_TYPE_TIMESLOT) {
            val binding: RadioButtonBinding =
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.item_care_provider_time_slot,
                            parent,
                            false)
            return TimeSlotViewHolder(binding)
        } else {
            val binding: ListRowBinding =
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.item_location_view,
                            parent,
                            false)
            return AddressViewHolder(binding)
        }
    }

    inner class AddressViewHolder(private val binding: ListRowBinding) :
            BaseViewHolder(binding.root) {
        override fun bindItem(item: AdapterItem) {
            val address = item.data as ProviderAddress
            // Online providers show a fixed string and icon instead of the street address.
            binding.titleView.text =  if (address.isOnlineProvider) {
                                          binding.root.context.getString(R.string.online_provider)
                                      } else {
                                          address.address
                                      }
            val icon = if (address.isOnlineProvider) {
                R.drawable.ic_online_provider_primary
            } else {
                R.drawable.ic_pharmacy_detail_address_wrapper
            }
            binding.iconView.setImageDrawable(binding.root.context.getDrawable(icon))
        }
    }

    inner class TimeSlotViewHolder(private val binding: RadioButtonBinding) :
            BaseViewHolder(binding.root) {
        override fun bindItem(item: AdapterItem) {
            item.let {
                val slot = item.data as CareProviderTimeSlotModel
                // generated binding id of the time slot variable
                binding.setVariable(214, slot)
                binding.executePendingBindings()

                val radioButton: View = binding.radioButton

                AccessibilityHelper.applyRadioAccessibility(arrayOf(radioButton))
                // The slot is captured on each bind, and a click does nothing while no listener is
                // set.
                radioButton.setOnClickListener(object: DebouncedClickListener() {
                    override fun onSingleClick(v: View) {
                        selectionListener?.let { listener -> listener.onSlotSelected(slot.slotReference) }
                    }

                })
            }
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    abstract class BaseViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        abstract fun bindItem(item: AdapterItem)
    }

    /**
     * viewType must be one of the two constants below, since getItemViewType returns it unchanged
     * to onCreateViewHolder.
     */
    class AdapterItem(val data: Any, val viewType: Int) {
        companion object {
            const val ITEM_TYPE_ADDRESS = 1
            const val ITEM_TYPE_TIMESLOT = 2
        }
    }

    interface SelectionListener {
        fun onSlotSelected(name: String)
    }
}
