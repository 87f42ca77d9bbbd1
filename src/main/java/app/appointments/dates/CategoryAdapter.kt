/*
 * Shows a category model as one scrolling list of section headers, each followed by its booking
 * slots. submitCategory flattens the model into items. getItemViewType tells headers from slots by
 * their runtime type, and onCreateViewHolder picks the matching holder. Tapping a slot row sends
 * that slot to the callback; header rows take no clicks.
 */
package app.appointments.dates

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.appointment.BookingSlot as ServiceModel
import app.appointment.CareCategoryModel
import app.appointment.ServiceProviderSummary
import app.databinding.ServiceHeaderBinding
import app.databinding.ServiceItemBinding2
import app.ui3.DebouncedClickListener
import com.rennevo.util.ui.DeliveryMethodView
import ui.adapters.ValueConsumer

open class CategoryAdapter(private val callback: ValueConsumer<ServiceModel>) : RecyclerView.Adapter<CategoryAdapter.CategoryItemViewHolder?>() {
    /**
     * This mixes ServiceProviderSummary headers with ServiceModel slots in display order. The
     * position given to each holder's bind must hold the type that holder casts to.
     */
    private val items: MutableList<Any> = mutableListOf()
    /**
     * Set only by submitCategory; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var category: CareCategoryModel

    abstract class CategoryItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: Any, callback: ValueConsumer<ServiceModel>)
    }

    class CategoryHeaderViewHolder(private val binding: ServiceHeaderBinding) : CategoryItemViewHolder(binding.root) {
        override fun bind(item: Any, callback: ValueConsumer<ServiceModel>) {
            val category = item as ServiceProviderSummary
            binding.setShowHeader(category.isVideoEnabled)
            binding.headerTitle.text = category.providerName
            // The provider name is joined to "Category" with no space, for example
            // "DentalCategory".
            binding.headerTitle.contentDescription = "${category.providerName}Category"
            binding.executePendingBindings()
        }
    }

    class DeliveryMethodViewHolder(private val binding: ServiceItemBinding2) : CategoryItemViewHolder(binding.root) {
        override fun bind(item: Any, callback: ValueConsumer<ServiceModel>) {
            val slot = item as ServiceModel
            binding.root.setOnClickListener(object : DebouncedClickListener() {
                override fun onSingleClick(v: View) {
                    callback.accept(slot)
                }
            })
            binding.setDeliveryMethod(slot)
            binding.deliveryView.showDeliveryMethods(slot.deliveryMethod)
            // The accessibility label reads the slot name, a space, then the delivery view's
            // description of the slot's delivery methods.
            binding.card.contentDescription = slot.slotName + " " + binding.deliveryView.describeAvailable(slot.deliveryMethod)
            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: CategoryItemViewHolder, position: Int) {
        holder.bind(items[position], callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val deliveryBinding: ServiceItemBinding2 = ServiceItemBinding2.inflate(inflater, parent, false)
        val headerBinding: ServiceHeaderBinding = ServiceHeaderBinding.inflate(inflater, parent, false)
        // Only header items get lowerBound from getItemViewType; any other view type gets a slot
        // holder.
        return if (viewType == LayoutLimits.lowerBound) {
            CategoryHeaderViewHolder(headerBinding)
        } else {
            DeliveryMethodViewHolder(deliveryBinding)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitCategory(categoryModel: CareCategoryModel) {
        // clearing previously stored categories and items
        category = categoryModel
        // The list is rebuilt from scratch. For categories A (options s1, s2) and B (null
        // options), items becomes [A, s1, s2, B].
        items.clear()

        // adding new categories and items
        categoryModel.categories.forEach { item ->
            items.add(item)
            items.addAll(item.options ?: emptyList())
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The view type depends only on the item's class, so a header with no options still gets
        // its own header row.
        return if (items[position] is ServiceProviderSummary) LayoutLimits.lowerBound else LayoutLimits.upperBound
    }

    override fun getItemCount(): Int = items.size
}
