/*
 * Lists bookable services and narrows them by a fuzzy text search through the Filterable
 * interface. setServices stores the full list, a separate mutable copy that is shown, and the
 * click callback. The filter scores each ActionItem label or BookingSlot name against the query,
 * refills the shown copy with the matches, and tells the PrescriptionView listener whether any
 * were found. resetFilter restores the shown copy from the full list without searching.
 */
package app.appointments.dates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.articles.StringUtils
import app.databinding.ServiceItemBinding2
import app.event.OutcomeHolder
import app.event.RenriZaEvent
import com.rennevo.appointments.model.ActionItem
import app.appointment.BookingSlot
import app.appointment.BookingItem as RenriZaCategoryServiceTaggedModel
import ui.adapters.PrescriptionView
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R
import java.util.Locale

/**
 * An adapter to which a list of service will be set. This adapter doubles as a filter for the list
 * of services it holds.
 */
class ServiceSearchAdapter(val listener: PrescriptionView?) :
        RecyclerView.Adapter<ServiceSearchAdapter.BaseViewHolder>(), Filterable {

    /**
     * Full unfiltered list. Filtering reads it and never changes it.
     */
    var allServices: List<RenriZaCategoryServiceTaggedModel> = mutableListOf()
    /**
     * A separate copy that filtering and resetFilter refill, so allServices stays intact.
     */
    var displayedServices: MutableList<RenriZaCategoryServiceTaggedModel> = mutableListOf()

    /**
     * Scores run from 0 to 100, and a service matches when its score is at least this value.
     */
    private val minMatchScore = 70

    /**
     * This is set only by setServices, which must run before any row is clicked; otherwise reading
     * it throws.
     */
    private lateinit var actionCallback: ValueConsumer<RenriZaCategoryServiceTaggedModel>

    /**
     * Shows all services again without going through the filter, so no search outcome is reported
     * to the listener.
     */
    fun resetFilter() {
        displayedServices.clear()
        displayedServices = allServices.toMutableList()
        notifyDataSetChanged()
    }

    fun setServices(serviceModelList: List<RenriZaCategoryServiceTaggedModel>,
                    action: ValueConsumer<RenriZaCategoryServiceTaggedModel>) {
        allServices = serviceModelList
        displayedServices = serviceModelList.toMutableList()
        actionCallback = action
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = displayedServices[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_service, parent, false)
        return TaggedServiceViewHolder(view)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            private fun matches(searchTerm: String, name: String?): Boolean {
                // partialRatio scores the best alignment of the shorter string inside the longer
                // one. A query fully contained in a name scores 100, so for example "flu" against
                // "flu vaccination" passes.
                val score = me.xdrop.fuzzywuzzy.FuzzySearch.partialRatio(searchTerm, name)
                return score >= minMatchScore
            }

            private fun notifyResult(success: Boolean) {
                if(success) listener?.showPrescription(OutcomeHolder(RenriZaEvent.PATIENT_CARE_SERVICE_SEARCH_SUCCESS))
                else listener?.showPrescriptionError(OutcomeHolder(RenriZaEvent.PATIENT_CARE_SERVICE_SEARCH_ERROR))
            }

            /**
             * Android's Filter runs this off the main thread, and it only reads allServices. A
             * blank query returns the whole list. Otherwise only ActionItem and BookingSlot items
             * are scored, so items of any other type never appear in search results.
             */
            override fun performFiltering(sequence: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                if (StringUtils.isNotBlank(sequence)) {
                    val tempList = mutableListOf<RenriZaCategoryServiceTaggedModel>()
                    // search content in recycler view list
                    allServices.map {
                        if(it is ActionItem) {
                            // Both the name and the query are lowercased with an English locale,
                            // so matching ignores case whatever the device language.
                            val name = it.label?.trim()?.toString()?.lowercase(Locale.ENGLISH)

                            val matches = matches(sequence.toString().lowercase(Locale.ENGLISH), name)
                            if(matches) {
                                tempList.add(it)
                            }
                        }
                        else if(it is BookingSlot) {
                            val name = it.slotName?.trim()?.toString()?.lowercase(Locale.ENGLISH)

                            val matches = matches(sequence.toString().lowercase(Locale.ENGLISH), name)
                            if(matches) {
                                tempList.add(it)
                            }
                        }
                    }
                    filterResults.count = tempList.size
                    filterResults.values = tempList
                }
                else {
                    filterResults.count = allServices.size
                    filterResults.values = allServices
                }

                return filterResults
            }

            /**
             * Shows the filtered services and reports whether the search found any.
             */
            override fun publishResults(constraint: CharSequence?, filterResults: FilterResults) {
                // A non-null result replaces the shown rows in place. An empty match list still
                // counts as a failed search when reported through notifyResult.
                if (filterResults.values != null) {
                    displayedServices.clear()
                    displayedServices.addAll(filterResults.values as List<RenriZaCategoryServiceTaggedModel>)
                    notifyResult(!displayedServices.isEmpty())

                    notifyDataSetChanged()
                }
                else {
                    notifyResult(false)
                }
            }

        }
    }

    override fun getItemCount(): Int {
        return displayedServices.size
    }

    /**
     * A view holder which expects the binding for it's views to be defined. If the binding is not
     * defined this view holder will not work as expected.
     */
    private inner class TaggedServiceViewHolder(itemView: View?) : BaseViewHolder(itemView) {
        /**
         * This is reassigned on every bind, from the view this holder already owns.
         */
        lateinit var binding: ServiceItemBinding2

        override fun bind(item: RenriZaCategoryServiceTaggedModel) {
            // The !! throws if the inflated item layout is not a data-binding layout.
            binding = DataBindingUtil.bind(itemView)!!
            if(item is ActionItem) {
                binding.titleView.text = item.label
            }
            else if(item is BookingSlot) {
                binding.titleView.text = item.slotName
                binding.setDeliveryMethod(item)
                binding.deliveryView.showDeliveryMethods(item.deliveryMethod)
            }
            // Unlike the care provider rows, clicks here are not debounced. Each bind replaces the
            // listener so the callback receives the item now bound.
            binding.root.setOnClickListener {
                actionCallback.accept(item)
            }
            binding.executePendingBindings()
        }
    }

    /**
     * A view holder to display the action model data.
     */
    abstract inner class BaseViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

        /**
         * Each subclass must fully set up its row from the item, since holders are reused across
         * positions.
         */
        abstract fun bind(item: RenriZaCategoryServiceTaggedModel)

    }
}
