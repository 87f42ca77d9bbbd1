/*
 * Shows a mixed list of care providers and description strings, and narrows it to the providers
 * that offer the delivery methods a user picked. setItems stores one list as both the source and
 * the shown rows. updateDeliveryMethods rebuilds the shown rows from that source and tells the
 * MedicationListView to show either sections or the medication list. Each row's view type depends
 * on whether its item is a CareProvider, and any other item is bound as a String description.
 */
package app.appointments.dates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CareProviderItemBinding
import app.databinding.NonPapPharmacyDescriptionBinding
import app.ui3.DebouncedClickListener
import app.appointment.BookingService as CareProvider
import app.appointment.DeliveryMethod
import ui.adapters.MedicationListView
import ui.adapters.ValueConsumer

class CareProviderListAdapter(private val callBack: ValueConsumer<CareProvider>,
                              private val careProviderFilterCallBack: MedicationListView)
  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows currently shown. After setItems, or after an empty filter, this is the same list object
     * as sourceItems.
     */
    var displayedItems: List<Any>? = mutableListOf()
    private var sourceItems: List<Any>? = mutableListOf()
    /**
     * Holds the last filter passed to updateDeliveryMethods, which is handed to every provider row
     * so its delivery view can mark the chosen methods.
     */
    private var selectedDeliveryMethods: List<DeliveryMethod> = mutableListOf()

    /**
     * These numbers are the view types returned by getItemViewType and read back in
     * onCreateViewHolder.
     */
    enum class ItemType(val type: Int) {
        CARE_PROVIDER(0),
        NON_PAP_DESC(1)
    }

    fun updateDeliveryMethods(deliveryMethodList: List<DeliveryMethod>) {
        selectedDeliveryMethods = deliveryMethodList

        // providers collects every provider, pharmacies only those supporting a chosen method, and
        // listData the rows to show in source order. Because these are sets, a provider matching
        // several methods appears once, and equal description strings also collapse to one.
        val providers = mutableSetOf<CareProvider>()
        val pharmacies = mutableSetOf<CareProvider>()
        val listData = mutableSetOf<Any>()

        sourceItems?.map { item ->
            if (item is CareProvider) {
                deliveryMethodList.forEach { deliveryMethod ->
                    if (item.deliveryMethods.contains(deliveryMethod)) {
                        pharmacies.add(item)
                        listData.add(item)
                    }
                }
                providers.add(item)
            } else {
                listData.add(item)
            }
        }

        // There are three outcomes. With no filter, everything is shown. If nothing matches,
        // displayedItems keeps its previous value and the medication list is shown. Otherwise,
        // only the matches are shown.
        if (deliveryMethodList.isEmpty()) {
            displayedItems = sourceItems
            careProviderFilterCallBack.showSections(
                    providers.toList(),
                    displayedItems?.toList(),
                    deliveryMethodList
            )
        }
        else if (pharmacies.isEmpty()) {
            careProviderFilterCallBack.showMedicationList(deliveryMethodList)
        } else {

            // A description string left as the last row has no provider after it, so it is dropped
            // unless it is the only row. Example: source [P1 with HOME, "text", P2 with POST] and
            // filter [HOME] give listData [P1, "text"], which becomes [P1].
            if (listData.isNotEmpty()) {
                val lastIndex = listData.size - 1
                if (lastIndex > 0 && listData.elementAt(lastIndex) is String) {
                    listData.remove(listData.elementAt(lastIndex))
                }
                displayedItems = listData.toList()
                careProviderFilterCallBack.showSections(
                        pharmacies.toList(),
                        displayedItems,
                        deliveryMethodList
                )
            }
        }
        // This refresh runs on every path, including the one that leaves displayedItems unchanged.
        this.notifyDataSetChanged()
    }

    fun setItems(updatedList: List<Any>) {
        // The cast requires the argument to be a MutableList at runtime, and both fields then
        // refer to that same object.
        displayedItems = updatedList as MutableList<Any>
        sourceItems = updatedList
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a provider maps to the description type, and onBindViewHolder then
        // casts it to String.
        return when (displayedItems?.get(position)) {
            is CareProvider -> ItemType.CARE_PROVIDER.type
            else -> ItemType.NON_PAP_DESC.type
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CareProviderViewHolder) {
            holder.bind(
                    item = displayedItems?.get(position) as CareProvider,
                    callback = callBack,
                    selectedDeliveryMethod = selectedDeliveryMethods
            )
        } else if (holder is DescriptionViewHolder) {
            holder.bind(displayedItems?.get(position) as String)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == ItemType.CARE_PROVIDER.type) {
            val binding = CareProviderItemBinding.inflate(inflater, parent, false)
            CareProviderViewHolder(binding)
        } else {
            val binding = NonPapPharmacyDescriptionBinding.inflate(inflater, parent, false)
            DescriptionViewHolder(binding)
        }
    }

    override fun getItemCount(): Int = displayedItems?.size ?: 0

    class CareProviderViewHolder(private val binding: CareProviderItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CareProvider,
                 callback: ValueConsumer<CareProvider>,
                 selectedDeliveryMethod: List<DeliveryMethod>) {
            // Clicks are debounced, and each bind replaces the listener so the callback receives
            // the item now bound.
            binding.root.setOnClickListener(object : DebouncedClickListener() {
                override fun onSingleClick(view: View?) {
                    callback.accept(item)
                }
            })
            binding.setProvider(item)
            // The row is marked default only when optional is true and HOME is the provider's sole
            // delivery method. A null optional counts as false.
            binding.setDefault(item.optional == true &&
                                          item.deliveryMethods.size == 1 &&
                                          item.deliveryMethods.contains(DeliveryMethod.HOME))
            binding.deliveryView.showDeliveryMethods(item.deliveryMethods, selectedDeliveryMethod)
            binding.executePendingBindings()
        }
    }

    class DescriptionViewHolder(private val binding: NonPapPharmacyDescriptionBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(s: String) {
            binding.setDescription(s)
            binding.executePendingBindings()
        }
    }

}
