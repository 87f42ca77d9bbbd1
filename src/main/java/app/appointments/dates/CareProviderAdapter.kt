/*
 * Shows booking services as a list of cards and reports the one the user taps. setProviders stores
 * the list and redraws every row. Each holder then binds one item, hides the delivery-method view,
 * and hands its item to the shared callback on a debounced click.
 */
package app.appointments.dates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.appointment.BookingService as CareProvider
import app.databinding.ProductAffiliateProviderBinding
import app.ui3.DebouncedClickListener
import ui.adapters.ValueConsumer

class CareProviderAdapter(
    private val callback: ValueConsumer<CareProvider>
) : RecyclerView.Adapter<CareProviderAdapter.CareProviderViewHolder>() {

    /**
     * This is nullable but starts as an empty list; getItemCount treats null as zero rows, so the
     * adapter is empty before setProviders is called.
     */
    private var providers: List<CareProvider>? = mutableListOf()

    class CareProviderViewHolder(private val binding: ProductAffiliateProviderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CareProvider, callback: ValueConsumer<CareProvider>) {
            // A fresh listener is set on every bind, so a recycled row reports the item it was
            // last bound to.
            binding.root.setOnClickListener(object : DebouncedClickListener() {
                override fun onSingleClick(v: View) {
                    callback.accept(item)
                }
            })
            binding.setAffiliateProvider(item)
            // Delivery methods are never shown in this list, whatever the item holds.
            binding.deliveryMethodView.visibility = View.GONE
            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(
        holder: CareProviderViewHolder,
        position: Int
    ) {
        holder.bind(providers?.get(position) as CareProvider, callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CareProviderViewHolder {
        val binding = ProductAffiliateProviderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CareProviderViewHolder(binding)
    }

    fun setProviders(updatedList: List<CareProvider>) {
        // This keeps the caller's list itself rather than a copy, and no diff is computed, so
        // every row is rebound.
        providers = updatedList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return providers?.size ?: 0
    }
}
