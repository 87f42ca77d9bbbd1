/*
 * Lists services, optionally capped, with an extra "show all" row after the cap. The init block
 * turns the constructor's list into ServiceItem rows once, so the rows do not change after
 * construction. Type 101 marks a service row and 102 marks the show-all row; getItemViewType and
 * onCreateViewHolder use these codes to pick the layout and holder. Clicking a service row passes
 * its id to valueCallback, and clicking show-all passes null. valueCallback is reached through a
 * safe call, so clicks do nothing until setValueCallback is called.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.AlvoNiaBinding
import app.databinding.AlvoNiaServiceBinding

import uk.co.patient.rennevo.R

import app.util.AndroidUtils

import com.rennevo.util.ui.DeliveryMethodView

import messages.model.Service2

import ui.adapters.ValueConsumer

/**
 * A null maxvisible means every service is shown and no show-all row is added.
 */
class ServiceAdapter(services: List<Service2>, private val maxvisible : Int? = null) :
    RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder>() {

  abstract class ServiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(data: Any?)
  }

  inner class ServiceItemViewHolder(private val binding: AlvoNiaBinding) : ServiceViewHolder(binding.root) {
    override fun bind(data: Any?) {
      // A null data value leaves the row unbound; type-101 rows always carry a Service2 from init,
      // so the cast on the next line holds for them.
      data ?: return
      val service = data as Service2
      binding.addressText.text = service.name
      binding.titleText.text = binding.root.context.getString(R.string.minutes, service.duration.toString())
      binding.detailText.text = AndroidUtils.formatPrice(service.priceSpecification.amount)
      // Null slots are treated as an empty list, both for the icons shown and for the
      // accessibility description.
      binding.deliveryMethod.showDeliveryMethods(service.slots?: listOf())
      binding.deliveryMethod.contentDescription = binding.deliveryMethod.describeAvailable(service.slots?:listOf())
      binding.root.setOnClickListener { onItemClicked(this@ServiceAdapter, service, it) }
    }
    private fun onItemClicked(adapter: ServiceAdapter,
                              service: Service2, view: View) {
      adapter.valueCallback?.accept(service.id)
    }
  }

  inner class ShowAllViewHolder (private val binding: AlvoNiaServiceBinding) : ServiceViewHolder(binding.root) {
    override fun bind(data: Any?) {
      binding.root.setOnClickListener { onItemClicked(this@ServiceAdapter, it) }
    }
    private fun onItemClicked(adapter: ServiceAdapter, view: View) {
      // Null is the signal that the show-all row, not a service, was tapped.
      adapter.valueCallback?.accept(null)
    }
  }

  class ServiceItem(val type: Int, val data: Any?)
  private val items = ArrayList<ServiceItem>()
  private var valueCallback: ValueConsumer<Any?>? = null

  init {
    if (services.isNotEmpty()) {
      // With 5 services and maxvisible 3 there are 3 service rows plus show-all, 4 in total. With
      // exactly 3 services no show-all row is added. With maxvisible 0, only the show-all row
      // remains. An empty list gives no rows at all.
      if (maxvisible != null && services.size > maxvisible) {
        services.subList(0, maxvisible).forEach { items.add(ServiceItem(101, it)) }
        items.add(ServiceItem(102, null))
      } else {
        services.forEach { items.add(ServiceItem(101, it)) }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // Any view type other than 101 gets the show-all layout.
    return if (viewType == 101) {
      val binding = AlvoNiaBinding.inflate(inflater, parent, false)
      ServiceItemViewHolder(binding)
    } else {
      val binding = AlvoNiaServiceBinding.inflate(inflater, parent, false)
      ShowAllViewHolder(binding)
    }
  }

  override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
    holder.bind(items[position].data)
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun getItemViewType(position: Int): Int {
    return if (items[position].type == 101) 101 else 102
  }

  /**
   * Only one callback is kept; a later call replaces the earlier one.
   */
  fun setValueCallback(valueCallback: ValueConsumer<Any?>) {
    this.valueCallback = valueCallback
  }

}
