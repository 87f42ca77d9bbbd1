/*
 * Lists booking slots and narrows them by search text through Android's Filter. submitServices
 * loads the master list and the displayed list. getFilter then filters off the main thread, and
 * publishResults swaps the displayed rows on the main thread. After each filter pass, the optional
 * ScheduleView listener is told whether any slots remain. Tapping a row sends its slot to the
 * callback after debouncing.
 */
package app.appointments.dates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.appointment.BookingSlot as ServiceModel
import app.databinding.ToggleBinding
import app.ui3.DebouncedClickListener
import ui.adapters.ScheduleView
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R
import java.util.Locale

class ServiceSearchAdapter2(
    private val callback: ValueConsumer<ServiceModel>,
    val listener: ScheduleView?
) : RecyclerView.Adapter<ServiceSearchAdapter2.ServiceViewHolder>(), Filterable {

    /**
     * This is the master list that performFiltering reads from. Only submitServices changes it.
     */
    private val allServices: MutableList<ServiceModel> = mutableListOf()
    /**
     * Rows are bound from this list. publishResults and submitServices replace its contents.
     */
    var filteredServices: MutableList<ServiceModel> = mutableListOf()

    abstract class ServiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: Any, callback: ValueConsumer<ServiceModel>)
    }

    class ServiceItemViewHolder(view: View) : ServiceViewHolder(view) {
        lateinit var binding: ToggleBinding

        override fun bind(item: Any, callback: ValueConsumer<ServiceModel>) {
            val value = item as ServiceModel
            // The binding is fetched again on each bind; the !! throws if the item layout has no
            // data binding.
            binding = DataBindingUtil.bind(itemView)!!
            binding.root.setOnClickListener(object : DebouncedClickListener() {
                override fun onSingleClick(v: View) {
                    callback.accept(value)
                }
            })
            binding.labelText.text = value.slotName
            // The toggle reflects the slot's confirmed flag.
            binding.setToggled(value.confirmed)
            binding.executePendingBindings()
        }
    }

    inner class ServiceFilter : Filter() {
        private fun notifyListener(hasServices: Boolean, services: List<ServiceModel>) {
            // A non-empty result goes to showSchedule; an empty one goes to hideLoading.
            if (hasServices) {
                listener?.showSchedule(services)
            } else {
                listener?.hideLoading()
            }
        }

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            val text = constraint?.toString() ?: ""

            if (text.isEmpty()) {
                // Empty text shows a copy of every slot, so clearing filteredServices later leaves
                // the master list intact.
                val all = allServices.toMutableList()
                results.count = all.size
                results.values = all
            } else if (text.startsWith("gp", ignoreCase = true)) { // GP FILTER, IF SEARCH TEXT IN "GP"
                // A non-null empty list is returned here, so publishResults clears the rows and
                // the listener gets the empty case.
                results.count = 0
                results.values = mutableListOf<ServiceModel>()
            } else {
                // Slots with a null slotName never match. Otherwise the test is a case-insensitive
                // substring match in the default locale, so "flu" keeps "Flu jab".
                val filtered = allServices.filter {
                    it.slotName?.lowercase(Locale.getDefault())
                        ?.contains(text.lowercase(Locale.getDefault())) ?: false
                }
                results.count = filtered.size
                results.values = filtered
            }
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // When values is null, the previous rows stay, but the listener and a full redraw
            // still run.
            if (results?.values != null) {
                filteredServices.clear()
                filteredServices.addAll(results.values as MutableList<ServiceModel>)
            }
            // The listener receives the adapter's own live list, which later passes or
            // submitServices can change.
            notifyListener(filteredServices.isNotEmpty(), filteredServices)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        holder.bind(filteredServices[position], callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_service_search_result, parent, false)
        return ServiceItemViewHolder(view)
    }

    fun submitServices(serviceList: List<ServiceModel>) {
        // clearing previously stored services
        filteredServices.clear()
        allServices.clear()

        // adding new services
        allServices.addAll(serviceList)

        // filteredServices is for items displayed on UI and we're storing all the items beforehand
        filteredServices = serviceList.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Each call returns a new ServiceFilter that shares this adapter's lists.
     */
    override fun getFilter(): Filter = ServiceFilter()
    override fun getItemCount() = filteredServices.size
}
