/*
 * Lists appointment-type selections and narrows them by search text through Android's Filter.
 * submitServices fills both the master list and the displayed list. getFilter then filters the
 * master list off the main thread, and publishResults copies the result into the displayed list on
 * the main thread. After each filter pass, the optional ScheduleView listener is told whether
 * anything matched. Tapping a row sends its selection to the callback after debouncing.
 */
package app.appointments.dates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.appointment.AppointmentTypeSelection as GpAppointmentTypeModel
import app.databinding.ToggleBinding
import app.ui3.DebouncedClickListener
import ui.adapters.ScheduleView
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R
import java.util.Locale

class GpServiceSearchAdapter(
    private val callback: ValueConsumer<GpAppointmentTypeModel>,
    val listener: ScheduleView?
) : RecyclerView.Adapter<GpServiceSearchAdapter.ServiceViewHolder>(), Filterable {

    /**
     * This is the master list that performFiltering reads from. Only submitServices changes it.
     */
    private val allServices: MutableList<GpAppointmentTypeModel> = mutableListOf()
    /**
     * Rows are bound from this list, and getItemCount reads it. publishResults and submitServices
     * both replace its contents.
     */
    var filteredServices: MutableList<GpAppointmentTypeModel> = mutableListOf()

    abstract class ServiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: Any, callback: ValueConsumer<GpAppointmentTypeModel>)
    }

    class GpServiceItemViewHolder(view: View) : ServiceViewHolder(view) {
        lateinit var binding: ToggleBinding

        override fun bind(item: Any, callback: ValueConsumer<GpAppointmentTypeModel>) {
            val value = item as GpAppointmentTypeModel
            // The binding is fetched again on each bind; the !! throws if the item layout has no
            // data binding.
            binding = DataBindingUtil.bind(itemView)!!
            binding.root.setOnClickListener(object : DebouncedClickListener() {
                override fun onSingleClick(v: View) {
                    callback.accept(value)
                }
            })
            binding.labelText.text = value.appointmentType.description
            // The toggle shows whether this appointment type is marked as selected.
            binding.setToggled(value.selected)
            binding.executePendingBindings()
        }
    }

    inner class ServiceFilter : Filter() {
        private fun notifyListener(hasServices: Boolean, services: List<GpAppointmentTypeModel>) {
            // A non-empty result goes to showReminders; an empty one goes to showLoading.
            if (hasServices) {
                listener?.showReminders(services)
            } else {
                listener?.showLoading()
            }
        }

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            val query = constraint?.toString() ?: ""

            // Matching is a case-insensitive substring test on the description, using the default
            // locale. "blo" keeps "Blood test". Empty text, or text starting with "gp" in any case
            // such as "GP visit", returns every service.
            if (query.isNotEmpty() && !query.startsWith("gp", ignoreCase = true)) {
                val filtered = allServices.filter {
                    it.appointmentType.description.lowercase(Locale.getDefault())
                        .contains(query.lowercase(Locale.getDefault()))
                }
                results.count = filtered.size
                results.values = filtered
            } else {
                // A copy is returned, so clearing filteredServices in publishResults cannot empty
                // the master list.
                val all = allServices.toMutableList()
                results.count = all.size
                results.values = all
            }
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // When values is null, the previous rows stay, but the listener and a full redraw
            // still run.
            if (results?.values != null) {
                filteredServices.clear()
                filteredServices.addAll(results.values as MutableList<GpAppointmentTypeModel>)
            }
            // The listener receives the adapter's own live list, which later filter passes or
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
        return GpServiceItemViewHolder(view)
    }

    fun submitServices(serviceList: List<GpAppointmentTypeModel>) {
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
