package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PharmacyItemBinding2
import messages.model.NotificationMessage
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R

/**
 * The pharmacies found by a search (PharmacyListFragment). Each row shows the name and address; in
 * an online-pharmacy ("smart") list an open pharmacy also shows its badge. Tapping a row hands the
 * pharmacy to the value callback.
 */
class PharmacyListAdapter(private val alvoNia: Boolean) :
    RecyclerView.Adapter<PharmacyListAdapter.PharmacyViewHolder>() {

    private val items = ArrayList<NotificationMessage>()
    private var valueCallback: ValueConsumer<NotificationMessage>? = null

    class PharmacyViewHolder(val binding: PharmacyItemBinding2) : RecyclerView.ViewHolder(binding.root)

    fun setItems(pharmacies: List<NotificationMessage>) {
        items.clear()
        items.addAll(pharmacies)
        notifyDataSetChanged()
    }

    fun setValueCallback(callback: ValueConsumer<NotificationMessage>?) {
        valueCallback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PharmacyViewHolder {
        val binding: PharmacyItemBinding2 = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_pharmacy, parent, false)
        return PharmacyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PharmacyViewHolder, position: Int) {
        val pharmacy = items[position]
        holder.binding.setPharmacy(pharmacy)
        holder.binding.setSelected(alvoNia)
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { valueCallback?.accept(pharmacy) }
    }

    override fun getItemCount() = items.size
}
