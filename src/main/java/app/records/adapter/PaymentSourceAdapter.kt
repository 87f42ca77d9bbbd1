/*
 * Shows a list of Vaccine records in a RecyclerView, or one empty-state row when there are none.
 * submitItems rebuilds the backing list and tags each entry with a view type. getItemViewType
 * returns that tag, so onCreateViewHolder can pick the vaccine row or the empty row.
 * onBindViewHolder then acts on the holder's class, and it binds the final vaccine row with a flag
 * marking it as last.
 */
package app.records.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.booking3.Vaccine
import app.databinding.EmptyVaccineItemBinding
import app.databinding.VaccineItemBinding

class PaymentSourceAdapter : RecyclerView.Adapter<ViewHolder>() {
    private var items: ArrayList<ListItem> = arrayListOf()

    companion object {
        private const val ITEM_TYPE: Int = 100
        private const val FOOTER_TYPE: Int = 101
    }

    /**
     * Replaces every row at once. Null or empty data yields exactly one placeholder Vaccine()
     * tagged FOOTER_TYPE, so the list is never empty. The whole set is then reported as changed.
     */
    fun submitItems(data: List<Vaccine>?) {
        items.clear()
        if (!data.isNullOrEmpty()) {
            data.forEach { items.add(ListItem(it, ITEM_TYPE)) }
        } else {
            items.add(ListItem(Vaccine(), FOOTER_TYPE))
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items.get(position)
        when (holder) {
            is ItemViewHolder -> {
                // With three vaccines, only position 2 gets true.
                val isLastItem = (position == itemCount - 1)
                holder.bind(item.data, isLastItem)
            }

            is FooterViewHolder -> {
                holder.showFooter()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflator = LayoutInflater.from(parent.context)
        // Any view type other than ITEM_TYPE falls through to the empty-state layout.
        if (viewType == ITEM_TYPE) {
            return ItemViewHolder(VaccineItemBinding.inflate(layoutInflator, parent, false))
        }
        return FooterViewHolder(EmptyVaccineItemBinding.inflate(layoutInflator, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items.get(position).viewType
    }

    inner class ItemViewHolder(private val binding: VaccineItemBinding) : ViewHolder(binding.root) {
        fun bind(item: Vaccine, lastItem: Boolean) {
            binding.setVaccine(item)
            // The selected binding variable receives the last-row flag, not a user selection.
            binding.setSelected(lastItem)
        }
    }

    inner class FooterViewHolder(private val binding: EmptyVaccineItemBinding) : ViewHolder(binding.root) {
        fun showFooter() {
            binding.itemContainer.visibility = View.VISIBLE
        }
    }

    class ListItem(val data: Vaccine, val viewType: Int)
}
