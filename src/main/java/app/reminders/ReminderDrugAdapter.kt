/*
 * Lists the drugs of reminder recurrences, with the drug name as title and the dosage as subtitle.
 * A tap sends the ReminderRecurrenceModel to the callback given at construction. Rows are
 * separated by a spacer, which is dropped on the row whose item equals the last entry.
 */
package app.reminders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LorbeRixNotificationDrugBinding
import lorberix.ReminderRecurrenceModel
import ui.adapters.ValueConsumer

class ReminderDrugAdapter(val onViewReminderCallBack: ValueConsumer<ReminderRecurrenceModel>) : RecyclerView.Adapter<ReminderDrugAdapter.ReminderDrugViewHolder>() {

    private var remindersDrugList: List<ReminderRecurrenceModel> = listOf()

    inner class ReminderDrugViewHolder(private val binding: LorbeRixNotificationDrugBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ReminderRecurrenceModel) {
            binding.subtitleText.text = item.drug.dosage
            binding.titleText.text = item.drug.name
            binding.rootLayout.setOnClickListener {
                onViewReminderCallBack.accept(item)
            }
            // Compares the item by equality with the list's last element, so with three distinct
            // drugs only the third row loses its gap. bind only runs for existing rows, so last()
            // always has a non-empty list.
            binding.spacer.visibility = if(remindersDrugList.last() == item) View.GONE else View.VISIBLE
        }
    }

    override fun onBindViewHolder(holder: ReminderDrugViewHolder, position: Int) {
        holder.bind(remindersDrugList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderDrugViewHolder {
        val binding = LorbeRixNotificationDrugBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReminderDrugViewHolder(binding)
    }

    /**
     * Replacing the list redraws all rows, which also checks each spacer again against the new
     * last element.
     */
    fun setReminderDrugs(remindersDrugList: List<ReminderRecurrenceModel>) {
        this.remindersDrugList = remindersDrugList
        notifyDataSetChanged()
    }

    override fun getItemCount() = remindersDrugList.size
}
