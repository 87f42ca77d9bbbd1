/*
 * Turns a MedicationGroups value into one flat list: a repeat section, then an acute section. Each
 * section is either a header followed by its medications or a single empty row. setData rebuilds
 * the list and getItemViewType reports each row's stored type. onCreateViewHolder picks a holder
 * for that type, and onBindViewHolder casts the stored value to what the holder expects. A tap on
 * a medication row sends its MedicationItem to the callback given at construction.
 */
package app.reminders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemLorbeRixEmptyBinding
import app.databinding.MedicationReminderBinding2 as MedicationReminderBinding
import app.databinding.MedicationTitleBinding
import lorberix.MedicationGroups
import lorberix.MedicationItem
import ui.adapters.ValueConsumer

class LorbeRixAdapter(val onViewStudyCallBack: ValueConsumer<MedicationItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Types starting at 100 belong to the repeat section and types starting at 200 to the
         * acute section; the last digit marks a header, a medication row or an empty row.
         */
        const val ITEM_REPEAT_ON = 100
        const val ITEM_REPEAT_DRUG_ON = 101
        const val ITEM_REPEAT_EMPTY = 102
        const val ITEM_ACUTE_OFF = 200
        const val ITEM_ACUTE_DRUG_OFF = 201
        const val ITEM_ACUTE_EMPTY = 202
    }

    /**
     * A row's value is a Boolean for header and empty rows and a MedicationItem for medication
     * rows; setData picks it together with viewType.
     */
    private class ListItem(val value: Any, val viewType: Int)

    /**
     * Created for acute medication rows; it binds the same way as DrugDetailsViewHolder, which is
     * created for repeat medication rows.
     */
    inner class DrugViewHolder(private val binding: MedicationReminderBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(drug: MedicationItem?) {
            // A null drug leaves the row as it was; otherwise the deleted flag sets the row's
            // selected state.
            drug?.let {
                binding.mLabel.text = it.name
                binding.setSelected(drug.isDeleted)
                binding.mCard.setOnClickListener {
                    onViewStudyCallBack.accept(drug)
                }
            }
        }
    }

    inner class DrugDetailsViewHolder(private val binding: MedicationReminderBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(drug: MedicationItem?) {
            drug?.let {
                binding.mLabel.text = it.name
                binding.setSelected(drug.isDeleted)
                binding.mCard.setOnClickListener {
                    onViewStudyCallBack.accept(drug)
                }
            }
        }
    }

    inner class HeaderOnViewHolder(private val binding: MedicationTitleBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(value: Boolean) {
            // The value is ignored: this header is always highlighted, while HeaderOffViewHolder
            // always clears the highlight.
            binding.setHighlighted(true)
        }
    }

    inner class HeaderOffViewHolder(private val binding: MedicationTitleBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(value: Boolean) {
            binding.setHighlighted(false)
        }
    }

    inner class SwitchOnViewHolder(private val binding: ItemLorbeRixEmptyBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(value: Boolean?) {
            // Any non-null value sets the empty flag to true, even the false that setData stores;
            // a null leaves the binding unchanged.
            value?.let {
                binding.setEmpty(true)
            }
        }
    }

    inner class SwitchOffViewHolder(private val binding: ItemLorbeRixEmptyBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(value: Boolean?) {
            value?.let {
                binding.setEmpty(false)
            }
        }
    }

    private val items = ArrayList<ListItem>()
    /**
     * Clears and rebuilds the rows, then redraws all of them. With 2 repeat and 0 acute
     * medications the rows are the repeat header, two repeat rows and the acute empty row, 4 in
     * all. The list always has at least 2 rows.
     */
    fun setData(data: MedicationGroups) {
        items.clear()

        if (data.repeatMedications.isNotEmpty()) {
            items.add(ListItem(true, ITEM_REPEAT_ON))
            data.repeatMedications.forEach {
                items.add(ListItem(it, ITEM_REPEAT_DRUG_ON))
            }
        } else {
            items.add(ListItem(false, ITEM_REPEAT_EMPTY))
        }
        if (data.acuteMedications.isNotEmpty()) {
            // The acute header stores false while the repeat header stores true, but neither
            // header holder reads the value.
            items.add(ListItem(false, ITEM_ACUTE_OFF))
            data.acuteMedications.forEach {
                items.add(ListItem(it, ITEM_ACUTE_DRUG_OFF))
            }
        } else {
            items.add(ListItem(false, ITEM_ACUTE_EMPTY))
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Each cast holds because setData pairs every view type with one value type, and
        // onCreateViewHolder maps that type to this holder.
        when (holder) {
            is HeaderOnViewHolder -> holder.bind(item.value as Boolean)
            is DrugDetailsViewHolder -> holder.bind(item.value as MedicationItem)
            is SwitchOnViewHolder -> holder.bind(item.value as Boolean)
            is HeaderOffViewHolder -> holder.bind(item.value as Boolean)
            is DrugViewHolder -> holder.bind(item.value as MedicationItem)
            is SwitchOffViewHolder -> holder.bind(item.value as Boolean)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_ACUTE_OFF -> HeaderOffViewHolder(MedicationTitleBinding.inflate(inflater, parent, false))
            ITEM_REPEAT_ON -> HeaderOnViewHolder(MedicationTitleBinding.inflate(inflater, parent, false))
            ITEM_REPEAT_DRUG_ON -> DrugDetailsViewHolder(MedicationReminderBinding.inflate(inflater, parent, false))
            ITEM_ACUTE_DRUG_OFF -> DrugViewHolder(MedicationReminderBinding.inflate(inflater, parent, false))
            ITEM_REPEAT_EMPTY -> SwitchOnViewHolder(ItemLorbeRixEmptyBinding.inflate(inflater, parent, false))
            else -> SwitchOffViewHolder(ItemLorbeRixEmptyBinding.inflate(inflater, parent, false))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

}
